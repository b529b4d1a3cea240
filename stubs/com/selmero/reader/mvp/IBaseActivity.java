// Host stand-in (see the class comment below): part of the reading app that loads this plug-in.
package com.selmero.reader.mvp;

/** Host stand-in: the host activity that shows plug-in fragments one at a time. */
public interface IBaseActivity {

    /** Shows {@code fragment} on top; its result goes back to {@code caller} when it is not null. */
    void startFragment(BaseFragment<?> fragment, BaseFragment<?> caller, int requestCode);

    /** Closes {@code fragment}, handing its result to the fragment that asked for it. */
    void finishFragment(BaseFragment<?> fragment);
}
