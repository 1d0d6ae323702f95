/*
 * Shows a dimmed overlay with a clear rectangle that the user can resize by its corners or edges
 * or move by its interior, and reports that rectangle in view pixels on request. The first layout
 * sizes an offscreen mask bitmap to the view and places the starting frame. onTouchEvent hit-tests
 * the down position to set at most one mode flag. Each move then adds the finger's delta to the
 * frame fields, clamps them to the view and swaps sides if the frame turns inside out. onDraw
 * rebuilds the mask, border and corner brackets from those fields, and clip hands the truncated
 * bounds to a listener.
 */
package com.baidu.chengpian.newscanmodule.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CameraClipView extends View {

    /**
     * Offscreen layer that holds the dimmed mask with the frame cut out, sized to the view's
     * measured size at first layout; clipCanvas draws into it.
     */
    public Bitmap clipBitmap;
    public Canvas clipCanvas;
    public Rect clipRect;

    /**
     * Frame bounds in view pixels, kept as floats so small move deltas add up instead of being
     * lost to truncation.
     */
    public float clipLeft;
    public float clipTop;
    public float clipRight;
    public float clipBottom;
    /**
     * Half the side of the square touch target around each corner, and also the drawn length of
     * each corner bracket: 12dp, e.g. 36px at density 3.
     */
    public float cornerLength;
    public float density;
    /**
     * Lets onLayout build the bitmap and place the frame only once, so later layouts keep the
     * user's frame.
     */
    public boolean needsInit = true;

    /**
     * Edge and whole-frame move modes, each set on a down event and cleared on up or cancel.
     */
    public boolean movingWhole;
    public boolean movingLeftEdge;
    public boolean movingTopEdge;
    public boolean movingRightEdge;
    public boolean movingBottomEdge;

    /**
     * Corner modes, named as they stand: by the coordinates they change, draggingLeft moves the
     * top-left corner, draggingRight the top-right, draggingTop the bottom-left and draggingBottom
     * the bottom-right.
     */
    public boolean draggingLeft;
    public boolean draggingTop;
    public boolean draggingRight;
    public boolean draggingBottom;
    /**
     * Position of the previous touch event, so each move applies only the step since the last
     * event.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * True only when the down event landed on a corner, edge or interior region; moves are ignored
     * otherwise.
     */
    public boolean touchActive;

    public Paint maskPaint;
    public Paint borderPaint;

    public interface OnClipListener {
        public void onClip(int left, int top, int right, int bottom);
    }

    public CameraClipView(Context context) {
        this(context, null);
    }

    public CameraClipView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CameraClipView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Pixels per dp, used to scale the corner size, stroke widths and border insets.
        density = context.getResources().getDisplayMetrics().density;
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // Under the DST_OUT mode set in drawClipFrame only this paint's alpha counts, so the
        // opaque colour cuts a fully clear hole.
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.RED);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.needsInit) {
            // Integer division sets the start frame in from the sides, e.g. 1080x1920 gives left
            // 72, top 480, right 1008, bottom 1440; 1000/15 truncates to 66.
            int width = this.getMeasuredWidth();
            int height = this.getMeasuredHeight();
            this.clipBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.clipCanvas = new Canvas(clipBitmap);
            this.clipRect = new Rect();
            this.clipLeft = width / 15;
            this.clipTop = height / 4;
            this.clipRight = width - clipLeft;
            this.clipBottom = height - clipTop;
            this.cornerLength = 12 * density;
            this.needsInit = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawClipFrame(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true from every branch keeps this view receiving the rest of the gesture after
        // the down event.
        int actionMasked = event.getAction();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                lastTouchX = x;
                // Each hit box is a square reaching cornerLength on each side of a corner, and the
                // interior must lie more than cornerLength inside every edge. A touch matching
                // none of the tests leaves touchActive false, so the gesture does nothing.
                lastTouchY = y;
                // Hit-test corners first, then the inner area, then the edges
                if (x > clipLeft - cornerLength && x < clipLeft + cornerLength
                        && y > clipTop - cornerLength && y < clipTop + cornerLength) {
                    draggingLeft = true;
                    touchActive = true;
                } else if (x > clipRight - cornerLength && x < clipRight + cornerLength &&
                        y > clipTop - cornerLength && y < clipTop + cornerLength) {
                    draggingRight = true;
                    touchActive = true;
                } else if (x > clipLeft - cornerLength && x < clipLeft + cornerLength &&
                        y > clipBottom - cornerLength && y < clipBottom + cornerLength) {
                    draggingTop = true;
                    touchActive = true;
                } else if (x > clipRight - cornerLength && x < clipRight + cornerLength &&
                        y > clipBottom - cornerLength && y < clipBottom + cornerLength) {
                    draggingBottom = true;
                    touchActive = true;
                } else if (x > clipLeft + cornerLength && x < clipRight - cornerLength &&
                        y > clipTop + cornerLength && y < clipBottom - cornerLength) {
                    movingWhole = true;
                    touchActive = true;
                } else if (x > clipLeft - cornerLength && x < clipLeft + cornerLength &&
                        y > clipTop - cornerLength && y < clipBottom - cornerLength) {
                    // Left edge band: within cornerLength of clipLeft horizontally, from
                    // cornerLength above the top to cornerLength above the bottom; the right edge
                    // band below reaches cornerLength past the bottom.
                    movingLeftEdge = true;
                    touchActive = true;
                } else if (x > clipLeft + cornerLength && x < clipRight - cornerLength &&
                        y > clipTop - cornerLength && y < clipTop + cornerLength) {
                    movingTopEdge = true;
                    touchActive = true;
                } else if (x > clipRight - cornerLength && x < clipRight + cornerLength &&
                        y > clipTop - cornerLength && y < clipBottom + cornerLength) {
                    movingRightEdge = true;
                    touchActive = true;
                } else if (x > clipLeft + cornerLength && x < clipRight - cornerLength &&
                        y > clipBottom - cornerLength && y < clipBottom + cornerLength) {
                    movingBottomEdge = true;
                    touchActive = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture by clearing every mode, so the next down starts from a clean
                // state.
                draggingLeft = false;
                draggingRight = false;
                draggingTop = false;
                draggingBottom = false;
                movingWhole = false;
                movingLeftEdge = false;
                movingTopEdge = false;
                movingRightEdge = false;
                movingBottomEdge = false;
                touchActive = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touchActive) {
                    return true;
                }
                float tx = event.getX();
                float ty = event.getY();
                // Deltas are measured from the previous event, not from the down position, so each
                // move shifts the frame by that step only.
                float dx = tx - lastTouchX;
                float dy = ty - lastTouchY;
                lastTouchX = tx;
                lastTouchY = ty;
                if (draggingLeft) {
                    clipLeft += dx;
                    clipTop += dy;
                    // Clamps bound only the outer side of each coordinate to the view, so a corner
                    // can cross the opposite side; the swap below handles that.
                    clampLeft();
                    clampTop();
                }
                if (draggingRight) {
                    clipRight += dx;
                    clipTop += dy;
                    clampRight();
                    clampTop();
                }
                if (draggingTop) {
                    clipLeft += dx;
                    clipBottom += dy;
                    clampLeft();
                    clampBottom();
                }
                if (draggingBottom) {
                    clipRight += dx;
                    clipBottom += dy;
                    clampRight();
                    clampBottom();
                }
                if (movingWhole) {
                    // Limits the step so the whole frame stays inside the view. With clipLeft 10,
                    // clipRight 1070, width 1080 and dx -30: min(-30, 10) gives -30, then max(-10,
                    // -30) gives -10, so the frame stops at the left edge without changing size.
                    dx = Math.max(-clipLeft, Math.min(dx, getWidth() - clipRight));
                    dy = Math.max(-clipTop, Math.min(dy, getHeight() - clipBottom));
                    // When the frame rests against the side it is pushed toward on one axis, only
                    // the other axis is moved; otherwise both axes shift by the limited deltas.
                    if ((dx > 0 && clipRight >= getWidth()) || (dx < 0 && clipLeft <= 0)) {
                        clipTop += dy;
                        clipBottom += dy;
                        clampTop();
                        clampBottom();
                    } else if ((dy > 0 && clipBottom >= getHeight()) || (dy < 0 && clipTop <= 0)) {
                        clipLeft += dx;
                        clipRight += dx;
                        clampLeft();
                        clampRight();
                    } else {
                        clipLeft += dx;
                        clipTop += dy;
                        clipRight += dx;
                        clipBottom += dy;
                        clampLeft();
                        clampRight();
                        clampTop();
                        clampBottom();
                    }
                }
                if (movingLeftEdge) {
                    clipLeft += dx;
                    clampLeft();
                }
                if (movingTopEdge) {
                    clipTop += dy;
                    clampTop();
                }
                if (movingRightEdge) {
                    clipRight += dx;
                    clampRight();
                }
                if (movingBottomEdge) {
                    clipBottom += dy;
                    clampBottom();
                }
                // When the frame is dragged past itself, swap the sides and the active handle
                if (clipLeft > clipRight) {
                    float t = clipRight;
                    clipRight = clipLeft;
                    clipLeft = t;
                    if (movingLeftEdge || movingRightEdge) {
                        if (movingLeftEdge) {
                            movingLeftEdge = false;
                            movingRightEdge = true;
                        } else {
                            movingLeftEdge = true;
                            movingRightEdge = false;
                        }
                    } else {
                        if (draggingLeft) {
                            draggingLeft = false;
                            draggingRight = true;
                        } else if (draggingRight) {
                            draggingRight = false;
                            draggingLeft = true;
                        } else if (draggingTop) {
                            draggingTop = false;
                            draggingBottom = true;
                        } else if (draggingBottom) {
                            draggingBottom = false;
                            draggingTop = true;
                        }
                    }
                }
                // Same idea vertically: a corner mode turns into the corner mirrored top to
                // bottom, e.g. draggingLeft (top-left) becomes draggingTop (bottom-left) and
                // draggingRight (top-right) becomes draggingBottom (bottom-right).
                if (clipTop > clipBottom) {
                    float t = clipBottom;
                    clipBottom = clipTop;
                    clipTop = t;
                    if (movingTopEdge || movingBottomEdge) {
                        if (movingTopEdge) {
                            movingTopEdge = false;
                            movingBottomEdge = true;
                        } else {
                            movingTopEdge = true;
                            movingBottomEdge = false;
                        }
                    } else {
                        if (draggingLeft) {
                            draggingLeft = false;
                            draggingTop = true;
                        } else if (draggingRight) {
                            draggingRight = false;
                            draggingBottom = true;
                        } else if (draggingTop) {
                            draggingTop = false;
                            draggingLeft = true;
                        } else if (draggingBottom) {
                            draggingBottom = false;
                            draggingRight = true;
                        }
                    }
                }
                // Schedules onDraw so the new bounds are drawn.
                postInvalidate();
                break;
        }
        return true;
    }

    /**
     * Draw the clip frame
     */
    public final void drawClipFrame(Canvas canvas) {
        // Draws nothing until the first layout has created the bitmap, canvas and rect.
        if (clipRect == null || clipCanvas == null) {
            return;
        }
        clipRect.left = (int) clipLeft;
        clipRect.top = (int) clipTop;
        clipRect.right = (int) clipRight;
        clipRect.bottom = (int) clipBottom;
        // The mask layer is first cleared, then filled with translucent black, then has the frame
        // area erased by DST_OUT. Doing this on the offscreen bitmap keeps the erase from touching
        // anything else on the view's canvas. The result is drawn dimmed outside and clear inside.
        clipCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        clipCanvas.drawColor(Color.parseColor("#99000000"));
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        clipCanvas.drawRect(clipRect, maskPaint);
        canvas.drawBitmap(clipBitmap, 0, 0, null);
        // A stroke is centred on its path, so insetting by half the 1dp stroke width keeps the
        // white border inside the frame.
        clipRect.left = (int) (clipLeft + 0.5f * density);
        clipRect.top = (int) (clipTop + 0.5f * density);
        clipRect.right = (int) (clipRight - 0.5f * density);
        clipRect.bottom = (int) (clipBottom - 0.5f * density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1 * density);
        borderPaint.setColor(Color.WHITE);
        canvas.drawRect(clipRect, borderPaint);

        // Corner brackets use a 2dp stroke, so their lines sit 1dp inside the frame, e.g. 6px
        // thick and 3px in at density 3.
        borderPaint.setStrokeWidth(2 * density);
        float edgeLeft1 = clipLeft + 1 * density;
        float edgeTop1 = clipTop + 1 * density;
        float edgeRight1 = clipRight - 1 * density;
        float edgeBottom1 = clipBottom - 1 * density;
        float cornerLen = cornerLength;

        // Each corner gets a horizontal and a vertical line of cornerLength. When the frame is not
        // wider or taller than that, the line spans the whole side instead, so brackets never
        // reach past the opposite corner.
        if (clipRight - clipLeft > cornerLen)
            canvas.drawLine(edgeLeft1, edgeTop1, edgeLeft1 + cornerLen, edgeTop1, borderPaint);
        else
            canvas.drawLine(edgeLeft1, edgeTop1, edgeRight1, edgeTop1, borderPaint);

        if (clipBottom - clipTop > cornerLen)
            canvas.drawLine(edgeLeft1, edgeTop1, edgeLeft1, edgeTop1 + cornerLen, borderPaint);
        else
            canvas.drawLine(edgeLeft1, edgeTop1, edgeLeft1, edgeBottom1, borderPaint);

        if ((clipRight - clipLeft) > cornerLen)
            canvas.drawLine(edgeRight1 - cornerLen, edgeTop1, edgeRight1, edgeTop1, borderPaint);
        else
            canvas.drawLine(edgeLeft1, edgeTop1, edgeRight1, edgeTop1, borderPaint);

        if ((clipBottom - clipTop) > cornerLen)
            canvas.drawLine(edgeRight1, edgeTop1, edgeRight1, edgeTop1 + cornerLen, borderPaint);
        else
            canvas.drawLine(edgeRight1, edgeTop1, edgeRight1, edgeBottom1, borderPaint);

        if ((clipRight - clipLeft) > cornerLen)
            canvas.drawLine(edgeLeft1, edgeBottom1, edgeLeft1 + cornerLen, edgeBottom1, borderPaint);
        else
            canvas.drawLine(edgeLeft1, edgeBottom1, edgeRight1, edgeBottom1, borderPaint);

        if ((clipBottom - clipTop) > cornerLen)
            canvas.drawLine(edgeLeft1, edgeBottom1 - cornerLen, edgeLeft1, edgeBottom1, borderPaint);
        else
            canvas.drawLine(edgeLeft1, edgeTop1, edgeLeft1, edgeBottom1, borderPaint);

        if ((clipRight - clipLeft) > cornerLen)
            canvas.drawLine(edgeRight1 - cornerLen, edgeBottom1, edgeRight1, edgeBottom1, borderPaint);
        else
            canvas.drawLine(edgeLeft1, edgeBottom1, edgeRight1, edgeBottom1, borderPaint);

        if ((clipBottom - clipTop) > cornerLen)
            canvas.drawLine(edgeRight1, edgeBottom1 - cornerLen, edgeRight1, edgeBottom1, borderPaint);
        else
            canvas.drawLine(edgeRight1, edgeTop1, edgeRight1, edgeBottom1, borderPaint);
    }

    /**
     * Bounds are truncated to whole view pixels before reaching the listener, e.g. 72.9 becomes
     * 72; a null listener gets no call.
     */
    public void clip(OnClipListener clipListener) {
        if (clipListener != null) {
            int left = (int) clipLeft;
            int top = (int) clipTop;
            int right = (int) clipRight;
            int bottom = (int) clipBottom;
            clipListener.onClip(left, top, right, bottom);
        }
    }

    /**
     * Keeps only the left side from passing the view's left edge; the upper limit comes from the
     * swap in onTouchEvent.
     */
    public final void clampLeft() {
        if (clipLeft < 0.0f) {
            clipLeft = 0.0f;
        }
    }

    /**
     * Caps the bottom at the view height; clampRight does the same for the width.
     */
    public final void clampBottom() {
        if (clipBottom > getHeight()) {
            clipBottom = getHeight();
        }
    }

    public final void clampRight() {
        if (clipRight > getWidth()) {
            clipRight = getWidth();
        }
    }

    public final void clampTop() {
        if (clipTop < 0.0f) {
            clipTop = 0.0f;
        }
    }
}
