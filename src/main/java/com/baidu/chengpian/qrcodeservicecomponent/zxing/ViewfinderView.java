package com.baidu.chengpian.qrcodeservicecomponent.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import camera.CameraManager;

/**
 * Dims the preview outside the scan box and outlines the box. While a picture is being decoded
 * the whole preview is dimmed.
 */
public class ViewfinderView extends View {

    public enum DecodeMode {
        MODE_SCAN,
        MODE_BITMAP
    }

    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private DecodeMode mode = DecodeMode.MODE_SCAN;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    public void changeMode(DecodeMode mode) {
        this.mode = mode;
        invalidate();
    }

    public DecodeMode getMode() {
        return mode;
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        Rect frame = cameraManager == null ? null : cameraManager.getFramingRect();
        if (frame == null || mode == DecodeMode.MODE_BITMAP) {
            canvas.drawRect(0, 0, width, height, paint);
            return;
        }
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);
    }
}
