/*
 * Runs a device settings screen. It shows the current Wi-Fi network name and a connected paired
 * Bluetooth device's name as item descriptions, drives screen brightness from a seek bar, and
 * opens the system Wi-Fi or Bluetooth settings when those items are tapped. onViewCreated binds
 * the views and listeners. Each onResume re-reads both names, but on Android 10 and later the
 * Wi-Fi name is read only once fine location is held. onRequestPermissionsResult completes that
 * path by refreshing the name when request code 1 is granted.
 */
package com.selmero.reader.mine.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.ui.view.ItemLayout;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class DeviceSettingFragment extends BaseFragment<FragmentPresenter<DeviceSettingFragment>> implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public TitleBar titleBar;
    public SeekBar brightnessSeekBar;
    public ItemLayout wifiItem;
    public ItemLayout bluetoothItem;
    /**
     * Set to true on the first request and never reset, so a denied request is not repeated on
     * later resumes of the same instance.
     */
    private boolean locationPermissionRequested;

    /**
     * Resolves the network name in three steps, each used only when the previous one gave nothing
     * usable: the WifiInfo SSID, then the Wi-Fi NetworkInfo extra info, then the SSID of the
     * configured network whose id matches the current one.
     */
    @SuppressLint("MissingPermission")
    public final void refreshWifiName() {
        //获取wifi管理者
        WifiManager wifiManager = (WifiManager) getView().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //获取wifi连接信息
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Android wraps UTF-8 SSIDs in double quotes, so a reported "Home" in quotes becomes Home
        // here.
        String name = wifiInfo.getSSID().replace("\"", "");
        // WifiManager reports the placeholder "<unknown ssid>" when the SSID cannot be read, which
        // is treated the same as an empty name.
        if (TextUtils.isEmpty(name) || name.equals("<unknown ssid>")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getView().getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            name = networkInfo.getExtraInfo();
            if (TextUtils.isEmpty(name)) {
                // getNetworkId is -1 when no network is active, so no configured entry matches and
                // the name stays empty.
                int id = wifiInfo.getNetworkId();
                List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
                if (list != null) {
                    for (WifiConfiguration configuration : list) {
                        if (configuration.networkId == id) {
                            name = configuration.SSID;
                            break;
                        }
                    }
                }
            }
        }
        Logger.E("测试wifi名称","1-"+name);
        wifiItem.setDesc(name);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_settings_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.public_title);
        brightnessSeekBar = view.findViewById(R.id.seekBar);
        View endLineView = view.findViewById(R.id.view_line0);
        wifiItem= view.findViewById(R.id.setting_wifi);
        bluetoothItem= view.findViewById(R.id.setting_bluetooth);
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new MineClickListener(this, 2));
        titleBar.setTitleCenter("系统设置");
        wifiItem.setOnClickListener(this);
        bluetoothItem.setOnClickListener(this);
        // The maximum is set before the progress because SeekBar clamps progress to its current
        // maximum, which defaults to 100.
        brightnessSeekBar.setMax(PluginRely.getScreenBrightnessMax());

        brightnessSeekBar.setProgress(PluginRely.getScreenBrightness());

        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessChangeListener());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the SSID is only readable with fine location granted, so the name is
            // refreshed here only when it is held; otherwise it is requested once per fragment, and
            // onRequestPermissionsResult refreshes the name once it is granted.
            if (ActivityCompat.checkSelfPermission(getView().getContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                if (!locationPermissionRequested) {
                    locationPermissionRequested = true;
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), "android.permission.ACCESS_FINE_LOCATION")) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                    }
                }
            } else {
                refreshWifiName();
            }
        }else{
            refreshWifiName();
        }
       
        // getDefaultAdapter returns null on hardware without Bluetooth, so devices stays null and
        // the scan is skipped.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> devices = adapter == null ? null : adapter.getBondedDevices();
        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice device : devices) {
                //判断是否连接
                try {
                    // isConnected is not part of the public SDK, so it is reached through
                    // reflection. If the lookup or the call fails, the stack trace is printed and
                    // the loop moves on to the next device.
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    boolean isConnected = false;
                    isConnectedMethod.setAccessible(true);
                    isConnected = (boolean) isConnectedMethod.invoke(device);
                    if (isConnected){
                        Logger.E("测试wifi名称","2-"+device.getName());
                        // The description is written only for a device that reports itself
                        // connected. With several connected devices, the last one in the set's
                        // iteration order is shown.
                        bluetoothItem.setDesc(device.getName());
                    }
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
                
              
            }
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 matches the request made in onResume. An empty grantResults array, which
        // the platform delivers when a request is interrupted, is ignored.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED){
          refreshWifiName();
          //这里调用刷新wifi名显示的函数
        }
    }

    @Override
    public void onClick(View view) {
        // The extras ask the Wi-Fi picker to show a button bar labelled Done and Back.
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        if (view==wifiItem){
            Intent intent = new Intent();
            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
            intent.putExtra("extra_prefs_show_button_bar", true);
            intent.putExtra("extra_prefs_set_next_text", "完成");
            intent.putExtra("extra_prefs_set_back_text", "返回");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PluginRely.getAppContext().startActivity(intent);
        }else  if (view==bluetoothItem){
            Intent intent=new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PluginRely.getAppContext().startActivity(intent);
        }
    }

}
