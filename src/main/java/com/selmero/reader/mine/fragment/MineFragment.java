/*
 * Builds and updates the account page of a reader app: a header with avatar and name, fixed rows
 * for messages, downloads, notes, records, tenant, VIP, read group and teen mode, and three grids
 * of feature tiles. The constructor creates a MinePresenter and registers it with the
 * ServiceHolder manager. onCreateView inflates the layout once and wires clicks. bindBusinessInfo,
 * fed a UserBusinessBean, rebuilds the three item lists from permission checks and may post a
 * user-group dialog. Taps reach onClick or onItemClick, which forward to the presenter or
 * PluginRely jumps by view identity or item tag.
 */
package com.selmero.reader.mine.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selmero.reader.callback.BaseManager;
import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.MineItemInfo;
import com.selmero.reader.mine.presenter.MinePresenter;
import com.selmero.reader.mine.ui.view.ItemLayout;
import com.selmero.reader.mine.ui.view.MineHeadView;
import com.selmero.reader.model.bean.UserBusinessBean;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.ui.dialog.CenterCommentDialog;
import com.selmero.reader.ui.widget.CustomGridLayout;
import com.selmero.reader.ui.widget.MsgView;
import com.selmero.reader.ui.widget.ThemeLinearLayout;
import com.selmero.reader.util.Device;
import com.selmero.reader.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mine3.MineItemAdapter;
import mine8.StyledTypefaceSpan;
import service.ServiceHolder;

/**
 * Acts as its own click target for the fixed rows, the header and every grid adapter, so all
 * navigation passes through the handlers below.
 */
public class MineFragment extends BaseFragment<MinePresenter>
        implements View.OnClickListener,
        MineHeadView.HeadClickListener,
        OnItemClickListener<MineItemInfo>
{

    public static final int INITIAL_TYPE = 0;
    /**
     * Each list backs one grid and is filled only by bindBusinessInfo. It is kept as a field so
     * onConfigurationChanged can hand the same items back to a grid after its column number
     * changes.
     */
    public final ArrayList<MineItemInfo> mainItems = new ArrayList<>();
    public final ArrayList<MineItemInfo> numberItems = new ArrayList<>();
    public final ArrayList<MineItemInfo> systemItems = new ArrayList<>();
    /**
     * Columns currently applied to all three grids, either 1 or 2 as returned by getColumnCount;
     * onConfigurationChanged compares against it to skip needless relayouts.
     */
    public int columnCount = 1;

    public View rootView;
    public ViewGroup scrollContent;
    public MineHeadView headView;
    public RelativeLayout messageItem;
    public  MsgView  msgView;
    public LinearLayout downloadItem;
    public LinearLayout noteItem;
    public LinearLayout recordItem;
    public ItemLayout tenantItem;
    public ItemLayout vipItem;
    public ItemLayout readGroupItem;
    public ItemLayout teenModeItem;
    public CustomGridLayout<MineItemInfo> readGrid;
    public CustomGridLayout<MineItemInfo> numberGrid;
    public CustomGridLayout<MineItemInfo> systemGrid;
    /**
     * Shared scratch buffer for building count and rank text, created on first use and emptied
     * with delete before each reuse.
     */
    public StringBuilder stringBuilder;
    /**
     * Set by UserGroupDialogTask when the dialog is created and cleared in onTenantDialogResult;
     * while it is non-null and showing, bindBusinessInfo posts no second dialog.
     */
    public CenterCommentDialog userGroupDialog = null;

    /**
     * The presenter exists before any view does, so it must not expect the view fields to be set
     * until onCreateView has run.
     */
    public MineFragment() {
        MinePresenter minePresenter = new MinePresenter(this);
        // Registered on the ServiceHolder instance, cast to BaseManager, so the presenter receives
        // that manager's callbacks for as long as it stays registered.
        minePresenter.syncFavDownload = false;
        ((BaseManager) ServiceHolder.getInstance()).addListener(minePresenter);
        setPresenter(minePresenter);
    }

    /**
     * Builds the view only while rootView is null; a later call returns the cached tree, so
     * listeners and adapters are not bound twice.
     */
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine_pad, container, false);
            scrollContent = rootView.findViewById(R.id.scroll_content);
            headView = rootView.findViewById(R.id.me_head_view);
            messageItem = rootView.findViewById(R.id.mine_list_item_message);
            msgView = rootView.findViewById(R.id.tv_msg_num);
            downloadItem = rootView.findViewById(R.id.mine_list_item_download);
            noteItem = rootView.findViewById(R.id.mine_list_item_note);
            recordItem = rootView.findViewById(R.id.mine_list_item_record);
            tenantItem = rootView.findViewById(R.id.mine_list_item_tenant);
            vipItem = rootView.findViewById(R.id.mine_list_item_vip);
            // Column count is taken before the grids are set up so that all three start with the
            // same value that onConfigurationChanged later compares against.
            columnCount = getColumnCount();
            readGrid = rootView.findViewById(R.id.read_root);
            readGrid.setColumnNumber(columnCount);
            MineItemAdapter readAdapter = new MineItemAdapter(inflater.getContext());
            // Every adapter reports taps back to this fragment, and onItemClick tells the items
            // apart by tag, not by which grid they came from.
            readAdapter.onItemClickListener = this;
            readGrid.setAdapter(readAdapter);
            numberGrid = rootView.findViewById(R.id.me_number_root);
            numberGrid.setColumnNumber(columnCount);
            MineItemAdapter numberAdapter = new MineItemAdapter(inflater.getContext());
            numberAdapter.onItemClickListener = this;
            numberGrid.setAdapter(numberAdapter);
            readGroupItem = rootView.findViewById(R.id.mine_list_item_read_group);
            teenModeItem = rootView.findViewById(R.id.mine_list_item_teen_mode);
            systemGrid = rootView.findViewById(R.id.system_root);
            systemGrid.setColumnNumber(columnCount);
            MineItemAdapter systemAdapter = new MineItemAdapter(inflater.getContext());
            systemAdapter.onItemClickListener = this;
            systemGrid.setAdapter(systemAdapter);
            ((ThemeLinearLayout) scrollContent).updateStyle();
            //注册阅读笔记变化回调
            AccountPermissionManager.getInstance().hide("meta_mine/read_note", false, readNote -> {
                // The callback gets a boolean from the "meta_mine/read_note" check; true hides the
                // notes row, false shows it.
                noteItem.setVisibility(readNote ? View.GONE : View.VISIBLE);
            });
            headView.setOnHeadClickListener(this);
            messageItem.setOnClickListener(this);
            downloadItem.setOnClickListener(this);
            noteItem.setOnClickListener(this);
            recordItem.setOnClickListener(this);
            vipItem.setOnClickListener(this);
            readGroupItem.setOnClickListener(this);
            // The teen mode row gets a visible state and a click listener only in the comic build;
            // elsewhere it keeps its layout visibility and gets no listener.
            if (PluginRely.isComic()) {
                teenModeItem.setVisibility(View.VISIBLE);
                teenModeItem.setOnClickListener(v -> openTeenMode(MineFragment.this));
            }
        }
        return rootView;
    }

    /**
     * Routes a grid tap by the item's tag string, and these tags match the ones set in
     * bindBusinessInfo. The statics and activity entries run a permission check first and stay
     * silent if it returns false; tags with no case do nothing.
     */
    @Override
    public final void onItemClick(View view, int position, MineItemInfo item) {
        String tag = item.getTag();
        switch (tag) {
            case "meta_mine/cert":
                mPresenter.openCertificate();
                break;
            case "meta_mine/medal":
                mPresenter.openMedal();
                break;
            case "meta_mine/points":
                mPresenter.openPoints();
                break;
            case "meta_mine/help":
                PluginRely.jump("帮助反馈", 104, null);
                break;
            case "meta_mine/subscribe":
                mPresenter.openSubscriptions();
                break;
            case "meta_mine/instructions":
                Intent intent = new Intent();
                intent.putExtra("title","使用说明");
                PluginRely.jump(114, intent);
                break;
            case "mine_system":
                mPresenter.openSettings();
                break;
            case "meta_mine/rank":
                mPresenter.openRanking();
                break;
            case "meta_mine/statics":
                if (AccountPermissionManager.getInstance().runFunction("meta_mine/statics")) {
                    User user = UserDataManager.getInstance().getCurrentUser();
                    Tenant tenant = UserDataManager.getInstance().getCurrentTenant();
                    // The report URL needs both the tenant id and the user's app id, so no page
                    // opens if either the user or the tenant is missing.
                    if (tenant != null && user != null) {
                        PluginRely.jump("阅读报告", 8,
                                UrlManager.getBiPath(tenant.getTenantId(), user.getAppId()));
                    }
                }
                break;
            case "meta_mine/activity":
                if (AccountPermissionManager.getInstance().runFunction("meta_mine/activity")) {
                    PluginRely.jump("阅读活动", 8, UrlManager.READ_ACTIVITY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a change in computed column count triggers work; each grid gets its new column number
     * and then its current list again so the tiles reflow. Rotating a device that stays at the
     * same count leaves the grids untouched.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The local variable shadows the field, which is why the comparison and the final
        // assignment use this.columnCount.
        int columnCount = getColumnCount();
        if (this.columnCount != columnCount) {
            this.readGrid.setColumnNumber(columnCount);
            this.readGrid.setData(mainItems);
            this.numberGrid.setColumnNumber(columnCount);
            this.numberGrid.setData(numberItems);
            this.systemGrid.setColumnNumber(columnCount);
            this.systemGrid.setData(systemItems);
            this.columnCount = columnCount;
        }
    }

    /**
     * Returns 2 only on a real pad whose Device.deviceScreenType() is from 1 to 5. For example, a
     * pad reporting type 3 gets 2 columns, while a phone, or a pad reporting type 0 or 6, gets 1.
     */
    public static int getColumnCount() {
        if (PluginRely.isRealPad()) {
            int screenType = Device.deviceScreenType();
            if (screenType == 1 ||
                    screenType == 2 ||
                    screenType == 3 ||
                    screenType == 4 ||
                    screenType == 5) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Fills the header from the current user. A missing user and a user without the
     * "meta_mine/userInfo" function both show the same login prompt and hide the edit icon.
     */
    public final void refreshUserInfo() {
        User user = UserDataManager.getInstance().getCurrentUser();
        if (user != null) {
            GlideLoader.setCoverCircle(headView.getAvatar(), user.getAvatar());
            // runFunction is called with false as its second argument here, and a false result
            // puts the header into the login prompt state even when a user object exists.
            boolean isVisitor = !AccountPermissionManager.getInstance().runFunction("meta_mine/userInfo", false);
            if (!isVisitor) {
                String userName = user.getNickName();
                headView.setTitle(TextUtils.isEmpty(userName) ? "游客" : userName);
                String userSign = user.getUserDesc();
                // An empty signature shows the placeholder prompt only when "meta_mine/edit" is
                // not hidden; otherwise the description is blank. The edit icon on the next line
                // follows the same check.
                String userDesc = TextUtils.isEmpty(userSign) ?
                        (!AccountPermissionManager.getInstance().hide("meta_mine/edit", false) ? "写下你的个性签名吧" : "") : userSign;
                headView.setDesc(userDesc);
                headView.endIcon.setVisibility(!AccountPermissionManager.getInstance().hide("meta_mine/edit", false) ? View.VISIBLE : View.GONE);
            } else {
                headView.setTitle("登录/注册");
                headView.setDesc("登录后可体验更多功能");
                headView.endIcon.setVisibility(View.GONE);
            }
        } else {
            // Passing an empty string clears the avatar instead of leaving the previous user's
            // picture in place.
            GlideLoader.setCoverCircle(headView.getAvatar(), "");
            headView.setTitle("登录/注册");
            headView.setDesc("登录后可体验更多功能");
            headView.endIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes everything that depends on business data. businessBean may be null: counts then
     * fall back to 0, no rank or certificate text is shown, and the dialog and teen mode steps at
     * the end are skipped.
     */
    public final void bindBusinessInfo(UserBusinessBean businessBean) {
        // The tenant row is clickable only while it is visible; in both hidden cases its listener
        // is removed, so onClick never sees a tap from a hidden row.
        boolean hideTenant = AccountPermissionManager.getInstance().hide("meta_mine/hideTenant", false);
        if (hideTenant) {
            tenantItem.setVisibility(View.GONE);
            tenantItem.setOnClickListener(null);
        } else {
            Tenant tenant = UserDataManager.getInstance().getCurrentTenant();
            if (tenant != null) {
                tenantItem.setVisibility(View.VISIBLE);
                tenantItem.setTitle(tenant.getName());
                tenantItem.setDesc(tenant.getExpired() ? "(已到期)" : "");
                tenantItem.descView.setTextColor(getResources().getColor(R.color.msg_point_out));
                tenantItem.setOnClickListener(this);
            } else {
                tenantItem.setVisibility(View.GONE);
                tenantItem.setOnClickListener(null);
            }
        }

        Tenant tenant = UserDataManager.getInstance().getCurrentTenant();
        // Teen mode counts as a visitor state here just like a tourist account, so the VIP row is
        // hidden in either case.
        boolean isVisitor = PluginRely.isTeenMode() || AccountPermissionManager.getInstance().isTourist();
        if (!isVisitor && tenant != null) {
            if (tenant.isPurchased()) {
                vipItem.setVisibility(View.VISIBLE);
                // The expiry text is shown only for a VIP with a positive day count; for example 7
                // days gives "7天后到期", while 0 days or a non-VIP leaves the row with empty text.
                if (businessBean != null && businessBean.isVip() && businessBean.getVipDays() > 0) {
                    vipItem.setDesc(businessBean.getVipDays() + "天后到期");
                } else {
                    vipItem.setDesc("");
                }
            }else{
                vipItem.setVisibility(View.GONE);
            }
        }else{
            vipItem.setVisibility(View.GONE);
        }
        //消息数量
        final int msgCount = businessBean == null ? 0 : businessBean.getUnMessageCount();
        msgView.setMun(msgCount);

        //阅读最近
        final int recordCount = businessBean == null ? 0 : businessBean.getReadHistoryCount();
        if (recordCount > 0) {
            if (stringBuilder == null) {
                stringBuilder = new StringBuilder();
            } else {
                stringBuilder.delete(0, stringBuilder.length());
            }
            stringBuilder.append(recordCount);
            stringBuilder.append("个记录");
            SpannableStringBuilder ss = new SpannableStringBuilder(stringBuilder.toString());
            ss.setSpan(FontManager.getNumTypeface(getResources()), 0, stringBuilder.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体
            ss.setSpan(new AbsoluteSizeSpan(18, true), 0, stringBuilder.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小（true表示按照sp单位来）
        }

        // Every list is cleared before it is refilled, so calling this method again replaces the
        // tiles instead of appending duplicates.
        mainItems.clear();
        if (!MinePresenter.isPermissionHidden("meta_mine/rank")) {
            // readRank can only be positive when businessBean is non-null, which is what makes the
            // later call to getReadingRankingTime safe from a null receiver.
            final int readRank = businessBean == null ? 0 : businessBean.getReadingRanking();
            MineItemInfo itemInfo = new MineItemInfo(R.string.icon_ranking, getResources().getString(R.string.text_read_rank), "meta_mine/rank");
            // In the app SDK build the rank tile is added without rank or time text.
            if (!PluginRely.isAppSdk()) {
                if (readRank > 0) {
                    if (stringBuilder == null) {
                        stringBuilder = new StringBuilder();
                    } else {
                        stringBuilder.delete(0, stringBuilder.length());
                    }
                    stringBuilder.append("第");
                    stringBuilder.append(" ");
                    stringBuilder.append(readRank);
                    stringBuilder.append(" ");
                    stringBuilder.append("名");
                    // k marks the end of the number, just before the trailing space and "名". For
                    // rank 12 the text is "第 12 名", length 6, so k is 4 and the spans cover
                    // indices 2 to 4, exactly "12".
                    final int k = stringBuilder.length() - 2;

                    String explain = stringBuilder.toString();
                    SpannableStringBuilder ss = new SpannableStringBuilder(explain);
                    ss.setSpan(new StyledTypefaceSpan(FontManager.getNumTypeface(getResources())), 2, k, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体
                    ss.setSpan(new AbsoluteSizeSpan(28, true), 2, k, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小（true表示按照sp单位来）
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_one_level_color)), 2, k, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

                    StringBuilder s = new StringBuilder();
                    // The ranking time is in minutes and is split into hours and leftover minutes:
                    // 135 gives h 2 and m 15, shown as "2小时15分钟"; 45 gives h 0, so only "45分钟" is
                    // shown.
                    final int min = businessBean.getReadingRankingTime();
                    final int h = min / 60;
                    final int m = min % 60;
                    if (h > 0) {
                        s.append(h);
                        s.append("小时");
                    }
                    s.append(m);
                    s.append("分钟");

                    itemInfo.setExplain0Span(ss);
                    itemInfo.setExplain1(s.toString());
                }
            }
            mainItems.add(itemInfo);
        }
        // Some tiles need show(...) to return true and others only need isPermissionHidden to be
        // false, so the two groups react differently when a permission has no setting.
        if (AccountPermissionManager.getInstance().show("meta_mine/statics", false)) {
            mainItems.add(new MineItemInfo(R.string.ic_bi, getResources().getString(R.string.text_read_statics), "meta_mine/statics"));
        }
        if (!MinePresenter.isPermissionHidden("meta_mine/activity")) {
            mainItems.add(new MineItemInfo(R.string.ic_activity, getResources().getString(R.string.text_read_activity), "meta_mine/activity"));
        }
        readGrid.setData(mainItems);

        // The certificate tile always gets the highlight color, but its text is the pending
        // certificate notice only when the bean reports an unreceived certificate.
        numberItems.clear();
        if (AccountPermissionManager.getInstance().show("meta_mine/points", false)) {
            numberItems.add(new MineItemInfo(R.string.icon_medal, getResources().getString(R.string.text_points), "meta_mine/points"));
        }
        if (!MinePresenter.isPermissionHidden("meta_mine/medal")) {
            numberItems.add(new MineItemInfo(R.string.ic_certificate, getResources().getString(R.string.text_medal), "meta_mine/medal"));
        }
        if (!MinePresenter.isPermissionHidden("meta_mine/cert")) {
            MineItemInfo itemInfo = new MineItemInfo(R.string.icon_points, getResources().getString(R.string.text_certificate), "meta_mine/cert");
            itemInfo.setDesc(businessBean != null && businessBean.isUnReceiveCert() ? "您有待领取的证书" : "");
            itemInfo.setDescTextColor(PluginRely.getHighlightColor());
            numberItems.add(itemInfo);
        }
        if (!MinePresenter.isPermissionHidden("meta_mine/subscribe")) {
            numberItems.add(new MineItemInfo(R.string.ic_mine_msg, getResources().getString(R.string.text_subscribe), "meta_mine/subscribe"));
        }
        numberGrid.setData(numberItems);

        // The system settings tile is added with no condition, so the system grid always holds at
        // least one item.
        systemItems.clear();
        //系统设置
        systemItems.add(new MineItemInfo(R.string.icon_setting, getResources().getString(R.string.text_system_setting), "mine_system"));
        //使用说明
        if (PluginRely.isAppSdk() || AccountPermissionManager.getInstance().show("meta_mine/instructions", false)) {
            systemItems.add(new MineItemInfo(R.string.icon_instructions, getResources().getString(R.string.text_instructions), "meta_mine/instructions"));
        }

        if (!MinePresenter.isPermissionHidden("meta_mine/help")) {
            systemItems.add(new MineItemInfo(R.string.icon_help, getResources().getString(R.string.text_help), "meta_mine/help"));
        }
        systemGrid.setData(systemItems);

        // The dialog is posted only when the group feature value is positive, the user has not
        // joined, and isShowing() is true. That value is passed on as the dialog type.
        if (businessBean  != null) {
            boolean isJoin = businessBean.isUserGroupBind();
            int isShow = businessBean.getUserGroupEnabled();
            if (isShow > 0 && isShowing() && !isJoin) {
                // a dialog already on screen ends the update here
                if (userGroupDialog != null && userGroupDialog.isShowing()) {
                    return;
                }
                // Posting to rootView runs the task later on the view's message queue, after this
                // binding pass has finished.
                rootView.post(new UserGroupDialogTask(this, isShow));
            }
            // The teen mode status line is updated only when businessBean is non-null and the
            // method did not return early above.
            if (PluginRely.isComic()) {
                teenModeItem.setDesc(PluginRely.isTeenMode() ? "已开启" : "未开启");
            }
        }
    }

    /**
     * Maps a user-group action type to a page: 1 opens the user's home, 2 and 3 both open the
     * profile editor, and any other value does nothing.
     */
    public final void handleUserGroupAction(int type) {
        switch (type) {
            case 1:
                mPresenter.openUserHome();
                break;
            case 2:
            case 3:
                mPresenter.openEditUser();
                break;
            default:
                break;
        }
    }

    /**
     * Handles a user-group dialog button. The dialog is dismissed whatever button was pressed, and
     * only btnType 1 opens the tenant group page in a new activity.
     */
    static void onTenantDialogResult(MineFragment obj, int type, BaseDialog baseDialog, int btnType) {
        // Clearing the field first lets a later bindBusinessInfo post the dialog again.
        obj.userGroupDialog = null;
        // isLast is true only for type 3, the same type that shows the logo in
        // UserGroupDialogTask.
        if (btnType == 1) {
            boolean isLast = type == 3;
            String url = "meta_mine" + "/tenantGroup";
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLast", isLast);
            bundle.putBoolean("newActivity", true);
            obj.mPresenter.startUrl(url, bundle);
        }
        baseDialog.dismiss();
    }

    /**
     * Matches the clicked view by reference against the cached rows; the tenant row only arrives
     * here while bindBusinessInfo has given it this listener.
     */
    @Override
    public final void onClick(View v) {
        // When Util.inQuickClick() returns true the click is dropped before any navigation starts.
        if (Util.inQuickClick()) {
            return;
        }
        if (v == messageItem) {
            mPresenter.openUserMessages();
        } else if (v == downloadItem) {
            mPresenter.openDownloadList();
        } else if (v == noteItem) {
            mPresenter.openReadNotes();
        } else if (v == recordItem) {
            mPresenter.openReadingRecord();
        } else if (v == tenantItem) {
            mPresenter.openTenantList();
        } else if (v == readGroupItem) {
            // The read group row does not go through the presenter; it jumps to page 30 with an
            // href extra.
            Intent intent = new Intent();
            intent.putExtra("href","meta_sdk/item2");
            PluginRely.jump(30, intent);
        } else if (v == vipItem) {
            mPresenter.openVipRecharge();
        }
    }

    /**
     * Takes the fragment as a parameter so the teen mode click lambda can call it. With the
     * "meta_home/teenMode" function allowed, it opens the teen mode page in a new activity;
     * otherwise it sets the teen mode dialog state and opens login.
     */
    static void openTeenMode(MineFragment fragment) {
        if (AccountPermissionManager.getInstance().runFunction("meta_home/teenMode", false)) {
            String teenModeUrl = FragmentPresenter.makePageUrl("teenModel");
            Bundle bundle = new Bundle();
            bundle.putBoolean("newActivity", true);
            bundle.putString("url", teenModeUrl);
            fragment.mPresenter.startUrl(teenModeUrl, bundle);
        } else {
            PluginRely.setTeenModeDialog(2);
            PluginRely.openLogin(0);
        }
    }

    /**
     * Creates and shows the user-group dialog when posted. It holds only a weak reference, so a
     * queued task does not keep the fragment alive and does nothing once the fragment has been
     * collected.
     */
    public static class UserGroupDialogTask implements Runnable{

        private final WeakReference<MineFragment> fragRef;
        private final int type;

        public UserGroupDialogTask(MineFragment fragment, int type) {
            fragRef = new WeakReference<>(fragment);
            this.type = type;
        }

        @Override
        public void run() {
            // The reference is read once and kept in a local, so the fragment stays reachable for
            // the rest of this run even if the weak reference is cleared meanwhile.
            MineFragment fragment = fragRef.get();
            if (fragment != null) {
                // Type 1 shows the join wording; any other type shows the return wording with a
                // set-up button, and only type 3 adds the logo, with 0 passed otherwise. The
                // listener passes the same type on to onTenantDialogResult.
                fragment.userGroupDialog = new CenterCommentDialog(fragment.getActivity(),
                        type == 1 ? "加入用户群，获取全新体验" : "返回APP，继续探索吧！",
                        type == 1 ? "加入用户群" : "设置用户群",
                        "暂不加入",
                        type == 3 ? R.drawable.logo_purple_60 : 0, new BaseDialog.DialogListener() {
                    @Override
                    public void onResult(BaseDialog dialog, int btnType) {
                        MineFragment.onTenantDialogResult(fragment, type, dialog, btnType);
                    }
                });
                // The dialog is stored in userGroupDialog before show is called, so
                // bindBusinessInfo can already see it as showing.
                fragment.userGroupDialog.show(type, true);
            }
        }
    }
}
