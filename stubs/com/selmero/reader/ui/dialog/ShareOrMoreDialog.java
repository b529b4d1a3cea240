// Host stand-in: the bottom share sheet for a book: an info card (the caller's view, filled by its
// OnShareBindViewCallback, or a card made from a sign/note), a row of share targets and a cancel
// button. The share targets are host/WeChat pages, so a tap opens the host page that names them.
package com.selmero.reader.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.callback.OnShareBindViewCallback;
import com.selmero.reader.dao.bean.Chapter_Sign;
import com.selmero.reader.host.HostActivity;
import com.selmero.reader.model.bean.BookDetail;

public class ShareOrMoreDialog extends BaseDialog {

    /** Colours the sheet is painted with. */
    public interface OnThemeListener {
        int getBackgroundColor();

        int getTextColor();
    }

    private static final String[] SHARE_NAMES = {"微信好友", "朋友圈", "QQ", "微博"};

    private final BookDetail bookDetail;
    private final LinearLayout root;
    private final FrameLayout infoLayout;
    private final LinearLayout shareLayout;
    private final TextView cancelView;
    private View infoView;
    private boolean showSignUser = true;
    private OnShareBindViewCallback onShareBindViewCallback;
    private OnThemeListener onThemeListener;

    public ShareOrMoreDialog(Context context, BookDetail bookDetail) {
        super(context);
        this.bookDetail = bookDetail;
        float density = context.getResources().getDisplayMetrics().density;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        infoLayout = new FrameLayout(context);
        int padding = (int) (16 * density);
        infoLayout.setPadding(padding, padding, padding, 0);
        root.addView(infoLayout);
        shareLayout = new LinearLayout(context);
        shareLayout.setPadding(0, padding, 0, padding);
        root.addView(shareLayout);
        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setTextSize(16);
        cancelView.setOnClickListener(v -> dismiss());
        root.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    public ShareOrMoreDialog setOnThemeListener(OnThemeListener listener) {
        this.onThemeListener = listener;
        return this;
    }

    public void setOnShareBindViewCallback(OnShareBindViewCallback callback) {
        this.onShareBindViewCallback = callback;
    }

    /** Whether the card made by showInfo names the user who wrote the sign. */
    public ShareOrMoreDialog setShowSignUser(boolean show) {
        this.showSignUser = show;
        return this;
    }

    /** Shows the caller's view as the info card; the bind callback fills it when the sheet shows. */
    public ShareOrMoreDialog showInfoView(View view) {
        infoView = view;
        infoLayout.removeAllViews();
        infoLayout.addView(view);
        return this;
    }

    /** Shows a card with the book's name and the sign's (note's) text. */
    public ShareOrMoreDialog showInfo(Chapter_Sign sign) {
        TextView card = new TextView(getContext());
        StringBuilder text = new StringBuilder();
        if (bookDetail != null && bookDetail.getName() != null) {
            text.append("《").append(bookDetail.getName()).append("》\n");
        }
        if (sign != null) {
            if (!TextUtils.isEmpty(sign.getChapterName())) {
                text.append(sign.getChapterName()).append('\n');
            }
            if (!TextUtils.isEmpty(sign.getContent())) {
                text.append(sign.getContent());
            }
            if (showSignUser && sign.getUser() != null && sign.getUser().getNickName() != null) {
                text.append("\n—— ").append(sign.getUser().getNickName());
            }
        }
        card.setText(text);
        card.setTextSize(15);
        return showInfoView(card);
    }

    /** Hides the cancel button under the share row. */
    public ShareOrMoreDialog hideBottomView() {
        cancelView.setVisibility(View.GONE);
        return this;
    }

    /** Shows the share targets by code: 0 微信好友, 1 朋友圈, 2 QQ, 3 微博. */
    public ShareOrMoreDialog showShare(int[] codes) {
        shareLayout.removeAllViews();
        for (int code : codes) {
            if (code < 0 || code >= SHARE_NAMES.length) {
                continue;
            }
            final String name = SHARE_NAMES[code];
            TextView target = new TextView(getContext());
            target.setText(name);
            target.setGravity(Gravity.CENTER);
            target.setTextSize(13);
            target.setOnClickListener(v -> {
                dismiss();
                HostActivity.showHostPage("分享到" + name);
            });
            shareLayout.addView(target, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    @Override
    public void show() {
        if (onThemeListener != null) {
            root.setBackgroundColor(onThemeListener.getBackgroundColor());
            cancelView.setTextColor(onThemeListener.getTextColor());
            for (int i = 0; i < shareLayout.getChildCount(); i++) {
                ((TextView) shareLayout.getChildAt(i)).setTextColor(onThemeListener.getTextColor());
            }
        }
        if (infoView != null && onShareBindViewCallback != null) {
            onShareBindViewCallback.bindView(infoView);
        }
        super.show();
    }

    @Override
    public int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
