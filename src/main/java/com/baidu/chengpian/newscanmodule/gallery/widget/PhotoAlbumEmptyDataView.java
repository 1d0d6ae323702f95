/*
 * Placeholder shown when the album has no data. It inflates its layout into itself and keeps the
 * root, the tip text and the retry button in fields. Callers can then attach a retry handler and
 * apply theme colours from UiModeConfig.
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

public class PhotoAlbumEmptyDataView extends FrameLayout {

    public TextView retryButton;
    public TextView tipsView;
    public ConstraintLayout rootLayout;

    public PhotoAlbumEmptyDataView(@NonNull Context context) {
        // Every constructor chains down to the four-argument one, so initView runs once whichever
        // constructor inflation uses.
        this(context, null);
    }

    public PhotoAlbumEmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoAlbumEmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PhotoAlbumEmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        // Passing this as the root attaches the inflated views as children of this FrameLayout, so
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_photo_album_empty_data, this);
        rootLayout = findViewById(R.id.cl_root);
        tipsView = findViewById(R.id.tv_empty_tips);
        retryButton = findViewById(R.id.tv_retry_btn);
    }

    public void setOnRetryClickListener(@NonNull View.OnClickListener l) {
        // A layout without the retry id leaves this field null, and the listener is then skipped.
        if (retryButton != null) {
            retryButton.setOnClickListener(l);
        }
    }

    public void setUiModeConfig(@NonNull UiModeConfig uiModeConfig) {
        // Unlike the retry setter this has no null check, so it depends on cl_root and
        // tv_empty_tips being present in the layout.
        rootLayout.setBackgroundColor(uiModeConfig.getBackgroundColor());
        tipsView.setTextColor(uiModeConfig.getHintTextColor());
    }
}
