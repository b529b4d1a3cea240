package com.selmero.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.dao.ReaderDataManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.global.pool.ThreadPoolByFIFOQueue;
import com.selmero.reader.host.HostActivity;
import com.selmero.reader.host.HostPageFragment;
import com.selmero.reader.host.Screens;
import com.selmero.reader.mine.fragment.AboutFragment;
import com.selmero.reader.mine.fragment.LogOffFragment;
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
import com.selmero.reader.util.Util;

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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** S23-S27, S29: subscriptions, settings and their pages, VIP purchase, reached from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private HostActivity activity;
    private MineFragment mine;

    @Before
    public void seed() {
        Server.start();
        Server.reset();
        UserDataManager.getInstance().clear();
        Util.inQuickClick(); // the clock restarts with each test: count the next click from now
    }

    private BaseFragment<?> top() {
        if (activity == null) {
            activity = Screens.launch();
            mine = (MineFragment) activity.getTopPage();
        }
        return activity.getTopPage();
    }

    private BaseFragment<?> openGrid(String tag) {
        top();
        for (List<MineItemInfo> items : Arrays.asList(mine.numberItems, mine.systemItems)) {
            for (MineItemInfo item : items) {
                if (item.getTag().equals(tag)) {
                    mine.onItemClick(null, 0, item);
                }
            }
        }
        settle();
        return top();
    }

    private SettingFragment settings() {
        return (SettingFragment) openGrid("mine_system");
    }

    private BaseFragment<?> click(View view) {
        SystemClock.sleep(600);
        view.performClick();
        settle();
        return top();
    }

    /** Screens.settle(), also waiting for the host's background queue (a few rounds: the two hand work to each other). */
    private static void settle() {
        for (int round = 0; round < 3; round++) {
            Screens.settle();
            CountDownLatch done = new CountDownLatch(1);
            ThreadPoolByFIFOQueue.submit(done::countDown);
            try {
                done.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Screens.settle();
    }

    private void back() {
        top().finish();
        settle();
    }

    private static TextView text(View root, String text) {
        for (TextView view : Screens.textViews(root)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + Screens.texts(root));
    }

    private static ItemLayout row(BaseFragment<?> page, String title) {
        for (View item : ((SettingItemFragment) page).items) {
            if (title.equals(((ItemLayout) item).getTitle())) {
                return (ItemLayout) item;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private String hostPage() {
        return ((HostPageFragment) top()).getWhat();
    }

    @Test
    public void subscriptionsListTabsAndUnsubscribeSelected() {
        JSONObject books = Server.state().getJSONObject("subscriptions");
        CommonVpFragment page = (CommonVpFragment) openGrid("meta_mine/subscribe");
        assertEquals("[已上架(" + books.getJSONArray("onBooks").size() + "), 待上架(" + books.getJSONArray("unBooks").size()
                + ")]", Screens.texts(page.getTbViewPager().getTabLayout()).toString());

        click(text(page.getmTitleBarView(), "编辑"));
        CommonListFragment tab = (CommonListFragment) page.getChildFragmentManager().getFragments().get(0);
        click(text(tab.getView(), "取消订阅"));
        assertEquals("选择后操作", getTextOfLatestToast());
        String first = books.getJSONArray("onBooks").getJSONObject(0).getString("id");
        click(tab.getSuperRecycleView().getChildAt(0));
        assertTrue(Screens.texts(page.getmTitleBarView()).contains("已选择1本"));
        click(text(tab.getView(), "取消订阅"));
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消订阅"));

        assertFalse(books.toJSONString().contains("\"" + first + "\""));
        assertEquals(books.getJSONArray("onBooks").size(), tab.getSuperRecycleView().getAdapter().getItemCount());
    }

    @Test
    public void settingsShowCacheSizeClearItAndLogOut() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingFragment settings = settings();
        assertTrue(Screens.texts(settings.cleanCacheItem).contains("2.00KB"));
        click(settings.cleanCacheItem);
        assertFalse(cached.exists());
        assertFalse(Screens.texts(settings.cleanCacheItem).contains("2.00KB"));

        click(settings.clearLoadButton);
        click(((mine7.ExitDialog) ShadowDialog.getLatestDialog()).submitView);
        assertEquals("退出成功", getTextOfLatestToast());
        assertNull(UserDataManager.getInstance().getCurrentUser());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountSecurityMasksPhoneAndOpensPasswordAndIdentity() {
        BaseFragment<?> page = click(settings().accountSafeItem);
        assertTrue(Screens.texts(row(page, "手机号")).contains("138****5678"));
        click(row(page, "密码管理"));
        assertTrue(hostPage(), hostPage().contains("PsFragment"));
        back();

        BaseFragment<?> identity = click(row(page, "实名认证"));
        assertEquals(8, ((SettingItemFragment) identity).type);
        JSONObject user = Server.state().getJSONObject("user");
        assertTrue(Screens.texts(identity.getView()).containsAll(
                Arrays.asList(user.getString("realName"), user.getString("idNumber"))));
    }

    /** Fault found: the refresh looked for a row titled "运营活动通知", so the switch was never wired. */
    @Test
    public void activityNoticeSwitchIsUploadedAndSaved() {
        BaseFragment<?> page = click(settings().messageNotifyItem);
        click(row(page, "活动通知").findViewById(R.id.switch_view));
        assertEquals("修改完成", getTextOfLatestToast());
        assertEquals("true", ReaderDataManager.getInstance().queryReadConfig("Privacy", "operateActivityNotice").getValue());
    }

    @Test
    public void privacyLevelIsUploadedAndShown() {
        BaseFragment<?> page = click(settings().privateSettingItem);
        click(row(page, "加入书架可见范围"));
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "私密"));
        assertEquals("修改完成", getTextOfLatestToast());
        assertEquals("3", ReaderDataManager.getInstance().queryReadConfig("Privacy", "readVisible").getValue());
        assertTrue(Screens.texts(row(page, "加入书架可见范围")).contains("私密"));
    }

    @Test
    public void bindTenantFoundBySearchWithItsRedeemCode() {
        top();
        click(mine.tenantItem);
        ((BaseRecordPresenter) top().getPresenter()).openSettings();
        settle();
        SettingItemFragment page = (SettingItemFragment) top();
        EditText box = (EditText) page.items.get(0);
        box.setText("城西");
        settle();
        click(((RecyclerView) page.items.get(3)).getChildAt(0));

        assertEquals("请输入兑换码后绑定", getTextOfLatestToast());
        assertEquals("请输入兑换码", box.getHint().toString());
        View next = page.items.get(2);
        assertFalse(next.isEnabled());
        box.setText("CX2026");
        click(next);
        assertEquals(504, Server.state().getJSONObject("user").getLongValue("tenantId"));
        assertEquals(504L, (long) UserDataManager.getInstance().getCurrentTenant().getTenantId());
        assertFalse(top() instanceof SettingItemFragment);
    }

    @Test
    public void logOffSignsOutAndGoesHome() {
        BaseFragment<?> page = click(settings().accountSafeItem);
        LogOffFragment logOff = (LogOffFragment) click(row(page, "注销"));
        click(logOff.jumpText);
        assertEquals("注销成功", getTextOfLatestToast());
        assertNull(UserDataManager.getInstance().getCurrentUser());
        assertEquals("home", hostPage());
    }

    @Test
    public void aboutRowsOpenHostPages() {
        AboutFragment about = (AboutFragment) click(settings().aboutItem);
        View[] rows = {about.appAgreement, about.appQualification, about.appVersion};
        String[] pages = {"jump 102", "jump 122", "app update"};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            assertTrue(hostPage(), hostPage().startsWith(pages[i]));
            back();
        }
    }

    @Test
    public void vipShowsServerProductsAndPaysThePickedOne() {
        top();
        VipRechargeFragment vip = (VipRechargeFragment) click(mine.vipItem);
        JSONObject offer = Server.state().getJSONObject("vip");
        assertEquals(offer.getString("title"), vip.vipTitle.getText().toString());
        JSONObject product = offer.getJSONArray("products").getJSONObject(1);

        click(vip.payButton);
        assertEquals("请同意协议后支付！", getTextOfLatestToast());
        click(vip.checkBox);
        click(vip.payButton);
        assertEquals("请选择商品后支付！", getTextOfLatestToast());
        click((View) text(vip.productList, product.getString("name")).getParent());
        click(vip.payButton);
        assertTrue(hostPage(), hostPage().contains(product.getString("id")));
        back();
        assertEquals(vip, top());
    }
}
