/*
 * Draws a horizontal seek bar and lets the user drag its thumb to choose a playback fraction.
 * progress maps to a thumb x through trackLength, the width minus two thumb radii; onDraw
 * recomputes that mapping each frame, and onSizeChanged lays out the track ends and centre line. A
 * press inside a square box around the thumb enters the pressed state with a larger thumb and
 * calls onSeekStart. Moves shift the thumb and report onSeeking, and release reports onSeekEnd and
 * then onTouchRelease. While pressed, setProgress from outside is ignored so playback updates
 * cannot move the thumb mid-drag.
 */
package com.baidu.chengpian.base.video.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class VideoPlayerCpProgressView extends View {
    /**
     * One Paint shared by all drawing; onDraw changes its colour and setCircleSize changes its
     * stroke width.
     */
    public Paint paint;

    /**
     * Fraction of the track covered by the thumb; onDraw turns it into thumbX.
     */
    public float progress;
    public float trackProgress;
    public boolean pressed;
    public boolean enabled = true;
    public float previousX;
    public float touchX;
    public float touchY;
    public float startX;
    public float centerY;
    public float endX;
    public float endY;
    public float thumbX;
    public float thumbY;
    public float thumbRadius;
    public float strokeWidth;
    /**
     * Radius of the circle drawn in the normal state; thumbRadius instead sets the track inset and
     * the pressed shapes.
     */
    public float radius;
    public float density;
    public float trackLength;
    /**
     * Half the side of the square hit box around the thumb, eight stroke widths.
     */
    public float touchRadius;

    /**
     * Pointer whose x drives the drag; -1 when no touch is active.
     */
    public int activePointerId = -1;
    public boolean scrolling;
    public int touchSlop;

    public OnPointActionListener pointActionListener;

    /**
     * Switches between the enlarged drag sizes and the normal sizes, then recomputes trackLength,
     * which depends on thumbRadius. With width 600 and stroke 4, normal thumbRadius 10 gives
     * length 580, and enlarged 22 gives 556. Uses the current width, so it needs a laid-out view.
     */
    private void setCircleSize(boolean enlarged) {
        if (enlarged) {
            radius = strokeWidth * 5.5f;
            thumbRadius = strokeWidth * 5.5f;
            if (paint != null) {
                paint.setStrokeWidth(strokeWidth * 5);
            }
        } else {
            radius = strokeWidth * 1.5f;
            thumbRadius = strokeWidth * 2.5f;
            if (paint != null) {
                paint.setStrokeWidth(strokeWidth);
            }
        }
        trackLength = getWidth() - 2 * thumbRadius;
    }

    public VideoPlayerCpProgressView(Context context) {
        this(context, null);
    }

    public VideoPlayerCpProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerCpProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop() / 10;
        density = context.getResources().getDisplayMetrics().density;
        // Stroke of 2dp; at density 3 this is 6 px, and the radii below scale from it.
        strokeWidth = density * 2;
        radius = strokeWidth * 1.5f;
        thumbRadius = strokeWidth * 2.5f;
        touchRadius = strokeWidth * 8;

        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @SuppressLint("DrawAllocation") @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 0.5 with trackLength 580 gives 290, and thumbX becomes 300 after
        // adding thumbRadius 10.
        trackProgress = progress * trackLength;
        thumbX = trackProgress + thumbRadius;
        // Pressed style draws a dark rounded bar, a lighter fill up to the thumb, and a narrow
        // white pill as the thumb.
        if (this.pressed) {
            paint.setColor(Color.parseColor("#333333"));
            RectF rect = new RectF(startX, centerY - thumbRadius / 2, endX,
                    endY + thumbRadius / 2);
            canvas.drawRoundRect(rect, thumbRadius * 2, thumbRadius * 2, paint);

            paint.setColor(Color.parseColor("#66ffffff"));
            RectF progressRect = new RectF(startX, centerY - thumbRadius / 2, startX + thumbX,
                    thumbY + thumbRadius / 2);
            canvas.drawRoundRect(progressRect, thumbRadius * 2, thumbRadius * 2, paint);

            paint.setColor(Color.parseColor("#ffffff"));
            RectF thumbRect = new RectF(thumbX - thumbRadius / 3, thumbY - thumbRadius * 3 / 4,
                    thumbX + thumbRadius / 3, thumbY + thumbRadius * 3 / 4);
            canvas.drawRoundRect(thumbRect, thumbRadius, thumbRadius, paint);
        } else {
            paint.setColor(Color.parseColor("#33ffffff"));
            canvas.drawLine(startX, centerY, endX, endY, paint);
            paint.setColor(Color.parseColor("#99ffffff"));
            canvas.drawLine(startX, centerY, thumbX, thumbY, paint);

            // Clamps only the drawn circle so it stays inside the right edge; thumbX itself is
            // unchanged.
            float curThumbX = thumbX;
            if (curThumbX > getWidth() - thumbRadius) {
                curThumbX = getWidth() - thumbRadius;
            }
            paint.setColor(Color.parseColor("#d6d6d6"));
            canvas.drawCircle(curThumbX, thumbY, radius, paint);
        }
    }

    @Override
    public void onSizeChanged (int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        // Track ends are inset by one stroke width so the round line caps are not clipped.
        startX = strokeWidth;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            centerY = getHeight() / 2;
        } else {
            centerY = getHeight() / 2;
        }
        endX = getWidth() - strokeWidth;
        endY = centerY;
        thumbX = startX;
        thumbY = centerY;

        // These pressed sizes differ from setCircleSize's; the next touch event overwrites them.
        if (pressed) {
            radius = strokeWidth * 2.5f;
            thumbRadius = strokeWidth * 3.3f;
        } else {
            radius = strokeWidth * 1.5f;
            thumbRadius = strokeWidth * 2.5f;
        }

        trackLength = getWidth() - 2 * thumbRadius;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled) return true;

        float y;

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting the gesture until ACTION_UP or ACTION_CANCEL
                // releases it.
                getParent().requestDisallowInterceptTouchEvent(true);

                pressed = false;
                scrolling = false;

                touchX = ev.getX();
                touchY = ev.getY();
                activePointerId = ev.getPointerId(0);

                y = touchY;
                if (y > thumbY + touchRadius && y < thumbY - touchRadius) {
                    return false;
                }
                // Square hit test: with touchRadius 32 and the thumb at (300, 20), x 268 to 332
                // and y -12 to 52 hit.
                if (touchX <= (thumbX + touchRadius) && touchX >= (thumbX - touchRadius)
                        && y <= (thumbY + touchRadius) && y >= (thumbY - touchRadius)) {
                    if (pointActionListener != null) {
                        pointActionListener.onSeekStart();
                    }
                    pressed = true;
                }
                // A press off the thumb leaves pressed false, so later moves only mark scrolling
                // and never seek.
                setCircleSize(pressed);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The newly down pointer takes over, and touchX is re-based to it so the next move
                // has no jump.
                setCircleSize(false);
                int pointerIndex = ev.getActionIndex();
                touchX = ev.getX(pointerIndex);
                activePointerId = ev.getPointerId(pointerIndex);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                setCircleSize(false);
                // After handing off the active pointer, touchX is re-based to the new pointer's
                // position.
                onPointerUp(ev);
                touchX = ev.getX(ev.findPointerIndex(activePointerId));
                break;
            case MotionEvent.ACTION_MOVE:
                setCircleSize(pressed);
                if (activePointerId == -1) {
                    break;
                }

                previousX = touchX;
                touchX = ev.getX(ev.findPointerIndex(activePointerId));
                // Moves under the slop are discarded and touchX reset, so slow drags accumulate
                // against the earlier position.
                if (Math.abs(touchX - previousX) < touchSlop) {
                    touchX = previousX;
                } else if (pressed) {
                    // Thumb follows the finger's delta, not its absolute x, keeping the offset at
                    // which it was grabbed.
                    thumbX += (touchX - previousX);
                    if (thumbX < thumbRadius / 2) {
                        thumbX = thumbRadius / 2;
                    }
                    if (thumbX > getWidth() - thumbRadius / 2) {
                        thumbX = getWidth() - thumbRadius / 2;
                    }
                    // Inverse of onDraw's mapping: thumbX 300, thumbRadius 10 and length 580 give
                    // 0.5.
                    progress = ((thumbX - thumbRadius)/ trackLength);
                    postInvalidate();
                    if (pointActionListener != null) {
                        pointActionListener.onSeeking(progress);
                    }
                } else {
                    scrolling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                setCircleSize(false);
                invalidate();
                // Only a drag that began on the thumb reports onSeekEnd, and it comes before
                // onTouchRelease.
                if (pressed) {
                    if (pointActionListener != null) {
                        pointActionListener.onSeekEnd(progress);
                    }
                }
                if (pointActionListener != null) {
                    pointActionListener.onTouchRelease();
                }
                pressed = false;
                scrolling = false;
                activePointerId = -1;
                getParent().requestDisallowInterceptTouchEvent(false);

                break;
            // An interrupted gesture resets state and reports only onTouchRelease, with no
            // onSeekEnd.
            case MotionEvent.ACTION_CANCEL:
                setCircleSize(false);
                invalidate();
                pressed = false;
                scrolling = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                activePointerId = -1;
                if (pointActionListener != null) {
                    pointActionListener.onTouchRelease();
                }
                break;
            default:
                setCircleSize(false);
                break;
        }
        return true;
    }

    /**
     * Reports the current progress as a finished seek without a touch, e.g. after setSeek.
     */
    public void seek() {
        if (pointActionListener != null) {
            pointActionListener.onSeekEnd(progress);
        }
    }

    public final void onPointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // Hands the drag to index 1 if index 0 lifted, else to index 0.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * Sets the pressed flag directly, which switches onDraw's style and blocks setProgress.
     */
    public void setAction(boolean isPressed) {
        this.pressed = isPressed;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public void setPointActionListener(OnPointActionListener pointActionListener) {
        this.pointActionListener = pointActionListener;
    }

    /**
     * Ignored while pressed so playback updates do not overwrite a drag in progress; the value is
     * not clamped.
     */
    public void setProgress(float progress) {
        if (pressed) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * Moves the thumb by addSeek pixels and derives progress from it. thumbX 300 plus 50, with
     * radius 10 and length 580, gives about 0.586. Below 0 clamps to 0, above 1 to 0.99; the next
     * draw recomputes thumbX from the clamped value.
     */
    public float setSeek(float addSeek) {
        thumbX = thumbX + addSeek;
        this.progress = ((thumbX - thumbRadius)/ trackLength);
        if(progress < 0){
            progress = 0;
        }
        if(progress > 1){
            progress = (float) 0.99;
        }
        postInvalidate();
        return progress;
    }

    /**
     * Calls arrive as onSeekStart, any number of onSeeking, onSeekEnd, then onTouchRelease.
     */
    public interface OnPointActionListener {
        void onSeeking(float progress);

        void onSeekEnd(float endProgress);

        void onSeekStart();

        void onTouchRelease();
    }
}
