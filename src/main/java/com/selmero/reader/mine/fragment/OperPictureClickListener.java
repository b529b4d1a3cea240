/*
 * Routes the picture screen's two buttons to the fragment: kind 0 goes to onCameraClick and any
 * other kind to onAlbumClick, passing the tapped view along.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

public final class OperPictureClickListener implements View.OnClickListener{
    public final int kind;
    public final OperPictureFragment fragment;

    public OperPictureClickListener(OperPictureFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                fragment.onCameraClick(v);
                break;
            default:
                fragment.onAlbumClick(v);
                break;
        }
    }
}
