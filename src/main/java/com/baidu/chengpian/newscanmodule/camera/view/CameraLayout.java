/*
 * Builds the camera screen from an inflated layout and looks up its preview, shutter, flash and
 * album views. It then gives each of those three controls its own click listener, which holds a
 * reference back to this layout. The listeners reach the layout's fields through the static
 * getters. They report photo and album results to the single OnCameraOperateListener, which may be
 * unset.
 */
package com.baidu.chengpian.newscanmodule.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.chengpian.newscanmodule.R;

public class CameraLayout extends LinearLayout {
    /**
     * Set by the host; onPhotoTaken receives the file path from a successful capture.
     */
    public interface OnCameraOperateListener {
        void onPhotoTaken(String path);

        void onAlbumClick();
    }

    public ImageView lightView;
    public ImageView photoView;
    public CameraPreView preView;
    public CameraActionView actionView;
    public OnCameraOperateListener operateListener;

    public CameraLayout(Context context) {
        this(context, null);
    }

    public CameraLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come first because initViews looks up children of this layout.
        // initListeners then dereferences the views that initViews stored, so these three steps
        // cannot be reordered.
        LayoutInflater.from(context).inflate(R.layout.layout_photo, this);

        initViews();
        initListeners();
    }

    public static OnCameraOperateListener getOperateListener(CameraLayout layout) {
        return layout.operateListener;
    }

    public static CameraPreView getPreView(CameraLayout layout) {
        return layout.preView;
    }

    public static ImageView getLightView(CameraLayout layout) {
        return layout.lightView;
    }

    public final void initListeners() {
        actionView.setOnClickListener(new TakePhotoClickListener(this));
        lightView.setOnClickListener(new FlashlightClickListener(this));
        photoView.setOnClickListener(new AlbumClickListener(this));
    }

    public final void initViews() {
        preView = findViewById(R.id.cp);
        actionView = findViewById(R.id.cav_camera_action);
        lightView = findViewById(R.id.iv_camera_light);
        photoView = findViewById(R.id.iv_camera_photo);
    }

    public void setOnCameraOperateListener(OnCameraOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Hiding and then showing the preview makes it go through a visibility change even when it was
     * already visible.
     */
    public void showCameraView() {
        preView.setVisibility(GONE);
        preView.setVisibility(VISIBLE);
    }
}
