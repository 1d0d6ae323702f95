/*
 * Top bar for the picture crop screen: it inflates its own layout, sends taps on the confirm text
 * and back icon to one optional listener, and lets callers show or hide the confirm layer view.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.newscanmodule.R;

/**
 * 裁剪界面顶部构件
 */
public class PictureCropTopBar extends FrameLayout implements View.OnClickListener {
    /**
     * Set through setOnTopBarClickListener; while it is null, taps are ignored.
     */
    public OnTopBarClickListener clickListener;
    public RelativeLayout confirmLayer;

    public PictureCropTopBar(@NonNull Context context) {
        this(context, null);
    }

    public PictureCropTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureCropTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this view as the root so the layout's views become its children, which lets
     * the findViewById calls that follow find them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_pic_crop_top_bar, this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        confirmLayer = (RelativeLayout) findViewById(R.id.rl_confirm_layer);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to onConfirm or onBack; any other id does nothing.
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (this.clickListener != null) this.clickListener.onConfirm();
        } else if (id == R.id.iv_back) {
            if (this.clickListener != null) this.clickListener.onBack();
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the
     * rl_confirm_layer view, if that view was found.
     */
    public void setConfirmGreyLayer(int visibility) {
        if (this.confirmLayer != null) this.confirmLayer.setVisibility(visibility);
    }

    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnTopBarClickListener {
        void onConfirm();

        void onBack();
    }
}
