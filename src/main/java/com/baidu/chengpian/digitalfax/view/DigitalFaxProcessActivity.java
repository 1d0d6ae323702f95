/*
 * Hosts the fax image editing screen and owns all of its state: the image paths, the decoded
 * bitmap and its original size, the stored crop frame geometry, and the four colour adjustment
 * values. Loading runs from loadImage through LoadImageRunnable to LoadImageDoneRunnable, which
 * starts object detection. Detection results come back through refreshBitmap, which places the
 * crop frame. The listener and runnable classes in this package reach the state only through the
 * static accessors at the end. getExtraData must run before initViews, because initViews reads the
 * filter list from the ImageProcessor created there.
 */
package com.baidu.chengpian.digitalfax.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.digitalfax.R;
import com.baidu.chengpian.digitalfax.model.bean.FilterMatrixBean;
import com.baidu.chengpian.digitalfax.model.bean.ObjectDetectBean;
import com.baidu.chengpian.digitalfax.view.adapter.FilterAdapter;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.common.cropimage.CropImageView;

import ReaderServices.MainThreadHandler;

import java.io.File;

import processor.ImageProcessor;
import binder.MediaBinder;

public class DigitalFaxProcessActivity extends BaseActivity implements MediaBinder {

    /**
     * Bound to the main looper; background work posts its UI follow-up (the done, success and
     * failure runnables) through this handler.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private String imagePath;
    private Bitmap bitmap;
    private String outputPath;
    private String tempPath;
    /**
     * The original pixel size, read from the decoded bounds. It is not the size of the possibly
     * downsampled bitmap, and it is the size both coordinate mappings scale against.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    private RelativeLayout rootLayout;
    private RelativeLayout loadingLayout;
    private CropImageView cropImageView;
    private WKImageView animView;
    private WKTextView shareView;
    private WKTextView paramsView;
    private WKTextView filterView;
    private View shadowView;
    private RecyclerView filterList;
    private LinearLayout seekBarLayout;
    private SeekBar hueSeekBar;
    private SeekBar saturationSeekBar;
    private SeekBar lumSeekBar;
    private SeekBar contrastSeekBar;
    /**
     * Half of the hue bar's max. It serves as the neutral position for all four bars in
     * SeekBarChangeListener.
     */
    private float seekBarCenter;
    private Animation animation;

    /**
     * The filter strip starts out visible and the parameter panel hidden. These flags record the
     * target state and flip as soon as an animation starts, not when it ends.
     */
    private boolean filterListShown = true;
    private FilterAdapter filterAdapter;
    private ObjectAnimator filterAnimator;

    private boolean paramsMenuShown = false;
    private ObjectAnimator paramsAnimator;

    /**
     * A zero width or height means the frame has not been captured yet. RefreshBitmapRunnable
     * fills all four from the crop view's frame rect on the first detection result and reuses them
     * afterwards.
     */
    private float frameWidth = 0;
    private float frameHeight = 0;
    private float frameLeft = 0;
    private float frameTop = 0;

    /**
     * Hue is in degrees and the other three are multipliers. At the bar centre the values are 0
     * and 1, the same as these initial values.
     */
    private float hue = 0;
    private float saturation = 1;
    private float lum = 1;
    private float contrast = 1;

    private ImageProcessor imageProcessor;

    /**
     * Each listener holds this activity and works on it only through the static accessors.
     */
    private View.OnClickListener onClickListener = new ActionClickListener(this);
    private FilterAdapter.FilterItemListener filterItemListener = new FilterItemClickListener(this);
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarChangeListener(this);

    @Override
    public void initViews() {
        super.initViews();

        rootLayout = findViewById(R.id.fax_process_root);
        loadingLayout = findViewById(R.id.fax_process_loading);
        seekBarLayout = findViewById(R.id.fax_process_seek_bar_root);
        cropImageView = findViewById(R.id.fax_process_image);
        animView = findViewById(R.id.fax_process_anim);
        shareView = findViewById(R.id.fax_process_share);
        paramsView = findViewById(R.id.fax_process_params);
        filterView = findViewById(R.id.fax_process_filter);
        shadowView = findViewById(R.id.fax_process_shadow);
        hueSeekBar = findViewById(R.id.fax_process_seek_bar_hue);
        saturationSeekBar = findViewById(R.id.fax_process_seek_bar_saturation);
        lumSeekBar = findViewById(R.id.fax_process_seek_bar_lum);
        contrastSeekBar = findViewById(R.id.fax_process_seek_bar_contrast);
        filterList = findViewById(R.id.fax_process_filter_list);

        // Only the hue bar's max is read. The same centre is then used for the saturation, lum and
        // contrast bars too.
        seekBarCenter = 1.0f * hueSeekBar.getMax() / 2;

        shareView.setOnClickListener(onClickListener);
        paramsView.setOnClickListener(onClickListener);
        filterView.setOnClickListener(onClickListener);

        hueSeekBar.setOnSeekBarChangeListener(seekBarListener);
        saturationSeekBar.setOnSeekBarChangeListener(seekBarListener);
        lumSeekBar.setOnSeekBarChangeListener(seekBarListener);
        contrastSeekBar.setOnSeekBarChangeListener(seekBarListener);

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        filterList.setLayoutManager(manager);
        filterAdapter = new FilterAdapter();
        filterAdapter.setListener(filterItemListener);
        // Needs imageProcessor to be non-null, which depends on getExtraData having been called
        // before this method.
        filterAdapter.updateData(imageProcessor.getFilterList());
        filterList.setAdapter(filterAdapter);

        cropImageView.setLockModeEnabled(false);
        cropImageView.setOverrideDraw(false);
        // Runs last because loadImage shows the loading overlay and disables controls, which needs
        // all of the views above to be found.
        loadImage();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_fax_process;
    }

    @Override
    public void getExtraData(Intent data) {
        super.getExtraData(data);
        // The processor is built with this activity as its MediaBinder before any view exists, so
        // initViews can already query its filter list.
        imageProcessor = new ImageProcessor(this);
        // The key must match the one written by startDigitalFaxProcessActivity.
        imagePath = data.getStringExtra("image_url");
    }

    private void loadImage() {
        // With no path there is nothing to edit, so the screen closes.
        if (TextUtils.isEmpty(imagePath)) {
            this.finish();
            return;
        }
        File htmlFile = new File(imagePath);
        // If the file is missing, nothing is shown: there is no loading overlay and no bitmap, and
        // the screen stays open.
        if (htmlFile.exists()) {
            showLoadingView();
            MainThreadHandler.execute(new LoadImageRunnable(DigitalFaxProcessActivity.this));
        }
    }

    /**
     * 显示滤镜列表
     */
    private void showFilterList(boolean show) {
        // Repeated requests for the current state are ignored. If a slide is still running, it is
        // reversed from its current position instead of restarted from an end point, so a quick
        // second tap moves the strip back smoothly. Otherwise a new 150 ms slide is built, from
        // the view's height to 0 to show it or from 0 to its height to hide it.
        if (filterList == null) {
            return;
        }
        if (show) {
            if (filterListShown) {
                return;
            }
            // A null animator means this is the first request. A finished one is replaced, because
            // its start and end values were fixed when it was created.
            if (filterAnimator == null || !filterAnimator.isRunning()) {
                filterAnimator = ObjectAnimator.ofFloat(filterList, "translationY",
                        filterList.getHeight(), 0);
                filterListShown = true;
            } else {
                filterAnimator.reverse();
                filterListShown = true;
                return;
            }
        } else {
            if (!filterListShown) {
                return;
            }
            if (filterAnimator == null || !filterAnimator.isRunning()) {
                filterAnimator = ObjectAnimator.ofFloat(filterList, "translationY", 0,
                        filterList.getHeight());
                filterListShown = false;
            } else {
                filterAnimator.reverse();
                filterListShown = false;
                return;
            }
        }
        filterAnimator.setDuration(150);
        filterAnimator.start();
    }

    private void showParamsMenu(boolean show) {
        // Works the same way as showFilterList, but for the seek-bar panel.
        if (seekBarLayout == null) {
            return;
        }
        if (show) {
            if (paramsMenuShown) {
                return;
            }
            if (paramsAnimator == null || !paramsAnimator.isRunning()) {
                paramsAnimator = ObjectAnimator.ofFloat(seekBarLayout, "translationY",
                        seekBarLayout.getHeight(), 0);
                paramsMenuShown = true;
            } else {
                paramsAnimator.reverse();
                paramsMenuShown = true;
                return;
            }
        } else {
            if (!paramsMenuShown) {
                return;
            }
            if (paramsAnimator == null || !paramsAnimator.isRunning()) {
                paramsAnimator = ObjectAnimator.ofFloat(seekBarLayout, "translationY", 0,
                        seekBarLayout.getHeight());
                paramsMenuShown = false;
            } else {
                paramsAnimator.reverse();
                paramsMenuShown = false;
                return;
            }
        }
        // The panel is only ever made visible here and never hidden again. After the first show,
        // hiding happens by sliding it off by its own height.
        if (seekBarLayout.getVisibility() != View.VISIBLE) {
            seekBarLayout.setVisibility(View.VISIBLE);
        }
        paramsAnimator.setDuration(150);
        paramsAnimator.start();
    }

    private void showLoadingView() {
        // Each call builds a fresh loading view, and removeAllViews keeps only one in the overlay.
        // Every control is disabled so no share, filter or adjustment can start while loading.
        if (loadingLayout != null) {
            H5LoadingView loadingView = new H5LoadingView(this);
            loadingView.setLoadingColorBg(R.color.transparent);
            loadingLayout.removeAllViews();
            loadingLayout.addView(loadingView);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingView.startLoading();
            filterView.setEnabled(false);
            shareView.setEnabled(false);
            paramsView.setEnabled(false);
            lumSeekBar.setEnabled(false);
            contrastSeekBar.setEnabled(false);
            saturationSeekBar.setEnabled(false);
            hueSeekBar.setEnabled(false);
            filterList.setEnabled(false);
        }
    }

    private void hideLoadingView() {
        // Re-enables every control, whether or not the scan animation from startAnim is still
        // showing.
        if (loadingLayout != null) {
            loadingLayout.removeAllViews();
            loadingLayout.setVisibility(View.GONE);
            filterView.setEnabled(true);
            shareView.setEnabled(true);
            paramsView.setEnabled(true);
            lumSeekBar.setEnabled(true);
            contrastSeekBar.setEnabled(true);
            saturationSeekBar.setEnabled(true);
            hueSeekBar.setEnabled(true);
            filterList.setEnabled(true);
        }
    }

    /**
     * The scan animation is loaded once and reused on later calls. While it plays, the same
     * controls as in showLoadingView are disabled.
     */
    @Override
    public void startAnim() {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this, R.anim.anim_ai_scan);
        }
        animView.setVisibility(View.VISIBLE);
        animView.startAnimation(animation);
        // filterView stands in for every control found in initViews: if it is non-null, initViews
        // has run and the others are set too.
        if (filterView != null) {
            filterView.setEnabled(false);
            shareView.setEnabled(false);
            paramsView.setEnabled(false);
            lumSeekBar.setEnabled(false);
            contrastSeekBar.setEnabled(false);
            saturationSeekBar.setEnabled(false);
            hueSeekBar.setEnabled(false);
            filterList.setEnabled(false);
        }
    }

    private void endAnim() {
        if (animation != null) {
            animation.cancel();
            animView.clearAnimation();
        }
        animView.setVisibility(View.GONE);
        if (filterView != null) {
            filterView.setEnabled(true);
            shareView.setEnabled(true);
            paramsView.setEnabled(true);
            lumSeekBar.setEnabled(true);
            contrastSeekBar.setEnabled(true);
            saturationSeekBar.setEnabled(true);
            hueSeekBar.setEnabled(true);
            filterList.setEnabled(true);
        }
    }

    @Override
    public void refreshBitmap(final ObjectDetectBean.ResultBean bean) {
        if (imageProcessor == null) {
            return;
        }
        if (filterAdapter == null) {
            return;
        }
        // Read now, so RefreshDoneRunnable reapplies the filter that was selected when the result
        // arrived.
        final FilterMatrixBean matrixBean = filterAdapter.getCurrentBean();
        if (bean == null) {
            endAnim();
            if (matrixBean != null) {
                imageProcessor.applyFilterMatrix(matrixBean.getMatrix(), cropImageView);
            }
        } else {
            MainThreadHandler.execute(new RefreshBitmapRunnable(DigitalFaxProcessActivity.this, bean,
                    matrixBean));
        }
    }

    public static void startDigitalFaxProcessActivity(Context context, String imageUrl) {
        // An empty URL starts nothing.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Intent intent = new Intent(context, DigitalFaxProcessActivity.class);
        intent.putExtra("image_url", imageUrl);
        DeviceUtils.prepareIntent(intent, context);
        context.startActivity(intent);
    }

    /**
     * INVISIBLE keeps the shadow's layout space, so showing it again does not trigger a relayout.
     */
    public void showShadow(boolean isShow) {
        shadowView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    // Accessors used by the listeners and tasks of this screen

    public static RelativeLayout getRootLayout(DigitalFaxProcessActivity activity) {
        return activity.rootLayout;
    }

    public static int getBitmapHeight(DigitalFaxProcessActivity activity) {
        return activity.bitmapHeight;
    }

    public static void setParamsMenuVisible(DigitalFaxProcessActivity activity, boolean show) {
        activity.showParamsMenu(show);
    }

    /**
     * Setters return the value they store, so a caller can assign and use it in one expression.
     */
    public static float setSaturation(DigitalFaxProcessActivity activity, float value) {
        activity.saturation = value;
        return value;
    }

    public static float getLum(DigitalFaxProcessActivity activity) {
        return activity.lum;
    }

    public static int setBitmapHeight(DigitalFaxProcessActivity activity, int value) {
        activity.bitmapHeight = value;
        return value;
    }

    public static void setFilterListVisible(DigitalFaxProcessActivity activity, boolean show) {
        activity.showFilterList(show);
    }

    public static float setLum(DigitalFaxProcessActivity activity, float value) {
        activity.lum = value;
        return value;
    }

    public static SeekBar getHueSeekBar(DigitalFaxProcessActivity activity) {
        return activity.hueSeekBar;
    }

    /**
     * Returns 0 until the first detection result has been mapped.
     */
    public static float getFrameHeight(DigitalFaxProcessActivity activity) {
        return activity.frameHeight;
    }

    public static float setFrameHeight(DigitalFaxProcessActivity activity, float value) {
        activity.frameHeight = value;
        return value;
    }

    public static float getFrameLeft(DigitalFaxProcessActivity activity) {
        return activity.frameLeft;
    }

    public static SeekBar getSaturationSeekBar(DigitalFaxProcessActivity activity) {
        return activity.saturationSeekBar;
    }

    public static float getContrast(DigitalFaxProcessActivity activity) {
        return activity.contrast;
    }

    public static float setFrameLeft(DigitalFaxProcessActivity activity, float value) {
        activity.frameLeft = value;
        return value;
    }

    public static float getFrameTop(DigitalFaxProcessActivity activity) {
        return activity.frameTop;
    }

    public static float setFrameTop(DigitalFaxProcessActivity activity, float value) {
        activity.frameTop = value;
        return value;
    }

    public static Bitmap getBitmap(DigitalFaxProcessActivity activity) {
        return activity.bitmap;
    }

    public static Bitmap setBitmap(DigitalFaxProcessActivity activity, Bitmap value) {
        activity.bitmap = value;
        return value;
    }

    public static SeekBar getLumSeekBar(DigitalFaxProcessActivity activity) {
        return activity.lumSeekBar;
    }

    public static Handler getMainHandler(DigitalFaxProcessActivity activity) {
        return activity.mainHandler;
    }

    public static SeekBar getContrastSeekBar(DigitalFaxProcessActivity activity) {
        return activity.contrastSeekBar;
    }

    public static void showLoadingViewFor(DigitalFaxProcessActivity activity) {
        activity.showLoadingView();
    }

    public static float setContrast(DigitalFaxProcessActivity activity, float value) {
        activity.contrast = value;
        return value;
    }

    public static CropImageView getCropImageView(DigitalFaxProcessActivity activity) {
        return activity.cropImageView;
    }

    public static int getBitmapWidth(DigitalFaxProcessActivity activity) {
        return activity.bitmapWidth;
    }

    public static FilterAdapter getFilterAdapter(DigitalFaxProcessActivity activity) {
        return activity.filterAdapter;
    }

    public static float getHue(DigitalFaxProcessActivity activity) {
        return activity.hue;
    }

    public static String getImagePath(DigitalFaxProcessActivity activity) {
        return activity.imagePath;
    }

    public static String getTempPath(DigitalFaxProcessActivity activity) {
        return activity.tempPath;
    }

    public static ImageProcessor getImageProcessor(DigitalFaxProcessActivity activity) {
        return activity.imageProcessor;
    }

    public static float setHue(DigitalFaxProcessActivity activity, float value) {
        activity.hue = value;
        return value;
    }

    public static String setTempPath(DigitalFaxProcessActivity activity, String value) {
        activity.tempPath = value;
        return value;
    }

    public static int setBitmapWidth(DigitalFaxProcessActivity activity, int value) {
        activity.bitmapWidth = value;
        return value;
    }

    public static void endAnimFor(DigitalFaxProcessActivity activity) {
        activity.endAnim();
    }

    public static float getSeekBarCenter(DigitalFaxProcessActivity activity) {
        return activity.seekBarCenter;
    }

    public static String getOutputPath(DigitalFaxProcessActivity activity) {
        return activity.outputPath;
    }

    public static String setOutputPath(DigitalFaxProcessActivity activity, String value) {
        activity.outputPath = value;
        return value;
    }

    public static float getFrameWidth(DigitalFaxProcessActivity activity) {
        return activity.frameWidth;
    }

    public static float setFrameWidth(DigitalFaxProcessActivity activity, float value) {
        activity.frameWidth = value;
        return value;
    }

    public static void hideLoadingViewFor(DigitalFaxProcessActivity activity) {
        activity.hideLoadingView();
    }

    public static float getSaturation(DigitalFaxProcessActivity activity) {
        return activity.saturation;
    }

}
