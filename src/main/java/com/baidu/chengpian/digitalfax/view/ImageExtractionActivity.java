/*
 * Lets the user pick an image from the gallery or capture one with the camera, hands it to an
 * ImageExtractor, and finally opens the digital fax process screen with the extracted data. The
 * launch intent decides how it starts: with a source-selection dialog, straight to the camera, or
 * straight to the gallery. Each picker method checks runtime permissions first, and when they are
 * missing it requests them and returns. onRequestPermissionsResult then calls the same method
 * again. Picker results arrive in onActivityResult, and the extractor reports back through
 * onDataReturn. A cancelled picker or a delivered result closes the activity.
 */
package com.baidu.chengpian.digitalfax.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.digitalfax.R;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import account.AccountManager;

import contract.DataReturnListener;
import permission.AppOpsPermission;

import extractor.ImageExtractor;

/**
 * 图片提取
 */
public class ImageExtractionActivity extends BaseActivity implements DataReturnListener {
    /**
     * True while the selection dialog is showing so that dismissing it without choosing finishes
     * the activity; the item click listener sets it false before launching a picker.
     */
    public boolean finishOnDismiss = true;
    /**
     * Created in getExtraData before any picker launches; onActivityResult skips extraction while
     * it is null.
     */
    public ImageExtractor extractor;
    public RelativeLayout loadingLayout;

    /**
     * 拉起系统相机
     */
    private void takePic() {
        // perform sensitive operation which need android.permission.CAMERA and android.permission
        // .READ_EXTERNAL_STORAGE permission
        AppOpsPermission cameraItem = new AppOpsPermission(Manifest.permission.CAMERA,
                "android:camera");
        AppOpsPermission writeExternalStorageItem = new AppOpsPermission(Manifest.permission
                .READ_EXTERNAL_STORAGE,
                "android:read_external_storage");
        // Camera and read storage are checked together; a missing permission or app-op in either
        // triggers one request with code 121.
        if (PermissionsChecker.getInstance().lacksAnyPermissionOrAppOp(cameraItem, writeExternalStorageItem)) {
            PermissionsChecker.getInstance().requestPermissionsWithCode(this, null, 121,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }

        // The capture target is deleted and recreated so each camera run starts from an empty
        // file; a failure here is only logged and the camera still launches.
        File image = new File(ReaderSettings.imageExtractionFile);
        try {
            if (image.exists()) {
                image.delete();
            }
            image.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {
                boolean f = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
                // Without a camera feature nothing is launched and no message is shown.
                if (f) {
                    Uri fileUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fileUri = FileProvider.getUriForFile(
                                AccountManager.getInstance().getHostInterface().getAppContext(),
                                "com.baidu.chengpian.fileProvider", image);
                    } else {
                        fileUri = Uri.fromFile(image);
                    }
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the photo into the prepared file, so the
                    // result intent is not read for request code 2.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(cameraIntent, 2);
                }
            }
        } catch (Throwable t) {
            // Catches Throwable, covering FileProvider errors or a missing camera app, and shows a
            // toast instead of crashing.
            t.printStackTrace();
            WenkuToast.showShort(AccountManager.getInstance().getHostInterface().getAppContext(), "系统相机异常");
        }
    }

    /**
     * 拉起系统相册
     */
    private void selectPic() {
        // The gallery needs only read storage; its request uses code 122, answered in
        // onRequestPermissionsResult.
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.READ_EXTERNAL_STORAGE,
                "android:read_external_storage")) {
            PermissionsChecker.getInstance().requestPermissionsWithCode(this, null, 122,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        try {
            final Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // Request code 1 marks a gallery result in onActivityResult.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            // A missing gallery app surfaces as an exception here and is reported by toast; the
            // activity stays open.
            WenkuToast.showShort(this, R.string.system_gallery_error);
            e.printStackTrace();
        }
    }

    /**
     * 显示拍照或相册选图选择对话框
     */
    private void showPicSelectDialog(Activity activity) {
        final CommonDocDialog dialog = new CommonDocDialog(activity);
        // Reset to true on every show so a plain dismissal closes the activity even after an
        // earlier item click cleared it.
        finishOnDismiss = true;
        dialog.setItems(R.array.ai_pic_import, new DialogItemClickListener(this, dialog),
                new DialogDismissListener(this));
        dialog.show();
    }

    // Entry points used by the selection dialog's item listener
    public static void launchSelectPic(ImageExtractionActivity activity) {
        // These static bridges give the dialog listener access to the private picker methods.
        activity.selectPic();
    }

    public static void launchTakePic(ImageExtractionActivity activity) {
        activity.takePic();
    }

    @Override
    public void onDataReturn(String data) {
        // Posting lets the extractor call back from any thread, because the task touches views and
        // starts an activity.
        MainThreadHandler.post(new DataReturnTask(this, data));
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        extractor = new ImageExtractor(this);
        // With show_select_dialog true the dialog takes priority; otherwise action_camera picks
        // the source. It defaults to 2 (camera), 1 means gallery, and any other value launches
        // nothing.
        boolean showDialog = intent.getBooleanExtra("show_select_dialog", false);
        int actionCamera = intent.getIntExtra("action_camera", 2);
        if (showDialog) {
            showPicSelectDialog(this);
        } else if (actionCamera == 2) {
            takePic();
        } else if (actionCamera == 1) {
            selectPic();
        }
    }

    @Override
    public int getLayoutResourceId() {
        // Orientation is locked here as a side effect, before the layout id is returned.
        if (DeviceUtils.shouldLockPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_image_extraction;
    }

    @Override
    public void initViews() {
        super.initViews();
        loadingLayout = findViewById(R.id.image_extraction_loading);
        // Zero animations make the activity appear without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void showLoadingView() {
        if (loadingLayout != null) {
            // A fresh loading view replaces any earlier child, so repeated calls do not stack
            // spinners.
            H5LoadingView mView = new H5LoadingView(this);
            loadingLayout.removeAllViews();
            loadingLayout.addView(mView);
            loadingLayout.setVisibility(View.VISIBLE);
            mView.startLoading();
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingLayout != null) {
            loadingLayout.removeAllViews();
            loadingLayout.setVisibility(View.GONE);
        }
        // Hiding the loading view always finishes the activity, even when the layout is null;
        // DataReturnTask calls this just before starting the next screen.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any non-OK result, such as a cancelled picker, finishes the activity; OK with an unknown
        // request code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            Uri imageUri = null;
            switch (requestCode) {
                // 相册
                case 1:
                    // The gallery returns the chosen image as the intent's data URI.
                    imageUri = intent.getData();
                    if (extractor != null) {
                        extractor.extractFromUri(imageUri);
                    }
                    break;
                // 相机
                case 2:
                    if (extractor != null) {
                        // No URI is read here because the photo went to the file given as
                        // EXTRA_OUTPUT in takePic.
                        extractor.extractFromCamera();
                    }
                    break;
                default:
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 121:
                // An empty grant array, as when the request is interrupted, is treated like a
                // grant; takePic re-checks permissions and requests again if they are still
                // missing.
                if (grantResults.length <= 0 || PermissionsChecker.getInstance().allGranted(grantResults)) {
                    takePic();
                } else {
                    // A denial shows a settings prompt whose callback finishes the activity on
                    // success.
                    PermissionsChecker.getInstance().showPermissionDialogWithCallback(this, "请前往设置页面开启相机和存储权限",
                            new CameraPermissionCallback(this));
                }
                break;
            case 122:
                if (grantResults.length <= 0 || PermissionsChecker.getInstance().allGranted(grantResults)) {
                    selectPic();
                } else {
                    PermissionsChecker.getInstance().showPermissionDialogWithCallback(this, "请前往设置页面开启存储权限",
                            new StoragePermissionCallback(this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Source-retention marker with no members, discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ImageExtractionType {
    }
}
