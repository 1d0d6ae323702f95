/*
 * Inflates a layout holding an image into this RelativeLayout and plays a GIF from a raw resource
 * through Glide while visible. Every constructor ends in init, so gifView is set before show can
 * run; show, hide and isShowing all work on this view's own visibility.
 */
package com.ixvivik.flashpaintkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixvivik.flashpaintkit.R;

public class LoadingView extends RelativeLayout {

    public ImageView gifView;
    public Context mContext;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Passing true attaches the inflated layout as a child of this view, which is why
        // findViewById on the next line can find the image.
        LayoutInflater.from(context).inflate(R.layout.loading_view, this, true);
        gifView = findViewById(R.id.loading_img);
    }

    /**
     * Show the loading view
     */
    public void show() {
        // Each call to show starts the GIF load again; hide only changes visibility and leaves the
        // loaded image in place.
        Glide.with(this).asGif().load(R.raw.ic_loading).into(gifView);
        this.setVisibility(VISIBLE);
    }

    /**
     * Hide the loading view
     */
    public void hide() {
        this.setVisibility(GONE);
    }

    /**
     * Check the loading view is showing or not
     *
     * @return whether loading view is showing
     */
    public boolean isShowing() {
        // Both INVISIBLE and GONE count as not showing, and only this view's own flag is checked,
        // not whether its parents are visible.
        return this.getVisibility() == VISIBLE;
    }

}
