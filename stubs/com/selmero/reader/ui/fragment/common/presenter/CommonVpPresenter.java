// Host stand-in: presenter of a CommonVpFragment: it names the tabs and makes each tab's fragment.
package com.selmero.reader.ui.fragment.common.presenter;

import android.os.Bundle;

import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.fragment.common.CommonVpFragment;

import java.util.List;

public abstract class CommonVpPresenter extends FragmentPresenter<CommonVpFragment> {

    public CommonVpPresenter(CommonVpFragment view) {
        super(view);
    }

    /** The tabs; the list may grow later (then the pager adapter is told). */
    public abstract List<ChannelPage> getChannelPage();

    public abstract BaseFragment<?> initFragment(int position, Bundle bundle);
}
