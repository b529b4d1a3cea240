/*
 * Exercises the pages reached from the profile tab: subscriptions, the settings page and its
 * sub-pages, tenant binding, log-off, about and VIP purchase. The activity is launched lazily by
 * top() on first use and then kept in fields for the rest of the test, so the profile tab stays at
 * the bottom of the page stack. openGrid finds grid items by tag and calls the tab's click handler
 * directly, and row() finds setting rows by title. Each test opens a page, clicks through the
 * Screens helpers, then checks toast text, the server's JSON state or the locally saved read
 * config.
 */
package com.selmero.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.dao.ReaderDataManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.host.HostActivity;
import com.selmero.reader.host.HostPageFragment;
import com.selmero.reader.host.Screens;
import com.selmero.reader.mine.fragment.AboutFragment;
import com.selmero.reader.mine.fragment.LogOffFragment;
import com.selmero.reader.mine.fragment.ManagerSettingFragment;
import com.selmero.reader.mine.fragment.MineFragment;
import com.selmero.reader.mine.fragment.SettingFragment;
import com.selmero.reader.mine.fragment.SettingItemFragment;
import com.selmero.reader.mine.fragment.VipRechargeFragment;
import com.selmero.reader.mine.model.MineItemInfo;
import com.selmero.reader.mine.presenter.BaseRecordPresenter;
import com.selmero.reader.mine.ui.view.ItemLayout;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.server.Server;
import com.selmero.reader.ui.fragment.common.CommonListFragment;
import com.selmero.reader.ui.fragment.common.CommonVpFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Subscriptions, settings and their pages, VIP purchase, reached from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Both fields stay null until the first top() call launches the activity.
     */
    private HostActivity activity;
    private MineFragment mine;

    @Before
    public void seed() {
        Screens.reset();
    }

    /**
     * Launches the activity on first use and records the tab that is on top at that moment; every
     * later call just returns whatever page is currently on top.
     */
    private BaseFragment<?> top() {
        if (activity == null) {
            activity = Screens.launch();
            mine = (MineFragment) activity.getTopPage();
        }
        return activity.getTopPage();
    }

    private BaseFragment<?> openGrid(String tag) {
        top();
        // Only the number and system lists are searched; a tag that matches nothing opens no page,
        // so top() returns the tab itself and the caller's cast fails.
        for (List<MineItemInfo> items : Arrays.asList(mine.numberItems, mine.systemItems)) {
            for (MineItemInfo item : items) {
                if (item.getTag().equals(tag)) {
                    mine.onItemClick(null, 0, item);
                }
            }
        }
        Screens.settle();
        return top();
    }

    private SettingFragment settings() {
        return (SettingFragment) openGrid("mine_system");
    }

    private void back() {
        // Finishes whatever page is on top, then settles so the page below is back on top before
        // the next step.
        top().finish();
        Screens.settle();
    }

    private static ItemLayout row(BaseFragment<?> page, String title) {
        // Assumes the page is a SettingItemFragment whose items are all ItemLayouts and matches
        // each one's title exactly; a missing title fails the test.
        for (View item : ((SettingItemFragment) page).items) {
            if (title.equals(((ItemLayout) item).getTitle())) {
                return (ItemLayout) item;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private String hostPage() {
        // The top page must be a HostPageFragment; tests match the text returned by getWhat by
        // prefix or substring.
        return ((HostPageFragment) top()).getWhat();
    }

    @Test
    public void subscriptionsListTabsAndUnsubscribeSelected() {
        // The live subscriptions object from the server, so removals made through the page show up
        // in it directly.
        JSONObject books = Server.state().getJSONObject("subscriptions");
        CommonVpFragment page = (CommonVpFragment) openGrid("meta_mine/subscribe");
        // Tab titles carry the server list sizes; for example three on-shelf and two pending books
        // give "[已上架(3), 待上架(2)]".
        assertEquals("[已上架(" + books.getJSONArray("onBooks").size() + "), 待上架(" + books.getJSONArray("unBooks").size()
                + ")]", Screens.texts(page.getTbViewPager().getTabLayout()).toString());

        Screens.click(Screens.textView(page.getmTitleBarView(), "编辑"));
        // The first child fragment is taken to be the first tab, which is backed by the onBooks
        // list.
        CommonListFragment tab = (CommonListFragment) page.getChildFragmentManager().getFragments().get(0);
        Screens.click(Screens.textView(tab.getView(), "取消订阅"));
        // With edit mode on but nothing selected, the button only shows a toast and changes
        // nothing.
        assertEquals("选择后操作", getTextOfLatestToast());
        String first = books.getJSONArray("onBooks").getJSONObject(0).getString("id");
        // Selecting the first row makes the title bar count one selected book, the same book whose
        // id was read just above.
        Screens.click(tab.getSuperRecycleView().getChildAt(0));
        assertTrue(Screens.texts(page.getmTitleBarView()).contains("已选择1本"));
        Screens.click(Screens.textView(tab.getView(), "取消订阅"));
        // The first click asks for confirmation; the dialog's own button performs the removal.
        Screens.click(Screens.textView(Screens.latestDialogView(), "取消订阅"));

        // The id is searched for wrapped in quotes anywhere in the subscriptions JSON, so it must
        // be gone from both lists.
        assertFalse(books.toJSONString().contains("\"" + first + "\""));
        // After removal the list shows exactly as many rows as the server still holds.
        assertEquals(books.getJSONArray("onBooks").size(), tab.getSuperRecycleView().getAdapter().getItemCount());
    }

    @Test
    public void settingsShowCacheSizeClearItAndLogOut() throws Exception {
        // Writes 2048 zero bytes to the app cache directory; 2048 / 1024 gives the "2.00KB" the
        // cache row is expected to show.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingFragment settings = settings();
        assertTrue(Screens.texts(settings.cleanCacheItem).contains("2.00KB"));
        // Tapping the row deletes the cache file and refreshes the size shown in the row.
        Screens.click(settings.cleanCacheItem);
        assertFalse(cached.exists());
        assertFalse(Screens.texts(settings.cleanCacheItem).contains("2.00KB"));

        Screens.click(settings.clearLoadButton);
        // Confirms the exit through the dialog's submit view; afterwards the activity stays open,
        // and the tab is on top showing the signed-out header.
        Screens.click(((mine7.ExitDialog) ShadowDialog.getLatestDialog()).submitView);
        assertEquals("退出成功", getTextOfLatestToast());
        assertNull(UserDataManager.getInstance().getCurrentUser());
        assertFalse(activity.isFinishing());
        assertEquals(mine, top());
        assertEquals("登录/注册", mine.headView.title.getText().toString());
    }

    /** The auto-start label names what a tap would do, on opening and after each tap. */
    @Test
    public void managerSettingAutoStartLabelFollowsTheSwitch() {
        top();
        // Opens the page by its path through the tab's presenter, because it is not reached from
        // any grid entry.
        mine.getPresenter().startUrl("meta_mine/ManagerSettingFragment");
        Screens.settle();
        ManagerSettingFragment page = (ManagerSettingFragment) top();
        // The label names the action a tap would perform, so it alternates; the loop checks the
        // label on opening and after each of two taps.
        for (String label : new String[]{"打开自启", "关闭自启", "打开自启"}) {
            assertTrue(Screens.texts(page.autoStartItem).contains(label));
            Screens.click(page.autoStartItem);
        }
    }

    /** 微信: bound, 解绑 clears it; unbound, the authorization's code binds it. */
    @Test
    public void wechatUnbindsAndBindsAfterAuthorization() {
        // Screens.click returns the page on top after the click, here the account-security page.
        BaseFragment<?> page = Screens.click(settings().accountSafeItem);
        JSONObject user = Server.state().getJSONObject("user");
        assertTrue(Screens.texts(row(page, "微信")).contains(user.getString("wxNickName")));
        Screens.click(row(page, "微信"));
        Screens.clickText(Screens.latestDialogView(), "解绑");
        assertEquals("解绑成功", getTextOfLatestToast());
        // Unbinding removes authId from the user object the server holds.
        assertNull(user.get("authId"));
        assertTrue(Screens.texts(row(page, "微信")).contains("绑定微信"));

        Screens.click(row(page, "微信"));
        // The positive button of the authorization dialog stands in for an approved authorization;
        // the server stub then binds using the returned code.
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("绑定成功", getTextOfLatestToast());
        assertTrue(user.getString("authId").startsWith("wx-code-"));
        assertTrue(Screens.texts(row(page, "微信")).contains(user.getString("wxNickName")));
    }

    @Test
    public void accountSecurityMasksPhoneAndOpensPasswordAndIdentity() {
        BaseFragment<?> page = Screens.click(settings().accountSafeItem);
        // The seeded phone number is expected with its middle four digits replaced by asterisks.
        assertTrue(Screens.texts(row(page, "手机号")).contains("138****5678"));
        Screens.click(row(page, "密码管理"));
        // The password row opens a host page whose description names PsFragment; back() returns to
        // the security page.
        assertTrue(hostPage(), hostPage().contains("PsFragment"));
        back();

        BaseFragment<?> identity = Screens.click(row(page, "实名认证"));
        // The identity page is a SettingItemFragment opened with type 8, and it shows the user's
        // real name and id number from the server.
        assertEquals(8, ((SettingItemFragment) identity).type);
        JSONObject user = Server.state().getJSONObject("user");
        assertTrue(Screens.texts(identity.getView()).containsAll(
                Arrays.asList(user.getString("realName"), user.getString("idNumber"))));
    }

    /** Fault found: the refresh looked for a row titled "运营活动通知", so the switch was never wired. */
    @Test
    public void activityNoticeSwitchIsUploadedAndSaved() {
        BaseFragment<?> page = Screens.click(settings().messageNotifyItem);
        // Clicks the switch view inside the row rather than the row itself; the new value is
        // uploaded and then saved in the local read config under Privacy / operateActivityNotice.
        Screens.click(row(page, "活动通知").findViewById(R.id.switch_view));
        assertEquals("修改完成", getTextOfLatestToast());
        assertEquals("true", ReaderDataManager.getInstance().queryReadConfig("Privacy", "operateActivityNotice").getValue());
    }

    @Test
    public void privacyLevelIsUploadedAndShown() {
        BaseFragment<?> page = Screens.click(settings().privateSettingItem);
        Screens.click(row(page, "加入书架可见范围"));
        Screens.click(Screens.textView(Screens.latestDialogView(), "私密"));
        assertEquals("修改完成", getTextOfLatestToast());
        // Picking "私密" stores level "3" in the local config and updates the row's text.
        assertEquals("3", ReaderDataManager.getInstance().queryReadConfig("Privacy", "readVisible").getValue());
        assertTrue(Screens.texts(row(page, "加入书架可见范围")).contains("私密"));
    }

    @Test
    public void bindTenantFoundBySearchWithItsRedeemCode() {
        top();
        // The tenant row opens a page whose presenter is a BaseRecordPresenter; openSettings is
        // then called on it directly to reach the binding page.
        Screens.click(mine.tenantItem);
        ((BaseRecordPresenter) top().getPresenter()).openSettings();
        Screens.settle();
        SettingItemFragment page = (SettingItemFragment) top();
        // The binding page's items are used by index: 0 is the search box, 2 is the next button
        // and 3 is the result list.
        EditText box = (EditText) page.items.get(0);
        box.setText("城西");
        // Typing in the box starts a search; settling lets the results arrive before the first one
        // is clicked.
        Screens.settle();
        Screens.click(((RecyclerView) page.items.get(3)).getChildAt(0));

        // Choosing a result that needs a code only prompts for it: a toast, a new hint and a
        // disabled next button.
        assertEquals("请输入兑换码后绑定", getTextOfLatestToast());
        assertEquals("请输入兑换码", box.getHint().toString());
        View next = page.items.get(2);
        assertFalse(next.isEnabled());
        box.setText("CX2026");
        // With the code entered, next binds tenant 504 both on the server and in the local tenant
        // record, then closes the binding page.
        Screens.click(next);
        assertEquals(504, Server.state().getJSONObject("user").getLongValue("tenantId"));
        assertEquals(504L, (long) UserDataManager.getInstance().getCurrentTenant().getTenantId());
        assertFalse(top() instanceof SettingItemFragment);
        assertTrue(Screens.texts(top().getView()).contains("城西书院"));
    }

    @Test
    public void logOffSignsOutAndGoesHome() {
        BaseFragment<?> page = Screens.click(settings().accountSafeItem);
        LogOffFragment logOff = (LogOffFragment) Screens.click(row(page, "注销"));
        // Confirming the log-off clears the current user and leaves a host page described as
        // "home" on top.
        Screens.click(logOff.jumpText);
        assertEquals("注销成功", getTextOfLatestToast());
        assertNull(UserDataManager.getInstance().getCurrentUser());
        assertEquals("home", hostPage());
    }

    @Test
    public void aboutRowsOpenHostPages() {
        AboutFragment about = (AboutFragment) Screens.click(settings().aboutItem);
        // The version row shows the app version, and it also opens the update page in the loop
        // below.
        assertTrue(Screens.texts(about.appVersion).contains("1.0.0"));
        View[] rows = {about.appAgreement, about.appQualification, about.appVersion};
        // Expected description prefixes, matched by index to rows; each page is closed with back()
        // before the next row is clicked.
        String[] pages = {"jump 102", "jump 122", "app update"};
        for (int i = 0; i < rows.length; i++) {
            Screens.click(rows[i]);
            assertTrue(hostPage(), hostPage().startsWith(pages[i]));
            back();
        }
    }

    @Test
    public void vipShowsServerProductsAndPaysThePickedOne() {
        top();
        VipRechargeFragment vip = (VipRechargeFragment) Screens.click(mine.vipItem);
        JSONObject offer = Server.state().getJSONObject("vip");
        assertEquals(offer.getString("title"), vip.vipTitle.getText().toString());
        // The second product is the one bought; its name finds its row and its id must appear in
        // the payment page.
        JSONObject product = offer.getJSONArray("products").getJSONObject(1);

        // Paying is refused twice, first until the agreement box is checked and then until a
        // product is selected, each time with its own toast.
        Screens.click(vip.payButton);
        assertEquals("请同意协议后支付！", getTextOfLatestToast());
        Screens.click(vip.checkBox);
        Screens.click(vip.payButton);
        assertEquals("请选择商品后支付！", getTextOfLatestToast());
        // The click goes to the parent of the product's name text, which is taken to be the
        // selectable row.
        Screens.click((View) Screens.textView(vip.productList, product.getString("name")).getParent());
        Screens.click(vip.payButton);
        assertTrue(hostPage(), hostPage().contains(product.getString("id")));
        back();
        // Closing the payment page returns to the VIP page, not to the profile tab.
        assertEquals(vip, top());
    }
}
