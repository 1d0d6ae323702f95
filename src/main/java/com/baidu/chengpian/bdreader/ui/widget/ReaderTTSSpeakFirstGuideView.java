/*
 * Fades a first-use guide for text-to-speech in and out, showing an image loaded from the URL held
 * in WKConfig, with a placeholder drawable. show fades alpha from 0 to 1 over 500 ms, and a
 * VisibilityOnStartListener sets the view VISIBLE as that fade begins. hide fades alpha from 1 to
 * 0 without changing visibility. The guideShown flag makes repeated show or hide calls do nothing.
 * The most recent animator is kept so that detaching from the window can cancel it.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;

import imageloader.ImageLoader;

public class ReaderTTSSpeakFirstGuideView extends RelativeLayout {
    /**
     * Replaced on every show and hide, so only the latest fade can be cancelled in
     * onDetachedFromWindow.
     */
    public ObjectAnimator alphaAnimator;
    public Context context;
    public ImageView guideImage;
    /**
     * Flips as soon as a fade starts rather than when it finishes.
     */
    public boolean guideShown;

    public ReaderTTSSpeakFirstGuideView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.tts_speak_first_guide_layout, this);
        ImageView imageView = (ImageView) findViewById(R.id.download_tts_guide);
        this.guideImage = imageView;
        // The image is loaded here only when the context is valid, and loaded again on every
        // successful show.
        if (!ActivityUtils.isContextInvalid(this.context)) {
            ImageLoader.getInstance().loadImage(this.context, WKConfig.getInstance().firstUseTtsGuideGif, R.drawable.ic_reader_tts_guide_placeholder, this.guideImage);
        }
    }

    public void hide() {
        if (!this.guideShown) {
            return;
        }
        this.guideShown = false;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        this.alphaAnimator = ofFloat;
        ofFloat.setDuration(500L);
        this.alphaAnimator.start();
    }

    /**
     * The flag parameter is not read. An invalid context makes show a no-op, and in that case
     * guideShown stays false.
     */
    public void show(boolean flag) {
        if (ActivityUtils.isContextInvalid(this.context)) {
            return;
        }
        if (this.guideShown) {
            return;
        }
        this.guideShown = true;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
        this.alphaAnimator = ofFloat;
        ofFloat.setDuration(500L);
        this.alphaAnimator.addListener(new VisibilityOnStartListener(this));
        this.alphaAnimator.start();
        ImageLoader.getInstance().loadImage(this.context, WKConfig.getInstance().firstUseTtsGuideGif, R.drawable.ic_reader_tts_guide_placeholder, this.guideImage);
        // Reports the 7618 act once for each fade-in that actually starts.
        BdStatisticsService.getInstance().addAct("7618", "act_id", "7618");
    }

    public boolean getFirstUseTTSSpeakGuideIsShow() {
        return this.guideShown;
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        ObjectAnimator objectAnimator = this.alphaAnimator;
        if (objectAnimator != null && objectAnimator.isRunning()) {
            this.alphaAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public ReaderTTSSpeakFirstGuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ReaderTTSSpeakFirstGuideView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }
}
