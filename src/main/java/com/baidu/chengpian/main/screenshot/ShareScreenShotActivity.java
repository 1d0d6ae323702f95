/*
 * Preview screen for sharing a screenshot. getExtraData reads the image path from the intent.
 * initViews binds the views and calls initData, which shows the image, slides it in and registers
 * a GlobalLayoutListener that starts the merge, crop and share chain. The static accessors let
 * those callback classes read views and paths and store the result path. Closing uses a fade-out
 * transition.
 */
package com.baidu.chengpian.main.screenshot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import app.share5.ShareManager;

import com.baidu.chengpian.main.screenshot.widget.bigimage.LargeImageView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;

import java.io.File;

import image.FileImageSource;

import account.AccountManager;

import service.web.R;

/**
 * +----------------------------------------------------------------------
 * | 分享截屏预览页
 * +----------------------------------------------------------------------
 */
public class ShareScreenShotActivity extends BaseActivity {
    /**
     * Intent extra key holding the screenshot file path.
     */
    private static final String IMAGE_PATH = "image_path";
    /**
     * Written by DecodeRunnable with the cropped or original path and read by PostDecodeRunnable
     * for the share popup; null until decoding finishes.
     */
    public String resultPath;
    /**
     * Its layout pass triggers the composite step.
     */
    public View anchorView;
    // 查看大图
    public LargeImageView largeImageView;
    public LinearLayout bottomLayout;
    public WenkuCommonLoadingView loadingView;
    /**
     * Set by getExtraData; a null or empty value makes initData finish the activity.
     */
    public String imagePath;

    // 供截图回调访问的字段读写方法
    public static WenkuCommonLoadingView getLoadingView(ShareScreenShotActivity activity) {
        return activity.loadingView;
    }

    public static View getAnchorView(ShareScreenShotActivity activity) {
        return activity.anchorView;
    }

    public static String getImagePath(ShareScreenShotActivity activity) {
        return activity.imagePath;
    }

    public static LinearLayout getBottomLayout(ShareScreenShotActivity activity) {
        return activity.bottomLayout;
    }

    public static LargeImageView getLargeImageView(ShareScreenShotActivity activity) {
        return activity.largeImageView;
    }

    public static String getResultPath(ShareScreenShotActivity activity) {
        return activity.resultPath;
    }

    /**
     * Returns the stored path so callers can chain it; DecodeRunnable ignores the return value.
     */
    public static String setResultPath(ShareScreenShotActivity activity, String resultPath) {
        activity.resultPath = resultPath;
        return resultPath;
    }

    /**
     * Shows the loading spinner, then defers the work to the anchor view's next layout so view
     * heights are measured.
     */
    private void compositePicture() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setLoadingAnimation(true);
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    /**
     * Relies on imagePath from getExtraData; the image is loaded and the animation and composite
     * steps run only when the path is non-empty.
     */
    private void initData() {
        if (!TextUtils.isEmpty(imagePath)) {
            largeImageView.setImage(new FileImageSource(new File(imagePath)));
            measureView();
            compositePicture();
        } else {
            finish();
        }
    }

    /**
     * Slides the image down from one display height above. For example, a 2340-pixel display
     * starts it at y offset -2340, and it overshoots over 1500 ms.
     */
    private void measureView() {
        int topHeight = DensityUtils2.getDisplayHeight(AccountManager.getInstance().getProvider().getContext());
        TranslateAnimation show = new TranslateAnimation(0, 0, -topHeight, 0);
        show.setInterpolator(new OvershootInterpolator());
        show.setDuration(1500);
        largeImageView.startAnimation(show);
    }

    @Override
    public int getLayoutResourceId() {
        // Orientation is locked here on portrait-only devices, before the layout id is returned.
        if (DeviceUtils.isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_screenshot;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        super.initViews();
        largeImageView = findViewById(R.id.screen_zhushou);
        anchorView = findViewById(R.id.screen_anchor_view);
        bottomLayout = findViewById(R.id.screen_page_bottom_layout);
        loadingView = findViewById(R.id.screen_loading_view);
        initData();
    }


    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // A null intent finishes the activity; a missing extra leaves imagePath null, which
        // initData also treats as a reason to finish.
        if (intent != null) {
            imagePath = intent.getStringExtra(IMAGE_PATH);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these request codes are forwarded to ShareManager, with the result code and data.
        if (requestCode == 1 ||
                requestCode == 10103 || requestCode == 10104) {
            ShareManager.getInstance().onActivityResult(data, resultCode);
        }
    }

    @Override
    public void finish() {
        // Replaces the default exit animation with a fade-out; every finish call in the screenshot
        // flow goes through this override.
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.fade_out);
    }
}
