/*
 * Gets one image for the AI import flow, either picked from the album or taken with the camera,
 * and hands it on. getExtraData chooses the entry: the chooser dialog, the camera or the album.
 * Missing permissions are requested first, and onRequestPermissionsResult reruns the same action
 * once they are granted. onActivityResult passes the returned image to a background task: album
 * picks go through CopyGalleryPicTask and then openAiPage, and camera shots go through
 * SavePicTask, saveToAlbum and then startCrop. Once the image is handed on, or the result is
 * cancelled, the page calls finish.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import app.aiimport.ImportFilePaths;

import java.io.File;

import stats2.ProtocolManager;

import permission.AppOpsPermission;

import mellazo.edition.SelectAlbumPermissionCallback;
import mellazo.edition.SelectCameraPermissionCallback;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class MellaZoSelectActivity extends BaseActivity {
    public static final String ACTION_CAMERA = "action_camera";
    public static final int REQUEST_CODE_CAMERA = 2;
    public static final int REQUEST_CODE_IMAGE = 1;
    public static final String SHOW_SELECT_DIALOG = "show_select_dialog";
    /**
     * Read from the ACTION_CAMERA extra. REQUEST_CODE_CAMERA (2) starts the camera and
     * REQUEST_CODE_IMAGE (1) opens the album; 2 is also the default when the extra is missing.
     */
    public int cameraAction;
    /**
     * DialogItemClickListener sets this to false before it dismisses the dialog, so
     * DialogDismissListener closes the page only when the chooser is dismissed without an item
     * being picked.
     */
    public boolean finishOnDismiss = true;
    /**
     * Created lazily by showPicSelectDialog and reused on later calls.
     */
    public CommonDocDialog selectDialog;
    public boolean showDialogFromExtra = false;
    /**
     * Runtime permission request codes, kept apart from the activity-result codes 1 and 2 so that
     * onRequestPermissionsResult can tell the camera request from the album request.
     */
    public static final int PERMISSION_REQUEST_CAMERA_CODE = 121;
    public static final int PERMISSION_REQUEST_ALBUM_CODE = 122;

    /**
     * Called on the main thread by StartCropRunnable with the gallery path that saveToAlbum
     * returned.
     */
    public final void startCrop(String imagePath) {
        File file = new File(ImportFilePaths.aiDir);
        // only open the crop page when the working directory exists or could be created
        if (!file.exists() && file.mkdirs() || file.exists()) {
            ImageCropActivity.startImageCropActivity(this, imagePath);
            BdStatisticsService.getInstance().sendEvent("views_import_click", "act_id", 5274);
        }
        // finish runs whether or not the crop page was started, so a failed directory creation
        // only closes this page.
        finish();
    }

    /**
     * Album entry point. When the read-storage permission or its app-op is missing, it asks with a
     * rationale under code 122 and returns; onRequestPermissionsResult calls it again after the
     * answer.
     */
    public void selectPic() {
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.READ_EXTERNAL_STORAGE, "android:read_external_storage")) {
            PermissionsChecker.getInstance().requestPermissionsWithRationale(this,
                    new String[] {"捣谷APP将使用存储权限", "为了正常使用图转文字功能，请允许捣谷APP使用存储权限，您可以通过系统“设置”进行权限管理"},
                            PERMISSION_REQUEST_ALBUM_CODE, new SelectAlbumPermissionCallback(this),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        try {
            Intent intent;
            intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_IMAGE);
        } catch (Exception e) {
            WenkuToast.showShort(this, "很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built only on the first call, and finishOnDismiss is reset to true only at
     * that point. Later calls just show the existing dialog, so the flag keeps whatever value an
     * earlier item click left.
     */
    public void showPicSelectDialog(Activity context) {
        if (selectDialog == null) {
            selectDialog = new CommonDocDialog(context);
            finishOnDismiss = true;
            selectDialog.setItems(com.baidu.chengpian.uniformcomponent.R.array.ai_pic_import,
                    new DialogItemClickListener(this),
                    new DialogDismissListener(this));
        }
        selectDialog.show();
    }

    /**
     * Called on the main thread by OpenPageRunnable with the album image path. It sends a
     * page-view event, opens the page through the download manager with that path as the url, and
     * then closes.
     */
    public final void openAiPage(String url) {
        BdStatisticsService.getInstance().sendEvent("views_page_pv", "act_id", 5287, "type", 2);
        ServiceRegistry.getInstance().getDownloadManager().openPage(this, url);
        finish();
    }

    /**
     * Camera entry point. It needs the camera permission and both storage permissions, each with
     * its app-op; if any is missing it asks under code 121 and returns. An exception from the
     * check is only logged, and the method goes on to launch the camera.
     */
    public void takePic() {
        try {
            if (PermissionsChecker.getInstance().lacksAnyPermissionOrAppOp(new AppOpsPermission(Manifest.permission.CAMERA, "android:camera"),
                    new AppOpsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "android:write_external_storage"),
                    new AppOpsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "android:read_external_storage"))) {
                PermissionsChecker.getInstance().requestPermissionsWithRationale(this, new String[]{"捣谷APP将使用“摄像头”",
                        "为了正常使用扫一扫、拍照翻译等功能，请允许捣谷APP使用摄像头。您可以通过系统“设置”进行权限管理"}, PERMISSION_REQUEST_CAMERA_CODE,
                        new SelectCameraPermissionCallback(this),
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Prepares aiDir/ai_select_image.jpg, deleting any old file first so that the camera
        // writes a fresh one.
        File file = new File(ImportFilePaths.aiDir);
        if (!file.exists()) {
            file.mkdir();
        }
        File photoFile = new File(file, "ai_select_image.jpg");
        try {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PackageManager packageManager = getPackageManager();
            // The intent is sent only on devices that report a camera feature; otherwise nothing
            // happens and the page stays open.
            if (packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                // FileProvider turns the file into a content Uri that the camera app can write to,
                // and that Uri is passed as the output extra.
                Uri uriForFile = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getContext(), "com.baidu.chengpian.fileProvider", photoFile);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", uriForFile);
                // onActivityResult routes REQUEST_CODE_CAMERA to SavePicTask.
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        } catch (Throwable e) {
            // Any failure here, including a FileProvider path error, is logged and shown as a
            // camera error toast.
            e.printStackTrace();
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "系统相机异常");
        }
    }

    public final void finishPage() {
        finish();
    }

    public final void reportSelectCameraClick() {
        BdStatisticsService.getInstance().sendEvent("select_camera", "act_id", 5272);
    }

    public final void exitPage() {
        finish();
    }

    public final void reportSelectPicsClick() {
        BdStatisticsService.getInstance().sendEvent("select_pics", "act_id", 5273);
    }

    /**
     * Picks the start action from the launch intent: the chooser dialog takes priority, and
     * otherwise ACTION_CAMERA decides. For example, with no extras showDialogFromExtra is false
     * and cameraAction is 2, so takePic runs; a value other than 1 or 2 starts nothing.
     */
    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        showDialogFromExtra = intent.getBooleanExtra(SHOW_SELECT_DIALOG, false);
        cameraAction = intent.getIntExtra(ACTION_CAMERA, 2);
        if (showDialogFromExtra) {
            showPicSelectDialog(this);
        } else if (cameraAction == REQUEST_CODE_CAMERA) {
            takePic();
        } else if (cameraAction == REQUEST_CODE_IMAGE) {
            selectPic();
        }
        // Used only to choose the branch above, so it is false once this method returns.
        showDialogFromExtra = false;
    }

    @Override
    public int getLayoutResourceId() {
        if (IntentUtils2.isNotAndroid8()) {
            // The lock is skipped when IntentUtils2.isNotAndroid8() is false.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_ai_picget_entry;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Zero animation resources turn off the transition into this page.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils2.logWithTag("MellaZoSelectActivity", "onActivityResult:requestCode:" + requestCode + ":resultCode:" + resultCode);
        // Any result other than RESULT_OK, such as a cancel, closes the page below. An OK result
        // with an unknown request code keeps the page open.
        if (resultCode == RESULT_OK) {
            // For an album result the content Uri is resolved to a file path. A null Uri or an
            // empty path does nothing more, and the page stays open.
            if (requestCode != REQUEST_CODE_IMAGE) {
                if (requestCode == REQUEST_CODE_CAMERA) {
                    // The camera result carries no data, so SavePicTask reads the image from
                    // ImportFilePaths.selectImagePath off the main thread.
                    TaskExecutor2.execute(new SavePicTask(this));
                }
            } else { // picked from album
                Uri uri = intent.getData();
                if (uri != null) {
                    String path = FileUtil.getFilePath(ProtocolManager.getInstance().getHostProvider().getContext(), uri);
                    if (!TextUtils.isEmpty(path)) {
                        TaskExecutor2.execute(new CopyGalleryPicTask(this, path));
                    }
                }
            }
            return;
        }
        finish();
    }

    /**
     * Runs on the SavePicTask background thread. It decodes the file and saves it to the gallery
     * under a name made from the current time in whole seconds. It stores the returned path under
     * ai_take_pic_path and returns it; a missing file or an exception returns the empty string,
     * which SavePicTask treats as failure.
     */
    String saveToAlbum(String path) {
        File file = new File(path);
        LogUtils2.log("onActivityResult:保存图片至系统相册" + file.exists());
        if (file.exists()) {
            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(path);
            try {
                String saveBitmapToGallery = StorageUtils2.saveBitmapToGallery(ProtocolManager.getInstance().getHostProvider().getContext(), String.valueOf(System.currentTimeMillis() / 1000), bitmapDecodeFile);
                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).commitString("ai_take_pic_path", saveBitmapToGallery);
                return saveBitmapToGallery;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Camera code 121 and album code 122 are handled the same way. An empty result array or all
     * grants reruns the action, which checks again; a denial opens a settings prompt whose
     * callback closes the page on success. Other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CAMERA_CODE) {
            if (requestCode == PERMISSION_REQUEST_ALBUM_CODE) {
                if (grantResults.length <= 0 || PermissionsChecker.getInstance().allGranted(grantResults)) {
                    selectPic();
                } else {
                    PermissionsChecker.getInstance().showPermissionDialogWithCallback(this, "请前往设置页面开启存储权限", new AlbumPermissionCallback(this));
                }
            }
        } else if (grantResults.length <= 0 || PermissionsChecker.getInstance().allGranted(grantResults)) {
            takePic();
        } else {
            PermissionsChecker.getInstance().showPermissionDialogWithCallback(this, "请前往设置页面开启相机和存储权限", new CameraPermissionCallback(this));
        }
    }
}
