/*
 * Plays a list of drawable resource ids as a frame animation on an ImageView. start schedules a
 * FrameTask on a Timer at a fixed period. The task runs on the timer thread and only posts
 * messages, while FrameHandlerCallback changes the image and advances frameIndex on the Handler's
 * thread. Call setImageResources before start, because both the task and the callback read
 * imageResIds and imageView without null checks.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 图片序列帧动画
 */

public class ImageFrameAnimator {
    static final int STATE_PLAYING = 244;
    static final int STATE_STOPED = 243;

    public int state;
    public Handler handler;
    public List<Integer> imageResIds;
    public ImageView imageView;
    public Timer timer;
    public FrameTask task;
    public int frameIndex;
    public boolean loop;
    public FrameCallback callback;

    public interface FrameCallback {

        void callBack();
    }

    public ImageFrameAnimator() {
        state = STATE_PLAYING;
        imageResIds = null;
        timer = null;
        task = null;
        frameIndex = 0;
        loop = false;
        // Handler(Callback) binds to the calling thread's Looper, so construct this on a Looper
        // thread such as the main thread.
        handler = new Handler(new FrameHandlerCallback(this));

    }

    public void ensureTimer() {
        if (timer == null) {
            timer = new Timer();
        }
    }

    public void release() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }

        callback = null;

    }

    public void setImageResources(ImageView imageView, List<Integer> imageResIds) {
        this.imageView = imageView;
        this.imageResIds = imageResIds;
    }

    public void setCallback(FrameCallback callback) {
        this.callback = callback;
    }

    public void start(boolean isLoop, int duration) {
        // Cancels any previous task first so it stops posting frames.
        stop();

        ensureTimer();

        loop = isLoop;
        frameIndex = 0;
        state = STATE_PLAYING;

        task = new FrameTask();
        // The first tick runs at once, then one every duration milliseconds; Timer rejects a
        // duration of zero or less.
        timer.schedule(task, 0, duration);
    }

    public void stop() {
        if (task != null && timer != null) {
            frameIndex = 0;
            state = STATE_STOPED;

            timer.purge();

            task.cancel();
            task = null;

            imageView.setBackgroundResource(0);
        }
    }

    public final class FrameTask extends TimerTask {
        @Override
        public void run() {

            if (frameIndex >= 0 && state != STATE_STOPED) {
                if (frameIndex < imageResIds.size()) {

                    Message message = handler.obtainMessage(0x00F1, 0, 0, null);
                    message.sendToTarget();

                } else {
                    // Reaching the end costs one tick: with three frames at 100 ms, frames show at
                    // 0, 100 and 200 ms, the index resets at 300, and a loop restarts at 400.
                    frameIndex = 0;
                    if (!loop) {
                        Message message = handler.obtainMessage(0x00F2, 0, 0, null);
                        message.sendToTarget();
                    }
                }
            }

        }

    }


}
