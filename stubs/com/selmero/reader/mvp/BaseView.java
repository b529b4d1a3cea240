// Host stand-in (see the class comment below): part of the reading app that loads this plug-in.
package com.selmero.reader.mvp;

/** Host stand-in: the view side of the host's MVP pair; BaseFragment implements it. */
public interface BaseView {
}
