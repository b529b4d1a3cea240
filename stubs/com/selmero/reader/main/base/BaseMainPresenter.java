// Host stand-in (see the class comment below): part of the reading app that loads this plug-in.
package com.selmero.reader.main.base;

import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

/** Host stand-in: presenter of a main tab of the host (the plug-in's entry page). */
public class BaseMainPresenter<V extends BaseView> extends FragmentPresenter<V> {

    public BaseMainPresenter(BaseView view) {
        super(view);
    }

    /** Called by the BaseManager the presenter listens on when the account changes. */
    public void update(Object object) {
    }
}
