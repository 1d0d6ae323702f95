/*
 * Plays a frame animation by decoding drawable resources one at a time and painting each onto a
 * transparent SurfaceView placed above the window, stretched to the view's size. startAnimation
 * creates a java.util.Timer whose DrawTask calls drawFrame every animDurTime milliseconds on the
 * timer's own thread, and stopAnimation cancels both the timer and the task. Surface callbacks and
 * visibility changes set surfaceVisible, which makes drawFrame skip ticks while the timer keeps
 * running. Surface destruction, detaching from the window and setVisibility with a hidden value
 * stop the timer. setDrableResId must supply a non-empty array first, or the first tick stops the
 * animation.
 */
package com.baidu.bdlayout.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

public class WKSurfaceDrawableView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Period between ticks in milliseconds; it is read only when startAnimation schedules the
     * timer, so a change takes effect on the next start.
     */
    public int animDurTime = 50;
    /**
     * Kept equal to drableResId.length by setDrableResId; drawFrame compares frameIndex against
     * it.
     */
    public int frameCount;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * When false, frameIndex stays at or past frameCount after the last frame, so later ticks only
     * clear the surface.
     */
    public boolean loop=true;
    /**
     * Stops startAnimation from scheduling a second timer; stopAnimation clears it only when a
     * timer exists.
     */
    public boolean running;
    /**
     * False makes each tick return early without drawing.
     */
    public boolean surfaceVisible;
    /**
     * Index of the next frame to draw; it is reset to 0 on start and on stop.
     */
    public int frameIndex;
    public int[] drableResId;
    public Rect srcRect;
    public Rect dstRect;
    /**
     * Valid only between lockCanvas and unlockCanvasAndPost within one tick.
     */
    public Canvas canvas;
    /**
     * Decoded fresh on each tick and recycled right after the frame is posted.
     */
    public Bitmap bitmap;
    public SurfaceHolder surfaceHolder;
    public PaintFlagsDrawFilter drawFilter;
    public Paint bitmapPaint;
    public Paint clearPaint;

    public WKSurfaceDrawableView(Context context) {
        this(context, null);
        initPaints();
    }

    public WKSurfaceDrawableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaints();
    }

    public WKSurfaceDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        clearPaint = new Paint();
        // CLEAR mode makes drawPaint wipe the surface to transparent pixels, so the previous frame
        // does not show under the next one.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        bitmapPaint.setAntiAlias(true);
        //设置为true起到对位图滤波的作用
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setStyle(Paint.Style.FILL);
        // Clears no flags and turns on anti-aliasing and bitmap filtering for every draw on the
        // canvas it is set on.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);//添加SurfaceHolder的回调接口
        // 将该SurfaceView置于窗口顶层
        setZOrderOnTop(true);
        // 设置surface为透明
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // startAnimation returns at once if a timer is already running, so repeated surface
        // creation does not stack timers.
        this.surfaceVisible = true;
        startAnimation();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.surfaceVisible = false;
        // Locking a canvas needs a live surface, so ticks must stop once it is gone.
        stopAnimation();
    }

    public void setDrableResId(int[] drableResId) {
        this.drableResId = drableResId;
        // A null array throws here; the array's length becomes the frame bound.
        this.frameCount = drableResId.length;
    }

    public void setAnimDurTime(int animDurTime) {
        this.animDurTime = animDurTime;
    }

    public void startAnimation() {
        if (this.running) {
            return;
        }
        // Drops any leftover timer or task before new ones are made.
        stopAnimation();
        this.running = true;
        this.frameIndex = 0;
        this.timer = new Timer();
        this.timerTask = new DrawTask(this);
        // The first tick runs immediately, then repeats with a fixed delay; the default 50 ms
        // gives at most 20 frames per second.
        this.timer.schedule(timerTask, 0, this.animDurTime);
    }

    public void stopAnimation() {
        if (this.timer != null) {
            this.timer.purge();
            // Timer.cancel discards scheduled runs, but a tick already executing finishes.
            this.timer.cancel();
            this.frameIndex = 0;
            this.running = false;
            this.timer = null;
        }
        if (this.timerTask != null) {
            // A cancelled TimerTask cannot be scheduled again, which is why startAnimation always
            // creates a new DrawTask.
            this.timerTask.cancel();
            this.timerTask = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
        if (this.surfaceHolder != null) {
            // Without the callback, a later surfaceCreated on this holder no longer restarts the
            // animation.
            this.surfaceHolder.removeCallback(this);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only the flag changes; the timer keeps ticking and drawFrame skips frames until the view
        // is visible again.
        if (visibility == View.VISIBLE) {
            this.surfaceVisible = true;
        } else {
            this.surfaceVisible = false;
        }
    }

    // Draws the current frame onto the surface and advances to the next one.
    private void drawFrame() {
        // Holds the view's monitor for the whole draw, so concurrent drawFrame calls cannot
        // interleave their lock and post of the canvas.
        synchronized (this) {
            if (!this.surfaceVisible) {
                return;
            }
            if (this.drableResId == null || this.drableResId.length <= 0) {
                // A missing or empty frame list ends the animation instead of posting blank
                // frames.
                stopAnimation();
                return;
            }
            if (this.surfaceHolder != null) {
                // lockCanvas returns null when the surface cannot be edited; the draw is then
                // skipped and frameIndex does not advance.
                this.canvas = surfaceHolder.lockCanvas();
            }
            try {
                if (this.surfaceHolder != null && this.canvas != null) {
                    // The surface is translucent and keeps its old pixels, so it is wiped before
                    // every frame.
                    this.canvas.drawPaint(this.clearPaint);
                    if (this.frameIndex < this.frameCount) {
                        this.bitmap = BitmapFactory.decodeResource(getResources(), this.drableResId[this.frameIndex]);
                        // The source covers the whole bitmap and the destination the whole view;
                        // for example, a 100x50 image in a 200x200 view is stretched 2x
                        // horizontally and 4x vertically.
                        srcRect = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
                        dstRect = new Rect(0, 0, getWidth(), getHeight());
                        this.canvas.setDrawFilter(this.drawFilter);
                        this.canvas.drawBitmap(this.bitmap, this.srcRect, this.dstRect, this.bitmapPaint);
                    }
                    // With frameCount 3 and loop true, the frames drawn go 0, 1, 2, 0.
                    this.frameIndex++;
                    if (this.frameIndex >= this.frameCount && this.loop) {
                        this.frameIndex = 0;
                    }
                    if (this.canvas != null) {
                        // Posting shows the frame and releases the canvas before the bitmap is
                        // recycled.
                        this.surfaceHolder.unlockCanvasAndPost(this.canvas);
                    }
                    if (this.bitmap != null) {
                        this.bitmap.recycle();
                    }
                }
            } catch (Exception e) {
                // Any failure while decoding or drawing stops the timer instead of failing again
                // on every tick.
                stopAnimation();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Unlike onVisibilityChanged, hiding through this call stops the timer, so showing the
        // view again needs startAnimation or a new surfaceCreated.
        if (visibility != VISIBLE) {
            this.running = false;
            stopAnimation();
        }
    }

    /**
     * DrawTask's entry point; the draw runs on the Timer's background thread.
     */
    public static void drawFrameOf(WKSurfaceDrawableView view){
        view.drawFrame();
    }

    public void setDuckMode(boolean isDuck){
        if(this.bitmapPaint==null){
            return;
        }
        if(isDuck){
            // 73 out of 255 draws frames at about 29% opacity, and 0xff restores full opacity;
            // either takes effect from the next drawn frame.
            this.bitmapPaint.setAlpha(73);
        }else{
            this.bitmapPaint.setAlpha(0xff);
        }
    }
}
