// Host stand-in: pager adapter of a page's tabs: one fragment per ChannelPage, made by initFragment
// (given the page's own arguments) and kept by the page's child fragment manager. The tab title is
// the ChannelPage name; each ChannelPage gets the fragment made for it (mFragmentClient).
package com.selmero.reader.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.mvp.BaseFragment;

import java.util.List;

public abstract class PageAdapter extends FragmentPagerAdapter {

    private final BaseFragment<?> fragment;
    private final List<ChannelPage> channelList;

    public PageAdapter(BaseFragment<?> fragment, List<ChannelPage> channelList) {
        super(fragment.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragment = fragment;
        this.channelList = channelList;
    }

    public List<ChannelPage> getChannelList() {
        return channelList;
    }

    /** Makes the fragment of the tab at position; bundle holds the arguments of the page with the tabs. */
    public abstract BaseFragment<?> initFragment(int position, Bundle bundle);

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle arguments = fragment.getArguments();
        return initFragment(position, arguments == null ? new Bundle() : arguments);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        channelList.get(position).mFragmentClient = new ChannelPage.FragmentClient((BaseFragment<?>) item);
        return item;
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channelList.get(position).getName();
    }
}
