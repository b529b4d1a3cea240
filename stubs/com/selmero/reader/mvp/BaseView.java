package com.selmero.reader.mvp;

/** Host stand-in: the view side of the host's MVP pair; BaseFragment implements it. */
public interface BaseView {
}
