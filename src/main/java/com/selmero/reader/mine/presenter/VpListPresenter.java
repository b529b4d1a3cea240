/*
 * Supplies the tabs and title of a VpListFragment according to its type, and runs bulk actions on
 * the shown tab of the message screen. onCreate fills pages with one or two ChannelPages per type.
 * markMsgsRead and deleteSelectedMsgs find the current tab's VerticalListFragment through the
 * pager and collect the ids of its MsgInfo items. They then call MsgHandleFetcher with 0 for
 * channel "0" and 1 otherwise.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fetcher.MsgHandleFetcher;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.fragment.VpListFragment;
import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.model.bean.MsgInfo;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.tb_pager.TbViewPager;

import java.util.ArrayList;
import java.util.List;

public final class VpListPresenter extends FragmentPresenter<VpListFragment> {
    /**
     * Tab definitions in pager order; currentMsgList indexes this list with the pager's current
     * item.
     */
    public ArrayList pages;
    /**
     * Screen title; only type 1 sets a non-empty one.
     */
    public String title;

    public VpListPresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * The message list of the tab being shown (type 2 pages hold one VerticalListFragment per tab).
     */
    private VerticalListFragment currentMsgList() {
        // The pager is looked up by id on every call.
        TbViewPager viewPager = getView().rootView.findViewById(R.id.vp_list);
        ChannelPage page = (ChannelPage) pages.get(viewPager.getViewPager().getCurrentItem());
        // The cast requires the shown tab to hold a VerticalListFragment.
        return (VerticalListFragment) page.mFragmentClient.getFragment();
    }

    /**
     * Ids of the messages listed in the given tab.
     */
    private static List<Long> msgIds(VerticalListFragment fragment) {
        List<Long> ids = new ArrayList<>();
        // Non-MsgInfo items are skipped; an empty tab yields an empty id list, which is still
        // sent.
        for (Object item : fragment.adapter.items) {
            if (item instanceof MsgInfo) {
                ids.add(((MsgInfo) item).getId());
            }
        }
        return ids;
    }

    /**
     * "全部已读": marks every message of the shown tab read; channel "0" holds notices, the other
     * tab private messages.
     */
    public final void markMsgsRead() {
        VerticalListFragment fragment = currentMsgList();
        // The listener gets the same item list, so on success those rows are marked read in place.
        MsgHandleFetcher.readMsg("0".equals(fragment.channel) ? 0 : 1, msgIds(fragment),
                new MsgReadListener(fragment.adapter.items, fragment));
    }

    /**
     * "清空消息": deletes every message of the shown tab, then reloads that tab.
     */
    public final void deleteSelectedMsgs() {
        VerticalListFragment fragment = currentMsgList();
        // The callback gets the fragment so it can reload that tab.
        MsgHandleFetcher.deleteMsg("0".equals(fragment.channel) ? 0 : 1, msgIds(fragment),
                new DeleteMsgCallback(fragment));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // pages is rebuilt on every onCreate.
        this.pages = new ArrayList();
        // Each case sets the title and two tabs and returns; an unknown type leaves pages empty
        // and the title unset.
        switch (getView().type) {
            case 0:
                this.title = "";
                this.pages.add(new ChannelPage("在读", "0"));
                this.pages.add(new ChannelPage("读完", "1"));
                return;
            case 1:
                this.title = "阅读排行";
                this.pages.add(new ChannelPage("周榜", "0"));
                this.pages.add(new ChannelPage("月榜", "1"));
                return;
            case 2:
                this.title = "";
                this.pages.add(new ChannelPage("通知", "0"));
                this.pages.add(new ChannelPage("私信", "1"));
                return;
            case 3:
                this.title = "";
                this.pages.add(new ChannelPage("笔记", "2"));
                // The review tab is added only when comments are not hidden, so type 3 may have a
                // single tab.
                if (!PluginRely.isHideDetailsComment()) {
                    this.pages.add(new ChannelPage("书评", "3"));
                    return;
                }
                return;
            case 4:
                this.title = "";
                this.pages.add(new ChannelPage("目录", "0"));
                this.pages.add(new ChannelPage("书签", "8"));
                return;
            case 5:
                this.title = "";
                this.pages.add(new ChannelPage("书架", "1"));
                this.pages.add(new ChannelPage("读完", "2"));
                return;
            case 6:
                this.title = "";
                this.pages.add(new ChannelPage("已下载", "0"));
                this.pages.add(new ChannelPage("下载中", "1"));
                return;
            default:
                return;
        }
    }
}
