/*
 * Screen that shows one scanned picture in a CropImageView and lets the user rotate, crop, delete
 * or finish it. Helper listener and task classes drive it through static accessors. Two flags,
 * editSucceeded and cropSucceeded, carry the crop outcome from the crop callbacks to later
 * main-thread tasks. Clip crops the image and returns it to the caller through resultIntent. Done
 * requires a login, asks for a document name, then crops and opens the export screen. Time spent
 * between onResume and onStop is reported as a statistics event.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.account.ServiceRegistry;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.NewCommonTipTwoBtnDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKDocRenameInputMenu;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.common.cropimage.CropImageView;

import imageutil.ImagePathConfig;

import java.io.File;

import stats2.ProtocolManager;

public class PictureScanImageEditActivity extends BaseActivity implements ILoginListener {

    /**
     * Extra key used for the input path in start and getExtraData, and for the output path in the
     * result intent.
     */
    public final static String IMAGE_PATH = "image_path";
    public final static int    REQUEST_CODE = 222;

    /**
     * Path read from the launching intent; initViews builds a file URI from it, so it must be set
     * before initViews runs.
     */
    public String                       imagePath;
    public CropImageView                cropImageView;
    public WKTextView                   rotateButton;
    public WKTextView                   deleteButton;
    public WKTextView                   clipButton;
    public WKTextView                   doneButton;
    public ImageView                    backButton;
    /**
     * Stays null unless a Finish export task stores an intent through setResultData; finish passes
     * whatever is here to setResult.
     */
    public Intent                       resultIntent;
    /**
     * Written by CropRetryListener and read by the Export tasks before they open the export
     * screen.
     */
    public boolean                      editSucceeded;
    /**
     * Written by CropResultListener and read by the Finish export tasks before they fill in
     * resultIntent.
     */
    public boolean                      cropSucceeded;
    public WKDocRenameInputMenu         renameMenu;
    public View.OnClickListener         clickListener;
    public View                         maskView;
    public ValueAnimator                maskAnimator;
    /**
     * Wall-clock time of the last onResume; 0 means there is no stay waiting to be reported.
     */
    public long                         resumeTimeMillis;
    /**
     * Both dialogs are created on first show and reused afterwards.
     */
    public NewCommonTipTwoBtnDialog exitDialog;
    public NewCommonTipTwoBtnDialog deleteDialog;

    public PictureScanImageEditActivity() {
        editSucceeded = false;
        cropSucceeded = false;
        resumeTimeMillis = 0;
        // Created before any view exists; initViews later binds this one instance to every button
        // and to the mask.
        clickListener = new ToolbarClickListener(this);
    }

    /**
     * Reports whole seconds since onResume. For example, resume at 10000 ms and stop at 12500 ms
     * gives 2. A stop within the first second truncates to 0 and sends nothing.
     */
    private void reportStayDuration() {
        if (resumeTimeMillis == 0) {
            return;
        }
        long duration = (System.currentTimeMillis() - resumeTimeMillis) / 1000;
        if (duration > 0) {
            BdStatisticsService.getInstance().sendEvent("8281",
                    "act_id",
                    "8281",
                    "duration",
                    duration);
        }
        // Resetting to 0 means a second onStop with no onResume in between reports nothing.
        resumeTimeMillis = 0;
    }

    /**
     * This and the static methods below each forward to one instance field or method; the listener
     * and task classes use them to read and change the activity's state.
     */
    public static CropImageView getCropImageView(PictureScanImageEditActivity activity) {
        return activity.cropImageView;
    }

    public static void showDeleteDialogFor(PictureScanImageEditActivity activity) {
        activity.showDeleteDialog();
    }

    public static void startCropFor(PictureScanImageEditActivity activity) {
        activity.startCrop();
    }

    public static void checkLoginAndRenameFor(PictureScanImageEditActivity activity) {
        activity.checkLoginAndRename();
    }

    public static void showExitDialogFor(PictureScanImageEditActivity activity) {
        activity.showExitDialog();
    }

    public static boolean isCropSucceeded(PictureScanImageEditActivity activity) {
        return activity.cropSucceeded;
    }

    /**
     * Returns the stored value so a caller can use it inline.
     */
    public static boolean setCropSucceeded(PictureScanImageEditActivity activity, boolean cropSucceeded) {
        activity.cropSucceeded = cropSucceeded;
        return cropSucceeded;
    }

    public static void cropAndSaveFor(PictureScanImageEditActivity activity, String newName) {
        activity.cropAndSave(newName);
    }

    public static View getMaskView(PictureScanImageEditActivity activity) {
        return activity.maskView;
    }

    public static boolean isEditSucceeded(PictureScanImageEditActivity activity) {
        return activity.editSucceeded;
    }

    public static boolean setEditSucceeded(PictureScanImageEditActivity activity, boolean editSucceeded) {
        activity.editSucceeded = editSucceeded;
        return editSucceeded;
    }

    /**
     * Starts the editor for a result with no transition on the caller's side; initViews then
     * applies its own slide-in.
     */
    public static void start(Activity activity, String imagePath) {
        Intent intent = new Intent(activity, PictureScanImageEditActivity.class);
        intent.putExtra(IMAGE_PATH, imagePath);
        activity.startActivityForResult(intent, REQUEST_CODE);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void getExtraData(Intent intent) {
        imagePath = intent.getStringExtra(IMAGE_PATH);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_picture_scan_edit;
    }

    @Override
    public void initViews() {
        super.initViews();
        // 修改进入动画
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.slide_in_right,
                com.baidu.chengpian.uniformcomponent.R.anim.none_short);

        // 初始化 UI
        cropImageView = findViewById(R.id.crop_image_view);
        rotateButton = findViewById(R.id.btn_rotation);
        deleteButton = findViewById(R.id.btn_delete);
        clipButton = findViewById(R.id.btn_clip);
        doneButton = findViewById(R.id.btn_done);
        backButton = findViewById(R.id.nc_goto_back);
        renameMenu = findViewById(R.id.doc_rename_view);
        renameMenu.setMaxWordNum(25);
        maskView = findViewById(R.id.add_folder_mask);

        // 绑定事件
        maskView.setOnClickListener(clickListener);
        rotateButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        clipButton.setOnClickListener(clickListener);
        doneButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);

        // 加载图像
        cropImageView.hiddenImageShadow();
        // The image is loaded with the view locked and disabled; the toolbar handler drives
        // rotation and cropping by calling the view's methods.
        cropImageView.setLockMode(true, true);
        cropImageView.setEnabled(false);
        cropImageView.startLoad(Uri.fromFile(new File(imagePath)), new CropLoadListener(this));
        // Registration is undone in finish, so onLoginSuccess only fires while the listener is
        // registered.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        BdStatisticsService.getInstance()
                .sendEvent("8278", "act_id", "8278");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        reportStayDuration();
    }

    /** 展示退出确认弹窗 */
    public final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new NewCommonTipTwoBtnDialog(this, "退出将丢失本次扫描的图片", null, "取消",
                    "确认退出", new ExitDialogListener(this));
        }
        exitDialog.show();
    }

    /** 展示删除确认弹窗 */
    public final void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new NewCommonTipTwoBtnDialog(this, "是否删除这张图片", null, "取消",
                    "确认删除", new DeleteDialogListener(this));
        }
        deleteDialog.show();
    }

    /** 未登录时弹出登录框，已登录时显示重命名菜单 */
    public final void checkLoginAndRename() {
        // When the user is not logged in, the login request carries code 295. onLoginSuccess
        // matches that code and resumes the rename flow through LoginRetryCallback.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().login(this, 295);
            return;
        }
        showDocRenameInputMenu();
    }

    /** 显示文档重命名菜单 */
    public void showDocRenameInputMenu() {
        // The default name is the current time, formatted by TimeUtils, plus a fixed suffix.
        String title = TimeUtils.formatCompactDateTime(String.valueOf(System.currentTimeMillis()))
                + "扫描文档";
        // The mask is shown together with the menu. Tapping the mask or dismissing the menu hides
        // both through hideDocRenameInputMenu.
        if (renameMenu != null) {
            showMask(true);
            renameMenu.show(title, false, new RenameListener(this));
        }
    }

    /** 隐藏文档重命名菜单 */
    public void hideDocRenameInputMenu() {
        if (renameMenu != null) {
            renameMenu.hide();
            showMask(false);
        }
    }

    /**
     * Back presses and back gestures never close the screen directly; they always go through the
     * exit confirmation.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void gustureFinish() {
        showExitDialog();
    }

    @Override
    public void finish() {
        // The stored intent is set as the result before super.finish, so the caller receives it.
        // With no stored intent, the caller gets RESULT_OK and no data.
        setResult(RESULT_OK, resultIntent);
        super.finish();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.slide_out_right);
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
    }

    public void setResultData(Intent resultOntent) {
        this.resultIntent = resultOntent;
    }

    /**
     * Animates the mask background over 350 ms between fully transparent and alpha 0x99, which is
     * 153 of 255, about 60% black. It runs forward when showing and in reverse when hiding.
     */
    public void showMask(boolean isShow) {
        if (isShow) {
            maskView.setVisibility(View.VISIBLE);
            maskAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    Color.parseColor("#00000000"),
                    Color.parseColor("#99000000"));
        } else {
            maskView.setVisibility(View.GONE);
            maskAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    Color.parseColor("#99000000"),
                    Color.parseColor("#00000000"));
        }
        maskAnimator.cancel();
        maskAnimator.setDuration(350);
        maskAnimator.removeAllListeners();
        maskAnimator.addUpdateListener(new MaskAnimatorListener(this));
        maskAnimator.start();
    }

    /**
     * Both crop paths use the same pictureScanFinalFilePath URI and differ only in their
     * callbacks. Here the callbacks set cropSucceeded and lead to returning a result and
     * finishing.
     */
    public final void startCrop() {
        cropImageView.startCrop(Uri.fromFile(new File(ImagePathConfig.pictureScanFinalFilePath)),
                new CropResultListener(this),
                new CropSaveFinishListener(this));
    }

    /**
     * On the done path the callbacks record editSucceeded and carry newName through to the export
     * screen.
     */
    public final void cropAndSave(String newName) {
        cropImageView.startCrop(Uri.fromFile(new File(ImagePathConfig.pictureScanFinalFilePath)),
                new CropRetryListener(this),
                new CropSaveListener(this, newName));
    }

    @Override
    public void onLoginSuccess(int code) {
        // Only the login started by checkLoginAndRename, tagged 295, resumes renaming; other login
        // results are ignored.
        if (295 == code) {
            ServiceRegistry.getInstance()
                    .getCacheManager()
                    .fetchData(new LoginRetryCallback(this));
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {

    }
}
