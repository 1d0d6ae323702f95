/*
 * Runs a full-screen camera scan screen on top of CaptureActivity that combines live QR decoding,
 * document and word detection, and analysis of a picture picked from the album. Preview frames go
 * to scanController through drawKnowlage. Its callbacks (findDocOnPic, findEntOnDoc,
 * gotoWordDetailPage, onFindDocSucFromAlbum, onFindDocFailFromAlbum) and the QR callbacks move the
 * screen between scanController.mode 0, 1 and 2, and most UI methods branch on that mode. In album
 * mode, picResultState (QR) and albumResultState (document detection) are combined, so the
 * no-result dialog normally waits until both report 2. onResume starts scanning once permissions
 * pass, onPause stops callbacks and animations, and onDestroy unregisters the network receiver and
 * resets shared singletons.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import scan.ScanResultListener;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.download.StatusCallback;
import app.account.ServiceRegistry;
import app.camera.menu.OcrScanController;
import app.preview.PreviewFrameDrawer;
import app.scan.match.CenterWordTracker;
import app.scan.match.WordEntityMatcher;
import app.statusbar.ImmersiveHelper;
import app.statusbar.StatusBarHelper;
import app.thread.ThreadHelper;
import app.util5.PrefsStore;
import device.ManufacturerFilter;
import device.ManufacturerInfo;
import imageutil.BitmapUtils;
import imageutil.ToastHelper;
import stats2.ProtocolManager;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;
import com.baidu.chengpian.newscanmodule.help.view.NewScanHelpActivity;
import com.baidu.chengpian.newscanmodule.help.view.dialog.NoticeScanDialog;
import com.baidu.chengpian.newscanmodule.knowledgepic.view.activity.ArKnowledgePicActivity;
import com.baidu.chengpian.newscanmodule.main.focus.ArSensorControler;
import com.baidu.chengpian.uniformcomponent.receiver.NetBroadcastReceiver;
import com.baidu.chengpian.newscanmodule.main.view.widget.NewScanChooseDialog;
import com.baidu.chengpian.newscanmodule.translate.view.activity.TranslateDetailActivity;
import com.baidu.chengpian.qrcodeservicecomponent.listener.QRCodeListener;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.CaptureActivity;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.ViewfinderView;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 新扫一扫
 */
public class NewScanActivity extends CaptureActivity implements ScanResultListener, ArSensorControler.CameraFocusListener, QRCodeListener, PreviewFrameDrawer, View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, NetBroadcastReceiver.NetChangeListener {

    /**
     * Intent extra keys written by the two static starters; within this class only NO_WORD is read
     * back, in initViews.
     */
    public static final String DEFAULT_TAB_NAME = "default_tab_name";
    public static final String FROM_TYPE = "from_type";
    public static final String NO_WORD = "no_word";

    /**
     * Permission request codes. PERMISSION_REQUEST_ALBUM_CODE is used both for the storage-write
     * request in hasStoragePermission and the storage-read request in requestAlbumPic, so
     * onRequestPermissionsResult cannot tell them apart.
     */
    public static final int PERMISSION_REQUEST_CAMERA_CODE = 0x79;
    public static final int PERMISSION_REQUEST_ALBUM_CODE = 0x7a;
    /**
     * REQUEST_CODE_IMAGE tags the album pick. DELAY_TIME is the millisecond delay for posted
     * main-thread tasks. MIN_SPACE_TIME is the minimum gap findEntOnDoc requires between triggers.
     */
    public static final int REQUEST_CODE_IMAGE = 1;
    public static final int DELAY_TIME = 500;
    public static final int MIN_SPACE_TIME = 300;


    /**
     * isFindingEnt stops findEntOnDoc from re-entering until resetFindWordFlags clears it.
     * isContinueFindWord turns false as soon as autoFindWord or byHandFindWord is set.
     * requestAlbumPic clears isScanEnabled and enableScan sets it again.
     */
    public AtomicBoolean isFindingEnt = new AtomicBoolean(false);
    public AtomicBoolean autoFindWord = new AtomicBoolean(false);
    public AtomicBoolean byHandFindWord = new AtomicBoolean(false);
    public AtomicBoolean isScanEnabled = new AtomicBoolean(true);

    /**
     * Created in initViews with noWordMode. Later callbacks and UI branches read its mode field: 0
     * is set in initViews, 1 in findDocOnPic, 2 by the album button.
     */
    public OcrScanController scanController;

    /**
     * Filesystem path of the last album pick, resolved in onActivityResult and passed to
     * decodeBitmap.
     */
    public String picPath;
    /**
     * Each flag is set the first time the matching request or tip is shown and is never cleared in
     * this class, so the prompt appears once per activity instance. cameraPermissionTipShown is
     * shared by checkOppoCamera and hasCameraPermission.
     */
    public boolean cameraPermissionTipShown;
    public boolean storagePermissionTipShown;

    /**
     * Album-mode results: 0 means not yet reported, 1 success and 2 failure. picResultState comes
     * from QR decoding and albumResultState from document detection, and resetAlbumResultState
     * sets both back to 0 before each new picture.
     */
    public int picResultState = 0;
    public int albumResultState = 0;
    /**
     * Time of the last word-finding start, compared against MIN_SPACE_TIME in findEntOnDoc.
     */
    public long lastFindTime = 0;
    public boolean noWordMode = false;
    public boolean isViewReady = false;

    public ImageView bigCircleImage;
    public ImageView smallCircleImage;
    public RelativeLayout animationLayout;
    public WKTextView animationTextView;
    public RelativeLayout scanHeaderLayout;
    public Animation bigCircleAnim;
    public Animation smallCircleAnim;
    public Animation dialogUpInAnim;
    public Animation dialogUpOutAnim;
    // the goto album button
    public ImageView albumButton;
    // the pic large image
    public ImageView picDetailImage;
    public LinearLayout picDetailScanLayout;
    public ImageView newUserInfoButton;
    public WenkuCommonLoadingView loadingView;
    public NewScanChooseDialog chooseDialog;

    public NoticeScanDialog noticeDialog;
    public MessageDialog noResultDialog = null;
    /**
     * canFindWordByHand returns false while this is set. Only initViews writes it here, to false.
     */
    public AtomicBoolean isAlbumBusy = new AtomicBoolean(false);


    public ImmersiveHelper immersiveHelper;

    /**
     * Set when requestAlbumPic has to ask for storage-read permission. A later grant on the album
     * request code re-runs requestAlbumPic only while this is set.
     */
    public boolean pendingAlbumPermission;

    /**
     * True between a successful onResume and the next onPause; onNetChange ignores events while it
     * is false.
     */
    public boolean isNetMonitoring;
    public NetBroadcastReceiver netReceiver;
    /**
     * registerNetReceiver starts this at -2 rather than -1, so the first broadcast is never taken
     * as a recovery from offline (-1).
     */
    public int lastNetState;
    public NewScanChooseDialog.NewScanChooseDialogShowListener dialogShowListener =
            new ChooseDialogListener(this);

    /**
     * stopFindWord and pauseAllStatus remove this task from the main-thread queue.
     */
    public Runnable stopFindWordTask = new NewScanActivity$ScanStartTask(this);

    /**
     * True only after an album bitmap loaded and its decoding started. resumeScanState in mode 2
     * restores the picture view only when it is set.
     */
    public boolean hasPicToScan = false;

    /**
     * Posted DELAY_TIME after an album picture is sent to decodeBitmap, and on reconnection when
     * the mode is neither 0 nor 1.
     */
    public Runnable restartPreviewTask = new DecodeBitmapTask(this);
    /**
     * While true, onNetChange records the new state and does nothing else. It is cleared once
     * permissions are confirmed.
     */
    public boolean noticeDialogShowing = false;

    /**
     * Same as startCameraActivity with noWord fixed to true.
     */
    public static void startCameraActivityWithoutWord(Activity activity, String perfName, String fromType) {
        Intent intent = new Intent(activity, NewScanActivity.class);
        intent.putExtra(NewScanActivity.DEFAULT_TAB_NAME, perfName);
        intent.putExtra(NewScanActivity.FROM_TYPE, fromType);
        intent.putExtra(NewScanActivity.NO_WORD, true);
        activity.startActivity(intent);
    }

    public static void startCameraActivity(Activity activity, String perfName, String fromType, boolean noWord) {
        Intent intent = new Intent(activity, NewScanActivity.class);
        intent.putExtra(NewScanActivity.DEFAULT_TAB_NAME, perfName);
        intent.putExtra(NewScanActivity.FROM_TYPE, fromType);
        intent.putExtra(NewScanActivity.NO_WORD, noWord);
        activity.startActivity(intent);
    }

    /**
     * The transition override follows super.finish so that this exit uses the slide-out-right
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none, com.baidu.chengpian.uniformcomponent.R.anim.slide_out_right);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_new_scan;
    }

    /**
     * Order matters: noWordMode must be read before OcrScanController is built from it and before
     * the help button's visibility is chosen, and every view must be found before listeners and
     * crop ratios use them.
     */
    @Override
    public void initViews() {
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.slide_in_right,
                com.baidu.chengpian.uniformcomponent.R.anim.none_short);

        Intent intent = getIntent();
        if (intent != null) {
            noWordMode = intent.getBooleanExtra(NO_WORD, false);
        }
        // sensor
        ArSensorControler.getInstance().setFocusListener(this);

        scanController = new OcrScanController(this, noWordMode);
        isViewReady = true;
        netReceiver = new NetBroadcastReceiver();
        netReceiver.setNetChangeListener(this);
        qrSurfaceView = findViewById(R.id.new_preview_view);
        albumButton = findViewById(R.id.nc_goto_album);
        newUserInfoButton = findViewById(R.id.nc_goto_newuser_info);
        if (noWordMode) {
            newUserInfoButton.setVisibility(View.GONE);
        } else {
            newUserInfoButton.setVisibility(View.VISIBLE);
        }
        picDetailImage = findViewById(R.id.iv_pic_detail);
        picDetailScanLayout = findViewById(R.id.lv_pic_detail_scan);
        loadingView = findViewById(R.id.anim_pic_detail_scan);
        chooseDialog = findViewById(R.id.new_choice_dialog);
        animationLayout = findViewById(R.id.lv_new_scan_animation);
        bigCircleImage = findViewById(R.id.iv_new_scan_big_circle);
        smallCircleImage = findViewById(R.id.iv_new_scan_small_circle);
        animationTextView = findViewById(R.id.tv_animation_text);
        scanHeaderLayout = findViewById(R.id.scan_header_btn_root);

        // Also re-applies the help button's visibility from noWordMode.
        setPicDetailVisible(false);
        picDetailScanLayout.setVisibility(View.GONE);

        chooseDialog.setNewScanChooseDialogShowListener(dialogShowListener);

        initAnimations();

        // Crop ratios are dp offsets divided by the activity height in px. For example, at 3 px
        // per dp on a 2000 px screen, left = 510/2000 = 0.255 and top = 555/2000 = 0.2775.
        float height = DeviceUtils2.getActivityHeight(NewScanActivity.this);
        float left = DeviceUtils2.dpToPx(NewScanActivity.this, 170);
        float top = DeviceUtils2.dpToPx(NewScanActivity.this, 185);
        if (scanController != null) {
            scanController.setCropRatio(left / height, top / height);
            // Mode 0 is the live-scan state that resumeScanState restarts.
            scanController.setMode(0);
        }
        qrSurfaceView.setZOrderMediaOverlay(true);

        qrSurfaceView.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        newUserInfoButton.setOnClickListener(this);
        findViewById(R.id.nc_goto_back).setOnClickListener(this);

        setAlbumBusy(false);
        // Receiver registration comes last because onNetChange expects the views and the
        // controller to exist.
        registerNetReceiver();

        ProtocolManager.getInstance().getLogger().addAct("new_scan_display", "act_id", 5637);
    }

    /**
     * Used after a QR success and by resetAllStatus; it also shows the album button again.
     */
    public void pauseAllStatus() {
        pauseAllStatus(true);
    }

    /**
     * Re-enables scanning, cancels queued word-finding and preview-restart tasks, hides the choose
     * dialog and resets the controller. changeStatusBackground picks VISIBLE (true) or INVISIBLE
     * (false) for the album button.
     */
    public void pauseAllStatus(boolean changeStatusBackground) {
        enableScan();
        stopFindWord();
        ThreadHelper.removeFromMainThread(restartPreviewTask);
        ThreadHelper.removeFromMainThread(stopFindWordTask);
        hideChooseDialog(changeStatusBackground);
        setAnimationText(false);

        if (scanController != null) {
            scanController.reset();
        }

        // 延迟设置状态
        ThreadHelper.postToMainThreadDelayed(new ScanModeRunnable(this), DELAY_TIME);
    }

    @Override
    public void drawKnowlage(final YuvImage yuvImage, final Camera.Size previewSize, int orientation) {
        if (scanController != null) {
            scanController.onFrame(yuvImage, previewSize, orientation);
        }
    }

    @Override
    public void analyzeMessageFailed() {
        if (scanController != null && scanController.mode == 0) {
            restartPreviewAfterDelay(0);
        } else if (scanController != null && scanController.mode == 2) {
            picResultState = 2;
            if (albumResultState == 2) {
                showNoResultDialog();
            }
        }
    }

    @Override
    public void analyzeMessageSucceed(Bitmap bitmap) {
        if (scanController != null) {
            scanController.reset();
        }
        pauseQRThread();
        playBeep();
        picResultState = 1;
        pauseAllStatus();
        BdStatisticsService.getInstance().sendEvent("new_scan_qr_suc", "act_id", 5553);
    }


    /**
     * The in animation and the out animation each get their own end listener, so the choose
     * dialog's visibility is settled when an animation ends.
     */
    public final void initAnimations() {
        dialogUpInAnim = AnimationUtils.loadAnimation(this, R.anim.nc_dialog_up_in);
        dialogUpOutAnim = AnimationUtils.loadAnimation(this, R.anim.nc_dialog_up_out);
        dialogUpInAnim.setAnimationListener(new ShowViewOnAnimationEnd(this));
        dialogUpOutAnim.setAnimationListener(new HideViewOnAnimationEnd(this));
    }

    /**
     * Hand-driven word finding needs the album to be idle, a network and no Wi-Fi. For example,
     * mobile data gives true, while Wi-Fi or being offline gives false and
     * startFindWordWithCallback runs its callback instead.
     */
    public final boolean canFindWordByHand() {
        return !isAlbumBusy.get() && NetworkUtils2.isNetworkAvailable(this) &&
                !NetworkUtils2.isWifiConnected(this);
    }

    public final void enableScan() {
        isScanEnabled.set(true);
    }

    @Override
    public int getCurrentZoom() {
        return getCurrentZoomSize();
    }

    public final void setAlbumBusy(boolean busy) {
        isAlbumBusy.set(busy);
    }

    /**
     * Listens for connectivity broadcasts. Registration errors are swallowed, in which case
     * onNetChange is simply never called.
     */
    private void registerNetReceiver() {
        lastNetState = -2;

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        try {
            registerReceiver(netReceiver, filter);
        } catch (Throwable e) {
        }
    }

    /**
     * The listener is detached first, so no callback reaches this activity even if
     * unregisterReceiver throws.
     */
    private void unregisterNetReceiver() {
        try {
            netReceiver.setNetChangeListener(null);
            unregisterReceiver(netReceiver);
        } catch (Throwable e) {
        }
    }

    @Override
    public void checkOppoCamera() {
        if (ManufacturerInfo.isOppo() || ManufacturerInfo.isVivo()) {
            if (!isOppoCanUseCamera() && !cameraPermissionTipShown) {
                PermissionsChecker.getInstance().showPermissionTip(this, "请前往设置页面开启相机权限");
                cameraPermissionTipShown = true;
            }
        } else if (ManufacturerInfo.isMeizu() || ManufacturerInfo.isXiaomi()) {
            if (!isFlymeCameraCanUse() && !cameraPermissionTipShown) {
                PermissionsChecker.getInstance().showPermissionTip(this, "请前往设置页面开启相机权限");
                cameraPermissionTipShown = true;
            }
        } else if (ManufacturerInfo.isHuawei() && ManufacturerFilter.isEnabled()) {
            if (!isOppoCanUseCamera() && !cameraPermissionTipShown) {
                PermissionsChecker.getInstance().showPermissionTip(this, "请前往设置页面开启相机权限");
                cameraPermissionTipShown = true;
            }
        }
    }


    /**
     * Callbacks are registered before any permission check. Because of the short-circuit ||,
     * storage is checked (and requested) only once camera permission is present. Without both
     * permissions the preview gets a dark background and nothing starts. Otherwise the first-use
     * notice appears while the "new_scan_first_use" preference is still true, and resumeScanState
     * runs in all other cases.
     */
    private void startScanning() {
        setDrawPreviewCallback(this);
        setQRCodeListener(this);

        if (qrSurfaceView == null) {
            return;
        }
        if (!hasCameraPermission() || !hasStoragePermission()) {
            qrSurfaceView.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_333333));
        } else {
            qrSurfaceView.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.transparent));
            noticeDialogShowing = false;
            if (noWordMode) {
                resumeScanState();
                return;
            }
            if (PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("new_scan_first_use", true)) {
                showFirstUseNotice();
            } else {
                resumeScanState();
            }
        }
    }

    /**
     * Detaches both callbacks first, so no frames or QR results arrive after this point, then
     * stops word finding, the QR thread and the controller.
     */
    private void stopScanning() {
        ArSensorControler.getInstance().stop();
        setDrawPreviewCallback(null);
        setQRCodeListener(null);
        stopFindWord();
        pauseQRThread();
        if (scanController != null) {
            scanController.reset();
        }
    }

    @Override
    public void onPause() {
        isViewReady = false;
        stopScanning();
        endAnim();
        super.onPause();
        isNetMonitoring = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (scanController != null) {
                scanController.setCameraController(this);
            }
            startScanning();
            isNetMonitoring = true;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void zoomHint() {
        ToastHelper.getInstance().showToast("有些远，请靠近一些");
    }

    @Override
    public void decodeImageFailed() {
        if (scanController != null && scanController.mode == 2) {
            picResultState = 2;
            if (albumResultState == 2) {
                showNoResultDialog();
            } else if(noWordMode){
                showNoResultDialog();
            }
        }
    }

    @Override
    public void onQRCodeTextReturn(CharSequence charSequence, Bitmap bitmap) {
        if (scanController == null) {
            return;
        }
        scanController.analyzeImage(this, charSequence, bitmap);
    }

    /**
     * 检验有没有相机权限
     */
    public final boolean hasCameraPermission() {
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.CAMERA, AppOpsManager.OPSTR_CAMERA)) {
            if (!cameraPermissionTipShown) {
                String[] messages = {"捣谷APP将使用“摄像头”",
                        "为了正常使用扫一扫、拍照翻译等功能，请允许捣谷APP使用摄像头。您可以通过系统“设置”进行权限管理"};
                PermissionsChecker.getInstance()
                        .requestPermissionsWithRationale(this, messages, PERMISSION_REQUEST_CAMERA_CODE,
                                new PermissionTipCancelListener(this), Manifest.permission.CAMERA);
                cameraPermissionTipShown = true;
            }
            return false;
        }
        return true;
    }

    /**
     * 检验有没有读写权限
     */
    public final boolean hasStoragePermission() {
        if (!StorageUtils2.isSdCardWritable()) {
            if (PermissionsChecker.getInstance()
                    .lacksPermissionOrAppOp(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)) {

                if (!storagePermissionTipShown) {
                    PermissionsChecker.getInstance().requestPermissionsWithCode(this, null, PERMISSION_REQUEST_ALBUM_CODE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    storagePermissionTipShown = true;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scanController != null && scanController.mode == 2) {
                showAlbumButtonIdle();
                hideChooseDialogShowAlbum();
                resetAllStatus();
                startAnim();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNetChange(int netState) {
        if (!isNetMonitoring) {
            return;
        }
        if (netState == -1) {
            // offline
            if (scanController.mode == 1) {
                if (scanController != null) {
                    scanController.reset();
                }
                ToastHelper.getInstance().showToast("网络异常，请稍后重试");
            }
        } else {
            // While the notice dialog is open or there is no controller, the state is only
            // remembered so a later event can compare against it.
            if (scanController == null || noticeDialogShowing) {
                lastNetState = netState;
                return;
            }

            if (scanController.mode == 1) {
                if (scanController != null) {
                    scanController.reset();
                }
                startFindWordWithCallback(new ScanSuccessCallback(this));
            } else if (scanController.mode == 0) {
                if (lastNetState == -1) {
                    if (scanController != null) {
                        scanController.start(this);
                    }
                }
            } else {
                if (lastNetState == -1) {
                    ThreadHelper.postToMainThreadDelayed(restartPreviewTask, DELAY_TIME);
                }
            }
        }
        lastNetState = netState;
    }


    /**
     * type 1 opens the knowledge-picture page, 2 starts a download, and 0 opens the translation
     * page, each with url. Other types and an empty url do nothing, and exceptions are swallowed.
     */
    public void selectPicFromAlbum(int type, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            if (type == 1) {
                Intent intent = new Intent(NewScanActivity.this, ArKnowledgePicActivity.class);
                intent.putExtra("image_url", url);
                startActivity(intent);
            } else if (type == 2) {

                ServiceRegistry.getInstance().getDownloadManager().setFromType(1);
                ServiceRegistry.getInstance().getDownloadManager().start(this, url);
            } else if (type == 0) {
                Intent intent = new Intent(NewScanActivity.this, TranslateDetailActivity.class);
                intent.putExtra("image_url", url);
                startActivity(intent);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Animations are loaded once and reused. Each view is checked for null before it starts or
     * shows.
     */
    private void startAnim() {
        if (bigCircleAnim == null) {
            bigCircleAnim = AnimationUtils.loadAnimation(this, R.anim.nc_big_circle_scan);
        }
        if (bigCircleImage != null) {
            bigCircleImage.setVisibility(View.VISIBLE);
            bigCircleImage.startAnimation(bigCircleAnim);
        }
        if (smallCircleAnim == null) {
            smallCircleAnim = AnimationUtils.loadAnimation(this, R.anim.nc_small_circle_scan);
        }
        if (smallCircleImage != null) {
            smallCircleImage.setVisibility(View.VISIBLE);
            smallCircleImage.startAnimation(smallCircleAnim);
        }
        if (animationLayout != null) {
            animationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides stopping the circle animations, this hides the album loading overlay, so onPause
     * also clears a visible picture-scan spinner.
     */
    public void endAnim() {
        if (bigCircleAnim != null) {
            bigCircleAnim.cancel();
            bigCircleImage.clearAnimation();
        }
        if (bigCircleImage != null) {
            bigCircleImage.setVisibility(View.GONE);
        }

        if (smallCircleAnim != null) {
            smallCircleAnim.cancel();
            smallCircleImage.clearAnimation();
        }
        if (smallCircleImage != null) {
            smallCircleImage.setVisibility(View.GONE);
        }
        if (animationLayout != null) {
            animationLayout.setVisibility(View.GONE);
        }

        if (loadingView != null) {
            loadingView.showLoadingView(false);
        }
        if (picDetailScanLayout != null) {
            picDetailScanLayout.setVisibility(View.GONE);
        }
    }

    public boolean getAutoFindWordFlag() {
        return autoFindWord.get();
    }

    public boolean getByHandFindWordFlag() {
        return byHandFindWord.get();
    }

    /**
     * The sensor controller is paused around the focus call and resumed right after it.
     */
    public void onFocus() {
        ArSensorControler.getInstance().pause();
        startAutoFocus();
        ArSensorControler.getInstance().resume();
    }

    @Override
    public void gotoWordDetailPage(final ArrayList<EntBinList.EntBin> entBinList) {
        ThreadHelper.postToMainThread(new NewScanActivity$WordDetailOpenTask(this, entBinList));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.new_preview_view) {
            startAutoFocus();
        } else if (viewId == R.id.nc_goto_album) {
            pauseQRThread();
            if (scanController != null) {
                scanController.reset();
                scanController.setMode(2);
            }
            changeFinderMode(ViewfinderView.DecodeMode.MODE_BITMAP);
            requestAlbumPic();
            BdStatisticsService.getInstance().sendEvent("new_scan_goto_album", "act_id", 5552);
        } else if (viewId == R.id.nc_goto_newuser_info) {
            startActivity(new Intent(this, NewScanHelpActivity.class));
            BdStatisticsService.getInstance().sendEvent("new_scan_new_user_goto_help", "act_id", 5550);
        } else if (viewId == R.id.nc_goto_back) {
            if (scanController != null && scanController.mode == 2) {
                showAlbumButtonIdle();
                hideChooseDialogShowAlbum();
                resetAllStatus();
                startAnim();
            } else {
                finish();
            }
        }
    }

    public final void hideChooseDialogShowAlbum() {
        hideChooseDialog(true);
    }

    /**
     * Clickable is turned off first, so taps during the out animation are ignored, and the out
     * animation plays only when the dialog is visible.
     */
    public final void hideChooseDialog(boolean changeStatusBackground) {
        if (chooseDialog == null) {
            return;
        }
        chooseDialog.setClickable(false);
        if (chooseDialog.getVisibility() == View.VISIBLE) {
            chooseDialog.setVisibility(View.VISIBLE);
            chooseDialog.startAnimation(dialogUpOutAnim);
        }
        if (albumButton != null) {
            if (changeStatusBackground) {
                albumButton.setVisibility(View.VISIBLE);
            } else {
                albumButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Scanning is disabled before anything else. That makes findDocOnPic and findEntOnDoc skip
     * live work and lets onFindDocSucFromAlbum act while the picture is analysed.
     */
    public final void requestAlbumPic() {
        isScanEnabled.set(false);
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.READ_EXTERNAL_STORAGE,
                AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE)) {

            PermissionsChecker.getInstance().requestPermissionsWithCode(this,
                    new String[]{"捣谷APP将使用存储权限",
                            "为了正常使用相册选取功能，请允许" +
                                    "捣谷APP使用存储权限，您可以通过系统“设置”进行权限管理"},
                    PERMISSION_REQUEST_ALBUM_CODE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            pendingAlbumPermission = true;
        } else {
            selectPic();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResultOnlySuper(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CAMERA_CODE) {
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                PermissionsChecker.getInstance().showPermissionDialog(this, "请前往设置页面开启相机权限");
            } else {
                initCamera();
                noticeDialogShowing = false;
                if (noWordMode) {
                    resumeScanState();
                    return;
                }
                if (PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("new_scan_first_use", true)) {
                    showFirstUseNotice();
                } else {
                    resumeScanState();
                }
            }
        } else if (requestCode == PERMISSION_REQUEST_ALBUM_CODE) {
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                PermissionsChecker.getInstance().showPermissionDialog(this, "请前往设置页面开启相册权限");
            } else if (pendingAlbumPermission) {
                requestAlbumPic();
            }
        }
    }

    /**
     * Skipped while finishing or while a notice is already open, so repeated resumes never stack
     * dialogs. noticeDialogShowing holds back onNetChange until the notice is dealt with.
     */
    public final void showFirstUseNotice() {
        if (isFinishing()) {
            return;
        }
        if (noticeDialog != null && noticeDialog.isShowing()) {
            return;
        }

        noticeDialog = new NoticeScanDialog(this, new NewUserDialogListener(this));
        noticeDialog.show();
        noticeDialogShowing = true;
    }

    /**
     * The shelf manager is told a pick is in progress before the picker starts. If no picker app
     * can be launched, the user sees a toast instead.
     */
    public void selectPic() {
        try {
            ServiceRegistry.getInstance().getShelfManager().setPickingImage(true);
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_IMAGE);
        } catch (Throwable e) {
            WenkuToast.showShort(this,"很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanController != null) {
            scanController.setCameraController(null);
        }
        unregisterNetReceiver();
        ArSensorControler.getInstance().setFocusListener(null);
        ThreadHelper.releaseThreads();
        CenterWordTracker.resetInstance();
        WordEntityMatcher.resetInstance();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("new_scan_first_use", true)) {
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitBoolean("new_scan_first_use", false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        isNeedFull = true;
        super.onCreate(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.debug("onActivityResult:requestCode:" + requestCode + ":resultCode:" + resultCode);
        hasPicToScan = false;
        if (data == null || data.getData() == null) {
            setPicDetailVisible(false);
            showAlbumButtonIdle();
            resetAllStatus();
            startAnim();
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                Uri selectedImage = data.getData();
                if (selectedImage == null) {
                    setPicDetailVisible(false);
                    showAlbumButtonIdle();
                    resetAllStatus();
                    startAnim();
                    return;
                }
                picPath = FileUtil.getFilePath(ProtocolManager.getInstance().getHostProvider().getAppContext(), selectedImage);
                if (TextUtils.isEmpty(picPath)) {
                    setPicDetailVisible(false);
                    showAlbumButtonIdle();
                    resetAllStatus();
                    startAnim();
                    return;
                }
                if (scanController != null && scanController.mode == 2) {
                    // The downsampled bitmap is only for display; decoding works from picPath.
                    // Both result states are reset first so earlier reports cannot trigger the
                    // dialogs.
                    Bitmap bitmap = BitmapUtils.loadBitmapDownsampled(picPath);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        resetAlbumResultState();
                        setPicDetailVisible(true);
                        hasPicToScan = true;
                        picDetailImage.setImageBitmap(bitmap);
                        decodeBitmap(picPath);
                        ThreadHelper.postToMainThreadDelayed(restartPreviewTask, DELAY_TIME);
                    } else {
                        setPicDetailVisible(false);
                        showAlbumButtonIdle();
                        resetAllStatus();
                        startAnim();
                    }
                }
            }
        } else {
            if (requestCode == REQUEST_CODE_IMAGE) {
                setPicDetailVisible(false);
                showAlbumButtonIdle();
                resetAllStatus();
                startAnim();
                return;
            }
        }
    }

    public final void resetAlbumResultState() {
        albumResultState = 0;
        picResultState = 0;
    }

    /**
     * Showing the picture always hides the help button. Hiding it brings the help button back only
     * outside no-word mode.
     */
    public final void setPicDetailVisible(boolean visible) {
        if (visible) {
            picDetailImage.setVisibility(View.VISIBLE);
            newUserInfoButton.setVisibility(View.GONE);
        } else {
            picDetailImage.setVisibility(View.GONE);
            if (noWordMode) {
                newUserInfoButton.setVisibility(View.GONE);
            } else {
                newUserInfoButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the album controls to their idle look: no spinner, album button shown, scan overlay
     * hidden.
     */
    public final void showAlbumButtonIdle() {
        if (loadingView != null) {
            loadingView.showLoadingView(false);
        }
        albumButton.setVisibility(View.VISIBLE);
        picDetailScanLayout.setVisibility(View.GONE);
    }

    /**
     * 编码解码没结果的弹框
     */
    public final void showNoResultDialog() {
        showAlbumButtonIdle();
        if (noResultDialog != null && noResultDialog.isShowing()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        noResultDialog = new MessageDialog(NewScanActivity.this);
        noResultDialog.notCancelOutside();
        noResultDialog.setListener(new ResetStatusDialogCallback(this));
        noResultDialog.setMessageText("无法识别图片，请尝试其他图片");
        noResultDialog.hideNegativeBtn();
        noResultDialog.show();

        BdStatisticsService.getInstance().sendEvent("new_scan_no_album_scan", "act_id", 5580);
    }

    @Override
    public void findDocOnPic() {
        if (scanController != null) {
            scanController.reset();
        }
        restartPreviewAfterDelay(0);
        if (isScanEnabled.get()) {
            if (scanController != null) {
                scanController.setMode(1);
                scanController.setEnabled(false);
            }
            startFindWordWithCallback(new NewScanActivity$FindWordCallback(this));
        }
    }

    @Override
    public void findEntOnDoc(com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean arKnowledgePicBean,
                             com.baidu.chengpian.newscanmodule.bean.EntBinList entBinList) {
        if (entBinList == null || arKnowledgePicBean == null) {
            return;
        }
        // 防止扫描太快刷新，连续两次触发的间隔不能小于300ms
        if ((System.currentTimeMillis() - lastFindTime) < MIN_SPACE_TIME) {
            return;
        }
        if (isFindingEnt.get()) {
            return;
        }
        if (!isContinueFindWord() || !isScanEnabled.get()) {
            return;
        }
        isFindingEnt.set(true);

        if (scanController != null) {
            scanController.reset();
        }
        pauseQRThread();
        ThreadHelper.postToMainThread(new NewScanActivity$ScanFlagResetTask(this));

        if (scanController != null) {
            scanController.findEntBins(arKnowledgePicBean, entBinList);
        }
    }

    /**
     * False once automatic or hand-driven word finding has been flagged. findEntOnDoc then stops
     * starting new searches.
     */
    public boolean isContinueFindWord() {
        return !autoFindWord.get() && !byHandFindWord.get();
    }

    public void stopFindWord() {
        ThreadHelper.removeFromMainThread(stopFindWordTask);
    }

    public void setAutoFindWordFlag(boolean findOrNot) {
        autoFindWord.set(findOrNot);
    }

    public void setByHandFindWordFlag(boolean byHandFind) {
        byHandFindWord.set(byHandFind);
    }

    @Override
    public void resetAllStatus() {
        pauseAllStatus();
        pauseQRThread();
        setPicDetailVisible(false);
        ThreadHelper.postToMainThreadDelayed(new RestartPreviewRunnable(this), DELAY_TIME);
    }


    public void setAnimationText(boolean isFind) {
        if (animationTextView != null) {
            animationTextView.setText(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources().getString(R.string.tips_look_at_code));
        }

    }

    /**
     * Mode 2 shows the dialog without the find-word choice and mode 1 shows it with that choice.
     * The album button is hidden behind the dialog, and the statistics event is sent only when
     * findWordOrNot is false.
     */
    public final void showFindWordDialog(boolean findWordOrNot) {
        if (chooseDialog == null) {
            return;
        }
        chooseDialog.setClickable(true);
        if (scanController != null) {
            if (scanController.mode == 2) {
                chooseDialog.isShowFindWord(false);
            } else if (scanController.mode == 1) {
                chooseDialog.isShowFindWord(true);
            }
        }
        chooseDialog.setVisibility(View.VISIBLE);
        chooseDialog.startAnimation(dialogUpInAnim);
        if (albumButton != null) {
            albumButton.setVisibility(View.INVISIBLE);
        }
        if (!findWordOrNot) {
            BdStatisticsService.getInstance().sendEvent("new_scan_show_find_word_dialog", "act_id", 5554);
        }
    }


    /**
     * The capture callback receives the type, which selectPicFromAlbum uses to pick the target
     * page.
     */
    public void takePicture(int type) {
        doTakePicture(new ImageUrlCallback(this, type));
    }


    @Override
    public void onFindDocSucFromAlbum() {
        if (!isScanEnabled.get()) {
            showAlbumButtonIdle();
            albumResultState = 1;
            if (picResultState != 1) {
                showFindWordDialog(false);
            }
        }
    }

    @Override
    public void onFindDocFailFromAlbum() {
        albumResultState = 2;
        if (picResultState == 2) {
            showNoResultDialog();
        }
    }

    /**
     * 重启预览，按当前模式恢复动画、顶部状态和扫描流程
     */
    public final void resumeScanState() {
        // The sensor controller starts even when there is no scan controller. Mode 0 restarts live
        // scanning and clears the word flags. Mode 1 reopens the find-word dialog and stamps
        // lastFindTime. Mode 2 restores the picture: a spinner if neither side succeeded, a hidden
        // album button after a document success, and a visible one after a QR success alone.
        ArSensorControler.getInstance().start();
        if (scanController == null) {
            return;
        }
        if (scanController.mode == 0) {
            albumButton.setVisibility(View.VISIBLE);
            setPicDetailVisible(false);
            setAnimationText(false);
            restartPreviewAfterDelay(0);
            if (scanController != null) {
                scanController.resetZoomState();
                scanController.setEnabled(true);
                scanController.setMaxSize(700);
                scanController.start(NewScanActivity.this);
            }
            resetFindWordFlags();
            startAnim();
        } else if (scanController.mode == 1) {
            setPicDetailVisible(false);
            setAnimationText(true);
            lastFindTime = System.currentTimeMillis();
            showFindWordDialog(true);
            restartPreviewAfterDelay(0);
            if (getByHandFindWordFlag()) {
                if (chooseDialog != null && chooseDialog.getVisibility() == View.VISIBLE) {
                    chooseDialog.startFindWordOrNot(false);
                }
            } else {
                startFindWordWithCallback(new OcrSuccessCallback(this));
            }
        } else if (scanController.mode == 2) {
            if (hasPicToScan) {
                setPicDetailVisible(true);

                if (albumResultState != 1 && picResultState != 1) {
                    albumButton.setVisibility(View.VISIBLE);
                    showPicLoading();
                } else if (albumResultState == 1) {
                    albumButton.setVisibility(View.INVISIBLE);
                } else {
                    albumButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The spinner replaces the album button entirely (GONE) until showAlbumButtonIdle restores it.
     */
    public final void showPicLoading(){
        if(loadingView != null){
            loadingView.showLoadingView(true);
        }
        albumButton.setVisibility(View.GONE);
        picDetailScanLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears all three word-finding flags, which lets findEntOnDoc accept a new search.
     */
    public final void resetFindWordFlags(){
        isFindingEnt.set(false);
        setAutoFindWordFlag(false);
        setByHandFindWordFlag(false);
    }

    /**
     * The dialog and text always update first. When canFindWordByHand allows, the dialog starts
     * hand-driven finding and the circle animation stops; otherwise the callback is told success
     * with (0, null).
     */
    public final void startFindWordWithCallback(StatusCallback callBack){
        showFindWordDialog(false);
        setAnimationText(true);
        if(canFindWordByHand()){
            if(chooseDialog != null){
                chooseDialog.startFindWordOrNot(false);
            }
            setByHandFindWordFlag(true);
            endAnim();
        }else if(callBack != null){
            callBack.onSuccess(0, null);
        }
    }

    public void zoomCamera(float level, boolean direct) {
        handleZoom(level, direct);
    }

    @Override
    public void getKnowledgeFrame() {
        getPreviewFrame();
    }


    @Override
    public void showDecodeErrToast() {
        if (noWordMode) {
            ToastHelper.getInstance().showToast("请保持手机稳定");
        } else {
            ToastHelper.getInstance().showToast("请保持手机稳定");
        }
    }

    @Override
    public void setContentView(int layoutId) {
        try {
            super.setContentView(layoutId);
        } catch (Exception e) {

        }
        immersiveHelper = new ImmersiveHelper();
        immersiveHelper.setup(true, StatusBarHelper.dimAlpha);
        immersiveHelper.apply(this);
    }

    @Override
    public void setOnResumeScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Accessors used by the listeners and tasks of this screen

    public static OcrScanController getScanPresenter(NewScanActivity activity) {
        return activity.scanController;
    }

    public static OcrScanController getScanController(NewScanActivity activity) {
        return activity.scanController;
    }

    public static NewScanChooseDialog getChooseDialog(NewScanActivity activity) {
        return activity.chooseDialog;
    }

    public static String getPicPath(NewScanActivity activity) {
        return activity.picPath;
    }

    public static AtomicBoolean getScanEnabledFlag(NewScanActivity activity) {
        return activity.isScanEnabled;
    }

    public static boolean isNoWordMode(NewScanActivity activity) {
        return activity.noWordMode;
    }

    public static void setLastFindTime(NewScanActivity activity, long time) {
        activity.lastFindTime = time;
    }

    public static void setNoticeDialogShowing(NewScanActivity activity, boolean showing) {
        activity.noticeDialogShowing = showing;
    }

    public static void runHideChooseDialog(NewScanActivity activity, boolean changeStatusBackground) {
        activity.hideChooseDialog(changeStatusBackground);
    }

    public static void runResetFindWordFlags(NewScanActivity activity) {
        activity.resetFindWordFlags();
    }

    public static void runResumeScanState(NewScanActivity activity) {
        activity.resumeScanState();
    }

    public static void runShowAlbumButtonIdle(NewScanActivity activity) {
        activity.showAlbumButtonIdle();
    }

    public static void runStartAnim(NewScanActivity activity) {
        activity.startAnim();
    }

    public static void runStartAutoFocus(NewScanActivity activity) {
        activity.startAutoFocus();
    }
}
