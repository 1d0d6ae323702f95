/*
 * Hosts the preview surface and a close button over a background colour taken from the shared
 * PreviewImageCache. GestureHandler and CloseClickHandler receive this activity and reach its
 * views through the static accessors, so they rely on initViews having run. Touch events reaching
 * the activity go to a GestureDetector whose scrolls pan the preview, and lifting the finger
 * triggers a preload and redraw.
 */
package com.baidu.chengpian.bdreader.ui.widget.codebutton;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.baidu.chengpian.bdreader.ui.ReaderBaseActivity;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.reader.R;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import k5.PreviewImageCache;

/**
 * 高清图预览Activity
 */
public class CodePreviewActivity extends ReaderBaseActivity {

    /**
     * Built during field initialisation, before initViews; the handlers only keep this activity
     * and read its views when events arrive.
     */
    public GestureDetector.OnGestureListener gestureListener = new GestureHandler(this);

    public View.OnClickListener clickListener = new CloseClickHandler(this);

    public CodePreview previewView;

    public ImageButton closeButton;

    public GestureDetector gestureDetector;

    public FrameLayout rootLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_preview;
    }

    @Override
    public void initViews() {
        super.initViews();
        overridePendingTransition(R.anim.bdreader_fade_in, R.anim.bdreader_none);
        rootLayout = (FrameLayout) findViewById(R.id.frame_root);
        previewView = (CodePreview) findViewById(R.id.sv_code_preview);
        closeButton = (ImageButton) findViewById(R.id.ib_close);
        // The close icon follows the reader's night mode flag.
        closeButton.setImageResource(ReaderThemeConfig.nightMode ? R.drawable.bdreader_ic_code_narrow_night :
                R.drawable.bdreader_ic_code_enlarge);
        int color = PreviewImageCache.getInstance().getBackgroundColor();
        rootLayout.setBackgroundColor(color);
        // Kept transparent so areas the surface clears show the root layout's colour.
        previewView.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(clickListener);
        int width = DensityUtils2.getScreenWidth(this);
        int height = DensityUtils2.getScreenHeight(this);
        // When image is smaller than screen height, set displayed height to real image height
        Rect rect = PreviewImageCache.getInstance().getImageRect();
        // The preview spans the screen width; an image shorter than the screen sets the height,
        // e.g. a 500-pixel-tall image on a 1920 screen gives 500, otherwise the layout's own
        // height stays.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) previewView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            if (rect != null && rect.height() < height) {
                layoutParams.height = rect.height();
            }
            previewView.setLayoutParams(layoutParams);
        }
        gestureDetector = new GestureDetector(getApplicationContext(), gestureListener);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the fade-out replaces the default exit animation.
        overridePendingTransition(R.anim.bdreader_none, R.anim.bdreader_fade_out);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits; on release, refresh() preloads the clipRect that
        // scrolling may have moved.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            previewView.refresh();
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Used by GestureHandler to pan the preview.
     */
    public static CodePreview getPreview(CodePreviewActivity activity) {
        return activity.previewView;
    }

    /**
     * Used by CloseClickHandler to match the clicked view.
     */
    public static ImageButton getCloseButton(CodePreviewActivity activity) {
        return activity.closeButton;
    }
}
