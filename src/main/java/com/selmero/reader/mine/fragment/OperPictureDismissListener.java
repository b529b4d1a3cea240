/*
 * Closes the picture screen each time its dialog is dismissed, by whatever means; the dialog
 * argument itself is not used.
 */
package com.selmero.reader.mine.fragment;

import android.content.DialogInterface;

public final class OperPictureDismissListener implements DialogInterface.OnDismissListener{
    public final OperPictureFragment fragment;

    public OperPictureDismissListener(OperPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.finish();
    }
}
