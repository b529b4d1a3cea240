/*
 * Lets OperPictureFragment take a photo or pick gallery pictures, with optional cropping. onCreate
 * fills the permission lists for the OS version, so it must run before requestPermissions. The
 * caller sets isCamera first. Denied permissions lead to an explanation dialog, then a system
 * request under code 1001 whose answer either launches the picker or closes the screen.
 * launchPicker starts the camera (11) or gallery (22). onActivityResult sends a single picture to
 * the crop page (33) when the screen crops, otherwise straight back to the fragment. fileUri and
 * mediaUri carry the camera target from launch to result.
 */
package com.selmero.reader.mine.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.selmero.reader.app.PathHelper;
import com.selmero.reader.app.PermissionHelper;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.DialogClickListener;
import com.selmero.reader.mine.fragment.OperPictureFragment;
import com.selmero.reader.mine.fragment.TextViewAction;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.dialog.CenterCommentDialog;
import com.selmero.reader.util.FileUtil;

import java.io.File;

public final class OperPicturePresenter extends FragmentPresenter<OperPictureFragment> {
    /**
     * fileUri is set for captures before Android 11 (FileProvider or file Uri), mediaUri for
     * captures from Android 11 on (a new MediaStore row). The camera result prefers mediaUri.
     */
    public Uri fileUri, mediaUri;
    /**
     * Selects both the permission set and the picker that launchPicker opens.
     */
    public boolean isCamera;

    /**
     * Null until onCreate has run.
     */
    public String[] cameraPermissions;
    public String[] galleryPermissions;

    public OperPicturePresenter(BaseView view) {
        super(view);
    }

    public final void requestPermissions() {
        // A zero-length result means everything is granted, and the picker opens without the
        // dialog.
        String[] deniedPermissions = PermissionHelper.checkPermission(isCamera ? cameraPermissions : galleryPermissions);
        
        if (deniedPermissions.length > 0) {
            // 先说明用途，再申请权限
            OperPictureFragment view = getView();
            ((Dialog) new CenterCommentDialog(view.getContext())
                    .setTitle(isCamera ? "拍照需要你的授权" : "选择图片需要你的授权")
                    .setContent(isCamera
                            ? "拍照需要的相机、存储权限请在后续的授权对话框选择[允许],否则将无法拍照上传图片"
                            : "选择图片需要存储权限请在后续的授权对话框选择[允许],否则将无法选择图片上传")
                    .left(new TextViewAction(0)).right(new TextViewAction(1))
                    .setOnDialogClickListener(new DialogClickListener(view, 2))).show();
        } else {
            launchPicker();
        }
    }

    public final void launchPicker() {
        if (isCamera) {
            // 启动相机拍照
            String cropPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/": PathHelper.getImageSaveDir();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                try {
                    if (!FileUtil.isDirExist(PathHelper.getImageSaveDir())) {
                        FileUtil.createDir(PathHelper.getImageSaveDir());
                    }
                } catch (Throwable ignored) {
                }
            }
            // Fixed file name: before Android 11 each capture overwrites the same file. From
            // Android 11 only its name is used, for the MediaStore row.
            final String filePath = cropPath + "camera_header.jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(filePath);
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // The row is placed under Pictures/Crop with a JPEG MIME type.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Crop");
                uri = getView().getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                mediaUri = uri;
            } else {
                // The authority is the package name plus ".header.provider", which must match a
                // FileProvider declared in the manifest.
                uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(getView().getContext(), getView().getContext().getPackageName() + ".header.provider", file)
                        : Uri.fromFile(file);
                fileUri = uri;
            }
            
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            getView().startActivityForResult(intent, 11);
        } else if (getView().singleSelect) {
            // 单选照片
            Intent intent;
            // Android 13 and later use the system photo picker; earlier versions use the document
            // picker restricted to images.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            } else {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            }
            intent.setType("image/*");
            getView().startActivityForResult(intent, 22);
        } else {
            // 多选照片
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                intent.setType("image/*");
                // At most 9 pictures on the photo picker. The document picker path sets no cap.
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 9);
                getView().startActivityForResult(intent, 22);
            } else {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                getView().startActivityForResult(intent, 22);
            }
        }
    }

    public final void cropImage(Uri uri) {
        Intent intentDetail = new Intent();
        intentDetail.setData(uri);
        // An empty aspectRatio enables free-style cropping; otherwise the fragment's ratio string
        // is passed on.
        if (TextUtils.isEmpty(getView().aspectRatio)) {
            intentDetail.putExtra("freeStyleCrop", true);
        } else {
            intentDetail.putExtra("aspectRatio", getView().aspectRatio);
        }
        // Carried as an extra, so the crop page's result returns under code 33 and reaches the
        // crop branch of onActivityResult.
        intentDetail.putExtra("requestCode", 33);
        PluginRely.jump(1000, intentDetail);
    }

    /**
     * The explanation dialog was confirmed: the system is asked for the permissions of the chosen
     * source under request code 1001.
     */
    public final void onPermissionTipConfirmed() {
        PermissionHelper.requestPermissionIfNeed(getView().getActivity(), isCamera ? cameraPermissions : galleryPermissions, 1001, 1);
    }

    /**
     * Answer to request 1001: with every permission granted the camera or gallery is launched,
     * otherwise the screen closes.
     */
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 1001) {
            return;
        }
        // A single denial closes the screen. An empty grantResults array skips the loop, so the
        // picker launches.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                getView().finish();
                return;
            }
        }
        launchPicker();
    }

    /**
     * 11 camera and 22 gallery: a single picture goes on to cropping when the screen crops,
     * otherwise the picked pictures are returned as they are; 33 crop: the cropped file's "path"
     * is returned. A cancelled step closes the screen.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        OperPictureFragment view = getView();
        if (resultCode != Activity.RESULT_OK) {
            view.finish();
            return;
        }
        if (requestCode == 11) {
            // After a capture from Android 11 on, mediaUri is non-null and wins; otherwise the
            // FileProvider or file Uri is used.
            Uri uri = mediaUri != null ? mediaUri : fileUri;
            if (view.cropEnabled) {
                cropImage(uri);
            } else {
                view.finishWithUri(uri, null);
            }
        } else if (requestCode == 22 && data != null) {
            // Only single-select picks are cropped. Multi-select returns the single Uri together
            // with the ClipData that holds several picks.
            if (view.singleSelect && view.cropEnabled) {
                cropImage(data.getData());
            } else {
                view.finishWithUri(data.getData(), data.getClipData());
            }
        } else if (requestCode == 33 && data != null && data.getStringExtra("path") != null) {
            view.finishWithFile(new File(data.getStringExtra("path")));
        } else {
            view.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 权限相关
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
            galleryPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            galleryPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }
}
