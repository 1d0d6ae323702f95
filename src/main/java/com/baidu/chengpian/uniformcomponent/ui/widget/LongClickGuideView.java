/*
 * A frame layout that inflates a fixed guide layout into itself and keeps that layout's icon in a
 * public field, so callers can change the image after construction. Every constructor chains to
 * the four-argument one, which calls initView once.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.R;

public class LongClickGuideView extends FrameLayout {
    public ImageView icon;

    public LongClickGuideView(@NonNull Context context) {
        this(context, null);
    }

    public LongClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }

    public LongClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);

    }

    public final void initView(@NonNull Context context) {
        // Inflating with this view as root attaches the layout's children directly to the frame,
        // so the lookup on the next line finds the icon.
        LayoutInflater.from(context).inflate(R.layout.view_long_click_gudie, this);
        icon = findViewById(R.id.iv_icon);
    }
}
