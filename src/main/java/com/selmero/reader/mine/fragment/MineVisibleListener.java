/*
 * Runs when MineFragment's visible state changes and refreshes parts of the page. It shows the
 * toggle layout only while the page is not visible, and lets presenters set the visibility of
 * three items from their permission keys. It also reveals the app SDK view in SDK builds and
 * passes four icons to GlideLoader.setMourn.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;
import android.widget.ImageView;

import com.selmero.reader.callback.OnVisibleListener;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.presenter.MinePresenter;

public final class MineVisibleListener extends OnVisibleListener{
    public final MineFragment fragment;

    public MineVisibleListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void visible(boolean isVisible) {
        // The layout is GONE when isVisible is true and VISIBLE when it is false.
        fragment.toggleLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        ((MinePresenter) MineFragment.userMsgPresenter(fragment)).applyPermissionVisibility(fragment.userMsgLayout, "meta_mine/userMsg");
        ((MinePresenter) MineFragment.downloadPresenter(fragment)).applyPermissionVisibility(fragment.downloadLayout,"meta_mine/download");
        ((MinePresenter) MineFragment.hideTenantPresenter(fragment)).applyPermissionVisibility(fragment.hideTenantItem,"meta_mine/hideTenant");
        // This listener only ever makes the SDK view visible; it never hides it again.
        if (PluginRely.isAppSdk()) {
            fragment.appSdkView.setVisibility(View.VISIBLE);
        }
        // Each of these layouts needs an ImageView as its first child, or the cast fails.
        GlideLoader.setMourn((ImageView) fragment.iconLayout.getChildAt(0));
        GlideLoader.setMourn((ImageView) fragment.toggleLayout.getChildAt(0));
        GlideLoader.setMourn((ImageView) fragment.userMsgLayout.getChildAt(0));
        GlideLoader.setMourn((ImageView) fragment.downloadLayout.getChildAt(0));
    }
}
