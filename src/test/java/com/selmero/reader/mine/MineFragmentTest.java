/*
 * Drives the profile tab through Robolectric and checks what it shows and where it navigates. Each
 * test resets the shared test state, may edit the JSON returned by Server.state(), and only then
 * launches the host activity, whose top page is the tab. Edits therefore have to come before
 * open(), because the tab shows what the server holds when it opens. Expected values are read from
 * that same JSON rather than written as constants. Navigation checks click an entry, let the
 * looper settle, inspect the page now on top, then finish it and confirm the tab is back on top.
 */
package com.selmero.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.account.Account;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.host.HostActivity;
import com.selmero.reader.host.Screens;
import com.selmero.reader.mine.fragment.MineFragment;
import com.selmero.reader.mine.model.MineItemInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.server.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The profile tab, as the host activity shows it with the server replacement behind it. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void seed() {
        // Runs before every test, so each one starts from the same seeded data; tests that never
        // log out expect the server's user to be signed in afterwards.
        Screens.reset();
    }

    /**
     * Launches a fresh host activity and returns its top page cast to the tab; the cast fails if
     * anything else is on top after launch.
     */
    private static MineFragment open() {
        HostActivity activity = Screens.launch();
        return (MineFragment) activity.getTopPage();
    }

    /**
     * Returns the live tenant object from the server's array, so a put() on it changes what the
     * tab later receives; an unknown id fails the test instead of returning null.
     */
    private static JSONObject tenant(long id) {
        for (Object tenant : Server.state().getJSONArray("tenants")) {
            if (((JSONObject) tenant).getLongValue("tenantId") == id) {
                return (JSONObject) tenant;
            }
        }
        throw new AssertionError("no tenant " + id);
    }

    @Test
    public void signedOutShowsLoginHeaderRowsAndGrids() {
        // Logging out before launch puts the tab in its signed-out layout; settle drains pending
        // main-looper work so the logout is done before the activity starts.
        Account.getInstance().logOut(null);
        Screens.settle();
        MineFragment mine = open();

        assertEquals("登录/注册", mine.headView.title.getText().toString());
        assertEquals(View.GONE, mine.headView.endIcon.getVisibility());
        // These rows stay visible even without a user, while the teen-mode row is hidden.
        for (View row : new View[]{mine.messageItem, mine.downloadItem, mine.noteItem, mine.recordItem,
                mine.readGroupItem}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        assertEquals(View.GONE, mine.teenModeItem.getVisibility());
        // Fixed entry counts for the signed-out case: three reading entries, four number entries
        // and three system entries.
        assertEquals(3, mine.mainItems.size());
        assertEquals(4, mine.numberItems.size());
        assertEquals(3, mine.systemItems.size());
        assertTrue(Screens.texts(mine.readGrid).contains("阅读排行"));
        assertTrue(Screens.texts(mine.systemGrid).contains("系统设置"));
    }

    @Test
    public void signedInShowsTheServersUserAndCounters() {
        JSONObject user = Server.state().getJSONObject("user");
        MineFragment mine = open();

        assertEquals(user.getString("nickName"), mine.headView.title.getText().toString());
        assertEquals(user.getString("userDesc"), mine.headView.desc.getText().toString());
        JSONObject tenant = tenant(user.getLongValue("tenantId"));
        List<String> tenantRow = Screens.texts(mine.tenantItem);
        assertTrue(tenantRow.toString(), tenantRow.contains(tenant.getString("name")));
        assertTrue(Screens.texts(mine.vipItem).contains(tenant.getIntValue("vipDays") + "天后到期"));
        // Unread is counted across both notices and messages as entries whose read flag is false;
        // for example one unread notice and two unread messages make the badge read "3".
        int unread = 0;
        for (String list : new String[]{"notices", "messages"}) {
            for (Object msg : Server.state().getJSONArray(list)) {
                unread += ((JSONObject) msg).getBooleanValue("read") ? 0 : 1;
            }
        }
        assertEquals(String.valueOf(unread), mine.msgView.getText().toString());
        String rank = Screens.texts(mine.readGrid).toString();
        // Only checks that some rank text of the form "第 N 名" appears with digits for N; the
        // actual rank is not compared.
        assertTrue(rank, rank.matches(".*第 \\d+ 名.*"));
        assertTrue(Screens.texts(mine.numberGrid).contains("您有待领取的证书"));
    }

    /** Each row and grid entry opens its page on top of the tab. */
    @Test
    public void rowsAndGridsOpenTheirPages() {
        MineFragment mine = open();
        HostActivity activity = (HostActivity) mine.getActivity();
        // Each entry is {view to click, simple class name of the page expected on top, expected
        // "type" argument}; a type of 0 tells assertOpens to skip the argument check.
        Object[][] entries = {
                {mine.messageItem, "VpListFragment", 2},
                {mine.downloadItem, "VpListFragment", 6},
                {mine.noteItem, "VpListFragment", 3},
                {mine.recordItem, "VpListFragment", 0},
                {mine.tenantItem, "VerticalListFragment", 5},
                {mine.vipItem, "VipRechargeFragment", 0},
                {mine.readGroupItem, "HostPageFragment", 0},
                {mine.headView.title, "UserHomeNewFragment", 0},
                {mine.headView.avatar, "NewEditUserFragment", 0},
        };
        for (Object[] entry : entries) {
            assertOpens(activity, mine, () -> ((View) entry[0]).performClick(), (String) entry[1], (int) entry[2]);
        }
        // Grid entries are addressed by their MineItemInfo tag; several tags lead to the same
        // HostPageFragment class.
        String[][] grids = {{"meta_mine/rank", "RankingBillboardFragment"}, {"meta_mine/points", "PointsFragment"},
                {"meta_mine/medal", "MedalFragment"}, {"meta_mine/cert", "CertificateFragment"},
                {"meta_mine/subscribe", "CommonVpFragment"}, {"mine_system", "SettingFragment"},
                {"meta_mine/help", "HostPageFragment"}, {"meta_mine/statics", "HostPageFragment"}};
        for (String[] grid : grids) {
            // Instead of tapping a grid cell, the tab's click handler is called directly with the
            // matching item, passing null for the view and 0 for the position.
            for (MineItemInfo item : all(mine)) {
                if (item.getTag().equals(grid[0])) {
                    assertOpens(activity, mine, () -> mine.onItemClick(null, 0, item), grid[1], 0);
                }
            }
        }
    }

    /**
     * Builds a new list in main, number, system order, so adding to it leaves the tab's own lists
     * unchanged.
     */
    private static List<MineItemInfo> all(MineFragment mine) {
        List<MineItemInfo> items = new ArrayList<>(mine.mainItems);
        items.addAll(mine.numberItems);
        items.addAll(mine.systemItems);
        return items;
    }

    private static void assertOpens(HostActivity activity, MineFragment mine, Runnable click, String page, int type) {
        // Puts a simulated second between consecutive clicks, since each loop pass clicks again
        // right after the previous page closed.
        SystemClock.sleep(1000);
        click.run();
        Screens.settle();
        BaseFragment<?> top = activity.getTopPage();
        assertEquals(page, top.getClass().getSimpleName());
        if (type != 0) {
            // Reads the argument only when a type is expected, so pages opened without arguments
            // are not asked for them.
            assertEquals(type, top.getArguments().getInt("type"));
        }
        // Closing the page and checking the tab is on top again makes sure every entry starts from
        // the same screen.
        top.finish();
        Screens.settle();
        assertEquals(mine, activity.getTopPage());
    }

    @Test
    public void expiredTenantIsMarked() {
        // Marks the signed-in user's tenant as expired in the server state before the tab opens,
        // so the tenant row should carry the expiry label.
        tenant(Server.state().getJSONObject("user").getLongValue("tenantId")).put("expired", true);
        MineFragment mine = open();

        assertTrue(Screens.texts(mine.tenantItem).contains("(已到期)"));
    }

    /** With the group feature on and no group joined, the prompt shows on the first start. */
    @Test
    public void groupPromptShowsOnFirstStart() {
        // Clearing the tenant's group binding before launch is what lets the prompt dialog appear
        // on opening.
        tenant(Server.state().getJSONObject("user").getLongValue("tenantId")).put("userGroupBind", false);
        open();

        assertTrue(Screens.texts(Screens.latestDialogView()).contains("加入用户群，获取全新体验"));
    }

    @Test
    public void deletedAccountAsksToLogOut() {
        // The server flag makes the tab show a dialog on opening; pressing its log-out button must
        // clear the current user.
        Server.state().put("accountDeleted", true);
        open();

        List<String> texts = Screens.texts(Screens.latestDialogView());
        assertTrue(texts.toString(), texts.contains("此账号已被管理员删除！"));
        Screens.textView(Screens.latestDialogView(), "退出登录").performClick();
        Screens.settle();
        assertNull(UserDataManager.getInstance().getCurrentUser());
    }
}
