/*
 * Shows a form for adding an address, or for changing one when a JSON object arrives under the
 * "pageContent" argument. onCreate reads that argument. onViewCreated binds and styles the views,
 * fills them in edit mode and only then attaches the listeners. onActivityResult stores a picked
 * region in addressLevelInfo and in the address row. Clicks go to NewAddAddressClickListener
 * instances told apart by an integer, and switch changes go to NewAddressCheckListener; both
 * receive this fragment, whose public fields are the state they share with it.
 */
package com.selmero.reader.mine.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.AddressLevelInfo;
import com.selmero.reader.mine.presenter.AddressPresenter2;
import com.selmero.reader.mine.ui.view.ItemLayout2;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.Util;
import com.selmero.reader.util.ViewUtil;

public class NewAddAddressFragment extends BaseFragment<AddressPresenter2> {
    /**
     * Result code that onActivityResult ignores; 0 is also the value of Activity.RESULT_CANCELED,
     * so a cancelled picker changes nothing.
     */
    public static final int DEFAULT_CODE = 0;
    public TitleBar titleBar;
    public ItemLayout2 nameItem;
    public ItemLayout2 phoneItem;
    public ItemLayout2 addressItem;
    public ItemLayout2 addressDesItem;
    public Switch defaultSwitch;
    public TextView commitButton;
    /**
     * Non-null only when the fragment was opened with a "pageContent" argument, and its presence
     * is what puts the page into edit mode.
     */
    public JSONObject pageContent;//传递页面内容
    /**
     * Stays null until a result with request code 898 arrives, and is set to whatever that result
     * carried, including null.
     */
    public AddressLevelInfo addressLevelInfo;//取出地址信息
    /**
     * Starts false for a new address; in edit mode it takes the stored "isDefault" value before
     * the check listener is attached.
     */
    public boolean isDefault = false;

    public NewAddAddressFragment() {
        // The presenter is created together with the fragment, so forwardToPresenter can reach
        // mPresenter once the fragment exists.
        setPresenter(new AddressPresenter2(this));
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_add_address_layout, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.titleBar);
        nameItem = view.findViewById(R.id.user_name);
        phoneItem = view.findViewById(R.id.user_phone);
        addressItem = view.findViewById(R.id.user_address);
        addressDesItem = view.findViewById(R.id.user_address_des);
        defaultSwitch = view.findViewById(R.id.swith_view);
        commitButton = view.findViewById(R.id.bt_commit);
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        // The navigation, address-row and commit listeners are the same class built with 2, 0 and
        // 1, so the integer alone tells the three actions apart.
        titleBar.setNavigationOnClickListener(new NewAddAddressClickListener(this, 2));
        titleBar.setTitleCenter("新增地址");
        // The custom thumb and track are drawn only when the current track is a LayerDrawable;
        // otherwise the switch keeps its default drawables.
        if (defaultSwitch.getTrackDrawable() instanceof LayerDrawable) {
            int highlightColor = PluginRely.getHighlightColor();
            int colorWhite = getResources().getColor(R.color.switch_thumb_on_color);
            int colorPrimary = getResources().getColor(R.color.switch_thumb_off_color);
            int strokePriColor = getResources().getColor(R.color.switch_thumb_stroke_off_color);
            int colorFFEEEE = getResources().getColor(R.color.switch_track_off_color);
            int strokeHighlightColor = getResources().getColor(R.color.switch_track_stroke_on_color);
            int strokePriColorF4 = getResources().getColor(R.color.switch_track_stroke_off_color);
            int roundSize = Util.dipToPixel2(20); // 胶囊高度，控制圆角以及滑块大小
            int thumbStrokeSize = Util.dipToPixel2(2); // 滑块外框宽度
            int thumbInsetSize = Util.dipToPixel2(17); // 滑块边界内缩大小
            // 设置滑块
            defaultSwitch.setThumbDrawable(ViewUtil.switchThumbDrawable(roundSize,
                colorWhite, colorPrimary, thumbStrokeSize, highlightColor, strokePriColor));
            // 设置滑轨
            defaultSwitch.setTrackDrawable(ViewUtil.switchTrackDrawable(-1, roundSize,
                highlightColor, colorFFEEEE, thumbInsetSize, 0, 0, 0
            ));
        }
        commitButton.setBackground(ViewUtil.gradientThemeDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, getResources().getDimensionPixelSize(R.dimen.dp_20)));
        super.onViewCreated(view, savedInstanceState);
        // Edit mode: the existing values are filled into the fields, so an untouched field is saved
        // as it was.
        if (pageContent != null) {
            titleBar.setTitleCenter("修改地址");
            nameItem.setEditTxt(pageContent.getString("realName"));
            phoneItem.setEditTxt(pageContent.getString("phone"));
            // The region row shows province, city and district joined by single spaces, so names
            // "A", "B" and "C" display as "A B C".
            String address = pageContent.getString("provinceName") + " " +
                    pageContent.getString("cityName") + " " +
                    pageContent.getString("districtName");
            addressItem.setRightText(address);
            addressDesItem.setEditTxt(pageContent.getString("address"));
            isDefault = pageContent.getBoolean("isDefault");
            defaultSwitch.setChecked(isDefault);
        }
        // Listeners are attached after the edit-mode values are filled, so the setChecked call
        // above does not reach NewAddressCheckListener.
        defaultSwitch.setOnCheckedChangeListener(new NewAddressCheckListener(this));
        addressItem.setOnClickListener(new NewAddAddressClickListener(this, 0));
        commitButton.setOnClickListener(new NewAddAddressClickListener(this, 1));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument must have been stored as a Serializable JSONObject; with no arguments,
            // pageContent stays null and the page adds a new address.
            pageContent = (JSONObject) bundle.getSerializable("pageContent");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A null intent is checked before the result code, so neither a missing payload nor result
        // code 0 touches the fields or the earlier choice.
        if (data == null) {
            return;
        }
        if (resultCode == DEFAULT_CODE) {
            return;
        }
        // 898 carries an AddressLevelInfo under "content"; a null payload still overwrites
        // addressLevelInfo with null but leaves the row text as it was.
        if (requestCode == 898) {
            AddressLevelInfo result = (AddressLevelInfo) data.getSerializableExtra("content");
            this.addressLevelInfo = result;
            if (addressLevelInfo != null) {
                addressItem.setRightText(addressLevelInfo.getNames());
            }
        }
    }

    public static void forwardToPresenter(NewAddAddressFragment fragment) {
        fragment.mPresenter.openAddress();
    }

}
