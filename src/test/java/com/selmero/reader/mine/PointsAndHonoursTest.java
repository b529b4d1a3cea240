/*
 * Robolectric tests for the profile tab's honour and points pages. Each test launches the host
 * activity, opens a page from the profile grid or the points title menu, drives taps, scrolls and
 * tab changes, then checks both the views and the JSON held by Server.state(). The helpers share
 * the activity field, so openFromGrid, directly or through pointsMenu, must run before anything
 * reads it. seed runs first in every test, so each starts from the same Screens state.
 */
package com.selmero.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.host.HostActivity;
import com.selmero.reader.host.HostPageFragment;
import com.selmero.reader.host.Screens;
import com.selmero.reader.mine.fragment.CertificateFragment;
import com.selmero.reader.mine.fragment.MedalFragment;
import com.selmero.reader.mine.fragment.MineFragment;
import com.selmero.reader.mine.fragment.PointsDetailsFragment;
import com.selmero.reader.mine.fragment.PointsFragment;
import com.selmero.reader.mine.fragment.RankingBillboardFragment;
import com.selmero.reader.mine.model.MineItemInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.server.Server;
import com.selmero.reader.ui.fragment.common.CommonListFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mine4.RankingHolder;

/** Certificates, badges, points (tasks, rules, log) and the rankings, opened from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndHonoursTest {

    /**
     * Set only by openFromGrid; it holds the activity launched by the current test.
     */
    private HostActivity activity;

    @Before
    public void seed() {
        // Later tests rely on fresh seeded values, such as a score of 860, even though another
        // test signs in and raises it to 865.
        Screens.reset();
    }

    /** Taps the profile tab's grid entry with {@code tag} and returns the page it opened. */
    private BaseFragment<?> openFromGrid(String tag) {
        activity = Screens.launch();
        MineFragment mine = (MineFragment) activity.getTopPage();
        // Copying numberItems and then appending mainItems searches both groups without changing
        // either list.
        List<MineItemInfo> items = new ArrayList<>(mine.numberItems);
        items.addAll(mine.mainItems);
        for (MineItemInfo item : items) {
            // Every item with a matching tag is clicked. With no match the profile page stays on
            // top, and the caller's cast then fails.
            if (item.getTag().equals(tag)) {
                // A null view and position 0 are passed, so the item alone decides what opens.
                mine.onItemClick(null, 0, item);
            }
        }
        // Lets the page transition finish, so getTopPage returns the new page rather than the
        // profile page.
        Screens.settle();
        return activity.getTopPage();
    }

    /**
     * Linear scan that returns the first row whose id matches, or null. Every row must be a
     * JSONObject, or the cast throws.
     */
    private static JSONObject byId(Iterable<?> rows, long id) {
        for (Object row : rows) {
            if (((JSONObject) row).getLongValue("id") == id) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    @Test
    public void certificateIsClaimedAndOpened() {
        CertificateFragment page = (CertificateFragment) openFromGrid("meta_mine/cert");
        // Two certificates are seeded as received; claiming certificate 303 below raises the count
        // to 3.
        assertEquals("2", page.certificateNum.getText().toString());
        assertEquals("点击领取", page.remindButton.getText().toString());
        // The first year's heading shows in its row; the floating title stands in only once it scrolls away.
        View firstYear = page.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title1);
        assertEquals(View.VISIBLE, firstYear.getVisibility());

        Screens.click(page.remindButton);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Checks the server's stored row as well as the UI, so a claim shown only on screen fails.
        assertTrue(byId(Server.state().getJSONArray("certificates"), 303).getBooleanValue("received"));
        assertEquals("3", page.certificateNum.getText().toString());
        assertEquals(View.GONE, page.remindRoot.getVisibility());

        // The tap goes to the parent of the title label, which is the row container.
        Screens.click((View) Screens.textView(page.recyclerView, "书香少年").getParent());
        String what = ((HostPageFragment) activity.getTopPage()).getWhat();
        // what is passed as the message, so a failure prints the actual jump.
        assertTrue(what, what.startsWith("jump 112") && what.contains("/files/cert-30"));
    }

    @Test
    public void badgesShowByTypeAndOpenTheirDetail() {
        MedalFragment page = (MedalFragment) openFromGrid("meta_mine/medal");
        assertEquals("2", page.allNumView.getText().toString());
        assertEquals("[阅读勋章, 活动勋章]", Screens.texts(page.getTabLayout()).toString());

        Screens.click((View) Screens.textView(page.getViewPager(), "初窥门径").getParent());
        List<String> detail = Screens.texts(activity.getTopPage().getView());
        // Both the earned date and the rule text must appear among the detail page's texts.
        assertTrue(detail.toString(), detail.contains("2026-11-30获得") && detail.contains("获取规则：\n累计阅读满10小时即可获得"));

        // A configuration change makes each page again from its class and arguments.
        activity.recreate();
        Screens.settle();
        List<Fragment> restored = HostActivity.current().getSupportFragmentManager().getFragments();
        // The third restored fragment must show the same texts as the detail captured before
        // recreate.
        assertEquals(detail, Screens.texts(restored.get(2).getView()));
    }

    @Test
    public void signTaskSignsInAndOtherTasksJump() {
        PointsFragment page = (PointsFragment) openFromGrid("meta_mine/points");
        // The seeded score is 860 and two tasks are listed; signing in adds 5, giving 865.
        assertEquals("860", page.allNumText.getText().toString());
        assertEquals(2, page.adapter.getItemCount());

        TextView button = Screens.textView(page.recyclerView, "签到");
        Screens.click(button);
        assertEquals("签到完成", ShadowToast.getTextOfLatestToast());
        // The same TextView is checked after the tap, so the button updates in place.
        assertEquals("已完成", button.getText().toString());
        assertEquals(865, Server.state().getJSONObject("points").getIntValue("score"));

        Screens.click(Screens.textView(page.recyclerView, "去阅读"));
        String what = ((HostPageFragment) activity.getTopPage()).getWhat();
        assertTrue(what, what.startsWith("jump 7") && what.contains("meta_bookstore"));
    }

    /** Opens the points page's title menu and taps entry {@code index} (0 rules, 1 log, 2 ranking). */
    private BaseFragment<?> pointsMenu(int index) {
        PointsFragment page = (PointsFragment) openFromGrid("meta_mine/points");
        Screens.click(page.iconView);
        // The latest dialog is the menu that the tap on iconView opened.
        Dialog menu = ShadowDialog.getLatestDialog();
        // The order of these ids defines index: 0 rules, 1 log, 2 ranking.
        int[] ids = {R.id.item1_root, R.id.item2_root, R.id.item3_root};
        Screens.click(menu.findViewById(ids[index]));
        return activity.getTopPage();
    }

    @Test
    public void pointsRuleShowsTheServersRule() {
        BaseFragment<?> page = pointsMenu(0);
        String rule = Server.state().getJSONObject("points").getString("rule");
        assertTrue(Screens.texts(page.getView()).contains(rule));
    }

    /** 23 rows: page 2 is added below page 1 and the list then ends; each tab lists its kind. */
    @Test
    public void pointsLogPagesAndListsEachTab() {
        JSONArray log = Server.state().getJSONObject("points").getJSONArray("log");
        // Each pass inserts a copy of the current first row at the head. The 3 seeded rows plus 42
        // copies give the 45 expected after all pages load, while the first load shows 20.
        for (int i = 0; i < 42; i++) {
            log.add(0, log.getJSONObject(0).clone());
        }
        PointsDetailsFragment page = (PointsDetailsFragment) pointsMenu(1);
        assertEquals("860", page.pointsNumText.getText().toString());
        PointsDetailsFragment.PagerHolder all = page.pagerAdapter.holders.get(0);
        assertEquals(20, all.adapter.getItemCount());
        for (int i = 0; i < 3; i++) {
            // Each large scroll reaches the bottom and should trigger the next page; three passes
            // are enough to load all 45 rows.
            all.recyclerView.scrollBy(0, 100000);
            Screens.settle();
        }
        assertEquals(45, all.adapter.getItemCount());
        // The head of the adapter's list equals the head of the log, so loading keeps the server's
        // order.
        assertEquals(log.get(0), all.adapter.items.get(0));
        List<String> end = Screens.texts(all.recyclerView);
        assertEquals("没有更多了", end.get(end.size() - 1));

        page.viewPager.getViewPager().setCurrentItem(2);
        Screens.settle();
        // The copies duplicate row 0, so the expired tab still holds only its one seeded row.
        List<?> expired = page.pagerAdapter.holders.get(2).adapter.items;
        assertEquals(1, expired.size());
        assertEquals("积分过期", ((JSONObject) expired.get(0)).getString("remark"));
    }

    /** Selects tab {@code index} and returns its row for {@code rankingId}. */
    private static RankingHolder row(RankingBillboardFragment page, int index, long rankingId) {
        page.viewPager.getViewPager().setCurrentItem(index);
        Screens.settle();
        for (Fragment tab : page.getChildFragmentManager().getFragments()) {
            // Tabs are matched by their index argument, because the manager also holds the
            // neighbouring tab that loads beside the selected one.
            if (tab.getArguments().getInt("index") == index) {
                RecyclerView list = ((CommonListFragment) tab).getSuperRecycleView();
                // Only rows currently attached as children are scanned. A row scrolled out of view
                // is not found and causes the AssertionError.
                for (int i = 0; i < list.getChildCount(); i++) {
                    RankingHolder holder = (RankingHolder) list.getChildViewHolder(list.getChildAt(i));
                    if (holder.info.getId() == rankingId) {
                        return holder;
                    }
                }
            }
        }
        throw new AssertionError("no row " + rankingId);
    }

    /** Taps the like of a row, then checks its count here and on the server. */
    private void like(RankingBillboardFragment page, int index, long rankingId, int count, boolean liked) {
        Screens.click(row(page, index, rankingId).itemView.findViewById(R.id.hoder4_ranking_strt_bt));
        // Under Robolectric this advances the clock, letting delayed work after the tap run before
        // settle.
        SystemClock.sleep(100);
        Screens.settle();
        // The row is looked up again, because the list may have rebound its holders after the
        // update.
        assertEquals(String.valueOf(count), row(page, index, rankingId).strtCountView.getText().toString());
        // dataType 0 selects the reading board; any other value selects the points board.
        String board = page.dataType == 0 ? "reading" : "points";
        // Every period list on the board that holds this id must show the new count and liked
        // flag; lists without it are skipped.
        for (Object period : Server.state().getJSONObject("rankings").getJSONObject(board).values()) {
            JSONObject stored = byId((Iterable<?>) period, rankingId);
            if (stored != null) {
                assertEquals(count, stored.getIntValue("likedCount"));
                assertEquals(liked, stored.getBooleanValue("liked"));
            }
        }
    }

    /** The header shows the user's own row of the selected board; likes stick on the server. */
    @Test
    public void readingRankingShowsOwnRankAndLikes() {
        RankingBillboardFragment page = (RankingBillboardFragment) openFromGrid("meta_mine/rank");
        assertEquals("[12, 小时, 15, 分钟, 2]", header(page)); // the weekly tab shows, the monthly one loads beside it
        // Selecting tab 1 switches the header to the user's own monthly row: 40 hours, rank 3.
        row(page, 1, 411);
        assertEquals("[40, 小时, 0, 分钟, 3]", header(page));
        assertEquals("春山", row(page, 0, 401).nameView.getText().toString());
        // Returning to tab 0 restores the weekly header.
        assertEquals("[12, 小时, 15, 分钟, 2]", header(page));
        // The first tap likes row 401, raising 15 to 16; the second tap unlikes it, back to 15.
        like(page, 0, 401, 16, true);
        like(page, 0, 401, 15, false);
    }

    private static String header(RankingBillboardFragment page) {
        // Reads every text under the parent of readHourText: the hours, minutes and rank.
        return Screens.texts((View) page.readHourText.getParent()).toString();
    }

    @Test
    public void pointsRankingShowsScoresAndLikes() {
        RankingBillboardFragment page = (RankingBillboardFragment) pointsMenu(2);
        // On the points board minView shows the score: row 431 on tab 1 has 1820.
        RankingHolder year = row(page, 1, 431);
        assertEquals("1820", year.minView.getText().toString());
        assertEquals("[860, 积分 · 第, 2]", header(page));
        // Liking row 431 raises its count from 11 to 12.
        like(page, 1, 431, 12, true);
    }
}
