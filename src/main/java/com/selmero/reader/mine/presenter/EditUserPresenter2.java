/*
 * Starts three pages from the edit-user screen: the bookstore label page, the mine address page
 * and the picture editor. Each one builds a plugin URL, fills a bundle that always sets
 * newActivity, and passes both to startUrl with its own number (899, 898 or 888).
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;

import com.selmero.reader.mine.fragment.NewEditUserFragment;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

/**
 * 编辑用户页（NewEditUserFragment）的 Presenter。
 * <p>
 * 提供跳转地址页、打开图片裁剪页、打开标签选择页的入口。
 * </p>
 */
public final class EditUserPresenter2 extends FragmentPresenter<NewEditUserFragment> {

    public EditUserPresenter2(BaseView view) {
        super(view);
    }

    /**
     * Unlike the address entry, the label page gets no rank values, only newActivity.
     */
    public void openLabelPage() {
        String url = PluginUrlBuilder.buildUrl("meta_bookstore", new StringBuilder(), "/label");
        Bundle bundle = new Bundle();
        bundle.putBoolean("newActivity", true);
        startUrl(url, bundle, 899);
    }

    public void openAddress() {
        String url = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/AddressFragment");
        Bundle bundle = new Bundle();
        bundle.putInt("rank", 0);
        bundle.putInt("endRank", 2);
        bundle.putBoolean("newActivity", true);
        startUrl(url, bundle, 898);
    }

    /**
     * Opens the editor with both the enter and exit animations off and an aspect ratio string of
     * 1,1.
     */
    public void openPictureEditor() {
        String url = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/OperPictureFragment");
        Bundle bundle = new Bundle();
        bundle.putBoolean("newActivity", true);
        bundle.putBoolean("isShowOutAni", false);
        bundle.putBoolean("isShowInAni", false);
        bundle.putString("aspectRatio", "1,1");
        startUrl(url, bundle, 888);
    }
}
