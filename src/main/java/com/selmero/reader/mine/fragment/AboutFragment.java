/*
 * Builds the about screen. onViewCreated binds the title bar, logo, slogan, footer texts and eight
 * item rows, fills the version row from PluginRely, and sends clicks on all eight rows to onClick.
 * onClick either asks PluginRely to jump to a titled page, starts the app update flow, or launches
 * another app's activity by explicit class name. The sync plugin handler is registered with the
 * host activity in onCreate and again in onViewCreated, and cleared with null in onDestroyView.
 */
package com.selmero.reader.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.ui.view.ItemLayout;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.mvp.IBaseActivity;
import com.selmero.reader.ui.titlebar.TitleBar;

public class AboutFragment extends BaseFragment<FragmentPresenter> implements View.OnClickListener
{
    public static final int DEFAULT_VALUE = 0;
    public TitleBar titleBar;
    public ImageView appIcon;
    public TextView appText;
    public ItemLayout appInfo;
    public ItemLayout appVersion;
    public ItemLayout appAgreement;
    public ItemLayout appPrivacy;
    public ItemLayout appQualification;
    public ItemLayout appHotline;
    public ItemLayout deviceInfo;
    public ItemLayout systemUpdate;
    public TextView copyrightText;
    public TextView icpText;

    @Override
    public Handler getHandler() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host activity to implement IBaseActivity; any other host throws
        // ClassCastException here.
        PluginRely.registerSyncPluginHandler((IBaseActivity) getActivity());
        titleBar = findViewById(R.id.title_view);
        appIcon = findViewById(R.id.app_icon);
        appText = findViewById(R.id.app_txt);

        appInfo = findViewById(R.id.app_info);
        appVersion = findViewById(R.id.app_version);
        deviceInfo = findViewById(R.id.device_info);
        systemUpdate = findViewById(R.id.system_update);
        appAgreement = findViewById(R.id.app_fw);
        appPrivacy = findViewById(R.id.app_ys);
        appQualification = findViewById(R.id.app_zz);
        appHotline = findViewById(R.id.app_kf);
        copyrightText = findViewById(R.id.tv_txt11);
        icpText = findViewById(R.id.tv_txt1);

        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitleCenter("关于");
        titleBar.setImmersive(true);

        // The device-info and system-update rows are made visible only on this device check; on
        // other devices they keep whatever visibility the layout gives them.
        if (PluginRely.isIReader()) {
            deviceInfo.setVisibility(View.VISIBLE);
            systemUpdate.setVisibility(View.VISIBLE);
        }
        String version = PluginRely.getVersionName();
        // The version row shows the version name as its explain text and flags itself when
        // PluginRely reports a pending update.
        appVersion.setExplain(version);
        boolean isUpdate = PluginRely.isAppExistUpdate();
        appVersion.setIsUpdate(isUpdate);
        appVersion.setOnClickListener(this);
        appIcon.setImageDrawable(PluginRely.getLogo());
        appAgreement.setOnClickListener(this);
        appPrivacy.setOnClickListener(this);
        appQualification.setOnClickListener(this);
        appHotline.setOnClickListener(this);
        deviceInfo.setOnClickListener(this);
        systemUpdate.setOnClickListener(this);
        appInfo.setOnClickListener(this);
        if (PluginRely.isComic()) {
            appText.setText("看漫画，学知识！");
            copyrightText.setText("Powered by PageLeaf 叶页动漫，叶页网络 版权所有");
            icpText.setText("APP备案编号:京ICP备0000000000号-6A>");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginRely.registerSyncPluginHandler((IBaseActivity) getActivity());
    }

    @Override
    public void onClick(View v) {

        if(v == appInfo) {
            PluginRely.jump("应用介绍", 115, null);
        } else if (v == appAgreement) {
            // The agreement and privacy rows share jump code 102 and differ only in the title
            // passed.
            PluginRely.jump("服务协议", 102, null);
        } else if (v == appPrivacy ) {
            PluginRely.jump("隐私协议", 102, null);
        } else if (v == appHotline) {
            // The text shown on the hotline row is passed through as the jump payload, so changing
            // that row's explain text changes what is dialed.
            PluginRely.jump("打电话", 103, appHotline.getExplain());
        } else if (v == appVersion) {
            // The progress dialog is shown before the update request starts; this method never
            // dismisses it.
            showProgressDialog(null);
            PluginRely.appUpdate(2);
        } else if (v == deviceInfo) {
            // getContext() is null once the fragment is detached, and in that case the click does
            // nothing.
            if (getContext() !=null){
                // open the device's own settings app on its about page
                Context context = getContext();
                Intent intent = new Intent();
                intent.setClassName("com.szzy.iReader.setting", "com.szzy.iReader.setting.ActivityLunch");
                intent.putExtra("Type", "about");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else if (v == systemUpdate) {
            if (getContext() !=null){
                // open the system OTA update client
                Context context = getContext();
                Intent intent = new Intent();
                intent.setClassName("com.adups.fota", "com.adups.fota.GoogleOtaClient");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else if (v == appQualification) {
            PluginRely.jump("资质证照", 122, null);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null undoes the registration made in onCreate and onViewCreated.
        PluginRely.registerSyncPluginHandler(null);
    }

}
