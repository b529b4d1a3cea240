// Host stand-in: one tab of a paged screen: its title, its channel id and an optional data type;
// the pager sets mFragmentClient once it has made the tab's fragment.
package com.selmero.reader.model.bean;

import com.selmero.reader.mvp.BaseFragment;

public class ChannelPage {

    /** Gives access to the fragment shown for a tab. */
    public static class FragmentClient {
        private final BaseFragment<?> fragment;

        public FragmentClient(BaseFragment<?> fragment) {
            this.fragment = fragment;
        }

        public BaseFragment<?> getFragment() {
            return fragment;
        }
    }

    public String name;
    public String channelId;
    public int type;
    public FragmentClient mFragmentClient;

    public ChannelPage(String name, String channelId) {
        this.name = name;
        this.channelId = channelId;
    }

    public ChannelPage(String name, String channelId, int type) {
        this(name, channelId);
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getChannelId() {
        return channelId;
    }
}
