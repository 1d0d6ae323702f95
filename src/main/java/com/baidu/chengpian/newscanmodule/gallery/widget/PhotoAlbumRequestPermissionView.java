/*
 * Placeholder shown when album access has not been granted. It inflates its layout into itself and
 * caches the root, the tip text and the request button. A caller wires the button to its
 * permission request and recolours the background and tip text from UiModeConfig.
 */
package com.baidu.chengpian.newscanmodule.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.gallery.config.UiModeConfig;

public class PhotoAlbumRequestPermissionView extends FrameLayout {

    public TextView requestPermissionButton;
    public TextView noPermissionTips;
    public ConstraintLayout rootLayout;

    public PhotoAlbumRequestPermissionView(@NonNull Context context) {
        // The constructors funnel into the four-argument form, so initView is called exactly once
        // per instance.
        this(context, null);
    }

    public PhotoAlbumRequestPermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoAlbumRequestPermissionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PhotoAlbumRequestPermissionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        // Inflating with this as the parent adds the layout's views directly beneath this
        // FrameLayout before the lookups by id.
        LayoutInflater.from(context).inflate(R.layout.view_photo_album_request_permission, this);
        rootLayout = findViewById(R.id.cl_root);
        noPermissionTips = findViewById(R.id.tv_no_permission_tips);
        requestPermissionButton = findViewById(R.id.tv_request_permission);
    }

    public void setOnRequestPermissionClickListener(@NonNull View.OnClickListener l) {
        // The click handler is attached only when the layout actually contains
        // tv_request_permission.
        if (requestPermissionButton != null) {
            requestPermissionButton.setOnClickListener(l);
        }
    }

    public void setUiModeConfig(@NonNull UiModeConfig uiModeConfig) {
        // Both lookups are used without a null check, so the layout must define cl_root and
        // tv_no_permission_tips before this is called.
        rootLayout.setBackgroundColor(uiModeConfig.getBackgroundColor());
        noPermissionTips.setTextColor(uiModeConfig.getHintTextColor());
    }
}
