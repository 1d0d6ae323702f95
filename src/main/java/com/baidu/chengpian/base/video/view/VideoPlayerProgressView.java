/*
 * Draws a seek bar and lets the user drag its thumb: a white track, an orange played segment and
 * white circles at the thumb. progress is a 0..1 fraction of trackLength, and the track is inset
 * by outerRadius on both sides, so onDraw places the thumb at progress * trackLength +
 * outerRadius. A press near the thumb starts a drag and enlarges it. Moves past touchSlop shift
 * the thumb and report onDrag, and lifting reports onSeek and then onRelease. While dragging,
 * setProgress is ignored so playback updates do not pull the thumb from under the finger.
 */
package com.baidu.chengpian.base.video.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class VideoPlayerProgressView extends View {

    public float density;
    public float strokeWidth;
    /**
     * -1 means no pointer is tracked; ACTION_UP and ACTION_CANCEL reset it to this.
     */
    public int activePointerId = -1;
    /**
     * Moves shorter than this, a tenth of the platform paging slop, are ignored.
     */
    public int touchSlop;

    public float trackStartX;
    public float trackStartY;
    public float trackEndX;
    public float trackEndY;
    public float trackLength;
    public float progressPx;

    public float outerRadius;
    public float innerRadius;

    /**
     * Fraction of trackLength; onDraw rebuilds thumbX from it on every draw.
     */
    public float progress;

    public Paint paint;
    public OnPointActionListener listener;

    public float touchX;
    public float touchY;
    public float lastTouchX;
    public float thumbX;
    public float thumbY;
    /**
     * Half the side of the square hit box around the thumb, eight stroke widths.
     */
    public float touchRadius;
    public boolean dragging;
    public boolean moved;


    public VideoPlayerProgressView(Context context) {
        this(context, null);
    }

    public VideoPlayerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = (ViewConfiguration.get(context).getScaledPagingTouchSlop()) / 10;
        density = context.getResources().getDisplayMetrics().density;
        strokeWidth = 2 * density;  //线的宽度
        innerRadius = 1.5f * strokeWidth;
        outerRadius = 2.5f * strokeWidth;
        touchRadius = strokeWidth * 8.0f;
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 设置线宽
        paint.setStrokeWidth(strokeWidth);
        // 设置样式
        paint.setStyle(Paint.Style.FILL);
        // 设置抗锯齿
        paint.setAntiAlias(true);
    }

    /**
     * Switches between the normal and enlarged thumb and recomputes trackLength, since the inset
     * is outerRadius; at density 2 and width 300, trackLength is 280 normal and 272 enlarged.
     */
    private void setCircleSize(boolean big) {
        if (big) {
            innerRadius = 2.5f * strokeWidth;
            outerRadius = 3.5f * strokeWidth;
            if (paint != null) {
                paint.setStrokeWidth(2* strokeWidth);
            }
        } else {
            innerRadius = 1.5f * strokeWidth;
            outerRadius = 2.5f * strokeWidth;
            if (paint != null) {
                paint.setStrokeWidth(strokeWidth);
            }
        }
        trackLength = getWidth() - outerRadius * 2;
    }

    /**
     * Hands tracking to the other finger when the tracked one lifts: index 0 passes to 1, any
     * other index to 0.
     */
    public final void releasePointer(MotionEvent event) {
        final int pointerIndex = event.getActionIndex();
        final int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawLine(trackStartX, trackStartY, trackEndX, trackEndY, paint);

        // 画进度提示点
        progressPx = trackLength * progress;
        // e.g. trackLength 280 and progress 0.25 give 70, plus the inset 10, so the thumb is at x
        // 80.
        thumbX = progressPx + outerRadius;

        paint.setColor(Color.parseColor("#FF753A"));
        canvas.drawLine(trackStartX, trackStartY, thumbX, thumbY, paint);

        // 画外部圆圈
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(thumbX, thumbY, outerRadius, paint);

        paint.setColor(Color.parseColor("#ffffff"));
        // 画进度提示圆点
        canvas.drawCircle(thumbX, thumbY, innerRadius, paint);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        trackStartX = strokeWidth;
        // In landscape the track sits at two-thirds of the height (integer math: height 40 gives
        // 26), otherwise in the middle.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            trackStartY = (getHeight() * 2) / 3;
        } else {
            trackStartY = getHeight() / 2;
        }
        trackEndX = getWidth() - strokeWidth;
        trackEndY = trackStartY;

        thumbX = trackStartX;
        thumbY = trackStartY;

        // The radii follow dragging so a resize during a drag keeps the enlarged thumb and a
        // consistent trackLength.
        if (dragging) {
            innerRadius = 2.5f * strokeWidth;
            outerRadius = 3.5f * strokeWidth;
        } else {
            innerRadius = 1.5f * strokeWidth;
            outerRadius = 2.5f * strokeWidth;
        }
        trackLength = getWidth() - outerRadius * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // This keeps scrolling parents from taking the gesture while the finger is down.
                // It is released on ACTION_UP or ACTION_CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = false;
                moved = false;
                touchX = event.getX();
                touchY = event.getY();
                activePointerId = event.getPointerId(0);

                if (touchY > (thumbY + touchRadius) && touchY < (thumbY - touchRadius)) {
                    return false;
                }

                // 点击落于外部圆圈时，判定为拖动
                if (touchX <= (thumbX + touchRadius) && touchX >= (thumbX - touchRadius)) {
                    if (touchY > (thumbY + touchRadius) || touchY < (thumbY - touchRadius)) {
                        // 超出y轴范围，不处理
                    } else {
                        if (listener != null) {
                            listener.onPress();
                        }
                        dragging = true;
                    }
                }
                setCircleSize(dragging);
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                setCircleSize(dragging);
                if (activePointerId != -1) {
                    lastTouchX = touchX;
                    // When a move is under the slop, touchX is restored, so the next delta is
                    // measured from the last accepted point and slow movement eventually crosses
                    // the slop.
                    touchX = event.getX(event.findPointerIndex(activePointerId));
                    if (Math.abs(touchX - lastTouchX) < touchSlop) {
                        touchX = lastTouchX;
                    } else {
                        if (dragging) {
                            // The clamp keeps thumbX within outerRadius of both edges, so progress
                            // stays in 0..1; with width 300 and trackLength 272, thumbX 150 gives
                            // 136 / 272 = 0.5.
                            thumbX += touchX - lastTouchX;
                            if (thumbX < outerRadius) {
                                thumbX = outerRadius;
                            }
                            if (thumbX > getWidth() - outerRadius) {
                                thumbX = getWidth() - outerRadius;
                            }
                            progress = (thumbX - outerRadius) / trackLength;
                            postInvalidate();
                            if (listener != null) {
                                listener.onDrag(progress);
                            }
                        } else {
                            moved = true;
                        }
                    }
                }
                return true;
            }

            // A second finger takes over tracking and becomes the new baseline; the thumb shrinks
            // until the next move calls setCircleSize(dragging) again.
            case MotionEvent.ACTION_POINTER_DOWN: {
                setCircleSize(false);
                final int index = event.getActionIndex();
                touchX = event.getX(index);
                activePointerId = event.getPointerId(index);
                return true;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                setCircleSize(false);
                releasePointer(event);
                // Rebases touchX on the remaining pointer so the next delta does not make the
                // thumb jump.
                touchX = event.getX(event.findPointerIndex(activePointerId));
                return true;
            }

            // Falls through to the ACTION_UP branch so the listener still gets onRelease and the
            // state is reset.
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends like a lift without a seek.
                dragging = false;
            case MotionEvent.ACTION_UP: {
                setCircleSize(false);
                // onSeek fires only for a drag that began on the thumb, while onRelease fires on
                // every lift.
                if (dragging) {
                    if (listener != null) {
                        listener.onSeek(progress);
                    }
                }
                if (listener != null) {
                    listener.onRelease();
                }
                dragging = false;
                moved = false;
                activePointerId = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }

            default: {
                setCircleSize(false);
            }
        }

        return true;
    }

    /**
     * Reports the current progress as a seek without any touch.
     */
    public void seek() {
        if (listener != null) {
            listener.onSeek(progress);
        }
    }

    /**
     * While this is true, setProgress is ignored and ACTION_UP would report onSeek.
     */
    public void setAction(boolean dragging) {
        this.dragging = dragging;
    }

    /**
     * Shifts the thumb and derives progress, clamped below at 0, with any value above 1 becoming
     * 0.99; e.g. outerRadius 10, trackLength 280 and thumbX 330 give 320 / 280, so 0.99. The
     * redraw then rebuilds thumbX from progress.
     */
    public float setSeek(float offset) {
        thumbX += offset;
        float res = (thumbX - outerRadius) / trackLength;
        if (res < 0) {
            res = 0;
        }
        progress = res > 1 ? 0.99f : res;
        postInvalidate();
        return progress;
    }

    public void setPointActionListener(OnPointActionListener listener) {
        this.listener = listener;
    }

    /**
     * For a drag: onPress on the down, onDrag per accepted move, onSeek then onRelease on the up.
     */
    public interface OnPointActionListener {
        void onPress();

        void onDrag(float progress);

        void onRelease();

        void onSeek(float progress);
    }

    /**
     * Ignored while dragging so outside updates do not fight the finger; invalidate must run on
     * the UI thread.
     */
    public void setProgress(float progress) {
        if (dragging) {
            return;
        }
        this.progress = progress;
        invalidate();
    }
}
