/*
 * Builds one of several settings screens as a vertical LinearLayout, choosing the page from the
 * integer "type" argument: account and security, reading options, two-column view, notifications,
 * privacy visibility, organization binding, screensaver, file import or real-name details. Each
 * row is added both to the layout and to the items list. Later code finds rows either by their
 * title text (clicks, refreshes) or by their index in that list (screensaver toggle, USB row,
 * organization list), so the titles and order set in onCreateView must stay in step with those
 * lookups. User actions become presenter calls, locally stored values or dialogs, and
 * refreshItemStates redraws row text and switch states from user data and presenter fields.
 */
package com.selmero.reader.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.app.PathHelper;
import com.selmero.reader.callback.PagerNotifyManager;
import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.dao.ReaderDataManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.data.SmallDataManager;
import com.selmero.reader.data.external.UsbInsertionManager;
import com.selmero.reader.fetcher.Config;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.presenter.SettingItemPresenter;
import com.selmero.reader.mine.presenter.SettingItemPresenter$VisibilityUpdateListener;
import com.selmero.reader.mine.presenter.UnbindWechatListener;
import com.selmero.reader.mine.ui.view.ItemLayout;
import com.selmero.reader.mine.ui.view.ItemLayout2;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.router.Router;
import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.ui.dialog.CenterCommentDialog;
import com.selmero.reader.ui.dialog.VisibleSelectDialog;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SuperRecycleView;
import com.selmero.reader.util.BindTenantHelp;
import com.selmero.reader.util.ViewUtil;

import mine7.TimeSelectDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * The fragment is itself the click, switch, radio-group, USB and pager-notification listener for
 * its rows, so each callback here branches on type or on the row title before acting.
 */
public class SettingItemFragment extends BaseFragment<SettingItemPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, UsbInsertionManager.UsbInsertionListener, PagerNotifyManager.INotify {
    /**
     * Page selector read from the arguments in onCreate; it stays 0, the account page, when no
     * arguments are given. It decides which rows onCreateView builds and which branch
     * refreshItemStates, onCheckedChanged, onResume and onDestroyView take.
     */
    public int type;
    /**
     * Value of type for the account page, used as a case label in refreshItemStates.
     */
    public static final int NO_TYPE = 0;
    /**
     * Rows of the current page in the order they were added. Several methods index into it
     * directly: on type 6 indices 1 to 3 are the two time rows and the image row, on type 7 index
     * 1 is the USB row, on type 5 index 2 is the button and index 3 the list. It is created in
     * onCreate, so it exists before onCreateView fills it.
     */
    public ArrayList<View> items;
    /**
     * 挂接的Usb文件的Uri
     */
    public Uri pickedUri;
    /**
     * Row background color and spacer height are resolved at the start of onCreateView, before any
     * row helper or addDivider reads them; calling those helpers earlier would use 0.
     */
    public int itemBgColor;
    public int dividerHeight;
    /**
     * Set from the "skip" argument; when true the title bar gets an extra menu.
     */
    public boolean skipMenu;

    /**
     * isAutoTurn is set to true before any data loads, and refreshItemStates shows it on the
     * personalized-recommendation switch until the presenter changes it. The visibility listener
     * built here is the callback passed to Config.uploadConfig in onCheckedChanged.
     */
    public SettingItemFragment() {
        SettingItemPresenter presenter = new SettingItemPresenter(this);
        presenter.isAutoTurn = true;
        presenter.visibilityListener = new SettingItemPresenter$VisibilityUpdateListener(presenter);
        setPresenter(presenter);
    }

    /**
     * Row holder for the organization list: it keeps the typed row view and routes that row's
     * clicks to the listener it is given.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ItemLayout2 layout;

        public ItemHolder(ItemLayout2 itemView, ItemClickListener listener) {
            super(itemView);
            layout = itemView;
            layout.setOnClickListener(listener);
        }
    }

    /**
     * Reads the page type and skip flag; a missing bundle leaves type at 0 and skipMenu false. The
     * items list is recreated here, so a recreated fragment starts with no rows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.type = bundle.getInt("type");
            skipMenu = bundle.getBoolean("skip", false);
        }
        items = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Builds the title bar, a leading spacer and then only the rows of the page matching type;
        // a type outside 0 to 8 yields just the title bar and spacer.
        final Context context = inflater.getContext();
        itemBgColor = getResources().getColor(R.color.item_bg_color);
        dividerHeight = getResources().getDimensionPixelSize(R.dimen.dp_12);
        LinearLayout startFragmentLayout = new LinearLayout(context);
        startFragmentLayout.setOrientation(LinearLayout.VERTICAL);
        startFragmentLayout.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
        //根布局
        TitleBar titleBar = new TitleBar(context);
        int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        startFragmentLayout.addView(titleBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight));
        //使用沉浸模式
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new MineClickListener(this, 16));
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_bar_bg_color));
        //列表条目高度
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.dp_54);
        // Spacer between the title bar and the first row; addDivider adds nothing when
        // PluginRely.isIReader() is true.
        addDivider(startFragmentLayout);
        if (skipMenu) {
            titleBar.addMenu(new SkipMenu(this));
        }

        //账号与安全
        if (type == 0) {
            // Only the account page registers for pager notifications, while onDestroyView removes
            // the listener whatever the type.
            PagerNotifyManager.getInstance().addListener(this);
            titleBar.setTitleCenter("账号与安全");
            // Each account section is added only when hide returns false for its permission key,
            // so the number of rows on this page varies and lookups here go by title.
            if (!AccountPermissionManager.getInstance().hide("meta_mine/phone_info", false)) {
                //用户
                User user = UserDataManager.getInstance().getCurrentUser();

                if (!AccountPermissionManager.getInstance().hide("meta_mine/settings/passCode", false)) {
                    // The Boolean tag records the state the click handler reads: true routes to
                    // the change-password page type, false to the set-password one.
                    boolean encrypted = user.getIsEncrypted();
                    View item0 = createItem("密码管理", encrypted ? "修改密码" : "未设置密码", itemHeight, false);
                    item0.setTag(encrypted);
                    startFragmentLayout.addView(item0);
                    items.add(item0);
                    //分割线
                    addDivider(startFragmentLayout);
                }
                //绑定的手机号
                String userPhone = user.getPhone();
                // Masks the middle four digits of an 11-digit run, for example 13812345678 becomes
                // 138****5678. An empty phone shows the bind prompt and tags the row false.
                View item1 = createItem("手机号", TextUtils.isEmpty(userPhone) ? "绑定手机号" : userPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), itemHeight, false);
                item1.setTag(!TextUtils.isEmpty(userPhone));
                startFragmentLayout.addView(item1);
                items.add(item1);

                addDivider(startFragmentLayout);
                // The WeChat row needs both PluginRely.isPhone() and permission; its tag is true
                // when a nickname exists, which the click handler uses to choose between unbinding
                // and binding.
                if (PluginRely.isPhone() && !AccountPermissionManager.getInstance().hide("meta_mine/settings/wxBind", false)) {
                    String wxName = user.getWxNickName();
                    View item3 = createItem("微信", TextUtils.isEmpty(wxName) ? "绑定微信" : wxName, itemHeight, false);
                    item3.setTag(!TextUtils.isEmpty(wxName));
                    startFragmentLayout.addView(item3);
                    items.add(item3);
                    //分割线
                    addDivider(startFragmentLayout);
                }
            }

            if (!AccountPermissionManager.getInstance().hide("meta_mine/settings/certification", false)) {
                //实名认证
                User user = UserDataManager.getInstance().getCurrentUser();
                // Tag mirrors the certification state so the click handler can open the matching
                // identity page.
                View item4 = createItem("实名认证", user.isCertified() ? "已实名" : "未实名", itemHeight, false);
                item4.setTag(user.isCertified());
                startFragmentLayout.addView(item4);
                items.add(item4);

                addDivider(startFragmentLayout);
            }
            //注销
            View item5 = createItem("注销", "注销后无法恢复，请谨慎操作", itemHeight, PluginRely.isIReader());
            startFragmentLayout.addView(item5);
            items.add(item5);
        }

        //阅读设置
        if (type == 1) {
            titleBar.setTitleCenter("阅读设置");
            //行间距
            View item0 = new ItemLayout(getContext());
            ((ItemLayout) item0).setTitle("行间距");
            // The line-spacing row starts with 15 selected and no listener; refreshItemStates
            // later re-shows the radio group with the presenter's value and this fragment as
            // listener.
            item0.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            ((ItemLayout) item0).showRadioGroup(15, null);
            ((ItemLayout) item0).setShowDivider(false);
            item0.setBackgroundColor(itemBgColor);
            startFragmentLayout.addView(item0);
            items.add(item0);
            //亮度条跟随系统
            View item1 = createSwitchItem("亮度调节跟随系统", true, itemHeight, true);
            // Switch rows are created with a fixed initial state and a null listener;
            // refreshItemStates replaces both with presenter values and the config key strings
            // that onCheckedChanged switches on.
            startFragmentLayout.addView(item1);
            items.add(item1);
        }

        //双列显示
        if (type == 4) {
            titleBar.setTitleCenter("阅读设置");
            // The two-column page reuses the reading-settings title but holds only this switch,
            // whose changes onCheckedChanged saves locally without uploading.
            View item = createSwitchItem("双列显示", true, itemHeight, false);
            startFragmentLayout.addView(item);
            items.add(item);
        }

        //消息通知
        if (type == 2) {
            titleBar.setTitleCenter("消息通知");
            View item0 = createSwitchItem("活动通知", true, itemHeight, false);
            startFragmentLayout.addView(item0);
            items.add(item0);
        }

        //隐私设置
        if (type == 3) {
            titleBar.setTitleCenter("隐私设置");
            //发表笔记可见范围
            View item0 = createArrowItem("发表笔记可见范围", "公开", R.string.icon_arrow_down, itemHeight, false);
            startFragmentLayout.addView(item0);
            items.add(item0);
            //发表书评可见范围
            if (!PluginRely.isHideDetailsComment()) {
                View item1 = createArrowItem("发表书评可见范围", "公开", R.string.icon_arrow_down, itemHeight, true);
                startFragmentLayout.addView(item1);
                items.add(item1);
            }
            //加入书架可见范围
            View item2 = createArrowItem("加入书架可见范围", "公开", R.string.icon_arrow_down, itemHeight, true);
            startFragmentLayout.addView(item2);
            items.add(item2);
            if (PluginRely.isConfigGroup()) {
                View item3 = createArrowItem("“动态”内容可见范围", "公开", R.string.icon_arrow_down, itemHeight, true);
                startFragmentLayout.addView(item3);
                items.add(item3);
                View item4 = createArrowItem("分享到“动态“时的可见范围", "公开", R.string.icon_arrow_down, itemHeight, true);
                startFragmentLayout.addView(item4);
                items.add(item4);
            }
            //创建书单的可见范围
            if (AccountPermissionManager.getInstance().show("meta_home/booklist", false)) {
                View item5 = createArrowItem("创建书单的可见范围", "公开", R.string.icon_arrow_down, itemHeight, true);
                startFragmentLayout.addView(item5);
                items.add(item5);
            }

            // Spacer separating the visibility rows from the switch rows below.
            addDivider(startFragmentLayout);
            //阅读排行榜匿名
            View item6 = createSwitchItem("阅读排行榜匿名", false, itemHeight, false);
            startFragmentLayout.addView(item6);
            items.add(item6);

            //个性化推荐
            if (!PluginRely.isAppSdk()) {
                View item7 = createSwitchItem("个性化推荐", true, itemHeight, true);
                startFragmentLayout.addView(item7);
                items.add(item7);
            }
        }
        //绑定机构
        if (type == 5) {
            titleBar.setTitleCenter("绑定机构");
            // The organization binding page inflates a layout into the root instead of building
            // rows; its four views go into items in a fixed order that updateListVisibility
            // indexes.
            int iconCornerRadius = getResources().getDimensionPixelSize(R.dimen.dp_22);
            //选中状态的颜色
            int selectedColor = ViewUtil.alphaColor(PluginRely.getHighlightColor(), (int) (255 * 0.15f));
            int[] colorArray = {selectedColor, selectedColor};
            Drawable normal = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, iconCornerRadius);
            // Both gradient stops share one color, so the selected state is a flat tint with the
            // same corner radius as the normal drawable.
            Drawable pressed = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, iconCornerRadius, colorArray);
            LayoutInflater inflater1 = getLayoutInflater();
            inflater1.inflate(R.layout.fragment_bind_tenant_layout, startFragmentLayout, true);
            EditText editText = startFragmentLayout.findViewById(R.id.et_text);
            IconView clearView = startFragmentLayout.findViewById(R.id.iv_clear);
            Button button = startFragmentLayout.findViewById(R.id.bt_next);
            SuperRecycleView recycleView = startFragmentLayout.findViewById(R.id.recycler_View);
            items.add(editText);
            items.add(clearView);
            items.add(button);
            items.add(recycleView);
            button.setBackground(ViewUtil.frameSelectedDrawable(normal, pressed));
            //清除图标设置不可见
            clearView.setVisibility(View.GONE);
            //底部点击事件
            button.setOnClickListener(new ItemClickListener(this, editText, 0));
            //文本侦听器
            editText.addTextChangedListener(new SearchTextWatcher2(this, button, recycleView, clearView, editText));
            //清除事件
            clearView.setOnClickListener(new ClearTextClickListener(editText, 0));

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recycleView.setLayoutManager(manager);
            // The adapter receives the row height and the edit text; updateListVisibility later
            // calls notifyDataSetChanged on it.
            TenantAdapter adapter = new TenantAdapter(this, itemHeight, editText);
            recycleView.setAdapter(adapter);
        }
        //设置
        if (type == 6) {
            titleBar.setTitleCenter("屏保设置");

            // The screensaver state comes from the stored flag "sso". The time and image rows are
            // built even when it is off but hidden, so the toggle in onCheckedChanged only needs
            // to change their visibility.
            boolean isOpen = SmallDataManager.getInstance().getBoolean("sso");
            //屏保设置
            View item1 = createSwitchItem("屏保功能", isOpen, itemHeight, false);
            ((ItemLayout) item1).showSwitch(isOpen, null, this);
            startFragmentLayout.addView(item1);
            items.add(item1);

            //无操作启动时间
            int interval = 1;
            int delayTime = 5;
            // Stored values replace the defaults only when the feature is on; when it is off the
            // hidden rows show 1 and 5, the same defaults onClick uses when reading these keys.
            if (isOpen) {
                interval = SmallDataManager.getInstance().getInt("ssst", 1);
                delayTime = SmallDataManager.getInstance().getInt("ssit", 5);
            }

            // formatDuration gets 0 for the idle-start row and 1 for the per-page row, the same
            // first arguments onClick passes to setDuration.
            View item2 = createItem("无操作启动时间", TimeSelectDialog.formatDuration(0, interval), itemHeight, true);
            startFragmentLayout.addView(item2);
            items.add(item2);
            if (!isOpen) item2.setVisibility(View.GONE);

            //每页显示时间
            View item3 = createItem("每页显示时间", TimeSelectDialog.formatDuration(1, delayTime), itemHeight, true);
            startFragmentLayout.addView(item3);
            items.add(item3);
            if (!isOpen) item3.setVisibility(View.GONE);

            addDivider(startFragmentLayout);

            String dirPath = PathHelper.getScreensaverPath();
            File dir = new File(dirPath);
            // listFiles returns null when the directory is missing or cannot be read; that and an
            // empty result both count as no images, so the row reads 导入屏保 and is tagged false.
            File[] files = dir.listFiles(new ScreensaverFileFilter(0));
            boolean have = false;
            if (files != null && files.length > 0) {
                have = true;
            }
            //图片管理
            View item5 = createItem("图片管理", have ? "管理" : "导入屏保", itemHeight, false);
            startFragmentLayout.addView(item5);
            item5.setTag(have);
            items.add(item5);
            if (!isOpen) item5.setVisibility(View.GONE);
        }
        //文件导入
        if (type == 7) {
            titleBar.setTitleCenter("文件导入");
            //内置文件
            {
                // The built-in file row opens the manual import with no Uri.
                View item1 = createItem("内置文件", "", itemHeight, false);
                startFragmentLayout.addView(item1);
                items.add(item1);
            }

            //Usb文件
            {
                // The USB row stays hidden until call(Uri) receives a non-null Uri; it must remain
                // second in items because call reads index 1.
                View item2 = createItem("usb文件", "", itemHeight, true);
                startFragmentLayout.addView(item2);
                items.add(item2);
                item2.setVisibility(View.GONE);
            }
        }

        // Read-only identity page: rows pass 0 as icon resource and show the stored name and ID
        // number. Their titles match no onClick case, so tapping them does nothing.
        if (type == 8) {
            titleBar.setTitleCenter("实名认证");
            //证件类型
            ItemLayout item0 = (ItemLayout) createArrowItem("证件类型", "身份证", 0, itemHeight, false);
            startFragmentLayout.addView(item0);
            items.add(item0);
            //证件姓名
            User user = UserDataManager.getInstance().getCurrentUser();
            ItemLayout item1 = (ItemLayout) createArrowItem("证件姓名", user.getRealName(), 0, itemHeight, true);
            startFragmentLayout.addView(item1);
            items.add(item1);
            //证件号码
            ItemLayout item2 = (ItemLayout) createArrowItem("证件号码", user.getIdNumber(), 0, itemHeight, true);
            startFragmentLayout.addView(item2);
            items.add(item2);
            //账号保护中提示
            TextView textView = new TextView(getContext());
            // The footer note is a plain TextView and is not added to items.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            textView.setText("账号保护中，未经你授权不对外提供");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two_level_color));
            textView.setTextSize(13);
            startFragmentLayout.addView(textView);
        }
        return startFragmentLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from started activities and from fragment pages go to the same presenter
        // handler.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        //侦听Usb文件插入/删除的消息
        if (type == 7) {
            // USB insertion events matter only on the file-import page; registration happens on
            // each resume, removal in onDestroyView.
            UsbInsertionManager.getInstance().registerListener(this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pager listener for every type, although only type 0 adds it.
        PagerNotifyManager.getInstance().removeListener(this);
        if (type == 7) {
            UsbInsertionManager.getInstance().unregisterListener(SettingItemFragment.this);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by row title, so a title changed in onCreateView without changing its case
        // here leaves the row without an action. Views that are not ItemLayout are ignored.
        if (view instanceof ItemLayout) {
            String itemText = ((ItemLayout) view).getTitle();
            switch (itemText) {
                case "密码管理": {
                    // Password management requires a bound phone; without one a toast is shown and
                    // the switch is left.
                    if (TextUtils.isEmpty(UserDataManager.getInstance().getCurrentUser().getPhone())) {
                        PluginRely.showToast("请先绑定手机号后操作！");
                        break;
                    }
                    boolean encrypted = (boolean) view.getTag();
                    String url = Router.makePageUrl("PsFragment");
                    Bundle bundle = new Bundle();
                    // Page type sent to PsFragment: 1 when a password exists, 2 when none is set;
                    // the phone case below sends 3 when a phone is bound and 4 when not.
                    bundle.putInt("type", encrypted ? 1 : 2);
                    bundle.putBoolean("newActivity", true);
                    mPresenter.startUrl(url, bundle);
                }
                break;
                case "手机号": {
                    boolean have = (boolean) view.getTag();
                    String url = Router.makePageUrl("PsFragment");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", have ? 3 : 4);
                    bundle.putBoolean("newActivity", true);
                    mPresenter.startUrl(url, bundle);
                }
                break;
                case "微信":
                    // A true tag means a nickname is bound, so a confirmation dialog offers
                    // unbinding; a false tag starts WeChat authorization instead.
                    if ((boolean) view.getTag()) {
                        //已绑定时弹出解绑确认框
                        new CenterCommentDialog(mPresenter.getActivity())
                                .setTitle("解绑微信")
                                .setContent("是否确定解绑微信！")
                                .setRight("解绑").setLeft("取消")
                                .right(new UnbindWechatListener(mPresenter))
                                .setOnDialogClickListener(new com.selmero.reader.mine.presenter.SettingItemClickListener(mPresenter, 1))
                                .show();
                    } else {
                        PluginRely.wxAuthorization(mPresenter.getActivity());
                    }
                    break;

                case "注销":
                    mPresenter.openLogOff();
                    break;

                case "实名认证":
                    boolean certified = (boolean) view.getTag();
                    mPresenter.openIdentityPage(certified);
                    break;

                case "无操作启动时间": {
                    // The dialog opens on the stored idle-start value, defaulting to 1, and its
                    // listener is built with 0, the same index passed to setDuration; the per-page
                    // case below uses 1 and a default of 5.
                    final int time = SmallDataManager.getInstance().getInt("ssst", 1);
                    final TimeSelectDialog dialog = new TimeSelectDialog(getContext());
                    dialog.titleView.setText("选择启动时间");
                    dialog.itemClickListener = new SettingItemClickListener(0, this);
                    dialog.setDuration(0, time);
                    dialog.show();
                }
                break;
                case "每页显示时间": {
                    final int time = SmallDataManager.getInstance().getInt("ssit", 5);
                    final TimeSelectDialog dialog = new TimeSelectDialog(getContext());
                    dialog.titleView.setText("设置每页显示时间");
                    dialog.itemClickListener = new SettingItemClickListener(1, this);
                    dialog.setDuration(1, time);
                    dialog.show();
                }
                break;
                case "图片管理":
                    // With at least one image the manager opens; without any, when the row reads
                    // 导入屏保, openSettingSubPage is called.
                    boolean haveImage = (boolean) view.getTag();
                    if (haveImage) {
                        mPresenter.openScreensaverManager();
                    } else {
                        mPresenter.openSettingSubPage();
                    }
                    break;
                // Each visibility row passes the presenter field that refreshItemStates reads for
                // the same row, plus the config key that is uploaded with the chosen value.
                case "发表笔记可见范围":
                    showVisibleDialog(mPresenter.fontSizeLevel, "noteVisible");
                    break;
                case "发表书评可见范围":
                    showVisibleDialog(mPresenter.themeIndex, "commentVisible");
                    break;
                case "加入书架可见范围":
                    showVisibleDialog(mPresenter.brightnessLevel, "readVisible");
                    break;
                case "分享到“动态“时的可见范围":
                    showVisibleDialog(mPresenter.paddingLevel, "shareVisible");
                    break;
                case "“动态”内容可见范围":
                    showVisibleDialog(mPresenter.lineSpacingLevel, "discoverVisible");
                    break;
                case "创建书单的可见范围":
                    showVisibleDialog(mPresenter.scrollMode, "bookListVisible");
                    break;

                case "内置文件":
                    mPresenter.openIntellectManual("手机内置", null);
                    break;
                case "usb文件":
                    // pickedUri is the Uri last given to call(Uri); the USB row is only visible
                    // while it is non-null.
                    mPresenter.openIntellectManual("Usb文件", pickedUri);
                    break;
            }
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        //开关状态改变后的回调
        if (type == 6) {
            // On the screensaver page the only switch with a listener is the feature toggle: it
            // shows or hides items 1 to 3 and saves the flag locally, without the pending-change
            // check or any upload.
            items.get(1).setVisibility(b ? View.VISIBLE : View.GONE);
            items.get(2).setVisibility(b ? View.VISIBLE : View.GONE);
            items.get(3).setVisibility(b ? View.VISIBLE : View.GONE);
            SmallDataManager.getInstance().setBoolean("sso", b);

            return;
        }

        // A change already in progress blocks this one with a toast.
        if (isShowProgressDialog()) {
            PluginRely.showToast("稍后修改");
            return;
        }

        // Only a String tag is handled; it is compared against the config keys listed in the
        // switch below.
        Object tag = compoundButton.getTag();
        if (tag instanceof String) {
            showProgressDialog("修改中");
            String key = (String) tag;
            SettingItemPresenter presenter = mPresenter;
            SettingItemPresenter$VisibilityUpdateListener callback = presenter.visibilityListener;
            // Key and value are stored on the presenter before any upload; the local save below
            // reads them back from there.
            presenter.configKey = key;
            presenter.configValue = b;
            //按配置项分组上传
            switch (key) {
                case "pageTurning":
                case "eyeCare":
                case "hideReaderMark":
                case "hideTimeElectric":
                case "brightness":
                case "screenBright":
                    // Style keys upload with 0 as first argument and privacy keys with 1, both
                    // with the presenter's visibility listener as callback.
                    presenter.configGroup = "Style";
                    Config.uploadConfig(0, key, b, callback);
                    break;
                case "operateActivityNotice":
                case "recommend":
                case "rankSecret":
                    presenter.configGroup = "Privacy";
                    Config.uploadConfig(1, key, b, callback);
                    break;
                // Two-column view never uploads: it updates the presenter flag read by
                // refreshItemStates, writes "true" or "false" to the Options group locally and
                // hides the progress dialog itself, since no callback runs.
                case "TwoColumnView":
                    //双列显示只保存在本地
                    presenter.isVibrateOn = b;
                    presenter.configGroup = "Options";
                    ReaderDataManager.getInstance().updateReadConfig(false, "Options", presenter.configKey, String.valueOf(presenter.configValue));
                    PluginRely.showToast("修改完成");
                    ((SettingItemFragment) presenter.getView()).hideProgressDialog();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        //选中后回调
        if (isShowProgressDialog()) {
            PluginRely.showToast("稍后修改");
            return;
        }
        showProgressDialog("修改中");
        // The radio buttons map to fixed spacing values, first 13, second 15, third 18, uploaded
        // under the key Base:lineSpacing after the progress dialog is shown.
        final String paragraphKey = "Base:lineSpacing";
        if (checkedId == R.id.item_rb_1) {
            mPresenter.uploadVisibilityConfig(13, paragraphKey);
        } else if (checkedId == R.id.item_rb_2) {
            mPresenter.uploadVisibilityConfig(15, paragraphKey);
        } else if (checkedId == R.id.item_rb_3) {
            mPresenter.uploadVisibilityConfig(18, paragraphKey);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded only while the presenter holds a tenant-binding helper;
        // otherwise they are dropped.
        BindTenantHelp bindTenantHelp = mPresenter.bindTenantHelp;
        if (bindTenantHelp != null) {
            bindTenantHelp.permissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        mPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rewrites row descriptions, tags and switch states from current user data and presenter
     * fields. Each row is cast to ItemLayout, which holds for the types handled here; types 5 to 8
     * have no case and are left untouched, and an empty items list returns at once.
     */
    public void refreshItemStates() {
        if (items == null || items.size() == 0) {
            return;
        }
        switch (type) {
            //账号
            case NO_TYPE: {
                User user = UserDataManager.getInstance().getCurrentUser();
                for (View view : items) {
                    ItemLayout itemLayout = (ItemLayout) view;
                    if (itemLayout == null || itemLayout.getTitle() == null) {
                        continue;
                    }
                    //密码管理
                    if (itemLayout.getTitle().equals("密码管理")) {
                        boolean encrypted = user.getIsEncrypted();
                        itemLayout.setDesc(encrypted ? "修改密码" : "未设置密码");
                        itemLayout.setTag(encrypted);
                    }
                    //手机号
                    if (itemLayout.getTitle().equals("手机号")) {
                        String userPhone = user.getPhone();
                        itemLayout.setDesc(TextUtils.isEmpty(userPhone) ? "绑定手机号" : userPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        itemLayout.setTag(!TextUtils.isEmpty(userPhone));
                    }
                    //微信
                    if (itemLayout.getTitle().equals("微信")) {
                        String wxName = user.getWxNickName();
                        itemLayout.setDesc(TextUtils.isEmpty(wxName) ? "绑定微信" : wxName);
                        itemLayout.setTag(!TextUtils.isEmpty(wxName));
                    }
                }
            }
            break;

            case 1: {  //阅读设置
                for (View view : items) {
                    ItemLayout itemLayout = (ItemLayout) view;
                    if (itemLayout == null || itemLayout.getTitle() == null) {
                        continue;
                    }
                    //行间距
                    if (itemLayout.getTitle().equals("行间距")) {
                        // Re-binds the radio group with mPresenter.speedLevel selected and this
                        // fragment as listener, so later selections reach
                        // onCheckedChanged(RadioGroup, int).
                        itemLayout.showRadioGroup(mPresenter.speedLevel, this);
                    }

                    //护眼模式
                    if (itemLayout.getTitle().equals("护眼模式")) {
                        itemLayout.showSwitch(mPresenter.isBinding, "eyeCare", this);
                    }

                    //亮度条跟随系统
                    if (itemLayout.getTitle().equals("亮度调节跟随系统")) {
                        itemLayout.showSwitch(mPresenter.isBindingWechat, "brightness", this);
                    }

                    //阅读时屏幕常亮
                    if (itemLayout.getTitle().equals("阅读时屏幕常亮")) {
                        itemLayout.showSwitch(mPresenter.isSyncing, "brightness", this);
                    }

                    //全屏翻页
                    if (itemLayout.getTitle().equals("全屏翻页")) {
                        itemLayout.showSwitch(mPresenter.isLoggingOff, "pageTurning", this);
                    }

                    //阅读时隐藏时间与电量
                    if (itemLayout.getTitle().equals("阅读时隐藏时间与电量")) {
                        itemLayout.showSwitch(mPresenter.isNetReady, "hideTimeElectric", this);
                    }

                    //隐藏他人批注
                    if (itemLayout.getTitle().equals("阅读时隐藏他人批注")) {
                        itemLayout.showSwitch(mPresenter.isLocationEnabled, "hideReaderMark", this);
                    }

                }
            }
            break;

            case 4: { //双列显示
                for (View view : items) {
                    ItemLayout itemLayout = (ItemLayout) view;
                    if (itemLayout == null || itemLayout.getTitle() == null) {
                        continue;
                    }
                    if (itemLayout.getTitle().equals("双列显示")) {
                        itemLayout.showSwitch(mPresenter.isVibrateOn, "TwoColumnView", this);
                    }

                }
            }
            break;

            case 2: {  //消息通知
                for (View view : items) {
                    ItemLayout itemLayout = (ItemLayout) view;
                    if (itemLayout == null || itemLayout.getTitle() == null) {
                        continue;
                    }
                    //运营活动通知
                    if (itemLayout.getTitle().equals("活动通知")) {
                        itemLayout.showSwitch(mPresenter.isCertified, "operateActivityNotice", this);
                    }

                }
            }
            break;
            case 3: {  //隐私设置
                for (View view : items) {
                    ItemLayout itemLayout = (ItemLayout) view;
                    if (itemLayout == null || itemLayout.getTitle() == null) {
                        continue;
                    }
                    switch (itemLayout.getTitle()) {
                        //阅读排行榜匿名
                        case "阅读排行榜匿名":
                            // Each switch is bound with a key that onCheckedChanged groups:
                            // rankSecret and recommend go to the privacy upload.
                            itemLayout.showSwitch(mPresenter.isNightMode, "rankSecret", this);
                            break;

                        //个性化推荐
                        case "个性化推荐":
                            itemLayout.showSwitch(mPresenter.isAutoTurn, "recommend", this);
                            break;

                        case "发表笔记可见范围":
                            // Descriptions come from visibilityLabel, for example a level of 2
                            // shows 本机构.
                            itemLayout.setDesc(visibilityLabel(mPresenter.fontSizeLevel));
                            break;

                        case "加入书架可见范围":
                            itemLayout.setDesc(visibilityLabel(mPresenter.brightnessLevel));
                            break;

                        case "发表书评可见范围":
                            itemLayout.setDesc(visibilityLabel(mPresenter.themeIndex));
                            break;

                        case "“动态”内容可见范围":
                            itemLayout.setDesc(visibilityLabel(mPresenter.lineSpacingLevel));
                            break;

                        case "分享到“动态“时的可见范围":
                            itemLayout.setDesc(visibilityLabel(mPresenter.paddingLevel));
                            break;

                        case "创建书单的可见范围":
                            itemLayout.setDesc(visibilityLabel(mPresenter.scrollMode));
                            break;
                    }
                }
            }
            break;
        }
    }

    /**
     * 通知文件变更
     *
     * @param pickedUri 选择的文件uri
     */
    public void call(final Uri pickedUri) {
        // Stores the Uri read by the USB row's click handler and shows that row only while a Uri
        // is present; it relies on the file-import page layout, where items index 1 is that row.
        this.pickedUri = pickedUri;
        View view = items.get(1);
        view.setVisibility(pickedUri == null ? View.GONE : View.VISIBLE);
    }

    /**
     * 添加分割线
     *
     * @param startFragmentLayout 根布局
     */
    public void addDivider(LinearLayout startFragmentLayout) {
        // No spacer is added when PluginRely.isIReader() is true; otherwise an empty view
        // dividerHeight tall is appended.
        if (PluginRely.isIReader()) {
            return;
        }
        View divider = new View(getContext());
        startFragmentLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
    }

    /**
     * Clickable row with title, description and trailing icon resource, which is 0 on the identity
     * page; clicks come back to onClick.
     */
    public ItemLayout createArrowItem(String text, String desc, int resId, int itemHeight, boolean divider) {
        ItemLayout item = new ItemLayout(getContext());
        item.setTitle(text);
        item.setDesc(desc);
        item.setNextIcon(resId);
        item.setShowDivider(divider);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        item.setOnClickListener(this);
        item.setBackgroundColor(itemBgColor);
        return item;
    }

    /**
     * Same as createArrowItem without an icon; clicks also come back to onClick.
     */
    public ItemLayout createItem(String text, String desc, int itemHeight, boolean divider) {
        ItemLayout item = new ItemLayout(getContext());
        item.setTitle(text);
        item.setDesc(desc);
        item.setShowDivider(divider);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        item.setOnClickListener(this);
        item.setBackgroundColor(itemBgColor);
        return item;
    }

    /**
     * Switch row with no row click handler; the title is passed where refreshItemStates later
     * passes a config key, and the listener stays null until then.
     */
    public ItemLayout createSwitchItem(String his3, boolean b, int itemHeight, boolean divider) {
        ItemLayout item = new ItemLayout(getContext());
        item.setTitle(his3);
        item.showSwitch(b, his3, null);
        item.setShowDivider(divider);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        item.setBackgroundColor(itemBgColor);
        return item;
    }

    /**
     * Refuses while a change is pending. Otherwise the dialog opens on the current level with a
     * title chosen by key; shareVisible and discoverVisible also call hidePrivate, readVisible
     * calls showPublic, and an unknown key leaves the title unset. The selection goes to a
     * listener built with the key.
     */
    public void showVisibleDialog(int level, String key) {
        if (isShowProgressDialog()) {
            PluginRely.showToast("稍后修改");
            return;
        }
        VisibleSelectDialog dialog = new VisibleSelectDialog(getContext(), level);
        //书单
        switch (key) {
            case "bookListVisible":
                dialog.setTitle("创建书单可见范围");
                break;
            //书评
            case "commentVisible":
                dialog.setTitle("书评可见范围");
                break;
            //书架
            case "readVisible":
                dialog.setTitle("加入书架可见范围");
                dialog.showPublic();
                break;
            //分享
            case "shareVisible":
                dialog.setTitle("分享到“动态“时的可见范围").hidePrivate();
                break;
            //笔记
            case "noteVisible":
                dialog.setTitle("笔记可见范围");
                break;
            //动态
            case "discoverVisible":
                dialog.setTitle("“动态”内容可见范围").hidePrivate();
                break;
            default:
                break;
        }
        dialog.setItemClickListener(new SettingItemClickListener2(this, key));
        dialog.show();

    }

    /**
     * Organization page only: keep true hides the button at index 2, shows the list at index 3 and
     * refreshes its adapter; false does the reverse.
     */
    public void updateListVisibility(boolean keep) {
        items.get(2).setVisibility(keep ? View.GONE : View.VISIBLE);
        items.get(3).setVisibility(keep ? View.VISIBLE : View.GONE);
        ((RecyclerView) items.get(3)).getAdapter().notifyDataSetChanged();
    }

    /**
     * Only code 0 is acted on, binding WeChat with the received config string and
     * PluginRely.wxAppId(); other codes are ignored.
     */
    public void call(int code, String config) {
        //通知码为0时绑定微信
        if (code == 0) {
            mPresenter.bindWechat(true, config, PluginRely.wxAppId());
        }
    }

    /**
     * @param key      可见范围配置项
     * @param position 选中的可见范围
     * @param dialog   选择弹窗
     */
    public static void applyVisibleSelection(SettingItemFragment fragment, String key, int position, BaseDialog dialog) {
        // Dismisses the dialog, shows progress, then uploads the selected position as the new
        // level for key.
        dialog.dismiss();
        fragment.showProgressDialog("修改中");
        fragment.mPresenter.uploadVisibilityConfig(position, key);
    }

    /**
     * @param editText 提交文本
     */
    public static void submitText(SettingItemFragment fragment, EditText editText) {
        // The text is trimmed and passed to bindTenant even when empty, with null as the first
        // argument.
        String text = editText.getText().toString().trim();
        fragment.mPresenter.bindTenant(null, text);

    }

    /**
     * Maps a stored level to its label: 3 gives 私密, 2 gives 本机构, and every other value, including
     * 0 and 1, gives 公开.
     */
    public static String visibilityLabel(int level) {
        String label = level == 3 ? "私密" : level == 2 ? "本机构" : "公开";
        return label;
    }

}
