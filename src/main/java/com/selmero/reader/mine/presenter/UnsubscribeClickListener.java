/*
 * Click listener whose target and behaviour depend on action. Action 0 takes a
 * SubscribeOnPresenter and, when items are selected, builds a bottom sheet to confirm
 * unsubscribing. Action 1 takes that sheet and only dismisses it. Any other action takes a
 * SubscribePresenter.MenuListener and toggles its presenter's menu dialog. The target is cast
 * without checks, so it must match the action.
 */
package com.selmero.reader.mine.presenter;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.ItemClickListener;
import com.selmero.reader.ui.dialog.BottomLineDialog;

public final class UnsubscribeClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public UnsubscribeClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                SubscribeOnPresenter subscribePresenter = (SubscribeOnPresenter) target;
                // With nothing selected it shows a select-first prompt and opens no dialog.
                if (subscribePresenter.selectedItems.isEmpty()) {
                    PluginRely.showToast("选择后操作");
                    return;
                }
                // One 54dp height is shared by the title and both option rows.
                int TEXT_INFO_HEIGHT = subscribePresenter.getView().getResources().getDimensionPixelSize(R.dimen.dp_54);
                BottomLineDialog dialog = new BottomLineDialog(subscribePresenter.getView().getContext());
                BottomLineDialog.TextInfo title = new BottomLineDialog.TextInfo();
                title.setTextHeight(TEXT_INFO_HEIGHT)
                        .setTextColor(ContextCompat.getColor(subscribePresenter.getView().getContext(), R.color.text_one_level_color))
                        .setTypeface(Typeface.DEFAULT_BOLD);
                title.setText("取消订阅将无法收到该书籍的上架信息");
                dialog.setTitle(title);
                BottomLineDialog.TextInfo cancel = new BottomLineDialog.TextInfo();
                cancel.setTextHeight(TEXT_INFO_HEIGHT)
                        .setText("取消订阅")
                        .setTextColor(ContextCompat.getColor(subscribePresenter.getView().getContext(), R.color.msg_point_out))
                        .setListener(new ItemClickListener(subscribePresenter, dialog, 6));
                BottomLineDialog.TextInfo ratio = new BottomLineDialog.TextInfo();
                ratio.setTextHeight(TEXT_INFO_HEIGHT)
                        .setText("保持订阅")
                        .setTextColor(ContextCompat.getColor(subscribePresenter.getView().getContext(), R.color.text_one_level_color))
                        .setListener(new UnsubscribeClickListener(dialog, 1));
                dialog.setDataView(cancel, ratio);
                dialog.show();
                break;
            case 1:
                BottomLineDialog dialog1 = (BottomLineDialog) target;
                dialog1.dismiss();
                break;
            default:
                SubscribePresenter.MenuListener clickListener = (SubscribePresenter.MenuListener) target;
                // toggleMenuDialog is static, so the presenter held by the menu listener is passed
                // in.
                SubscribePresenter.toggleMenuDialog(clickListener.presenter);
                break;
        }
    }
}
