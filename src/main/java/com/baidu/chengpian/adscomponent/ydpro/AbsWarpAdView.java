package com.baidu.chengpian.adscomponent.ydpro;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the self-rendered ad views: holds the context and tells the LoadListener whether the ad
 * could be shown.
 */
public abstract class AbsWarpAdView extends FrameLayout {

    public Context context;
    public LoadListener loadListener;

    public AbsWarpAdView(Context context) {
        super(context);
        this.context = context;
    }

    public AbsWarpAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /** The ad is on screen. */
    public void notifySuccess() {
        if (loadListener != null) {
            loadListener.onLoadSuccess();
        }
    }

    /** The ad could not be shown. */
    public void notifyFaild() {
        if (loadListener != null) {
            loadListener.onLoadFailed();
        }
    }
}
