/*
 * Runnable that builds a centred notice dialog asking the user to choose a group, stores it on the
 * fragment as userGroupDialog and shows it. The type value is used three times: type 2 turns on
 * the outside setting and hides the left button through VisibilityFunction, and button clicks go
 * to DialogClickListener2 with the same type.
 */
package com.selmero.reader.mine.fragment;

import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.ui.dialog.CenterCommentDialog;

public final class GroupDialogRunnable implements Runnable{

    public final MineFragment fragment;
    public final int type;
    public GroupDialogRunnable(MineFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        CenterCommentDialog dialog = new CenterCommentDialog(fragment.getContext())
                .setTitle("机构通知")
                .setContent("请选择分组后操作！");
        // The chained builder result is stored in fragment.userGroupDialog first, then cast to
        // BaseDialog to show it.
        fragment.userGroupDialog = dialog.setOutside(type == 2)
                .left(new VisibilityFunction(type))
                .setLeft("取消")
                .setRight("分组")
                .setOnDialogClickListener(new DialogClickListener2(fragment, type));
        ((BaseDialog) fragment.userGroupDialog).show();
    }
}
