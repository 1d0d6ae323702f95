/*
 * Shows a camera preview for photo translation, where the user either takes a picture with the
 * shutter or picks one from the album. Both paths end in openDetailPage, which starts
 * TranslateDetailActivity with the image path and a FROM_TYPE (0 for camera images, 1 for album
 * images) and then finishes this activity. onResume enables the shutter only when the permission
 * checks pass. onRequestPermissionsResult restarts the camera or reopens the picker once the user
 * answers. The cameraTipShown and albumTipShown flags let each permission prompt appear at most
 * once per activity instance. Image work such as orientation correction and album saving runs
 * through TaskExecutor2 in the background, and UI steps are posted back to the main thread.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.CaptureActivity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.statusbar.ImmersiveHelper;
import app.statusbar.StatusBarHelper;

import stats2.ProtocolManager;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import device.ManufacturerFilter;
import device.ManufacturerInfo;

import app.preview.CaptureResultListener;

import app.image3.ImageUtils2;

import imageutil.ImagePathConfig;

import java.io.File;

/**
 * AI翻译快速拍照弹窗
 */
public class TranslateSelectDialogActivity extends CaptureActivity {

    public View backButton;
    public View shutterButton;
    public View albumButton;

    public static final String ACTION_CAMERA = "action_camera";
    public static final String SHOW_SELECT_DIALOG = "show_select_dialog";
    public static final String TITLE = "title";
    /**
     * Album image path resolved in onActivityResult and read later by OpenPickedImageTask on a
     * background thread.
     */
    public String imagePath;

    public ImmersiveHelper screenHelper;

    public static final int REQUEST_CODE_IMAGE = 1;
    public static final int REQUEST_CODE_CAMERA = 2;
    /**
     * Request codes come back in onRequestPermissionsResult; the album code is shared by the write
     * request here and the read request in selectPic.
     */
    public static final int PERMISSION_REQUEST_CAMERA_CODE = 121;
    public static final int PERMISSION_REQUEST_ALBUM_CODE = 122;

    public boolean isPreviewReady = false;
    public boolean isFlashAvailable = true;

    /**
     * Shared by checkCameraPermission and checkOppoCamera, so only one camera prompt or tip
     * appears per activity instance.
     */
    public boolean cameraTipShown = false;
    public boolean albumTipShown = false;

    /**
     * Returns false only when the SD card is not writable and write access is also missing; a
     * writable card passes without any permission check.
     */
    private boolean checkStoragePermission() {
        if (!StorageUtils2.isSdCardWritable() && PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.WRITE_EXTERNAL_STORAGE, AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)) {
            // The request is sent only the first time, but every later call in that state still
            // returns false, so the shutter stays disabled.
            if(!albumTipShown){
                PermissionsChecker.getInstance().requestPermissionsWithCode(this, null, PERMISSION_REQUEST_ALBUM_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                albumTipShown = true;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true when camera access is granted; otherwise it asks once with a two-line rationale
     * and returns false on every call.
     */
    private boolean checkCameraPermission() {
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.CAMERA, AppOpsManager.OPSTR_CAMERA)) {
            if(!cameraTipShown){
                String[] tips = new String[]{"捣谷APP将使用“摄像头”", "为了正常使用扫一扫、拍照翻译等功能，请允许捣谷APP使用摄像头。您可以通过系统“设置”进行权限管理"};
                PermissionsChecker.getInstance().requestPermissionsWithRationale(this, tips, PERMISSION_REQUEST_CAMERA_CODE,
                        new PermissionTipCloseListener(this), Manifest.permission.CAMERA);
                cameraTipShown = true;
            }
            return false;
        }
        return true;
    }

    // 打开翻译详情页并关闭当前页面
    public final void openDetailPage(final String type, final int fromType) {
        // An empty path does nothing, and the activity stays open.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        // For a missing path, mkdirs is attempted and the detail page opens only if the path then
        // exists; finish still runs for every non-empty path, even when nothing was started.
        File file = new File(type);
        if (!file.exists()) {
            if (file.mkdirs() || file.exists()) {
                Intent intent = new Intent(this, TranslateDetailActivity.class);
                intent.putExtra("FROM_TYPE", fromType);
                intent.putExtra("image_url", type);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, TranslateDetailActivity.class);
            intent.putExtra("FROM_TYPE", fromType);
            intent.putExtra("image_url", type);
            startActivity(intent);
        }

        finish();

    }

    /**
     * Decodes the file, saves it to the gallery under the current time in seconds, and stores the
     * returned gallery path in prefs under "ai_take_pic_path". It returns "" when the file is
     * missing or saving throws.
     */
    public final String saveBitmapToAlbum(String picPath) {
        File file = new File(picPath);
        LogUtils2.log("onActivityResult:保存图片至系统相册" + file.exists());

        if (file.exists()) {
            Bitmap bitmap;
            bitmap = BitmapFactory.decodeFile(picPath);
            try {
                String galleryPath = StorageUtils2.saveBitmapToGallery(ProtocolManager.getInstance().getHostProvider().getAppContext(), String.valueOf(System.currentTimeMillis() / 1000), bitmap);

                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitString("ai_take_pic_path", galleryPath);

                return galleryPath;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Adds vendor-specific camera probes on top of the runtime permission check. Oppo, Vivo and
     * Huawei (only when ManufacturerFilter is enabled) use isOppoCanUseCamera, while Meizu and
     * Xiaomi use isFlymeCameraCanUse. A failed probe shows a settings tip at most once.
     */
    @Override
    public void checkOppoCamera() {
        if (ManufacturerInfo.isOppo() || ManufacturerInfo.isVivo()) {
            boolean isCameraAvailable = isOppoCanUseCamera();
            if (!isCameraAvailable) {
                if (!cameraTipShown) {
                    PermissionsChecker.getInstance().showPermissionTip(this, "请前往设置页面开启相机权限");
                    cameraTipShown = true;
                }
            }
        } else if (ManufacturerInfo.isMeizu() || ManufacturerInfo.isXiaomi()) {
            boolean flymeCanUseCamera = this.isFlymeCameraCanUse();
            if (!flymeCanUseCamera) {
                if (!cameraTipShown) {
                    PermissionsChecker.getInstance().showPermissionTip(this, "请前往设置页面开启相机权限");
                    cameraTipShown = true;
                }
            }
        } else if (ManufacturerInfo.isHuawei() && ManufacturerFilter.isEnabled()) {
            boolean isCameraAvailable = isOppoCanUseCamera();
            if (!isCameraAvailable) {
                if (!cameraTipShown) {
                    PermissionsChecker.getInstance().showPermissionTip(this, "请前往设置页面开启相机权限");
                    cameraTipShown = true;
                }
            }
        }

    }

    public static class CloseClickListener implements View.OnClickListener {

        private final TranslateSelectDialogActivity activity;

        public CloseClickListener(TranslateSelectDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
    }

    @Override
    public int getLayoutResourceId() {
        // Locks portrait as a side effect of supplying the layout, so orientation is fixed before
        // the view is inflated; setOnResumeScreenOrientation repeats this on resume.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        return R.layout.activity_translate_select_dialog;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Zero animations make the screen appear without a transition.
        overridePendingTransition(0, 0);
        backButton = findViewById(R.id.tr_goto_back);
        shutterButton = findViewById(R.id.btn_shutter2);
        albumButton = findViewById(R.id.btn_camera_goto_album);
        qrSurfaceView = findViewById(R.id.preview_view);
        // Keeps the preview surface above the window's other surfaces so the overlay controls stay
        // visible.
        qrSurfaceView.setZOrderMediaOverlay(true);

        albumButton.setOnClickListener(new SelectPicClickListener(this));

        shutterButton.setOnClickListener(new TakePicClickListener(this));
        backButton.setOnClickListener(new CloseClickListener(this));
        ProtocolManager.getInstance().getLogger().addAct("translate_display","act_id",5638);
    }

    /**
     * Runs off the main thread after a camera result: it fixes the photo orientation in place,
     * posts the detail page, copies the photo into the gallery, then posts a finish.
     */
    public static class ProcessImageTask implements Runnable {
        private final TranslateSelectDialogActivity activity;

        public ProcessImageTask(TranslateSelectDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            //图片预处理
            ImageUtils2.correctImageOrientation(ImagePathConfig.takePhotoPath);
            TaskExecutor2.runOnMainThread(new OpenDetailTask(this));
            // The gallery copy happens after the detail page has been posted, so the user does not
            // wait for it.
            activity.saveBitmapToAlbum(ImagePathConfig.takePhotoPath);
            TaskExecutor2.runOnMainThread(new FinishTask(this));
        }

        public static class OpenDetailTask implements Runnable {

            private final ProcessImageTask task;

            public OpenDetailTask(ProcessImageTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.activity.openDetailPage(ImagePathConfig.takePhotoPath, 0);
            }
        }

        public static class FinishTask implements Runnable {

            private final ProcessImageTask task;

            public FinishTask(ProcessImageTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.activity.finish();
            }
        }
    }

    /**
     * Any result other than RESULT_OK closes the screen, so cancelling the picker or camera leaves
     * this activity. An album URI that resolves to an empty path does nothing and keeps the screen
     * open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.logWithTag("MellaZoSelectActivity", "onActivityResult:requestCode:" + requestCode + ":resultCode:" + resultCode);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE: {
                    Uri uri = data.getData();
                    if (uri != null) {
                        imagePath = FileUtil.getFilePath(ProtocolManager.getInstance().getHostProvider().getAppContext(), uri);
                        // Opening is deferred to a background task that reads imagePath, which is
                        // why the path is stored in a field instead of passed in.
                        if (!TextUtils.isEmpty(imagePath))
                            TaskExecutor2.runInBackground(new OpenPickedImageTask(this));
                    }
                    break;
                }
                case REQUEST_CODE_CAMERA:
                    TaskExecutor2.runInBackground(new ProcessImageTask(this));
                    break;

            }
        } else {
            finish();
        }
    }

    public static class OpenPickedImageTask implements Runnable {
        private final TranslateSelectDialogActivity activity;

        public OpenPickedImageTask(TranslateSelectDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.openDetailPage(activity.imagePath, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setOnResumeScreenOrientation() {
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the base permission handling runs here; the camera and album outcomes are handled
        // below.
        onRequestPermissionsResultOnlySuper(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CAMERA_CODE) {
            // An empty grantResults array, as when a request is interrupted, falls into the else
            // branch and is treated like a grant.
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                PermissionsChecker.getInstance().showPermissionDialog(this, "请前往设置页面开启相机权限");
            } else {
                shutterButton.setEnabled(true);
                // The camera starts only after permission is granted, and the shutter is
                // re-enabled to match.
                initCamera();
            }
        } else if (requestCode == PERMISSION_REQUEST_ALBUM_CODE) {
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                PermissionsChecker.getInstance().showPermissionDialog(this, "请前往设置页面开启相册权限");
            } else {
                // Calling selectPic again rechecks read access and, if granted, launches the
                // picker the user first asked for.
                selectPic();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because of short-circuit evaluation, the storage check and its prompt run only after
        // camera permission is already granted.
        if (checkCameraPermission() && checkStoragePermission()) {
            shutterButton.setEnabled(true);
        } else {
            shutterButton.setEnabled(false);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // A failure while inflating is swallowed, and the immersive status bar helper is attached
        // either way.
        try {
            super.setContentView(layoutResID);
        } catch (Exception e) {
        }

        screenHelper = new ImmersiveHelper();
        screenHelper.setup(true, StatusBarHelper.dimAlpha);
        screenHelper.attach(this);
    }

    /**
     * Missing read access sends a request with rationale and returns early, so no picker opens and
     * no statistics event is sent. The grant comes back through PERMISSION_REQUEST_ALBUM_CODE.
     */
    public void selectPic() {
        boolean result = PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.READ_EXTERNAL_STORAGE, AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE);
        if (result) {
            String[] tips = new String[]{"捣谷APP将使用存储权限", "为了正常使用拍照翻译功能，请允许捣谷APP使用存储权限，您可以通过系统“设置”进行权限管理"};
            PermissionsChecker.getInstance().requestPermissionsWithCode(this, tips, PERMISSION_REQUEST_ALBUM_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }

        try {
            Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            albumIntent.setType("image/*");
            startActivityForResult(albumIntent, REQUEST_CODE_IMAGE);
        } catch (Exception e) {
            WenkuToast.showShort(this, "很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
            e.printStackTrace();
        }
        // Sent whenever read access is present, even if the picker could not be launched.
        BdStatisticsService.getInstance().sendEvent("tools_translate_doc_page_album", "act_id", 5608, "type", 1);
    }

    public void takePic() {
        // The capture result arrives in TakePicCallback, which opens the detail page with
        // FROM_TYPE 0.
        doTakePicture(new TakePicCallback(this));
        BdStatisticsService.getInstance().sendEvent("tools_translate_doc_page_camera", "act_id", 5609, "type", 1);
    }

    public static class SelectPicClickListener implements View.OnClickListener {

        private final TranslateSelectDialogActivity activity;

        public SelectPicClickListener(TranslateSelectDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.selectPic();
        }
    }

    public static class TakePicClickListener implements View.OnClickListener {

        private final TranslateSelectDialogActivity activity;

        public TakePicClickListener(TranslateSelectDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.takePic();
        }
    }

    public static class TakePicCallback implements CaptureResultListener {

        private final TranslateSelectDialogActivity activity;

        public TakePicCallback(TranslateSelectDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(final String resultPath) {
            // An empty result path is ignored, and the preview stays open for another attempt.
            if (!TextUtils.isEmpty(resultPath)) {
                try {
                    activity.openDetailPage(resultPath, 0);

                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Attached only to the camera rationale prompt, so dismissing that prompt closes the whole
     * screen.
     */
    public static class PermissionTipCloseListener implements PermissionsChecker.OnPermissionTipBtnClickListener {
        private final TranslateSelectDialogActivity activity;

        public PermissionTipCloseListener(TranslateSelectDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTipButtonClick() {
            activity.finish();
        }
    }
}
