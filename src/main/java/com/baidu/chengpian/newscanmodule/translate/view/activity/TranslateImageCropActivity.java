/*
 * Screen where the user crops a picture before translation. initViews binds the views, shows the
 * scan overlay and the loading animation, disables the left button and starts SaveSourceImageTask,
 * which leads to the image being loaded into the crop view. The public fields are state shared
 * with the listener and runnable classes. cropping guards against overlapping crops, and cropRect
 * carries the rectangle both in from the caller and back out in the result. Results go back
 * through TranslateDetailActivity.setResult with SUC or FAIL.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import app.thread.ThreadHelper;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.common.cropimage.CropImageView;

import app.util5.TaskExecutor2;

public class TranslateImageCropActivity extends BaseActivity {
    public static final String FROM_CAMERA = "from_camera";
    /**
     * Result codes for TranslateDetailActivity.setResult: FAIL comes from the left button, and SUC
     * comes from both return runnables.
     */
    public static final int FAIL = 30002;
    public static final int SUC = 30001;

    public CropImageView cropImageView = null;
    public WKTextView leftButton = null;
    public WKTextView rightButton = null;
    public View detailScanView = null;
    public WenkuCommonLoadingView loadingView = null;
    public String imagePath = null;
    public RectF cropRect = null;
    public boolean fromCamera = false;
    /**
     * Set when a crop starts. It is cleared when the crop or save fails, and after the result is
     * returned.
     */
    public boolean cropping = false;

    public CropImageView.CropListener cropListener = new CropListenerImpl(this);
    public View.OnClickListener clickListener = new CropButtonClickListener(this);

    public static void startImageCropActivityForResult(Activity activity, String imagePath, boolean fromCamera,
                                                       int requestCode, RectF cropRect) {
        // A null or empty path is rejected here in the caller, before any activity is started.
        if (imagePath == null || imagePath.isEmpty()) {
            throw new IllegalArgumentException("图片地址不能为空");
        }
        Intent intent = new Intent(activity, TranslateImageCropActivity.class);
        intent.putExtra("image_path", imagePath);
        intent.putExtra(FROM_CAMERA, fromCamera);
        // cropRect may be null. getExtraData then reads back null, and no rectangle is restored
        // after loading.
        intent.putExtra("image_rect_f", cropRect);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.none);
        // Placed after super.finish so every exit goes through it: the left button and both return
        // runnables.
        ThreadHelper.releaseThreads();
    }

    @Override
    public void getExtraData(Intent intent) {
        imagePath = intent.getStringExtra("image_path");
        cropRect = intent.getParcelableExtra("image_rect_f");
        fromCamera = intent.getBooleanExtra(FROM_CAMERA, false);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_translate_photo_crop;
    }

    @Override
    public void initViews() {
        super.initViews();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.none);
        cropImageView = (CropImageView) findViewById(R.id.crop_image_view);
        leftButton = (WKTextView) findViewById(R.id.image_crop_btn_left);
        rightButton = (WKTextView) findViewById(R.id.image_crop_right);
        detailScanView = findViewById(R.id.image_crop_pic_detail_scan);
        loadingView = (WenkuCommonLoadingView) findViewById(R.id.anim_image_crop);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        cropImageView.setCropListener(cropListener, 0);
        // The overlay stays visible until the load callback hides it, and while it is visible the
        // right button ignores taps.
        detailScanView.setVisibility(View.VISIBLE);
        // Posted through the view so it runs on a later pass of the main thread's queue rather
        // than inside initViews.
        detailScanView.post(new ShowLoadingRunnable(this));
        // Re-enabled only when the source image loads successfully.
        leftButton.setEnabled(false);
        TaskExecutor2.execute(new SaveSourceImageTask(this));
    }
}
