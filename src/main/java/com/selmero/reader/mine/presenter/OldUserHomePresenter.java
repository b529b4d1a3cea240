/*
 * Binds the old user home fragment to the fragment presenter base without adding any behaviour of
 * its own.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.mine.fragment.UserHomeFragment;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

/**
 * 旧版个人主页（UserHomeFragment）的 Presenter。
 */
public final class OldUserHomePresenter extends FragmentPresenter<UserHomeFragment> {

    public OldUserHomePresenter(BaseView view) {
        super(view);
    }
}
