/*
 * Runnable that marks a RoundProgressBar as finished through its static accessors, then stops the
 * bar and reports completion to its progress listener when the bar has both an animator and a
 * listener.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

public class ProgressFinishTask implements Runnable {

    private final RoundProgressBar progressBar;

    public ProgressFinishTask(RoundProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // The finished flag is set even when neither an animator nor a listener exists.
        RoundProgressBar.setFinished(progressBar, true);
        if (RoundProgressBar.getAnimator(progressBar) != null && RoundProgressBar.getProgressListener(progressBar) != null) {
            progressBar.stop();
            RoundProgressBar.getProgressListener(progressBar).onFinish();
        }
    }
}
