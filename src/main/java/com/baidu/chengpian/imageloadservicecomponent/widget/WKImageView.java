package com.baidu.chengpian.imageloadservicecomponent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * The app's ImageView, which can also load its picture from a URL (through Glide) or from a drawable
 * named at run time.
 */
public class WKImageView extends AppCompatImageView {

    public WKImageView(Context context) {
        super(context);
    }

    public WKImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WKImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the picture at url; an empty url clears the view. */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            return;
        }
        try {
            Glide.with(getContext()).load(url).into(this);
        } catch (IllegalArgumentException e) {
            // Glide refuses a destroyed Activity; the view is going away then.
        }
    }

    /**
     * Shows a picture given by name: a URL is loaded, anything else is taken as the name of a
     * drawable of the app.
     */
    public void show(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (name.startsWith("http://") || name.startsWith("https://") || name.startsWith("file://")) {
            loadUrl(name);
            return;
        }
        int resId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        if (resId != 0) {
            setImageResource(resId);
        }
    }
}
