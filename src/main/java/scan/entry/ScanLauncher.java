/*
 * Routes picker and camera requests from the media picker bridge to the scan module's activities:
 * camera aggregation, photo capture, multi-picture selection, crop and gallery. Only openPicker
 * and pickWithPath, and pickSingle through it, check camera hardware first with isCameraAvailable.
 * When no camera is found they show a toast if the activity is null, or a single-button dialog
 * kept in the shared cameraUnavailableDialog field. Every other method passes its arguments
 * straight to the target activity's start method, with no camera check and no finishing check.
 */
package scan.entry;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.newscanmodule.gallery.PicGalleryActivity;
import com.baidu.chengpian.newscanmodule.main.view.activity.PictureCropActivity;
import com.baidu.chengpian.newscanmodule.main.view.activity.SelectMultiPicActivity;
import com.baidu.chengpian.newscanmodule.main.view.activity.TakePhotoActivity;
import com.baidu.chengpian.newscanmodule.main.view.activity.WkScanToolAggregationActivity;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;

import app.account.MediaPickerBridge;

import imageutil.ToastHelper;

/**
 * Scan module's image picker bridge implementation.
 */
public class ScanLauncher implements MediaPickerBridge {

    /**
     * Keeps the last camera-unavailable dialog so that a repeat request while it is still showing
     * returns early instead of stacking a second dialog; once it is no longer showing, the next
     * request replaces it with a new instance.
     */
    public MessageDialog cameraUnavailableDialog;

    @Override
    public void openPicker(Activity activity, int mediaType) {
        // isCameraAvailable returns false for a null activity, so a null activity never takes this
        // branch and always falls through to the toast.
        if (isCameraAvailable(activity)) {
            // With a camera present but the activity null or finishing, nothing is launched and no
            // message is shown.
            if (activity != null && !activity.isFinishing()) {
                WkScanToolAggregationActivity.startCameraActivity(activity, mediaType);
            }
        } else if (activity == null) {
            ToastHelper.getInstance().showToast("当前设备无法使用该功能");
        } else {
            // Checking isShowing rather than only null lets a dismissed dialog be rebuilt against
            // the current activity instead of reusing one tied to an earlier activity.
            if (null != cameraUnavailableDialog && cameraUnavailableDialog.isShowing()) {
                return;
            }

            cameraUnavailableDialog = new MessageDialog(activity);
            cameraUnavailableDialog.setPositiveText("我知道了");
            cameraUnavailableDialog.hideNegativeBtn();
            cameraUnavailableDialog.setMessageText("该功能需要手机摄像头支持，尝试下别的功能吧");
            cameraUnavailableDialog.setListener(null);
            cameraUnavailableDialog.show();
        }
    }

    @Override
    public void openPickerWithConfig(Activity activity, int requestCode, int resultOrPhotoType, SelectorConfig selectorConfig) {
        PicGalleryActivity.start(activity, requestCode, resultOrPhotoType, selectorConfig);
    }

    @Override
    public void pickWithPath(Activity activity, int requestCode, String bizName, String pageSource) {
        // Same camera check, toast and dialog sequence as openPicker, but the launch goes to
        // TakePhotoActivity with the caller's request code, biz name and page source.
        if (isCameraAvailable(activity)) {
            if (activity != null && !activity.isFinishing()) {
                TakePhotoActivity.start(activity, requestCode, bizName, pageSource);
            }
        } else if (activity == null) {
            ToastHelper.getInstance().showToast("当前设备无法使用该功能");
        } else {
            if (null != cameraUnavailableDialog && cameraUnavailableDialog.isShowing()) {
                return;
            }

            cameraUnavailableDialog = new MessageDialog(activity);
            cameraUnavailableDialog.setPositiveText("我知道了");
            cameraUnavailableDialog.hideNegativeBtn();
            cameraUnavailableDialog.setMessageText("该功能需要手机摄像头支持，尝试下别的功能吧");
            cameraUnavailableDialog.setListener(null);
            cameraUnavailableDialog.show();
        }
    }

    @Override
    public void pickSingle(Activity activity, int requestCode, String bizName) {
        // Passing null as the page source routes through pickWithPath, so this path also gets the
        // camera check and dialog handling.
        pickWithPath(activity, requestCode, bizName, null);
    }

    @Override
    public void pickWithOptions(Activity activity, int requestCode, int commitEnableCount,
                                String bizName, boolean qusetionAtTop, boolean openCamera,
                                String book_id, int mTaskId, boolean showCropTipInSquare, boolean usePathAllocator) {
        // The arguments go through unchanged; even when openCamera is true, no camera availability
        // check is made here.
        SelectMultiPicActivity.start(activity, requestCode,
                commitEnableCount,
                bizName, qusetionAtTop,
                openCamera, book_id, mTaskId, showCropTipInSquare, usePathAllocator);
    }

    @Override
    public void pickFile(Activity activity, int requestCode, String bizName, String sourcePage) {
        PictureCropActivity.start(activity, requestCode, bizName, sourcePage);
    }

    @Override
    public void pickFromFragment(Fragment fragment, int requestCode, SelectorConfig selectorConfig) {
        SelectMultiPicActivity.start(fragment, requestCode, selectorConfig);
    }

    @Override
    public void pickFragmentOptions(Fragment fragment, int requestCode, int commitEnableCount,
                                    String bizName, boolean qusetionAtTop, boolean openCamera,
                                    String book_id, int mTaskId, boolean showCropTipInSquare, boolean usePathAllocator) {
        SelectMultiPicActivity.start(fragment, requestCode,
                commitEnableCount,
                bizName, qusetionAtTop,
                openCamera, book_id, mTaskId, showCropTipInSquare, usePathAllocator);
    }

    @Override
    public void pickWithConfig(Activity activity, int requestCode, SelectorConfig selectorConfig) {
        SelectMultiPicActivity.start(activity, requestCode, selectorConfig);
    }

    @Override
    public void pickFragmentWithConfig(Fragment fragment, int requestCode, int resultOrPhotoType, SelectorConfig selectorConfig) {
        PicGalleryActivity.start(fragment, requestCode, resultOrPhotoType, selectorConfig);
    }

    /**
     * Returns true if the device reports either a back or a front camera feature, so a device with
     * only a front camera gives false || true = true; a null context returns false.
     */
    public final boolean isCameraAvailable(Context context) {
        if (null == context) {
            return false;
        }
        // Without a PackageManager, or when the lookup fails, the camera is assumed to be present.
        boolean cameraAvailable = true;

        try {
            PackageManager packageManager = context.getPackageManager();
            if (null != packageManager) {
                boolean camera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
                boolean cameraFront = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
                cameraAvailable = camera || cameraFront;
            }
        } catch (Throwable ignore) {
        }
        return cameraAvailable;
    }
}
