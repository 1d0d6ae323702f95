/*
 * Runs a camera screen with four tool tabs (text extraction, QR scanning, picture scanning and
 * photo translation) on top of the capture base activity. Picking a tab sets toolType, and that
 * one field decides several things: whether the QR decode thread runs, whether the finder overlay
 * shows, how the shutter button looks, and where openResult sends a captured or album image.
 * onResume attaches the presenter and starts the preview once camera and storage permissions are
 * in place, and onRequestPermissionsResult picks up after each grant. onPause stops the sensor and
 * decoding, onStop reports the visit length, and onDestroy detaches listeners and resets shared
 * trackers.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import scan.AnalyzeListener;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.help.view.NewScanHelpActivity;
import com.baidu.chengpian.newscanmodule.main.focus.ArSensorControler;
import com.baidu.chengpian.newscanmodule.main.view.widget.NewCameraToolsViewPager;
import com.baidu.chengpian.newscanmodule.main.view.widget.NewScanToolAddDeskTopDialog;
import com.baidu.chengpian.newscanmodule.main.view.widget.NewSlidingTabAdapter;
import com.baidu.chengpian.newscanmodule.main.view.widget.SlidingPanelAdapter;
import com.baidu.chengpian.newscanmodule.main.view.widget.SlidingTabView;
import com.baidu.chengpian.newscanmodule.translate.view.activity.TranslateDetailActivity;
import com.baidu.chengpian.qrcodeservicecomponent.listener.QRCodeListener;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.CaptureActivity;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.ViewfinderView;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.dialog.OnActionClickListener;
import com.baidu.chengpian.uniformcomponent.ui.dialog.TipPrivacyDialog;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;
import app.api2.UpdateTaskRequest;
import app.config3.ApiConfig;
import app.httpclient.HttpClientManager2;
import app.preview.CaptureResultListener;
import app.scan.model.ModelParams;
import app.scan.match.CenterWordTracker;
import app.scan.match.WordEntityMatcher;
import app.statusbar.ImmersiveHelper;
import app.statusbar.StatusBarHelper;
import app.thread.ThreadHelper;
import app.camera.menu.ImageAnalyzePresenter;
import app.download.StatusCallback;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import device.ManufacturerFilter;
import device.ManufacturerInfo;
import imageutil.ToastHelper;
import stats2.ProtocolManager;

import java.util.ArrayList;

/**
 * Handles decode results, analysis outcomes, focus callbacks, clicks, permission results and
 * dispatched events, and routes each of them through the current toolType.
 */
public class WkScanToolAggregationActivity extends CaptureActivity implements AnalyzeListener,
        ArSensorControler.CameraFocusListener, QRCodeListener, View.OnClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback, EventHandler {

    /**
     * Tool codes are stored in each tab's ModelParams.code and compared against toolType. Tab
     * order differs from code order, so tab 2 carries code 3 and tab 3 carries code 2.
     */
    public static final int SCANTOOL_EXTRACT_TEXT = 0;
    public static final int SCANTOOL_QR_CODE = 1;
    public static final int SCANTOOL_TRANSLATE = 2;
    public static final int SCANTOOL_PICTURE_SCAN = 3;
    /**
     * Request code for the album picker, checked in onActivityResult.
     */
    public static final int REQUEST_CODE_IMAGE = 1;

    /**
     * Intent extra holding a tool code, not a tab index. getExtraData reads it and falls back to
     * the QR tool.
     */
    public static final String DEFAULT_TAB_NAME = "default_tab_name";

    /**
     * The album code is used both for the album read request and for the automatic storage write
     * request, so both results land in the album branch of onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CAMERA_CODE = 121;
    public static final int PERMISSION_REQUEST_ALBUM_CODE = 122;

    private ImageAnalyzePresenter scanPresenter;
    private ViewfinderView finderView;
    private WKTextView finderTipView;
    private WKTextView albumButton;
    private ImageView takePhotoButton;
    private ImageView newUserButton;
    private ImageView desktopButton;

    private SlidingPanelAdapter panelAdapter;
    private NewSlidingTabAdapter tabAdapter;
    private SlidingTabView tabView;
    private NewCameraToolsViewPager toolPager;

    private ImmersiveHelper statusBarHelper;

    private TipPrivacyDialog privacyDialog;
    private MessageDialog messageDialog;
    private NewScanToolAddDeskTopDialog addDesktopDialog;
    /**
     * Overwritten by getExtraData at start and by every selectTab call.
     */
    private int toolType = SCANTOOL_QR_CODE;
    /**
     * File path resolved from the picked album URI. It is decoded as a QR image in QR mode and
     * passed to openResult otherwise.
     */
    private String albumImagePath;

    /**
     * Set after the first camera request or manufacturer tip, so neither repeats while this
     * activity lives. Shared by hasCameraPermission and checkOppoCamera.
     */
    private boolean cameraPermissionAsked;
    /**
     * Set when the album read permission is requested. It lets the permission result call
     * checkAlbumPermission again, which then opens the picker.
     */
    private boolean pendingAlbumRequest;
    /**
     * Limits the automatic storage write request to once per activity instance.
     */
    private boolean storagePermissionAsked;

    /**
     * Zero means no visit is being timed. onResume sets it and reportDuration clears it.
     */
    private long resumeTimeMillis = 0L;
    private WKTextView pictureScanTipView;

    /**
     * Filled once in initTabs. A tab's position in this list is its tab index.
     */
    private ArrayList<ModelParams> toolItems = new ArrayList<ModelParams>();

    /**
     * Created with the activity and used only to post and cancel hideTipTask.
     */
    private Handler uiHandler = new Handler();

    /**
     * Tab shown before the current one, or -1 if the tab has never changed. The translate privacy
     * dialog uses it to go back.
     */
    private int lastTabIndex = -1;

    /**
     * -1 until the first tab selection arrives.
     */
    private int currentTabIndex = -1;

    /**
     * Callers pass a tool code such as SCANTOOL_TRANSLATE. initTabs maps it to its tab position.
     */
    public static void startCameraActivity(Activity context, int type) {
        Intent intent = new Intent(context, WkScanToolAggregationActivity.class);
        intent.putExtra(DEFAULT_TAB_NAME, type);
        context.startActivity(intent);
    }

    /**
     * Detaching the QR listener before pausing the thread means any result that arrives late is
     * not routed back here. Called from onPause.
     */
    private void pauseCamera() {
        ArSensorControler.getInstance().stop();
        setQRCodeListener(null);
        pauseQRThread();
    }

    /**
     * The listener is attached before the permission checks so decoding can report as soon as
     * scanning starts. Because of the && short-circuit, the storage check (and its possible
     * request) runs only once camera permission is held. Without permissions, the surface gets a
     * dark background instead of the live preview.
     */
    private void initCameraPreview() {
        setQRCodeListener(this);
        if (qrSurfaceView == null) {
            return;
        }
        if (hasCameraPermission() && hasStoragePermission()) {
            qrSurfaceView.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.transparent));
            startScanning();
        } else {
            qrSurfaceView.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_333333));
        }
    }

    /**
     * The sensor starts in every mode, but QR decoding restarts only in QR mode. The other tools
     * show the preview and wait for the shutter.
     */
    private void startScanning() {
        ArSensorControler.getInstance().start();
        if (toolType == SCANTOOL_QR_CODE) {
            restartPreviewAfterDelay(0L);
        }
        updateFinderView();
    }

    /**
     * If read access is missing, the request is sent with a title and a rationale text and the
     * call is marked pending. The grant then re-enters this method, which opens the picker.
     */
    private void checkAlbumPermission() {
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.READ_EXTERNAL_STORAGE",
                "android:read_external_storage")) {
            String[] aliases = { "星禾APP将使用存储权限", "为了正常使用相册选取功能，请允许星禾APP使用存储权限，您可以通过系统“设置”进行权限管理" };
            PermissionsChecker.getInstance().requestPermissionsWithCode(this, aliases, PERMISSION_REQUEST_ALBUM_CODE,
                    "android.permission.READ_EXTERNAL_STORAGE");
            pendingAlbumRequest = true;
        } else {
            selectPic();
        }
    }

    /**
     * 是否拥有存储权限；没有权限时至多自动申请一次，结果在onRequestPermissionsResult中处理
     *
     * @return true表示已经获得存储权限，false代表没有存储权限
     */
    private boolean hasStoragePermission() {
        // Writable external storage counts as granted without any permission query.
        if (StorageUtils2.isSdCardWritable()) {
            return true;
        }
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.WRITE_EXTERNAL_STORAGE",
                "android:write_external_storage")) {
            // The request is sent at most once. The method returns false on that call too, because
            // the grant only arrives later through the permission callback.
            if (!storagePermissionAsked) {
                PermissionsChecker.getInstance().requestPermissionsWithCode(this, null, PERMISSION_REQUEST_ALBUM_CODE,
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                storagePermissionAsked = true;
            }
            return false;
        }
        return true;
    }

    /**
     * 检查相机权限（至多自动引导申请一次）
     *
     * @return true表示拥有权限，false代表不拥有权限（首次会自动发起权限申请）
     */
    private boolean hasCameraPermission() {
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.CAMERA",
                "android:camera")) {

            // Asks only on the first miss. If the user presses the tip button in the rationale,
            // the activity finishes.
            if (!cameraPermissionAsked) {
                String[] aliases = { "星禾APP将使用“摄像头”", "为了正常使用扫一扫、拍照翻译等功能，请允许星禾APP使用摄像头。您可以通过系统“设置”进行权限管理" };
                PermissionsChecker.getInstance().requestPermissionsWithRationale(this, aliases,
                        PERMISSION_REQUEST_CAMERA_CODE, new PermissionsChecker.OnPermissionTipBtnClickListener() {
                            @Override
                            public void onTipButtonClick() {
                                finish();
                            }
                        }, "android.permission.CAMERA");
                cameraPermissionAsked = true;
            }
            // Always false while permission is missing. Once it is granted, the camera branch of
            // onRequestPermissionsResult calls initCamera and startScanning.
            return false;
        }
        return true;
    }

    /**
     * Maps the tab index to its code and reconfigures the screen. QR mode shows a disabled shutter
     * image and resumes decoding; the other modes show the normal shutter and pause the decode
     * thread. Picture scan shows its tip and hides it 10 seconds later; any other mode cancels
     * that pending hide and hides the tip at once.
     */
    private void selectTab(int index) {
        toolType = getToolTypeAt(index);
        if (toolType == SCANTOOL_QR_CODE) {
            takePhotoButton.setBackground(getResources().getDrawable(R.drawable.ic_take_photo_disable));
            restartPreviewAfterDelay(0L);
        } else {
            takePhotoButton.setBackground(getResources().getDrawable(R.drawable.scan_takephoto_selector_normal));
            pauseQRThread();
        }
        updateFinderView();

        if (toolType == SCANTOOL_PICTURE_SCAN) {
            if (pictureScanTipView != null) {
                pictureScanTipView.setVisibility(View.VISIBLE);
            }
            uiHandler.postDelayed(hideTipTask, 10 * 1000);
        } else {
            uiHandler.removeCallbacks(hideTipTask);
            if (pictureScanTipView != null) {
                pictureScanTipView.setVisibility(View.GONE);
            }
        }

        // Statistics event carrying the tool code and the VIP flag.
        BdStatisticsService.getInstance().sendEvent("7913",
                "act_id",
                "7913",
                "type1",
                toolType,
                "type2",
                WKConfig.getInstance().isVip() ? "vip" : "nvip");
    }

    /**
     * Linear scan where the last match wins; an unknown code gives 0. Example: code 2 (translate)
     * matches at position 3, so 3 is returned.
     */
    private int findTabIndex(int tooltype) {
        int tabIndex = 0;
        for (int i = 0; i < toolItems.size(); i++) {
            if (toolItems.get(i).code == tooltype) {
                tabIndex = i;
            }
        }
        return tabIndex;
    }

    /**
     * A failed analysis resumes live decoding, but only in QR mode.
     */
    @Override
    public void analyzeMessageFailed() {
        if (toolType == SCANTOOL_QR_CODE) {
            restartPreviewAfterDelay(0L);
        }
    }

    /**
     * Pausing the decode thread stops the same code being reported again while the result is
     * handled.
     */
    @Override
    public void analyzeMessageSucceed(Bitmap bitmap) {
        pauseQRThread();
        playBeep();
        BdStatisticsService.getInstance().sendEvent("5553",
                "act_id",
                "5553");
    }

    /**
     * An index past the end of the list gives code 0, the text extraction tool.
     */
    private int getToolTypeAt(int index) {
        return (toolItems != null && toolItems.size() > index) ? toolItems.get(index).code : 0;
    }

    /**
     * A rapid-tap guard drops repeated taps. The desktop task report is sent whether or not
     * pinning is supported. The pin request is made only when the launcher supports it, and the
     * explanatory tip is shown about 100 ms later in every case.
     */
    private void createDesktopShortcut() {
        if (ClickUtils3.isRapidTap()) {
            return;
        }

        requestSignInTask();

        if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            // The shortcut opens the welcome activity by class name, with "from" and "from_page"
            // set to "shortcut" so the launch can be told apart.
            Intent launchIntent = new Intent("com.baidu.action_main_tab");
            launchIntent.setClassName(getPackageName(), "com.baidu.chengpian.splash.view.activity.WelcomeActivity");
            launchIntent.putExtra("from", "shortcut");
            launchIntent.putExtra("from_page", "shortcut");
            ShortcutInfoCompat pinShortcutInfo = new ShortcutInfoCompat.Builder(this, "shortcut_id_tool")
                    .setShortLabel("星禾工具箱")
                    .setLongLabel("星禾工具箱")
                    .setIcon(IconCompat.createWithResource(this, com.baidu.chengpian.uniformcomponent.R.drawable.ic_shortcut_tool))
                    .setIntent(launchIntent).build();

            Intent pinnedShortcutCallbackIntent = ShortcutManagerCompat.createShortcutResultIntent(this,
                    pinShortcutInfo);

            // Broadcast PendingIntent built from the result intent with request code 0.
            // FLAG_UPDATE_CURRENT replaces the extras of any earlier pending copy.
            PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                    pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            ShortcutManagerCompat.requestPinShortcut(this,
                    pinShortcutInfo, successCallback.getIntentSender());
        }

        // Posted even when pinning is unsupported, since the tip text covers that case as well.
        TaskExecutor2.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                showShortcutTip(WkScanToolAggregationActivity.this);
            }
        }, 100L);
    }

    /**
     * Runs device-specific camera probes for groups of manufacturers reported by ManufacturerInfo.
     * The settings tip appears at most once, and not at all if a standard camera request was
     * already made. The last branch also requires ManufacturerFilter.isEnabled.
     */
    @Override
    public void checkOppoCamera() {
        if (ManufacturerInfo.isOppo() || ManufacturerInfo.isVivo()) {
            if (!isOppoCanUseCamera()
                    && !cameraPermissionAsked) {
                PermissionsChecker.getInstance().showPermissionTip(this, "请前往设置页面开启相机权限");
                cameraPermissionAsked = true;
            }
        } else if (ManufacturerInfo.isMeizu() || ManufacturerInfo.isXiaomi()) {
            if (!isFlymeCameraCanUse()
                    && !cameraPermissionAsked) {
                PermissionsChecker.getInstance().showPermissionTip(this, "请前往设置页面开启相机权限");
                cameraPermissionAsked = true;
            }
        } else if (ManufacturerInfo.isHuawei()) {
            if (ManufacturerFilter.isEnabled() && !isOppoCanUseCamera()
                    && !cameraPermissionAsked) {
                PermissionsChecker.getInstance().showPermissionTip(this, "请前往设置页面开启相机权限");
                cameraPermissionAsked = true;
            }
        }
    }

    private boolean isTranslateMode() {
        return toolType == SCANTOOL_TRANSLATE;
    }

    /**
     * Reached when the QR decode of an album image fails.
     */
    @Override
    public void decodeImageFailed() {
        ToastHelper.getInstance().showToast("未识别到二维码");
    }

    /**
     * Routes a captured or picked image by tool. Text extraction hands it to the download manager
     * with from-type 1, translation opens the translate detail screen with "image_url", and
     * picture scan opens the crop screen with "image_path". QR mode and an empty value do nothing.
     * Exceptions are printed and swallowed.
     */
    private void openResult(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (toolType == SCANTOOL_EXTRACT_TEXT) {
                    ServiceRegistry.getInstance().getDownloadManager().setFromType(1);
                    ServiceRegistry.getInstance().getDownloadManager().start(this, url);
                } else if (toolType == SCANTOOL_TRANSLATE) {
                    Intent intent = new Intent(this, TranslateDetailActivity.class);
                    intent.putExtra("image_url", url);
                    startActivity(intent);
                } else if (toolType == SCANTOOL_PICTURE_SCAN) {
                    Intent intent = new Intent(this, PictureScanImageCropActivity.class);
                    intent.putExtra("image_path", url);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every exit path calls finish (back button, back key, privacy confirm, camera tip), so the
     * handler for event type 288 is removed here along with setting the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.slide_out_right);
        EventDispatcher.getInstance().removeEventHandler(288, this);
    }

    /**
     * The tool code must be set before initViews, because initTabs uses it to choose the first
     * tab.
     */
    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        toolType = intent.getIntExtra(DEFAULT_TAB_NAME, SCANTOOL_QR_CODE);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_scan_tool_aggregation;
    }

    private void initTabs() {
        // Insertion order fixes the tab positions: 0 extract text, 1 QR, 2 picture scan, 3
        // translate.
        ModelParams item = new ModelParams();
        item.payload = "图转文字";
        item.code = SCANTOOL_EXTRACT_TEXT;
        toolItems.add(item);

        item = new ModelParams();
        item.payload = "扫一扫";
        item.code = SCANTOOL_QR_CODE;
        toolItems.add(item);

        ModelParams imageScanItem = new ModelParams();
        imageScanItem.payload = "图文扫描";
        imageScanItem.code = SCANTOOL_PICTURE_SCAN;
        toolItems.add(imageScanItem);

        item = new ModelParams();
        item.payload = "拍照翻译";
        item.code = SCANTOOL_TRANSLATE;
        toolItems.add(item);

        toolPager = (NewCameraToolsViewPager) findViewById(R.id.new_sliding_introduce);
        // The pager and the tab adapter share the same toolItems list, so page n and tab n stay
        // aligned.
        panelAdapter = new SlidingPanelAdapter(getSupportFragmentManager(), 1, toolItems);
        toolPager.setAdapter(panelAdapter);

        tabView = (SlidingTabView) findViewById(R.id.new_sliding_tabview);
        tabAdapter = new NewSlidingTabAdapter(this);
        tabAdapter.attachViewPager(toolPager);
        tabView.setAdapter(tabAdapter);

        tabAdapter.setItems(toolItems);
        // Chosen before the listener is attached. The selection callbacks described below bring
        // toolType, the shutter and the finder into line.
        tabAdapter.selectItem(findTabIndex(toolType));
        tabAdapter.setListener(new NewSlidingTabAdapter.NewSlidingTabAdapterListener() {
            @Override
            public void onTabSelected(int index) {
                // lastTabIndex changes only on a real move, so selecting the current tab again
                // keeps the previous one.
                if (currentTabIndex != index) {
                    lastTabIndex = currentTabIndex;
                }
                currentTabIndex = index;
                selectTab(index);
                // 判断是否显示隐私政策弹窗
                if (!PrefsStore.getInstance().getBoolean("key_photo_translate_privacy_dialog_shown", false) && isTranslateMode()) {
                    showPrivacyDialog();
                }
            }
        });
        // The pager starts on page 0, so only tab 0 gets no page-selected callback to call the
        // listener; any other tab is selected through that callback on the first layout.
        if (findTabIndex(toolType) == 0) {
            currentTabIndex = 0;
            selectTab(0);
        }
    }

    /**
     * Order matters. The focus listener and views are bound first, the presenter is created before
     * initTabs can trigger selectTab, and the handler for event type 288 is registered last.
     * qrSurfaceView is a base-class field that initCameraPreview reads later.
     */
    @Override
    public void initViews() {
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.slide_in_right,
                com.baidu.chengpian.uniformcomponent.R.anim.none_short);
        ArSensorControler.getInstance().setFocusListener(this);

        qrSurfaceView = (SurfaceView) findViewById(R.id.new_preview_view);
        finderView = (ViewfinderView) findViewById(R.id.scan_scan_layout);
        finderTipView = (WKTextView) findViewById(R.id.scan_top_tip);
        albumButton = (WKTextView) findViewById(R.id.nc_goto_album);
        takePhotoButton = (ImageView) findViewById(R.id.btn_take_picture);
        newUserButton = (ImageView) findViewById(R.id.nc_goto_newuser_info);
        desktopButton = (ImageView) findViewById(R.id.nc_goto_desktop);
        pictureScanTipView = (WKTextView) findViewById(R.id.picture_scan_top_tip);

        scanPresenter = new ImageAnalyzePresenter(this);

        // Places the preview surface in the media overlay layer, so it sits above other surface
        // views but below the window's own views.
        qrSurfaceView.setZOrderMediaOverlay(true);
        qrSurfaceView.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        newUserButton.setOnClickListener(this);
        desktopButton.setOnClickListener(this);
        findViewById(R.id.nc_goto_back).setOnClickListener(this);
        initTabs();
        BdStatisticsService.getInstance().sendEvent("7906",
                "act_id",
                "7906",
                "type1",
                toolType,
                "type2",
                WKConfig.getInstance().isVip() ? "vip" : "nvip");
        EventDispatcher.getInstance().addEventHandler(288, this);
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    /**
     * In QR mode the finder view is handed to the base through setFinderView, then it and its tip
     * are shown; otherwise both are hidden. Both views must be non-null for anything to happen.
     */
    private void updateFinderView() {
        if (toolType == SCANTOOL_QR_CODE) {
            if (finderView != null && finderTipView != null) {
                setFinderView(finderView);
                finderView.setVisibility(View.VISIBLE);
                finderTipView.setVisibility(View.VISIBLE);
            }
        } else {
            if (finderView != null && finderTipView != null) {
                finderView.setVisibility(View.GONE);
                finderTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created lazily, then reused; show is skipped while the dialog is already visible.
     */
    private void showAddDesktopDialog() {
        if (addDesktopDialog == null) {
            addDesktopDialog = new NewScanToolAddDeskTopDialog(this, new NewScanToolAddDeskTopDialog.ScanToolAddDeskTopListener() {
                @Override
                public void onAddToDesktop() {
                    createDesktopShortcut();
                }
            });
            addDesktopDialog.setCanceledOnTouchOutside(true);
        }
        if (!addDesktopDialog.isShowing()) {
            addDesktopDialog.show();
        }
    }

    /**
     * Shows at most one tip dialog at a time: messageDialog is non-null while it is open and
     * cleared on dismiss. The settings phrase is colored and made clickable, and a tap opens a
     * settings screen through PermissionsChecker. Exceptions are printed and swallowed.
     */
    private void showShortcutTip(@NonNull Context context) {
        if (messageDialog != null) {
            return;
        }
        try {

            SpannableStringBuilder msgDialogTxt = new SpannableStringBuilder();
            msgDialogTxt.append("若桌面上无星禾小工具，原因如下：\n");
            msgDialogTxt.append("1.权限末开启：需前往手机设置中为云帆开启「添加桌面快捷方式」权限后再添加。\n");
            msgDialogTxt.append("2.该机型不支持添加快捷方式到桌面。");
            int pageIndex = msgDialogTxt.toString().indexOf("前往手机设置");
            // The phrase searched for is six characters long, so start+6 ends exactly after it.
            int pageIndexEnd = pageIndex + 6;
            msgDialogTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#4A8DF0")), pageIndex, pageIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan spanClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PermissionsChecker.getInstance().openNotificationSetting();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            msgDialogTxt.setSpan(spanClick, pageIndex, pageIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            MessageDialog dialog = new MessageDialog(context);
            dialog.showTitle(true);
            dialog.setTitle("操作成功");

            dialog.setMessageText(msgDialogTxt);
            dialog.setPositiveText("我知道了");
            dialog.hideNegativeBtn();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    messageDialog = null;
                }
            });
            messageDialog = dialog;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showPrivacyDialog() {
        // Deep link built from the API base URL, the policy path, a title and type=1.
        String privacyLink = "bdchengpian://chengpian/operation?url=" + ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/privacypolicy" + "&title=个人信息保护规则&type=1";
        privacyDialog = TipPrivacyDialog.getDialog(this,
                getString(R.string.photo_translate_privacy_dialog_title),
                getString(R.string.photo_translate_privacy_dialog_content),
                privacyLink,
                getString(R.string.photo_translate_privacy_link_text),
                "", ""
        );
        privacyDialog.setOnActionClickListener(new OnActionClickListener() {
            @Override
            public void onConfirm() {
                // Confirm returns to the previously shown tab through the pager, which reruns
                // selectTab via the tab listener. With no earlier tab, the activity closes
                // instead.
                if (lastTabIndex >= 0) {
                    toolPager.setCurrentItem(lastTabIndex);
                } else {
                    finish();
                }
            }

            @Override
            public void onCancel() {
                // 记录弹窗已展示
                PrefsStore.getInstance().commitBoolean("key_photo_translate_privacy_dialog_shown", true);
            }
        });
        privacyDialog.show();
    }

    /**
     * Missing data or a missing URI resets at once. Only RESULT_OK with REQUEST_CODE_IMAGE goes
     * on: the path is resolved, and the bitmap is decoded only to check the image is usable. QR
     * mode then decodes the file; the other modes go to openResult. A cancelled image pick also
     * resets.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.debug("onActivityResult:" + "requestCode:" + requestCode + ":resultCode:" + resultCode);
        if (data == null || data.getData() == null) {
            resetAllStatus();
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                Uri uri = data.getData();
                if (uri != null) {
                    albumImagePath = FileUtil.getFilePath(
                            ProtocolManager.getInstance().getHostProvider().getAppContext(), uri);
                    if (TextUtils.isEmpty(albumImagePath)) {
                        resetAllStatus();
                        return;
                    }
                    Bitmap bitmap = FileUtil.decodeBitmapFromUri(uri);
                    if (bitmap == null || bitmap.isRecycled()) {
                        resetAllStatus();
                        return;
                    }
                    if (toolType == SCANTOOL_QR_CODE) {
                        decodeBitmap(albumImagePath);
                    } else {
                        selectPicFromAlbum();
                    }
                } else {
                    resetAllStatus();
                }
            }
        } else if (requestCode == REQUEST_CODE_IMAGE) {
            resetAllStatus();
        }
    }

    /**
     * Dispatches on view id and sends a statistics event per button. The shutter does nothing in
     * QR mode, and tapping the preview starts autofocus.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.nc_goto_back) {
            BdStatisticsService.getInstance().sendEvent("7907",
                    "act_id",
                    "7907",
                    "type1",
                    toolType,
                    "type2",
                    WKConfig.getInstance().isVip() ? "vip" : "nvip");
            finish();
        } else if (id == R.id.nc_goto_newuser_info) {
            BdStatisticsService.getInstance().sendEvent("7908",
                    "act_id",
                    "7908",
                    "type1",
                    toolType,
                    "type2",
                    WKConfig.getInstance().isVip() ? "vip" : "nvip");
            startActivity(new Intent(this, NewScanHelpActivity.class));
        } else if (id == R.id.new_preview_view) {
            startAutoFocus();
        } else if (id == R.id.btn_take_picture) {
            if (toolType != SCANTOOL_QR_CODE) {
                BdStatisticsService.getInstance().sendEvent("7910",
                        "act_id",
                        "7910",
                        "type1",
                        toolType,
                        "type2",
                        WKConfig.getInstance().isVip() ? "vip" : "nvip");
                takePicture();
            }
        } else if (id == R.id.nc_goto_album) {
            BdStatisticsService.getInstance().sendEvent("7911",
                    "act_id",
                    "7911",
                    "type1",
                    toolType,
                    "type2",
                    WKConfig.getInstance().isVip() ? "vip" : "nvip");
            // Decoding is paused before the permission check so no QR result fires while the
            // picker is opening.
            pauseQRThread();
            checkAlbumPermission();
        } else if (id == R.id.nc_goto_desktop) {
            BdStatisticsService.getInstance().sendEvent("7909",
                    "act_id",
                    "7909",
                    "type1",
                    toolType,
                    "type2",
                    WKConfig.getInstance().isVip() ? "vip" : "nvip");
            showAddDesktopDialog();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate so the base class reads the value during creation.
        isNeedFull = false;
        super.onCreate(bundle);
    }

    /**
     * Detaches the presenter and focus listener from this instance, releases worker threads and
     * resets the shared word trackers so the next visit starts fresh.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanPresenter != null) {
            scanPresenter.setView(null);
        }
        ArSensorControler.getInstance().setFocusListener(null);
        ThreadHelper.releaseThreads();
        CenterWordTracker.resetInstance();
        WordEntityMatcher.resetInstance();
    }

    /**
     * For event type 288, decoding is restarted on the UI thread because the event may be
     * delivered on another thread.
     */
    @Override
    public void onEvent(Event event) {
        if (288 == event.getType()) {
            TaskExecutor2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    restartPreviewAfterDelay(0L);
                }
            });
        }
    }

    /**
     * The sensor is paused while autofocus is started, then resumed.
     */
    public void onFocus() {
        ArSensorControler.getInstance().pause();
        startAutoFocus();
        ArSensorControler.getInstance().resume();
    }

    /**
     * Back key goes straight to finish, skipping the base handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        pauseCamera();
        super.onPause();
    }

    /**
     * Only QR mode forwards decoded text, and only once the presenter exists.
     */
    @Override
    public void onQRCodeTextReturn(CharSequence text, Bitmap bitmap) {
        if (scanPresenter != null && toolType == SCANTOOL_QR_CODE) {
            scanPresenter.analyzeMessage(this, text, bitmap);
        }
    }

    /**
     * Camera code: an empty result array falls into the grant branch and initializes the camera;
     * any denial shows the settings dialog. Album code: a denial shows the dialog, and a grant
     * with an album request pending calls checkAlbumPermission again, which now opens the picker.
     * A storage write grant also arrives under the album code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        onRequestPermissionsResultOnlySuper(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA_CODE:
                if (grantResults.length > 0
                        && !PermissionsChecker.getInstance().allGranted(grantResults)) {

                    PermissionsChecker.getInstance().showPermissionDialog(this, "请前往设置页面开启相机权限");
                } else {
                    initCamera();
                    startScanning();
                }
                return;
            case PERMISSION_REQUEST_ALBUM_CODE:
                // 相册权限处理
                if (grantResults.length > 0
                        && !PermissionsChecker.getInstance().allGranted(grantResults)) {

                    PermissionsChecker.getInstance().showPermissionDialog(this, "请前往设置页面开启相册权限");
                } else if (pendingAlbumRequest){
                    // 确保进入动作
                    checkAlbumPermission();
                }
                break;
        }
    }

    /**
     * Records the start time, reattaches the presenter, and starts the preview or requests
     * permissions. Exceptions are printed and swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
        try {
            if (scanPresenter != null) {
                scanPresenter.setView(this);
            }
            initCameraPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        reportDuration();

    }

    // stat report
    private void reportDuration() {
        // Skips the report when no visit is being timed, so a second onStop without an onResume
        // sends nothing.
        if (resumeTimeMillis == 0) {
            return;
        }

        // Whole seconds with truncation. Example: resumed at 10,000 ms and stopped at 12,500 ms
        // gives 2; a visit under one second gives 0 and is not reported.
        long duration = (System.currentTimeMillis() - resumeTimeMillis) / 1000 ;
        if (duration > 0) {
            BdStatisticsService.getInstance().sendEvent("7912",
                    "act_id",
                    "7912",
                    "duration",
                    duration,
                    "type1",
                    toolType,
                    "type2",
                    WKConfig.getInstance().isVip() ? "vip" : "nvip");
        }
        resumeTimeMillis = 0;
    }

    // 上报“添加到桌面”任务，成功后标记为已完成
    private void requestSignInTask() {
        // Sent only for a logged-in user who has a sign-in task and has not completed the desktop
        // task today. It posts task "11", and a status code of 0 in the reply marks the task done
        // and refreshes cached tasks. Parse errors are swallowed.
        if (ProtocolManager.getInstance().getAccountService().isLogin()
                && SignInReminderManager.getInstance().signInTask != null
                && !SignInReminderManager.getInstance().isSignedToday("key_signin_addtodesktop_task")) {
            UpdateTaskRequest request = new UpdateTaskRequest("11", "");
            HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(), new StatusCallback() {
                @Override
                public void onSuccess(int statusCode, String result) {
                    try {
                        if (JSON.parseObject(result, BasicErrorModel.class).mStatus.mCode == 0) {
                            SignInReminderManager.getInstance().recordSignIn("key_signin_addtodesktop_task");
                            ServiceRegistry.getInstance().getCacheManager().refreshTasks();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Pauses decoding in every mode. In QR mode, decoding restarts on the main thread after 500
     * ms.
     */
    public void resetAllStatus() {
        pauseQRThread();
        if (toolType == SCANTOOL_QR_CODE) {
            ThreadHelper.postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    restartPreviewAfterDelay(0L);
                }
            }, 500L);
        }
    }

    /**
     * Flags the shelf manager that an image is being picked, then opens the gallery for images
     * only. Any failure to start shows an unsupported-device toast.
     */
    public void selectPic() {
        try {
            ServiceRegistry.getInstance().getShelfManager().setPickingImage(true);
            Intent intent = new Intent("android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_IMAGE);
        } catch (Throwable throwable) {
            WenkuToast.showShort(this, "很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
            throwable.printStackTrace();

        }
    }

    public void selectPicFromAlbum() {
        openResult(albumImagePath);

    }

    // 沉浸式状态栏
    @Override
    public void setContentView(int layoutResID) {
        // Inflation errors are caught so the immersive status bar setup below still runs.
        try {
            super.setContentView(layoutResID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        statusBarHelper = new ImmersiveHelper();
        statusBarHelper.setup(true, StatusBarHelper.dimAlpha);
        statusBarHelper.apply(this);

    }

    @Override
    public void setOnResumeScreenOrientation() {
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Left empty so the base class's decode error toast never appears here.
     */
    @Override
    public void showDecodeErrToast() {
        // 不展示解码错误提示
    }

    public void takePicture() {
        // The capture callback's string is an image reference that goes straight to openResult,
        // which routes it by toolType.
        doTakePicture(new CaptureResultListener() {
            @Override
            public void onResult(String bitmap) {
                openResult(bitmap);
            }
        });

    }

    private Runnable hideTipTask = new Runnable() {
        @Override
        public void run() {
            // 3 is SCANTOOL_PICTURE_SCAN. The tip is hidden only if picture scan is still the
            // active mode when the timer fires.
            if (toolType == 3) {
                if (pictureScanTipView != null) {
                    pictureScanTipView.setVisibility(View.GONE);
                }
            }
        }
    };
}
