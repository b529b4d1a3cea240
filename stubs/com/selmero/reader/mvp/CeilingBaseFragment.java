package com.selmero.reader.mvp;

/** Host stand-in placeholder; the "ui" helper fills in the header + tabs page. */
public class CeilingBaseFragment<P extends FragmentPresenter> extends BaseFragment<P> {
}
