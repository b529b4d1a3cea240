/*
 * Shows the signed-in user's profile as rows, and lets each row be changed through a sub-page, a
 * dialog, a picker or an upload. onCreate reads the entry source. onViewCreated binds the rows,
 * routes their clicks to onClick and fills them from the current user. Sub-page results come back
 * through onFragmentResult and onActivityResult. Text, area and avatar changes are written to
 * their row and passed to updateUserField, which gathers keys in pendingUpdate and uploads them.
 * When the page was opened with source 1, saved values are also copied into UserHomeNewFragment's
 * static pendingUserInfo.
 */
package com.selmero.reader.mine.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;
import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fetcher.UploadIconFetcher;
import com.selmero.reader.mine.fetcher.UploadUserFetcher;
import com.selmero.reader.mine.model.AddressLevelInfo;
import com.selmero.reader.mine.presenter.EditUserPresenter2;
import com.selmero.reader.mine.ui.view.ItemLayout2;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.dialog.BottomLineDialog;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.Logger;
import com.selmero.reader.util.Util;
import com.selmero.reader.util.ViewUtil;

import java.util.Calendar;

/**
 * The fragment is its own click listener, so onClick tells the rows apart by comparing the clicked
 * view with the bound fields.
 */
public class NewEditUserFragment extends BaseFragment<EditUserPresenter2> implements View.OnClickListener  {
    /**
     * Serves both as the fallback for the "from" argument and as the result code the two result
     * callbacks ignore; 0 is also Activity.RESULT_CANCELED.
     */
    public static final int DEFAULT_SOURCE = 0;
    /**
     * Value 1 makes every successful save also go into UserHomeNewFragment.pendingUserInfo; any
     * other value skips that step.
     */
    public int source = 0;
    /**
     * Loaded in onViewCreated; when it is null the page finishes before any row is filled from it.
     */
    public User currentUser;
    public TitleBar titleBar;
    public ImageView avatarView;
    public ItemLayout2 readAccountItem;
    public ItemLayout2 nickNameItem;
    public ItemLayout2 realNameItem;
    public ItemLayout2 descItem;
    public ItemLayout2 sexItem;
    public ItemLayout2 birthdayItem;
    public ItemLayout2 areaItem;
    public ItemLayout2 careerItem;
    public ItemLayout2 schoolItem;
    public ItemLayout2 addressItem;
    public ItemLayout2 interestItem;
    public ItemLayout2 readHobbyItem;
    public ItemLayout2 registerTimeItem;
    /**
     * Keys not yet confirmed by the server. updateUserField creates it on first use, and both
     * upload callbacks reset it to null, so a change made while a request is in flight is sent
     * together with the earlier keys.
     */
    public JSONObject pendingUpdate;
    public NewEditUserFragment() {
        // The presenter is attached in the constructor, before any lifecycle callback runs.
        setPresenter(new EditUserPresenter2(this));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, or without a "from" key, source stays 0.
            source = arguments.getInt("from", DEFAULT_SOURCE);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_edit_user_layout, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.titleBar);
        avatarView = view.findViewById(R.id.iv_user_icon);
        readAccountItem = view.findViewById(R.id.item_read_account);
        nickNameItem = view.findViewById(R.id.item_nick_name);
        realNameItem = view.findViewById(R.id.item_real_name);
        descItem = view.findViewById(R.id.item_des);
        sexItem = view.findViewById(R.id.item_sex);
        birthdayItem = view.findViewById(R.id.item_birthday);
        areaItem = view.findViewById(R.id.item_area);
        careerItem = view.findViewById(R.id.item_career);
        schoolItem = view.findViewById(R.id.item_school);
        addressItem = view.findViewById(R.id.item_address);
        interestItem = view.findViewById(R.id.item_interest);
        readHobbyItem = view.findViewById(R.id.item_read_hobby);
        registerTimeItem = view.findViewById(R.id.item_register_time);
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new MineClickListener(this, 9));
        titleBar.setTitleCenter("编辑资料");
        // Every row below shares this listener, and onClick dispatches on view identity.
        avatarView.setOnClickListener(this);
        readAccountItem.setOnClickListener(this);
        nickNameItem.setOnClickListener(this);
        realNameItem.setOnClickListener(this);
        descItem.setOnClickListener(this);
        sexItem.setOnClickListener(this);
        birthdayItem.setOnClickListener(this);
        areaItem.setOnClickListener(this);
        careerItem.setOnClickListener(this);
        schoolItem.setOnClickListener(this);
        addressItem.setOnClickListener(this);
        interestItem.setOnClickListener(this);
        readHobbyItem.setOnClickListener(this);
        registerTimeItem.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
        currentUser = UserDataManager.getInstance().getCurrentUser();
        // With no signed-in user the page closes before any getter is called on the user.
        if (currentUser == null) {
            finish();
            return;
        }
        // The real-name row is hidden whenever the permission manager's hide call returns true for
        // the "meta_mine/editRealName" key.
        if (AccountPermissionManager.getInstance().hide("meta_mine/editRealName", false)) {
            realNameItem.setVisibility(View.GONE);
        }
        GlideLoader.setCoverCircle(avatarView, currentUser.getAvatar());
        readAccountItem.setRightText(currentUser.getReaderAccount());
        String nickName = currentUser.getNickName();
        // Nicknames longer than 20 characters are cut for display: a 25-character name shows its
        // first 20, while a 20-character name is shown whole.
        String leftTxt = nickName.length() > 20 ? nickName.substring(0, 20) : nickName;
        nickNameItem.setRightText(leftTxt);
        realNameItem.setRightText(valueOrDefault(currentUser.getRealName(), "未填写"));
        descItem.setRightText(valueOrDefault(currentUser.getUserDesc(), "未填写"));
        // Sex is stored as a string code: "1" shows 男, "2" shows 女, and anything else, null
        // included, shows the selection prompt.
        if("1".equals(currentUser.getUserSex())){
            sexItem.setRightText("男");
        }else if("2".equals(currentUser.getUserSex())){
            sexItem.setRightText("女");
        }else {
            sexItem.setRightText("选择性别");
        }
        birthdayItem.setRightText(valueOrDefault(currentUser.getUserBirthday(), "选择年龄"));
        areaItem.setRightText(valueOrDefault(currentUser.getUserAddress(), "选择地区"));
        careerItem.setRightText(valueOrDefault(currentUser.getUserCareer(), "选择职业"));
        schoolItem.setRightText(valueOrDefault(currentUser.getSchoolName(), "未填写"));
        addressItem.setRightText(currentUser.isHasAddress()?"管理我的地址":"未填写");
        readHobbyItem.setRightText(currentUser.isHasInterestTags()? "管理我的阅读偏好" : "去设置");
        registerTimeItem.setRightText(currentUser.getRegisterTime());
    }

    /**
     * Returns the fallback when the value is null or empty, since TextUtils.isEmpty checks both:
     * (null, "未填写") gives "未填写", and ("abc", "未填写") gives "abc".
     */
    public static String valueOrDefault(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        return str;
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 is ignored before the intent is examined, leaving the rows and server data
        // unchanged.
        if (resultCode == DEFAULT_SOURCE) {
            return;
        }
        if (data == null) {
            return;
        }
        // Type 0, 1 and 2 match the first argument onClick passes to ImportFragment.newArguments
        // for the nickname, real-name and description rows, and each maps to one server key.
        if (requestCode == 999) {
            int type = data.getIntExtra("type", DEFAULT_SOURCE);
            String content = data.getStringExtra("content");
            Logger.E("测试内容", content);
            // Each branch sets the row text before uploading, so the row shows the new text even
            // when the upload reports an error.
            if (type == 0) {
                nickNameItem.setRightText(content);
                updateUserField("nickName", content);
            } else if (type == 1) {
                realNameItem.setRightText(content);
                updateUserField("realName", content);
            } else if (type == 2) {
                descItem.setRightText(content);
                updateUserField("userDesc", content);
            }
        } else if (requestCode == 897) {
            // The school result only updates the row text; this branch does not call
            // updateUserField.
            schoolItem.setRightText(data.getStringExtra("content"));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data == null) {
            return;
        }
        if (resultCode == DEFAULT_SOURCE) {
            return;
        }
        // 888 delivers a local image path. The file is uploaded, and the URL the server returns
        // becomes both the displayed avatar and the saved "avatar" field.
        if (requestCode == 888) {
            String imagePath = data.getStringExtra("path");
            PluginRely.showToast("开始上传");
            new Fetcher.Build()
                    .setRequestType(1)
                    .setPathName(imagePath)
                    .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<String>>() {
                        @Override
                        public final void showError(int errorCode, String message) {
                            PluginRely.showToast(message);
                        }

                        @Override
                        public final void showView(NetInfo<String> info, boolean fromLocal) {
                            String str = info.getData();
                            // An empty or null URL in the response is treated as failure and shows
                            // Fetcher.NO_WEB, leaving the avatar unchanged.
                            if (TextUtils.isEmpty(str)) {
                                PluginRely.showToast(Fetcher.NO_WEB);
                                return;
                            }
                            PluginRely.showToast("上传成功");
                            GlideLoader.setCoverCircle(avatarView, info.getData());
                            updateUserField("avatar", info.getData());

                        }
                    })
                    .build(UploadIconFetcher.class)
                    .fetcher();
        }
        // This is a separate if rather than else-if, but since the request codes differ, at most
        // one of the two branches runs.
        if (requestCode == 898) {
            AddressLevelInfo result = (AddressLevelInfo) data.getSerializableExtra("content");
            // The joined level names from AddressLevelInfo go both to the area row and to the
            // "userAddress" field.
            String names = result.getNames();
            areaItem.setRightText(names);
            updateUserField("userAddress", names);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == readAccountItem) {
            // Copies the text the row currently shows, which onViewCreated took from the user's
            // reader account.
            Util.copyText(readAccountItem.getRightTxt());
            PluginRely.showToast("已拷贝到剪切板");
        } else if (v == nickNameItem) {
            String label = nickNameItem.getLeftText();
            ImportFragment fragment = new ImportFragment();
            // Type 0 makes the reply take the nickname branch of onFragmentResult under request
            // 999; the label, the current row text and "修改" plus the label are passed along.
            fragment.setArguments(ImportFragment.newArguments(0,
                    label, nickNameItem.getRightTxt(), "修改" + label));
            getCustomFragmentManager().startFragmentForResult(fragment, 999);
        } else if (v == realNameItem) {
            // Certified users get a toast and no editor, so the real name cannot be changed from
            // this page once certified.
            if (currentUser.isCertified()) {
                PluginRely.showToast("您已实名认证，无法修改真实姓名");
                return;
            }
            String label = realNameItem.getLeftText();
            ImportFragment fragment = new ImportFragment();
            fragment.setArguments(ImportFragment.newArguments(1,
                    label, realNameItem.getRightTxt(), "修改" + label));
            getCustomFragmentManager().startFragmentForResult(fragment, 999);
        } else if (v == descItem) {
            String label = descItem.getLeftText();
            ImportFragment fragment = new ImportFragment();
            fragment.setArguments(ImportFragment.newArguments(2,
                    label, descItem.getRightTxt(), "修改" + label));
            getCustomFragmentManager().startFragmentForResult(fragment, 999);
        } else if (v == avatarView) {
            // The picture editor opens only when PluginRely.isIReader() is false; otherwise the
            // tap does nothing.
            if (!PluginRely.isIReader()) {
                mPresenter.openPictureEditor();
            }
        } else if (v == sexItem) {
            int textHeight = getResources().getDimensionPixelSize(R.dimen.dp_54);
            BottomLineDialog dialog = new BottomLineDialog(getContext());
            // The dialog's title row offers 男 and its single data row 女, with
            // GenderPickerClickListener built with index 0 and 1 respectively. These indexes are
            // not the stored codes "1" and "2" read in onViewCreated.
            dialog.setTitle(new BottomLineDialog.TextInfo()
                    .setTextHeight(textHeight)
                    .setText("男")
                    .setListener(new GenderPickerClickListener(this, dialog, 0)));
            dialog.setDataView(new BottomLineDialog.TextInfo[]{new BottomLineDialog.TextInfo()
                    .setTextHeight(textHeight)
                    .setText("女")
                    .setListener(new GenderPickerClickListener(this, dialog, 1))});
            dialog.show();
        } else if (v == birthdayItem) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so (1990, 0, 1) preselects 1 January 1990 as the
            // wheel's start, not the user's saved birthday.
            calendar.set(1990, 0, 1);
            // The six setType flags stand for year, month, day, hour, minute and second, so only
            // the three date wheels are shown; BirthdayPickListener receives the chosen date.
            PluginRely.showPickerDialog(new TimePickerBuilder(getContext(),
                    new BirthdayPickListener(this))
                    .setDate(calendar)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isCyclic(true)
                    .isDialog(true)
                    .setTitleText("选择你的出生年月日")
                    .setTitleColor(ContextCompat.getColor(getContext(), R.color.text_one_level_color))
                    .setTitleBgDrawable(ViewUtil.radiusThemeDrawable(
                            getResources().getDimensionPixelSize(R.dimen.dp_16),
                            getResources().getDimensionPixelSize(R.dimen.dp_16),
                            0f,
                            0f,
                            ContextCompat.getColor(getContext(), R.color.bg_bottom_dialog_color),
                            1,
                            ContextCompat.getColor(getContext(), R.color.segment_line_color)))
                    .setSubmitText("保存")
                    .setSubmitColor(PluginRely.getHighlightColor())
                    .setCancelColor(ContextCompat.getColor(getContext(), R.color.text_two_level_color))
                    .setItemVisibleCount(7)
                    .setLineSpacingMultiplier(2.5f)
                    .setContentTextSize(16)
                    .isAlphaGradient(false)
                    .setTextTypeface(Typeface.DEFAULT_BOLD)
                    .setDividerType(WheelView.DividerType.FILL));
        } else if (v == areaItem) {
            // 选择地区
            mPresenter.openAddress();
        } else if (v == careerItem) {
            // The loading indicator is shown before the request; the career list is fetched with
            // cache mode NET_ONLY, and the reply goes to CareerPickerListener.
            PluginRely.showLoading("加载中...");
            new Fetcher.Build()
                    .setCacheType(CacheMode.NET_ONLY)
                    .setOnFetchListener(new CareerPickerListener(this))
                    .build(new FetchListener(this, 3))
                    .fetch_Get(UrlManager.getBasePath() + "/api/front/system/career");
        } else if (v == schoolItem) {
            EditSchoolFragment fragment = new EditSchoolFragment();
            Bundle bundle = new Bundle();
            // isEdit is true whenever the row shows anything other than the "未填写" placeholder,
            // such as a school name loaded from the user or returned under request 897.
            bundle.putBoolean("isEdit", !schoolItem.getRightTxt().equals("未填写"));
            fragment.setArguments(bundle);
            getCustomFragmentManager().startFragmentForResult(fragment, 897);
        } else if (v == addressItem) {
            MineAddressFragment addressFragment = new MineAddressFragment();
            Bundle bundle = new Bundle();
            // The address page is told whether an address exists from the loaded user's flag, not
            // from the row text.
            bundle.putBoolean("isHasAddress", currentUser.isHasAddress());
            addressFragment.setArguments(bundle);
            getCustomFragmentManager().startFragmentForResult(addressFragment, 896);
        } else if (v == readHobbyItem) {
            // 阅读偏好
            getPresenter().openLabelPage();
        }
    }

    /**
     * 更改用户信息
     */
    public final void updateUserField(String key, Object value) {
        // Changes accumulate: saving nickName "A" and then userDesc "B" before the first reply
        // arrives sends {nickName: A} and then {nickName: A, userDesc: B}, because only the
        // callbacks clear the object.
        if (pendingUpdate == null) {
            pendingUpdate = new JSONObject();
        }
        pendingUpdate.put(key, value);
        // Each call shows a progress dialog, and either callback hides it.
        showProgressDialog("修改中...");
        if (pendingUpdate == null) {
            pendingUpdate = new JSONObject();
        }

        UploadUserFetcher.uploadUser(pendingUpdate, new Fetcher.OnFetchFinishListener<NetInfo<Boolean>>() {
            @Override
            public final void showError(int errorCode, String message) {
                hideProgressDialog();
                PluginRely.showToast(message);
                // Clearing on error drops the failed keys, so the next change does not resend
                // them.
                pendingUpdate = null;
            }

            @Override
            public final void showView(NetInfo<Boolean> info, boolean fromLocal) {
                hideProgressDialog();
                PluginRely.showToast("修改成功");
                pendingUpdate = null;
                // With source 1, each successfully saved key and value is also stored in
                // UserHomeNewFragment's static pendingUserInfo, which is created on first use.
                if (source == 1) {
                    // 暂存用户结果
                    if (UserHomeNewFragment.pendingUserInfo == null) {
                        UserHomeNewFragment.pendingUserInfo = new JSONObject();
                    }
                    UserHomeNewFragment.pendingUserInfo.put(key, value);
                }
            }
        });
    }

}
