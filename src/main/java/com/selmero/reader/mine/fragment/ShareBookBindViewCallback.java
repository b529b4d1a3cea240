/*
 * Fills the share card for a book from the sign-in screen. bindView looks up the card's views,
 * wires the close icon to the dialog, styles the summary underline and the card background, and
 * then copies cover, name, authors, category labels, summary and recommendation date from the
 * BookDetail. Category labels are split from a comma list and matched against the label views
 * already in the layout. Views are reused, hidden or created so that exactly one visible view
 * shows each label.
 */
package com.selmero.reader.mine.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmero.reader.callback.OnShareBindViewCallback;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.R;
import com.selmero.reader.model.bean.BookDetail;
import com.selmero.reader.ui.dialog.ShareOrMoreDialog;
import com.selmero.reader.ui.widget.UnderlineTextView;
import com.selmero.reader.ui.widget.XBookView;
import com.selmero.reader.util.ViewUtil;

public final class ShareBookBindViewCallback implements OnShareBindViewCallback {
    public final SignInFragment fragment;
    public final ShareOrMoreDialog dialog;
    public final BookDetail bookDetail;
    /**
     * Shown after the 推荐于： prefix exactly as given.
     */
    public final String recommendDate;

    public ShareBookBindViewCallback(SignInFragment signInFragment, ShareOrMoreDialog shareOrMoreDialog, BookDetail bookDetail, String recommendDate) {
        this.fragment = signInFragment;
        this.dialog = shareOrMoreDialog;
        this.bookDetail = bookDetail;
        this.recommendDate = recommendDate;
    }

    public final void bindView(View view) {
        LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.book_root);
        XBookView coverView = (XBookView) view.findViewById(R.id.book_cover);
        TextView nameView = (TextView) view.findViewById(R.id.book_name);
        TextView authorView = (TextView) view.findViewById(R.id.book_author);
        LinearLayout labelsLayout = (LinearLayout) view.findViewById(R.id.book_labels);
        TextView contentTitleView = (TextView) view.findViewById(R.id.tv_content_title);
        UnderlineTextView contentView = (UnderlineTextView) view.findViewById(R.id.tv_content);
        LinearLayout commentLayout = (LinearLayout) view.findViewById(R.id.root_comment);
        TextView commentTimeView = (TextView) view.findViewById(R.id.tv_comment_time);
        // The close icon's listener is built with the dialog rather than the fragment.
        view.findViewById(R.id.iv_bt_close).setOnClickListener(new MineClickListener(this.dialog, 20));
        // Colors and sizes come from the fragment's context and resources, so the fragment must
        // still be attached when bindView runs.
        contentView.setUnderlineColor(ContextCompat.getColor(this.fragment.getContext(), R.color.text_three_level_color));
        contentView.setUnderlineHeight(this.fragment.getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        // The card background is made by ViewUtil.normalDrawable2 from the dp_16 size and the
        // fixed color #FEFEFE.
        view.setBackground(ViewUtil.normalDrawable2(this.fragment.getResources().getDimensionPixelSize(R.dimen.dp_16), Color.parseColor("#FEFEFE")));
        GlideLoader.setBookCover(coverView, this.bookDetail.getCoverUrl());
        nameView.setText(this.bookDetail.getName());
        authorView.setText(this.bookDetail.getAuthors());
        String category = this.bookDetail.getCategory();
        // A null or empty category hides the whole label row.
        if (TextUtils.isEmpty(category)) {
            labelsLayout.setVisibility(View.GONE);
        } else {
            labelsLayout.setVisibility(View.VISIBLE);
            // split keeps inner empty pieces but drops trailing ones. So "a,,b" gives three labels
            // with an empty middle one, while "a,b," gives two.
            String[] labels = category.split(",");
            // childCount is read once before any view is added, so every branch compares against
            // the views the layout already had.
            int childCount = labelsLayout.getChildCount();
            // Reuse the existing label views, hiding extras or adding missing ones
            if (labels.length == childCount) {
                for (int i = 0; i < labels.length; i++) {
                    labelsLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) labelsLayout.getChildAt(i)).setText(labels[i]);
                }
            } else if (labels.length < childCount) {
                // Fewer labels than views: with 2 labels and 4 views, views 0 and 1 are filled and
                // views 2 and 3 are hidden, kept for a later bind.
                for (int i = 0; i < childCount; i++) {
                    if (i < labels.length) {
                        labelsLayout.getChildAt(i).setVisibility(View.VISIBLE);
                        ((TextView) labelsLayout.getChildAt(i)).setText(labels[i]);
                    } else {
                        labelsLayout.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            } else {
                // More labels than views: with 5 labels and 3 views, the 3 existing views are
                // filled and new views are created for labels 3 and 4.
                for (int i = 0; i < labels.length; i++) {
                    if (i < childCount) {
                        labelsLayout.getChildAt(i).setVisibility(View.VISIBLE);
                        ((TextView) labelsLayout.getChildAt(i)).setText(labels[i]);
                    } else {
                        Context context = labelsLayout.getContext();
                        String label = labels[i];
                        TextView labelView = new TextView(context);
                        labelView.setTextSize(10.0f);
                        labelView.setTextColor(ContextCompat.getColor(context, R.color.text_two_level_color));
                        labelView.setText(label);
                        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_4);
                        int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_1);
                        labelView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        labelView.setBackground(ViewUtil.frameDrawable2(0.5f, 2.0f, ContextCompat.getColor(context, R.color.segment_line_color), 0));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // New views start at index childCount, so i is 0 here only when the layout
                        // had no children. Only that first label gets no left margin; later ones
                        // are spaced by the same dp_4 used as horizontal padding.
                        layoutParams.leftMargin = i == 0 ? 0 : horizontalPadding;
                        labelView.setLayoutParams(layoutParams);
                        labelsLayout.addView(labelView);
                    }
                }
            }
            // Posted so that it runs on a later turn of the UI thread, after the label changes
            // above.
            labelsLayout.post(new LayoutPostTask(labelsLayout, 1));
        }
        contentView.setText(this.bookDetail.getSummary());
        // String.concat throws on a null argument, so the caller must pass a non-null
        // recommendDate.
        commentTimeView.setText("推荐于：".concat(this.recommendDate));
    }
}
