/*
 * Shows a request-timeout panel with an icon, a message and a retry button, and reports retry taps
 * to a listener the host supplies. The two shorter constructors chain to the three-argument one,
 * which stores the context and inflates the layout. The button's click adapter reads the listener
 * through getRetryListener on each tap, so the listener can be set or replaced at any time.
 * setDarkMode restyles the text, panel background, icon and button for one theme.
 */
package com.baidu.validation.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.passport.valudation.R;
import com.baidu.validation.NoProguard;

/**
 * 请求超时 view
 */
public class ValidationTimeoutView extends FrameLayout {
    public LinearLayout timeoutLayout;
    public TextView retryButton;
    public ImageView timeoutIcon;
    public TextView timeoutText;
    /**
     * Kept from the constructor and used by setDarkMode to look up the button's text color
     * resources.
     */
    public Context context;

    public interface OnRetryClickListener extends NoProguard {
        void onRetryClick();
    }

    /**
     * Stays null until setOnRetryClickListener is called; while it is null, retry taps are
     * ignored.
     */
    public OnRetryClickListener retryListener;

    public ValidationTimeoutView(Context context) {
        this(context, null);
    }

    public ValidationTimeoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValidationTimeoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * Static accessor that the click adapter uses to read the current listener; passing a null
     * view throws a NullPointerException.
     */
    public static OnRetryClickListener getRetryListener(ValidationTimeoutView view) {
        return view.retryListener;
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_view_loading_timeout, this, true);
        timeoutLayout = findViewById(R.id.validation_ll_timeout_view);
        retryButton = findViewById(R.id.validation_btn_retry);
        timeoutIcon = findViewById(R.id.validation_loading_timeout_iv);
        timeoutText = findViewById(R.id.validation_loading_timeout_tv);
        // The adapter holds this view rather than the listener, so a later setOnRetryClickListener
        // takes effect without registering a new click handler.
        retryButton.setOnClickListener(new RetryClickAdapter(this));
    }

    public void setDarkMode(boolean enable) {
        if (enable) {
            timeoutText.setTextColor(Color.parseColor("#A6FFFFFF"));
            timeoutLayout.setBackground(getContext().getResources().getDrawable(R.drawable.drawable_validation_bg_dark));
            timeoutIcon.setImageResource(R.drawable.icon_connection_failed_dark);
            retryButton.setBackgroundResource(R.drawable.drawable_btn_bg_dark);
            // The button text uses a color state list, which can give different colors per button
            // state; it is applied only when the resources lookup is non-null.
            Resources resource = context.getResources();
            if (resource != null) {
                ColorStateList colorStateList = resource.getColorStateList(R.color.color_text_white);
                retryButton.setTextColor(colorStateList);
            }
        } else {
            timeoutText.setTextColor(Color.parseColor("#FF666666"));
            timeoutLayout.setBackground(getContext().getResources().getDrawable(R.drawable.drawable_validation_bg));
            timeoutIcon.setImageResource(R.drawable.icon_connection_failed);
            retryButton.setBackgroundResource(R.drawable.drawable_btn_bg);
            Resources resource = context.getResources();
            if (resource != null) {
                ColorStateList colorStateList = resource.getColorStateList(R.color.color_text_gray);
                retryButton.setTextColor(colorStateList);
            }
        }
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryListener = listener;
    }
}
