/*
 * Lets the signed-in user edit their profile: loadUserInfo fills the rows from the current User,
 * and edits collect only the changed fields in the shared params JSON. Sex picks, the avatar
 * upload result and text changes found by refreshUser all write into params. Leaving by finish or
 * back with params non-null sends them through uploadUser, and either outcome closes the screen.
 * The region picker writes into the static selectedAddress buffer, which onResume and loadUserInfo
 * prefer over the stored address.
 */
package com.selmero.reader.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fetcher.UploadIconFetcher;
import com.selmero.reader.mine.fetcher.UploadUserFetcher;
import com.selmero.reader.mine.model.AddressLevelInfo;
import com.selmero.reader.mine.presenter.EditUserPresenter;
import com.selmero.reader.mine.ui.view.ItemLayout2;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.dialog.BottomLineDialog;
import com.selmero.reader.ui.titlebar.TitleBar;

public class EditUserFragment extends BaseFragment<EditUserPresenter> implements View.OnClickListener {
    public ItemLayout2 avatarItem, nickNameItem, sexItem,
            addressItem, descItem, readerAccountItem;
    /**
     * Snapshot of the current user read in loadUserInfo; refreshUser compares the on-screen values
     * against it to decide what changed.
     */
    private User user;
    /**
     * Pending changes to upload; null means nothing has changed, which is the test refreshUser and
     * the leave paths rely on.
     */
    public JSONObject params;
    /**
     * Static, so the last chosen region stays set across instances of this screen until the picker
     * answers again.
     */
    public static StringBuilder selectedAddress = new StringBuilder();
    public int from;

    public EditUserFragment() {
        setPresenter(new EditUserPresenter(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A value of 1 makes a successful save hand the submitted fields to
            // UserHomeNewFragment.pendingUserInfo.
            from = arguments.getInt("from", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_user_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBar titleBar = view.findViewById(R.id.edit_user_result_title_bar);
        titleBar.setNavigationIconDefault();
        titleBar.setImmersive(true);
        titleBar.setNavigationOnClickListener(v -> onBackClick(v));
        titleBar.setTitleCenter("编辑资料");

        avatarItem = view.findViewById(R.id.avatar_item);
        nickNameItem = view.findViewById(R.id.user_nickname_item);
        readerAccountItem = view.findViewById(R.id.account_item);
        sexItem = view.findViewById(R.id.sex_item);
        addressItem = view.findViewById(R.id.address_item);
        descItem = view.findViewById(R.id.user_desc_item);

        avatarItem.setOnClickListener(this);
        sexItem.setOnClickListener(this);
        addressItem.setOnClickListener(this);

        loadUserInfo();
    }

    public void loadUserInfo() {
        UserDataManager manager = UserDataManager.getInstance();
        user = manager.getCurrentUser();
        // With no current user the items keep their layout defaults; refreshUser and onResume
        // skip reading user while it is null.
        if (user == null) {
            return;
        }
        avatarItem.setRightIcon(user.getAvatar());
        String nickName = user.getNickName();
        // Names over 20 characters show only their first 20; because refreshUser compares the
        // field with the stored name, an untouched 25-character name is sent back as its
        // 20-character prefix.
        if (nickName.length() > 20) {
            nickName = nickName.substring(0, 20);
        }
        nickNameItem.setEditTxt(nickName);

        descItem.setEditTxt(user.getUserDesc());
        // The stored code "1" maps to male, "2" to female and anything else, including null, to
        // unknown; onMaleClick and onFemaleClick write the same codes as integers.
        if ("1".equals(user.getUserSex())) {
            sexItem.setRightText("男");
        } else if ("2".equals(user.getUserSex())) {
            sexItem.setRightText("女");
        } else {
            sexItem.setRightText("未知");
        }
        String selected = selectedAddress.toString();
        // A region picked in this or an earlier session wins over the address saved on the user.
        if (!TextUtils.isEmpty(selected)) {
            addressItem.setRightText(selected);
        } else {
            addressItem.setRightText(user.getUserAddress());
        }

        readerAccountItem.setRightText(user.getReaderAccount());
    }

    @Override
    public void finish() {
        if (refreshUser()) {
            if (user != null) {
                uploadUser();
                return;
            }
        }
        super.finish();
    }

    @Override
    public boolean onBackPress() {
        if (refreshUser()) {
            if (user != null) {
                uploadUser();
                return true;
            }
        }
        return super.onBackPress();

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Closes the screen after an upload has ended, bypassing this class's finish so the upload is
     * not started again.
     */
    public final void finishAfterUpload() {
        super.finish();
    }

    /**
     * Adds each non-empty text field that differs from the stored user to params; empty text is
     * skipped, so a field cannot be cleared. Example: stored desc "a", field "b", name unchanged
     * gives {"userDesc":"b"} and true. Entries added earlier by the sex or avatar paths also make
     * it return true.
     */
    private boolean refreshUser() {
        if (user == null) {
            // Without a user nothing is compared, and both callers then skip the upload anyway.
            return params != null;
        }
        String nickName = nickNameItem.getEditTxt();
        if (!TextUtils.isEmpty(nickName)) {
            if (!nickName.equals(user.getNickName())) {
                ensureParams().put("nickName", nickName);
            }
        }


        String address = addressItem.getRightTxt();
        if (!TextUtils.isEmpty(address)) {
            if (!address.equals(user.getUserAddress())) {
                ensureParams().put("userAddress", address);
            }
        }


        String userDesc = descItem.getEditTxt();
        if (!TextUtils.isEmpty(userDesc)) {
            if (!userDesc.equals(user.getUserDesc())) {
                ensureParams().put("userDesc", userDesc);
            }
        }

        return params != null;
    }

    private void uploadUser() {
        // Both callbacks clear params and close through the parent finish, so this class's finish
        // cannot start a second upload.
        showProgressDialog("修改中...");
        UploadUserFetcher.uploadUser(ensureParams(), new Fetcher.OnFetchFinishListener<NetInfo<Boolean>>() {

            @Override
            public void showView(NetInfo<Boolean> data, boolean isCache) {
                if (from == 1) {
                    // Must run before params is cleared below, otherwise ensureParams would return
                    // a fresh empty object; the map handed over keeps the submitted fields.
                    UserHomeNewFragment.pendingUserInfo = ensureParams();
                }
                hideProgressDialog();
                PluginRely.showToast("修改成功");
                params = null;
                EditUserFragment.super.finish();
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                hideProgressDialog();
                PluginRely.showToast(errorMsg);
                params = null;
                EditUserFragment.super.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.address_item) {
            mPresenter.selectAddress();
        } else if (id == R.id.avatar_item) {
            // The avatar row does nothing when PluginRely.isIReader() is true.
            if (PluginRely.isIReader()) {
                return;
            }
            mPresenter.openPictureCrop();

        } else if (id == R.id.sex_item) {
            showSexDialog();

        }
    }

    /**
     * The title row is the male option and the single data row the female one, both drawn at the
     * dp_54 height.
     */
    private void showSexDialog() {
        int textHeight = getResources().getDimensionPixelSize(R.dimen.dp_54);
        BottomLineDialog sexDialog = new BottomLineDialog(getContext());
        sexDialog.setTitle(new BottomLineDialog.TextInfo()
                .setTextHeight(textHeight)
                .setText("男")
                .setListener(v -> onMaleClick(sexDialog, v))
        );
        sexDialog.setDataView(new BottomLineDialog.TextInfo[]{new BottomLineDialog.TextInfo()
                .setTextHeight(textHeight)
                .setText("女")
                .setListener(v -> onFemaleClick(sexDialog, v))});
        sexDialog.show();
    }

    private void onMaleClick(BottomLineDialog sexDialog, View v) {
        sexDialog.dismiss();
        // Only the label and params change, not user, so picking the sex already stored still
        // counts as a change and triggers an upload.
        sexItem.setRightText("男");
        JSONObject params = ensureParams();
        params.put("userSex", 1);
    }

    private void onFemaleClick(BottomLineDialog sexDialog, View v) {
        sexDialog.dismiss();
        sexItem.setRightText("女");
        JSONObject params = ensureParams();
        params.put("userSex", 2);
    }

    /**
     * Creates params lazily so it stays null until some edit happens.
     */
    public JSONObject ensureParams() {
        if (this.params == null) {
            this.params = new JSONObject();
        }
        return this.params;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after returning from the region picker, whose result has already been copied into
        // selectedAddress.
        String selected = selectedAddress.toString();
        if (!TextUtils.isEmpty(selected)) {
            addressItem.setRightText(selected);
        } else if (user != null) {
            addressItem.setRightText(user.getUserAddress());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region picker (898) answers with "content"; onResume and the upload read the names.
        if (requestCode == 898
                && resultCode != Activity.RESULT_CANCELED
                && data != null) {
            AddressLevelInfo result = (AddressLevelInfo) data.getSerializableExtra("content");
            // Clearing first keeps the new names from being appended to an earlier selection.
            selectedAddress.setLength(0);
            selectedAddress.append(result.getNames());
        }
        // The avatar picker result with code 888 and a non-null intent is handled; the file
        // path comes in the "path" extra.
        if (requestCode == 888
                && resultCode != Activity.RESULT_CANCELED
                && data != null) {
            String image = data.getStringExtra("path");
            PluginRely.showToast("开始上传");
            // The avatar is uploaded right away, but the profile only records its URL in params;
            // it is sent on leaving the screen.
            new Fetcher.Build()
                    .setRequestType(1)
                    .setPathName(image)
                    .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<String>>() {
                        @Override
                        public void showView(NetInfo<String> netInfo, boolean isCache) {
                            String imageUrl = netInfo.getData();
                            if (TextUtils.isEmpty(imageUrl)) {
                                // An empty URL is routed to the error path, which shows the
                                // Fetcher.NO_WEB message.
                                showError(-1, Fetcher.NO_WEB);
                                return;
                            }
                            PluginRely.showToast("上传成功");
                            ensureParams().put("avatar", netInfo.getData());
                            avatarItem.setRightIcon(netInfo.getData());
                        }

                        @Override
                        public void showError(int errorCode, String errorMsg) {
                            PluginRely.showToast(errorMsg);
                        }
                    }).build(UploadIconFetcher.class).fetcher();
        }
    }
}
