/*
 * Screen where the user turns a picture into a document, picked either from the album or from the
 * camera. Each button checks permissions first; a denied request comes back through
 * onRequestPermissionsResult, which retries the same action or shows a settings dialog. An album
 * result becomes a file path, goes through AlbumResultTask off the main thread and ends in
 * importImage. A camera result goes through CameraResultTask, which saves a gallery copy and then
 * opens the crop screen. The static *FromTask methods let those task classes reach the private
 * steps, and any result other than RESULT_OK closes the screen.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.account.ServiceRegistry;
import app.aiimport.ImportFilePaths;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import permission.AppOpsPermission;

import stats2.ProtocolManager;

import java.io.File;

/**
 * 图片转文档界面
 */
public class PicImportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that let onActivityResult tell an album pick from a camera capture.
     */
    public static final int REQUEST_CODE_IMAGE = 1;
    public static final int REQUEST_CODE_CAMERA = 2;
    /**
     * Intent extra key read in getExtraData for the header text.
     */
    public static final String TITLE = "title";
    public String title;

    public View backButton;
    public View selectPicButton,takePicButton;
    public WKTextView titleView;
    /**
     * Permission request codes, matched in onRequestPermissionsResult to retry the matching
     * action.
     */
    public static final int PERMISSION_REQUEST_CAMERA_CODE = 121;
    public static final int PERMISSION_REQUEST_ALBUM_CODE = 122;

    @Override
    public void getExtraData(Intent intent) {
        // A missing or empty extra falls back to the default title below.
        title = intent.getStringExtra(TITLE);
        if (TextUtils.isEmpty(title)) {
            title = "图片转文档";
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_ai_pic_import;
    }

    @Override
    public void initViews() {
        backButton = findViewById(com.baidu.chengpian.uniformcomponent.R.id.backbutton);
        selectPicButton = findViewById(R.id.ai_pic_import_select_pic);
        takePicButton = findViewById(R.id.ai_pic_import_take_pic);
        titleView = findViewById(com.baidu.chengpian.uniformcomponent.R.id.title);
        titleView.setText(title + "");
        backButton.setOnClickListener(this);
        selectPicButton.setOnClickListener(this);
        takePicButton.setOnClickListener(this);
        // Page-view statistics event, sent once the views are bound.
        BdStatisticsService.getInstance().sendEvent("tools_pic_to_doc_page_show", "act_id", 5596);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.debug("PicImportActivity", "onActivityResult:requestCode:" + requestCode + ":resultCode:" + resultCode);
        // Any result other than RESULT_OK, including a cancelled picker or camera, closes this
        // screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE: {
                    // 相册
                    Uri imageFileUri = data.getData();
                    if (imageFileUri != null) {
                        // Resolves the picked content Uri to a file path; an empty path returns
                        // and leaves the screen open.
                        final String filePath = FileUtil.getFilePath(ProtocolManager.getInstance().getHostProvider().getContext(), imageFileUri);
                        if(TextUtils.isEmpty(filePath)) {
                            return;
                        }
                        // The orientation fix is done off the main thread, and the import is then
                        // posted back to the main thread.
                        TaskExecutor2.executeAsync(new AlbumResultTask(this,filePath));
                    }
                }
                break;
                case REQUEST_CODE_CAMERA:
                    // 相机
                    TaskExecutor2.executeAsync(new CameraResultTask(this));
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.baidu.chengpian.uniformcomponent.R.id.backbutton) {
            finish();
        } else if (id == R.id.ai_pic_import_select_pic) {
            selectPic();
            // The statistics event is sent even when selectPic only asks for permission.
            reportGotoAlbum();
        }else if (id == R.id.ai_pic_import_take_pic) {
            takePic();
            reportGotoCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA_CODE:
                // If every permission is granted, or grantResults is empty, takePic runs again; a
                // repeat check there asks for permission once more if it is still missing.
                if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                    PermissionsChecker.getInstance().showPermissionDialogWithCallback(this,
                            "请前往设置页面开启相机和存储权限",
                            new CameraPermissionCallback(this));
                } else {
                    takePic();
                }
                break;
            case PERMISSION_REQUEST_ALBUM_CODE:
                // Same rule as the camera case, but it retries selectPic and uses the storage-only
                // dialog callback.
                if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                    PermissionsChecker.getInstance().showPermissionDialogWithCallback(this,
                            "请前往设置页面开启存储权限",
                            new StoragePermissionCallback(this));
                } else {
                    selectPic();
                }
                break;
        }
    }

    public void selectPic() {
        // Both the runtime permission and the matching app-op are checked, so either one can block
        // the album.
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(
                Manifest.permission.READ_EXTERNAL_STORAGE, "android:read_external_storage")) {
            // The return waits for onRequestPermissionsResult, which calls selectPic again once
            // storage is granted.
            PermissionsChecker.getInstance().requestPermissionsWithCode(this, null, PERMISSION_REQUEST_ALBUM_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        try {
            // The shelf manager flag is set just before leaving for the external app; takePic sets
            // it too.
            ServiceRegistry.getInstance().getShelfManager().setSkipFlag(true);
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_IMAGE);
        } catch (Exception e) {
            WenkuToast.showShort(this, "很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
            e.printStackTrace();
        }
    }

    public void takePic() {
        // Camera and storage are checked together; if either is missing, both are requested under
        // one code.
        if (PermissionsChecker.getInstance().lacksAnyPermissionOrAppOp(new AppOpsPermission(
                        Manifest.permission.CAMERA, "android:camera"),
                new AppOpsPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE, "android:read_external_storage"))) {
            PermissionsChecker.getInstance().requestPermissionsWithCode(this, null, PERMISSION_REQUEST_CAMERA_CODE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }

        File tempFileDir = new File(ImportFilePaths.aiDir);
        if (!tempFileDir.exists()){
            tempFileDir.mkdir();
        }
        // A fixed file name means each capture replaces the last one; deleting it and creating it
        // again starts from an empty file.
        File tempFile = new File(tempFileDir, "ai_select_image.jpg");
        try {
            if (tempFile.exists()){
                tempFile.delete();
            }
            tempFile.createNewFile();
        } catch (Exception ex){
            ex.printStackTrace();
        }

        try {
            PackageManager packageManager = this.getPackageManager();
            // On a device with no camera feature nothing is launched and no message is shown.
            if (packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                // FileProvider throws IllegalArgumentException when the file lies outside the
                // provider's configured paths; the Throwable catch below turns that into a toast.
                Uri tempFileUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getContext(),
                        "com.baidu.chengpian.fileProvider",
                        tempFile);
                ServiceRegistry.getInstance().getShelfManager().setSkipFlag(true);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full image into tempFile instead of
                // returning it in the intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        } catch(Throwable e) {
            e.printStackTrace();
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "系统相机异常");
        }
    }

    private void reportGotoAlbum() {
        BdStatisticsService.getInstance().sendEvent("tools_pic_to_doc_page_goto_album", "act_id", 5597);
    }

    private void reportGotoCamera() {
        BdStatisticsService.getInstance().sendEvent("tools_pic_to_doc_page_goto_camera", "act_id", 5598);
    }

    /**
     * Static bridges that let the Runnable tasks in this package call the private steps on a given
     * screen.
     */
    public static void openImageCropFromTask(PicImportActivity thiz, String filePath) {
        thiz.openImageCrop(filePath);
    }

    public static void importImageFromTask(PicImportActivity thiz, String filePath) {
        thiz.importImage(filePath);
    }

    public static String saveImageFromTask(PicImportActivity thiz, String filePath) {
        return thiz.saveImageToAlbum(filePath);
    }

    /**
     * Runs on the main thread through OpenCropTask.
     */
    private void openImageCrop(String filePath) {
        File file = new File(ImportFilePaths.aiDir);
        // True whenever the directory exists, either already or after mkdirs; if it cannot be
        // created the crop screen is skipped, but the screen still closes below.
        if ((!file.exists() && file.mkdirs()) || file.exists()){
            ImageCropActivity.startImageCropActivity(this,filePath);
            BdStatisticsService.getInstance().sendEvent("views_import_click", "act_id", 5274);
        }
        finish();
    }

    /**
     * Sends a statistics event, passes the path to the download manager's openPage, then closes
     * this screen.
     */
    private void importImage(String filePath) {
        BdStatisticsService.getInstance().sendEvent("views_page_pv", "act_id", 5287, "type", 2);
        ServiceRegistry.getInstance().getDownloadManager().openPage(this, filePath);
        finish();
    }

    /**
     * Runs on CameraResultTask's background thread and returns the gallery path, or "" when the
     * source file is missing or the save throws.
     */
    private String saveImageToAlbum(String filePath) {
        File file = new File(filePath);
        LogUtils2.info("onActivityResult:保存图片至系统相册" + file.exists());
        if(!file.exists()){
            return "";
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        try {
            String path = StorageUtils2.saveBitmapToGallery(ProtocolManager.getInstance().getHostProvider().getContext(),
                    String.valueOf(System.currentTimeMillis()/1000), bitmap);
            // The saved gallery path is also committed to preferences under "ai_take_pic_path".
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).commitString("ai_take_pic_path", path);
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
