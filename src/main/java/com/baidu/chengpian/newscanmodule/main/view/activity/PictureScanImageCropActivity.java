/*
 * Activity that lets the user crop an image passed in by path and then opens the edit screen on
 * the result. initViews wires the buttons and the crop listener, shows a loading state, and starts
 * CompressImageTask, which compresses the image and loads it into the crop view. The crop button
 * then writes the crop, scales it if needed, and opens the edit screen. The static getters and
 * setCropSucceeded let the separate callback classes reach this activity's fields; cropSucceeded
 * is the only field they write.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.thread.ThreadHelper;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.common.cropimage.CropImageView;

import java.io.File;

import app.util5.TaskExecutor2;

public class PictureScanImageCropActivity extends BaseActivity {

    /**
     * Intent extra key used both for the incoming image path and for the path returned to
     * onActivityResult.
     */
    public static final String IMAGE_PATH = "image_path";

    public LinearLayout leftButton;
    public LinearLayout rightButton;
    public View picDetailView;
    public CropImageView cropImageView;
    public String imagePath;

    /**
     * Set by CropBitmapCallback and read by the open tasks. It stays false until a crop reports
     * success, and each crop result overwrites it.
     */
    public boolean cropSucceeded = false;

    public WenkuCommonLoadingView loadingView;

    public CropImageView.CropListener cropListener = new PictureScanImageCropActivity$CropEventListener(this);

    // 供各个回调类访问页面状态
    public static WenkuCommonLoadingView getLoadingView(PictureScanImageCropActivity activity) {
        return activity.loadingView;
    }

    public static String getImagePath(PictureScanImageCropActivity activity) {
        return activity.imagePath;
    }

    public static View getPicDetailView(PictureScanImageCropActivity activity) {
        return activity.picDetailView;
    }

    public static CropImageView getCropImageView(PictureScanImageCropActivity activity) {
        return activity.cropImageView;
    }

    public static boolean isCropSucceeded(PictureScanImageCropActivity activity) {
        return activity.cropSucceeded;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setCropSucceeded(PictureScanImageCropActivity activity, boolean cropSucceeded) {
        activity.cropSucceeded = cropSucceeded;
        return cropSucceeded;
    }

    @Override
    public void getExtraData(Intent intent) {
        // Stays null if the extra is absent; CompressImageTask passes it straight to
        // compressImageFile.
        imagePath = intent.getStringExtra(IMAGE_PATH);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_picture_scan_crop;
    }

    @Override
    public void initViews() {
        super.initViews();

        // 禁止动画效果
        overridePendingTransition(R.anim.none, R.anim.none);

        cropImageView = findViewById(R.id.crop_image_view);
        leftButton = findViewById(R.id.image_crop_btn_left);
        rightButton = findViewById(R.id.image_crop_right);
        picDetailView = findViewById(R.id.image_crop_pic_detail_scan);
        loadingView = findViewById(R.id.anim_image_crop);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        cropImageView.setCropListener(cropListener, 0);
        picDetailView.setVisibility(View.VISIBLE);
        picDetailView.post(new PictureScanImageCropActivity$ShowLoadingTask(this));
        // Compression runs on the executor; its LoadCallback later hides the detail and loading
        // views again.
        TaskExecutor2.execute(new PictureScanImageCropActivity$CompressImageTask(this));
        //统计图片裁剪的PV值
        BdStatisticsService.getInstance().sendEvent("8275", "act_id", "8275");
    }

    public View.OnClickListener clickListener = new PictureScanImageCropActivity$ClickListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 222 with a non-empty path reloads the crop view. A null intent or an
        // empty path leaves the current image, and any exception in the reload is dropped.
        if (requestCode == 222) {
            if (intent != null) {
                try {
                    String path = intent.getStringExtra(IMAGE_PATH);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        cropImageView.startLoad(Uri.fromFile(file), new PictureScanImageCropActivity$ReloadCallback(this));
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so it happens on every path that finishes the activity,
        // including the left button.
        ThreadHelper.releaseThreads();
    }
}
