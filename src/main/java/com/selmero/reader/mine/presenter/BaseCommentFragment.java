/*
 * Handles the result that comes back to a comment fragment: request 888 with result code 1 and
 * data shows a progress dialog, passes a deletion or new comment and like counts to the presenter,
 * then hides the dialog.
 */
package com.selmero.reader.mine.presenter;

import android.content.Intent;

import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;

public class BaseCommentFragment<P extends CommentPresenter<?>> extends BaseFragment<P> {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        P presenter = mPresenter;
        presenter.getClass();
        if (resultCode == 1 && requestCode == 888 && data != null) {
            ((BaseCommentFragment<?>) ((FragmentPresenter<?>) presenter).getView()).showProgressDialog(null);
            int operateType = data.getIntExtra("type", 0);
            // Type 0, which is also the value when the extra is missing, or any other value,
            // updates nothing but still shows and hides the dialog.
            switch (operateType) {
                case 1:
                    presenter.onItemDeleted();
                    break;
                case 2:
                    int commentCount = data.getIntExtra("commentCount", -1);
                    int likeCount = data.getIntExtra("likeCount", -1);
                    presenter.onCountsChanged(commentCount, likeCount);
                    break;
            }
            ((BaseCommentFragment<?>) ((FragmentPresenter<?>) presenter).getView()).hideProgressDialog();
        }
        // Runs for every result, including other request codes and null data.
        presenter.clearState();
    }
}
