/*
 * Drives the address list, the address form with its three-level region picker, and the tenant's
 * user-group picker by clicking through the real screens. Each test checks both what the screens
 * show and what the server state holds afterwards. Every test starts from Screens.reset, so the
 * addresses and tenants are the seeded ones, and a test may edit them before launching.
 * openAddresses reaches the list through the profile tab. Server.state() is read directly to see
 * what a request saved.
 */
package com.selmero.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.host.HostActivity;
import com.selmero.reader.host.Screens;
import com.selmero.reader.mine.fragment.MineAddressFragment;
import com.selmero.reader.mine.fragment.MineFragment;
import com.selmero.reader.mine.fragment.NewAddAddressFragment;
import com.selmero.reader.mine.fragment.NewEditUserFragment;
import com.selmero.reader.mine.fragment.TenantGroupFragment;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.server.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 我的地址, 新增地址, 选择地区 and 选择分组, reached from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class AddressAndGroupTest {
    /**
     * Set by openAddresses or by the test itself; after each click, the page on top is read from
     * it with getTopPage.
     */
    private HostActivity activity;

    @Before
    public void seed() {
        Screens.reset();
    }

    /** Profile tab → avatar → 编辑资料 → 我的地址. */
    private MineAddressFragment openAddresses() {
        activity = Screens.launch();
        // Screens.click waits out the double-tap guard and settles, so the next page is already on
        // top when it is cast.
        Screens.click(((MineFragment) activity.getTopPage()).headView.avatar);
        Screens.click(((NewEditUserFragment) activity.getTopPage()).addressItem);
        return (MineAddressFragment) activity.getTopPage();
    }

    private static JSONArray addresses() {
        // This is the server's live array: adding to it before the list opens changes what the
        // list loads, and reading it after a click shows what was saved.
        return Server.state().getJSONArray("addresses");
    }

    @Test
    public void listSetsDefaultAndDeletesAfterConfirm() {
        // Clones the seeded address into a second, non-default one with id 602, so the list has
        // one row of each kind.
        JSONObject second = (JSONObject) addresses().getJSONObject(0).clone();
        second.put("id", 602);
        second.put("isDefault", false);
        addresses().add(second);
        MineAddressFragment page = openAddresses();

        // Only the non-default row offers 设为默认, so this click targets the clone.
        Screens.clickText(page.getView(), "设为默认");
        assertTrue(second.getBooleanValue("isDefault"));
        assertFalse(addresses().getJSONObject(0).getBooleanValue("isDefault"));
        List<String> rows = Screens.texts(page.recyclerView);
        // Rows keep their order: the first row, no longer the default, now shows 设为默认 above the
        // clone's 已默认.
        assertTrue(rows.toString(), rows.indexOf("设为默认") < rows.indexOf("已默认"));

        // The first 删除 found belongs to the seeded address. It is dropped only after the dialog is
        // confirmed, leaving id 602 alone on both the server and the adapter.
        Screens.clickText(page.getView(), "删除");
        assertTrue(Screens.texts(Screens.latestDialogView()).contains("确认删除地址吗？"));
        Screens.clickText(Screens.latestDialogView(), "确定");
        assertEquals(1, addresses().size());
        assertEquals(602, addresses().getJSONObject(0).getIntValue("id"));
        assertEquals(1, page.adapter.getItemCount());
    }

    /** 编辑 opens the form filled from the row; saving without a new pick sends the row's region, to that row. */
    @Test
    public void editSavesTheRowsValues() {
        MineAddressFragment list = openAddresses();
        Screens.clickText(list.getView(), "编辑");
        NewAddAddressFragment form = (NewAddAddressFragment) activity.getTopPage();
        assertTrue(Screens.texts(form.titleBar).contains("修改地址"));
        // The form shows the row's region as one space-separated line.
        assertEquals("浙江省 杭州市 西湖区", form.addressItem.getRightTxt());
        form.addressDesItem.rightEdit.setText("文三路200号");
        Screens.click(form.commitButton);
        assertEquals(1, addresses().size());
        JSONObject sent = addresses().getJSONObject(0);
        assertEquals("林书言", sent.getString("realName"));
        // No region was picked on the form, so districtId still comes from the row being edited.
        assertEquals("330106", sent.getString("districtId"));
        assertEquals("文三路200号", sent.getString("address"));
        // Saving pops the form and returns to the same list instance.
        assertEquals(list, activity.getTopPage());
    }

    @Test
    public void newAddressPicksRegionAndSaves() {
        MineAddressFragment list = openAddresses();
        Screens.click(list.addButton);
        NewAddAddressFragment form = (NewAddAddressFragment) activity.getTopPage();
        form.nameItem.rightEdit.setText("王小明");
        form.phoneItem.rightEdit.setText("13900001111");
        form.addressDesItem.rightEdit.setText("江南大道1号");
        Screens.click(form.addressItem);
        // Each level is an AddressFragment on top; after the district tap, the form is back on top
        // with the picked region.
        for (String region : new String[]{"浙江省", "杭州市", "滨江区"}) {
            BaseFragment<?> picker = activity.getTopPage();
            assertEquals("AddressFragment", picker.getClass().getSimpleName());
            Screens.clickText(picker.getView(), region);
        }
        assertEquals(form, activity.getTopPage());
        assertEquals("浙江省 杭州市 滨江区", form.addressItem.getRightTxt());

        Screens.click(form.commitButton);
        assertEquals(list, activity.getTopPage());
        // The new address is appended after the seeded one, at index 1.
        JSONObject saved = addresses().getJSONObject(1);
        assertEquals("王小明", saved.getString("realName"));
        // The district picked last decides districtId.
        assertEquals("330108", saved.getString("districtId"));
        assertTrue(Screens.texts(list.getView()).contains("浙江省 杭州市 滨江区 江南大道1号"));
    }

    @Test
    public void newAddressChecksFieldsInOrder() {
        Screens.click(openAddresses().addButton);
        NewAddAddressFragment form = (NewAddAddressFragment) activity.getTopPage();
        // The form checks name, phone, detail address and then region, reporting only the first
        // empty one. Filling one field per round moves the toast on to the next field.
        String[] toasts = {"填写姓名", "填写手机", "填写详细地址", "填写所在地"};
        View[] fields = {form.nameItem.rightEdit, form.phoneItem.rightEdit, form.addressDesItem.rightEdit};
        for (int i = 0; i < toasts.length; i++) {
            Screens.click(form.commitButton);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // The region can't be typed in, so the last round leaves it empty and the fourth toast
            // names it.
            if (i < fields.length) {
                ((TextView) fields[i]).setText("x" + i);
            }
        }
        // No submit got through, so the server still holds only the seeded address.
        assertEquals(1, addresses().size());
    }

    /** The tab's group prompt opens the picker with isLast; only a leaf group can be submitted. */
    @Test
    public void groupPickerBindsALeafGroup() {
        // These tenant values make the profile tab show the group prompt as soon as it launches.
        JSONObject tenant = Server.state().getJSONArray("tenants").getJSONObject(0);
        tenant.put("userGroupBind", false);
        tenant.put("userGroupEnabled", 3);
        tenant.put("groupName", "");
        activity = Screens.launch();
        Screens.clickText(Screens.latestDialogView(), "设置用户群");
        TenantGroupFragment page = (TenantGroupFragment) activity.getTopPage();
        assertTrue(page.isLast);

        // A submit with nothing picked must keep the page open, or the lookup in activeList below
        // would fail.
        Screens.click(page.commitButton);
        Screens.clickText(page.activeList, "成人读者");
        assertTrue(Screens.texts(page.pathLayout).contains("成人读者"));
        // 成人读者 opens further groups in activeList, so with isLast set the submit is refused: the
        // page stays and groupName is still empty.
        Screens.click(page.commitButton);
        assertEquals(page, activity.getTopPage());
        assertEquals("", tenant.getString("groupName"));
        Screens.clickText(page.activeList, "读者二组");
        Screens.click(page.commitButton);
        // Picking 读者二组 lets the submit through; the server stores its name and the page closes
        // back to the profile tab.
        assertEquals("读者二组", tenant.getString("groupName"));
        assertTrue(activity.getTopPage() instanceof MineFragment);
    }
}
