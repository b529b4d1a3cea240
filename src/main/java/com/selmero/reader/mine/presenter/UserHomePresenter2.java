/*
 * Presenter for the user home screen. It lets the edit-profile fragment open only after two
 * account-permission checks pass, and it passes a reader record's book fields to the plugin layer
 * so the book reopens at the saved position.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.NewEditUserFragment;
import com.selmero.reader.mine.fragment.UserHomeFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.mvp.FragmentPresenter;

public class UserHomePresenter2 extends FragmentPresenter<UserHomeFragment> {
    public UserHomePresenter2(UserHomeFragment mView) {
        super(mView);
    }

    public void startEditUser() {
        // The edit entry is first checked against the permission manager's hide rule and then
        // against runFunction. The edit fragment is pushed only when it is not hidden and
        // runFunction returns true.
        if (AccountPermissionManager.getInstance().hide("meta_mine/edit", false)) {
            return;
        }
        if (!AccountPermissionManager.getInstance().runFunction("meta_mine/edit")) {
            return;
        }
        getView().getCustomFragmentManager().startFragment(new NewEditUserFragment());
    }

    public void openBook(UserReaderInfo readerInfo) {
        // A null record is ignored, so nothing opens.
        if (readerInfo == null) return;
        // Chapter id, start paragraph and start index come from the record, so the book resumes at
        // the user's saved place.
        PluginRely.openBook(readerInfo.getUserBookId(), readerInfo.getBookId(), readerInfo.getBookName()
                , readerInfo.getBookAuthors(), readerInfo.getBookType(), readerInfo.getBookVersion()
                , 0, readerInfo.getBookCoverUrl(), readerInfo.getWordCount()
                , readerInfo.isGratis(), readerInfo.getGratisChapter(), readerInfo.getChapterId()
                , readerInfo.getStartParagraph(), readerInfo.getStartIndex());
    }
}
