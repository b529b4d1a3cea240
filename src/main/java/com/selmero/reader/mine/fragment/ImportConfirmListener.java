package com.selmero.reader.mine.fragment;

import android.net.Uri;
import android.view.View;

import com.selmero.reader.callback.OnDialogClickListener;
import com.selmero.reader.mine.presenter.ManagerSettingPresenter;
import com.selmero.reader.ui.dialog.BaseDialog;

/**
 * Buttons of the admin page's import dialogs; every button closes the dialog and only button 1
 * goes on. Mode 0 is the USB-inserted prompt and moves on to importEpub; any other mode is the
 * "interrupt the update" prompt and opens the local import page.
 */
public final class ImportConfirmListener implements OnDialogClickListener {
    public final ManagerSettingFragment fragment;
    public final Uri uri;
    public final int mode;

    public ImportConfirmListener(ManagerSettingFragment fragment, Uri uri, int mode) {
        this.fragment = fragment;
        this.uri = uri;
        this.mode = mode;
    }

    @Override
    public final void onClick(BaseDialog dialog, int which, View view) {
        // Every button closes the dialog first; the action below runs only for button 1.
        dialog.dismiss();
        switch (mode) {
            case 0:
                // Cleared for every button, because the prompt it refers to is now dismissed.
                fragment.confirmDialog = null;
                if (which == 1) {
                    fragment.importEpub(uri);
                }
                break;
            // Any mode other than 0 is handled as the interrupt-the-update prompt.
            default:
                if (which == 1) {
                    ((ManagerSettingPresenter) fragment.getPresenter()).openLocalImport(uri);
                }
                break;
        }
    }
}
