/*
 * Presenter with no behaviour of its own; it only binds a BaseView to FragmentPresenter.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

public final class MinePresenter2 extends FragmentPresenter {

    public MinePresenter2(BaseView view) {
        super(view);
    }
}
