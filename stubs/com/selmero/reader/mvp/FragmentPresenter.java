// Host stand-in (see the class comment below): part of the reading app that loads this plug-in.
package com.selmero.reader.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.selmero.reader.router.Router;

/** Host stand-in: the presenter of one page; the page forwards its lifecycle here. */
public class FragmentPresenter<V extends BaseView> {
    protected V mView;

    @SuppressWarnings("unchecked")
    public FragmentPresenter(BaseView view) {
        mView = (V) view;
    }

    public V getView() {
        return mView;
    }

    public Activity getActivity() {
        return mView instanceof BaseFragment ? ((BaseFragment<?>) mView).getActivity() : null;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public static String makePageUrl(String page) {
        return Router.makePageUrl(page);
    }

    private BaseFragment<?> page() {
        return mView instanceof BaseFragment ? (BaseFragment<?>) mView : null;
    }

    public void startFragment(BaseFragment<?> fragment) {
        startFragment(fragment, -1);
    }

    public void startFragment(BaseFragment<?> fragment, int requestCode) {
        Router.open(getActivity(), fragment, page(), requestCode);
    }

    public void startFragment(String url, BaseFragment<?> fragment) {
        Router.open(getActivity(), fragment, page(), -1);
    }

    public void startUrl(String url) {
        startUrl(url, null, -1);
    }

    public void startUrl(String url, Bundle bundle) {
        startUrl(url, bundle, -1);
    }

    public void startUrl(String url, Bundle bundle, int requestCode) {
        Router.open(getActivity(), Router.getFragment(url, bundle), page(), requestCode);
    }
}
