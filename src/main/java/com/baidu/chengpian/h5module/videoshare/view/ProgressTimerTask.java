/*
 * Drives the generation progress shown on the page. A Timer calls run every 20 ms, as scheduled in
 * startProgressTimer. Each tick is posted through TaskExecutor2, where it adds 0.1 to the
 * activity's shared progress until progress reaches the random target of 95 to 99.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import java.util.TimerTask;

import app.util5.TaskExecutor2;

/**
 * 进度控制定时器
 */
public class ProgressTimerTask extends TimerTask {
    private final VideoShareActivity activity;
    private final int targetProgress;

    public ProgressTimerTask(VideoShareActivity activity, int targetProgress) {
        this.activity = activity;
        this.targetProgress = targetProgress;
    }

    @Override
    public void run() {
        TaskExecutor2.post(() -> advanceProgress(targetProgress));
    }

    public final void advanceProgress(int targetProgress) {
        if (!activity.progressRunning) {
            activity.progressRunning = true;
        }
        if (activity.progress < targetProgress) {
            // Going from 0 to a target of 95 takes 950 ticks of 20 ms, about 19 seconds. The value
            // then stays put until the stage changes.
            activity.progress += 0.1f;
            activity.updateProgressView(activity.progress);
        } else {
            if (activity.progress == targetProgress) {
                activity.updateProgressView(activity.progress);
            }
        }
    }
}
