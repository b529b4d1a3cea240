/*
 * Obtains a picture for its caller by camera or album and returns it as the fragment result. The
 * "from" argument chooses the route: 0 shows a bottom sheet offering both, 1 goes straight to the
 * album and 2 to the camera. OperPicturePresenter handles permissions and the picker results, then
 * calls finishWithUri or finishWithFile. The closeAllowed flag and the started flag keep the
 * sheet's dismiss and the lifecycle from closing or reopening the flow too early.
 */
package com.selmero.reader.mine.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.presenter.OperPicturePresenter;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.ui.dialog.BottomLineDialog;
import com.selmero.reader.ui.dialog.CenterCommentDialog;

import java.io.File;

public class OperPictureFragment extends BaseFragment<OperPicturePresenter> {
    private int sourceType = 0;
    public boolean singleSelect = true;
    public boolean cropEnabled = true;
    public String aspectRatio;

    public OperPictureFragment() {
        setPresenter(new OperPicturePresenter(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            sourceType = arguments.getInt("from");
            singleSelect = arguments.getBoolean("single", true);
            cropEnabled = arguments.getBoolean("crop", true);
            aspectRatio = arguments.getString("aspectRatio", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.oper_picture_layout, null);
    }

    @Override
    protected int onCreateAnimation(boolean enter) {
        return -1;
    }

    private BottomLineDialog pickerDialog;
    /**
     * Set after the first onStart so coming back from the camera or gallery does not show the
     * picker again.
     */
    private boolean started = false;
    /**
     * When false, the next finish only resets it and returns instead of closing.
     */
    private boolean closeAllowed = true;

    @Override
    public void onStart() {
        super.onStart();
        if (!started) {
            showPicker();
        }
        started = true;
    }

    private void showPicker() {
        if (sourceType == 0) {
            int height = getResources().getDimensionPixelSize(R.dimen.dp_54);
            if (pickerDialog == null) {
                pickerDialog = new BottomLineDialog(getContext());
                pickerDialog.setTitle(new BottomLineDialog.TextInfo()
                        .setText("拍照")
                        .setTextHeight(height)
                        .setListener(this::onCameraClick));
                pickerDialog.setDataView(new BottomLineDialog.TextInfo[]{
                        new BottomLineDialog.TextInfo()
                                .setText("从手机相册选择")
                                .setTextHeight(height)
                                .setListener(this::onAlbumClick)
                });
                // Dismissing the sheet without a choice, such as by tapping outside, closes the
                // whole screen.
                pickerDialog.setOnDismissListener(this::onPickerDismiss);
            }
            pickerDialog.show();
        } else if (sourceType == 1) {//相册
            closeAllowed = true;
            mPresenter.isCamera = false;
            mPresenter.requestPermissions();
        } else if (sourceType == 2) {//照相
            closeAllowed = true;
            mPresenter.isCamera = true;
            mPresenter.requestPermissions();
        }
    }


    void onCameraClick(View v) {
        pickerDialog.dismiss();
        // The dismiss listener calls finish; this flag makes that one finish a no-op so the screen
        // stays for the permission request and picker.
        closeAllowed = false;
        mPresenter.isCamera = true;
        mPresenter.requestPermissions();
    }

    void onAlbumClick(View v) {
        pickerDialog.dismiss();
        closeAllowed = false;
        mPresenter.isCamera = false;
        mPresenter.requestPermissions();
    }

    private void onPickerDismiss(DialogInterface dialog) {
        finish();
    }

    @Override
    public void finish() {
        if (!closeAllowed) {
            closeAllowed = true;
            return;
        }

        // The listener is removed first so dismissing here does not call finish a second time.
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.setOnDismissListener(null);
            pickerDialog.dismiss();
        }
        pickerDialog = null;
        super.finish();
    }

    /**
     * Calls the parent finish directly, skipping the closeAllowed check and the sheet cleanup
     * above.
     */
    public void finishWithUri(Uri uri, ClipData clipData) {
        Intent intent = new Intent();
        intent.setData(uri);
        intent.setClipData(clipData);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Callers read the absolute file path from the "path" extra, as EditUserFragment does for
     * request 888.
     */
    public void finishWithFile(File file) {
        Intent intent = new Intent();
        intent.putExtra("path", file.getAbsolutePath());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows a single-button notice: the left button is hidden, the right one reads as an
     * acknowledgement, and confirming lets the presenter continue with the permission request.
     */
    public void showPermissionDialog(boolean camera) {
        new CenterCommentDialog(getContext())
                .setTitle(camera ? "拍照需要你的授权" : "选择图片需要你的授权")
                .setContent(camera ?
                        "拍照需要的相机、存储权限请在后续的授权对话框选择[允许],否则将无法拍照上传图片" :
                        "选择图片需要存储权限请在后续的授权对话框选择[允许],否则将无法选择图片上传")
                .left(v -> hideView(v))
                .right(v -> setOkText(v))
                .setOnDialogClickListener(this::onPermissionDialogClick)
                .show();
    }

    private static void hideView(TextView textView) {
        View view = textView;
        view.setVisibility(View.GONE);
    }

    private static void setOkText(TextView textView) {
        textView.setText("我知道了");
    }

    private void onPermissionDialogClick(BaseDialog dialog, int which, View view) {
        BaseDialog d = dialog;
        d.dismiss();
        getPresenter().onPermissionTipConfirmed();
    }
}
