/*
 * Handles a book-detail fetch for SignInFragment and opens a share dialog for the book. An error
 * hides loading and toasts the message. A successful result builds a ShareOrMoreDialog with the
 * tip-book info view, wires the bind and theme callbacks, and shows it.
 */
package com.selmero.reader.mine.fragment;

import android.view.LayoutInflater;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.model.bean.BookDetail;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.ui.dialog.ShareOrMoreDialog;
import com.selmero.reader.util.DefaultThemeColorUtil;

public final class ShareBookListener extends Fetcher.OnFetchFinishListener<NetInfo<BookDetail>> {
    public final SignInFragment fragment;
    public final String bookId;

    public ShareBookListener(SignInFragment fragment, String bookId) {
        this.fragment = fragment;
        this.bookId = bookId;
    }

    @Override
    public void showError(int code, String msg) {
        // The base handler runs first; loading is then hidden and the message toasted.
        super.showError(code, msg);
        PluginRely.hideLoading();
        PluginRely.showToast(msg);
    }

    @Override
    public void showView(NetInfo<BookDetail> info, boolean isCache) {
        super.showView(info, isCache);
        PluginRely.hideLoading();

        // A cached result only clears loading. The dialog opens only for a network result while
        // the fragment still has a context, which both the dialog and the inflater need.
        if (!isCache && fragment.getContext() != null) {
            BookDetail data = info.getData();
            ShareOrMoreDialog dialog = new ShareOrMoreDialog(fragment.getContext(), data)
                    .showInfoView(LayoutInflater.from(fragment.getContext())
                            .inflate(R.layout.dialog_tip_book_layout, null, false))
                    .hideBottomView()
                    .setShowSignUser(false);
            // The callback gets the dialog itself plus the book data and id, so it can fill the
            // share view later.
            dialog.setOnShareBindViewCallback(new ShareBookBindViewCallback(fragment, dialog, data, bookId));
            dialog.setOnThemeListener(new DefaultThemeColorUtil(fragment.getResources()));
            dialog.showShare(new int[]{1, 2, 3});
            dialog.show();
        }
    }
}
