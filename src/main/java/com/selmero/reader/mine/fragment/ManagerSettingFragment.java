/*
 * Shows the administrator settings screen. One onClick tells its five rows apart by comparing the
 * clicked view's identity: backup, default home screen, scheduled power on/off, auto-start toggle
 * and clear. The auto-start state is the "s_b" boolean in SmallDataManager, and its row label
 * always offers the opposite action. Separately, a USB import is confirmed through
 * showConfirmDialog. importEpub then asks whether to interrupt an online update of built-in books
 * before passing the Uri to the presenter's openLocalImport.
 */
package com.selmero.reader.mine.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selmero.reader.data.SmallDataManager;
import com.selmero.reader.data.external.ExternalImportManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.inner.LocalEpubAnalysis;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.presenter.ManagerSettingPresenter;
import com.selmero.reader.mine.ui.view.ItemLayout;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.dialog.CenterCommentDialog;
import com.selmero.reader.ui.titlebar.TitleBar;

import mine7.ExitDialog;

import org.jetbrains.annotations.Nullable;

public class ManagerSettingFragment extends BaseFragment<ManagerSettingPresenter> implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    public TitleBar titleBar;
    public ItemLayout backupItem;
    public ItemLayout homeItem;
    public ItemLayout systemSettingsItem;
    public ItemLayout autoStartItem;
    public Button clearLoadButton;
    /**
     * Only showConfirmDialog assigns this, and each call replaces the previous dialog. The
     * interruption prompt in importEpub is not stored here.
     */
    public CenterCommentDialog confirmDialog;

    public ManagerSettingFragment() {
        setPresenter(new ManagerSettingPresenter(this));
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manager_setting_layout,container,false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.titleBar);
        backupItem = view.findViewById(R.id.manager_setting_1);
        homeItem = view.findViewById(R.id.manager_setting_2);
        systemSettingsItem = view.findViewById(R.id.manager_setting_3);
        autoStartItem = view.findViewById(R.id.manager_setting_4);
        clearLoadButton = view.findViewById(R.id.clear_load);

        titleBar.setImmersive(true);
        titleBar.setTitleCenter("管理员设置");
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new ManagerSettingClickListener(this,1));

        backupItem.setOnClickListener(this);
        homeItem.setOnClickListener(this);
        systemSettingsItem.setOnClickListener(this);
        autoStartItem.setOnClickListener(this);
        clearLoadButton.setOnClickListener(this);

        // The label names the action a tap will perform. With the default false it reads "打开自启".
        boolean aBoolean = SmallDataManager.getInstance().getBoolean("s_b", false);
        autoStartItem.setDesc(aBoolean ? "关闭自启" :"打开自启");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onClick(View v) {
        if (backupItem == v){
            // The backup task is handed to the start pool instead of running in the click handler.
            LocalEpubAnalysis.getStartPool().execute(new LayoutPostTask(this, 0));
        }else if (homeItem == v){
            //设置默认桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // ACTION_MAIN with CATEGORY_HOME targets home-screen apps. When several are installed,
            // the system lets the user pick one and set it as the default.
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        }else if (systemSettingsItem == v){
            //设置定时开关机
            Intent ff = new Intent();
            // Explicitly opens the system Settings inner page for scheduled power on/off through
            // ":settings:show_fragment". On a device whose Settings app lacks this component,
            // startActivity throws ActivityNotFoundException.
            ComponentName componentName2 = new ComponentName("com.android.settings", "com.android.settings.SubSettings");
            ff.setComponent(componentName2);
            ff.putExtra(":settings:show_fragment",
                    "com.android.settings.ScheduledPreferenceFragment");
            ff.putExtra("extra_prefs_show_button_bar", true);
            ff.putExtra("extra_prefs_set_next_text", "完成");
            ff.putExtra("extra_prefs_set_back_text", "返回");
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context, not from an Activity.
            ff.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PluginRely.getAppContext().startActivity(ff);
        }else if (autoStartItem == v){
            //切换自启动开关
            boolean aBoolean = SmallDataManager.getInstance().getBoolean("s_b", false);
            if (aBoolean){
                SmallDataManager.getInstance().setBoolean("s_b",false);
                autoStartItem.setDesc("打开自启");
            }else {
                SmallDataManager.getInstance().setBoolean("s_b",true);
                autoStartItem.setDesc("关闭自启");
            }
        }else if (clearLoadButton == v){
            // Listener type 0 belongs to this dialog, while type 1 is used by the navigation icon.
            ExitDialog exitDialog = new ExitDialog(getContext(), new ManagerSettingClickListener(this, 0));
            exitDialog.show();
        }
    }

    /**
     * Asks whether to import from the USB storage that was just inserted; the dialog is kept in
     * confirmDialog so that removing the storage can close it.
     */
    public final void showConfirmDialog(Uri uri) {
        CenterCommentDialog dialog = new CenterCommentDialog(getContext());
        dialog.setTitle("提示")
                .setContent("检测到USB设备插入，是否导入本地图书")
                .setLeft("取消")
                .setRight("导入")
                .setOnDialogClickListener(new ImportConfirmListener(this, uri, 0));
        confirmDialog = dialog;
        dialog.show();
    }

    public final void importEpub(Uri uri) {
        // The interruption prompt uses ImportConfirmListener type 1, which separates it from the
        // USB prompt's type 0. While an update is running, the presenter is reached only through
        // that prompt.
        if (ExternalImportManager.getInstance().isUpdate()){
            new CenterCommentDialog(getContext())
                    .setTitle("提示")
                    .setContent("当前正在线上更新内置书，是否中断更新后导入")
                    .setLeft("取消")
                    .setRight("中断后打开")
                    .setOnDialogClickListener(new ImportConfirmListener(this,uri,1))
                    .show();
            return;
        }
        ((ManagerSettingPresenter)getPresenter()).openLocalImport(uri);
    }
}
