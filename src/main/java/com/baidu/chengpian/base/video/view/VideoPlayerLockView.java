/*
 * A plain View whose three constructors chain to the three-argument one, adding no drawing, state
 * or touch handling of its own.
 */
package com.baidu.chengpian.base.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class VideoPlayerLockView extends View {

    public VideoPlayerLockView(Context context) {
        this(context, null);
    }

    public VideoPlayerLockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerLockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
