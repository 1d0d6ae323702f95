/*
 * Draws a round shutter-style button: a fixed 75dp square with a white ring and a white filled
 * disc that shrinks while a finger is down. dispatchTouchEvent sets state on press and release and
 * calls invalidate(). onDraw reads state to pick the disc radius, sharing only that field and the
 * reused paint.
 */
package com.baidu.chengpian.newscanmodule.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CameraActionView extends View {
    /**
     * Sizes are in dp and are multiplied by density when measured or drawn; at density 3 the view
     * is 225px across.
     */
    private final float DIAMETER = 75;
    private final float OUT_CIRCLE_WIDTH = 4;
    private final int INNER_CIRCLE_RADIUS = 27;
    private final int INNER_CIRCLE_DOWN_RADIUS = 30;
    public float density;
    public Paint paint;
    @State
    public int state;

    public CameraActionView(Context context) {
        this(context,null);
    }

    public CameraActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
//         new paint
        paint = new Paint();
        paint.setAntiAlias(true);
        state = State.NOT_TOUCHED;
        // A clickable view consumes ACTION_DOWN in onTouchEvent, so the later ACTION_UP still
        // reaches this view and resets the state.
        setClickable(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                state = State.IS_TOUCHED;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                state = State.NOT_TOUCHED;
                invalidate();
                break;
        }

        // Handing the event on keeps normal click handling after the state change.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 外层 正圆画笔
        paint.setColor(Color.WHITE);
        // 画笔宽度
        paint.setStrokeWidth(OUT_CIRCLE_WIDTH * density);
        // 正圆样式
        paint.setStyle(Paint.Style.STROKE);
        // canvas draw cir
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - density * 2, paint);
        // 内层正圆画笔
        paint.setStyle(Paint.Style.FILL);
        // When not pressed it uses the 30dp radius, and when pressed the 27dp one; at density 3
        // that is 90px against 81px.
        if (state != State.IS_TOUCHED) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, density * INNER_CIRCLE_DOWN_RADIUS,
                    paint);
        } else {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                    density * INNER_CIRCLE_RADIUS, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so parent constraints never change the size.
        setMeasuredDimension((int) (density * DIAMETER), (int) (density * DIAMETER));
    }

    /**
     * 点击状态设置
     * 是否点击
     * 没有点击
     */
    @IntDef({State.NOT_TOUCHED, State.IS_TOUCHED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NOT_TOUCHED = 0x02;
        int IS_TOUCHED = 0x01;
    }
}
