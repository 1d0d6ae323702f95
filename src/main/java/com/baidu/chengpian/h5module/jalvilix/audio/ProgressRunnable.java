/*
 * Runs on the manager's handler to push the buffered percentage and position to the listener,
 * reposting itself every 1000 ms only while playback continues.
 */
package com.baidu.chengpian.h5module.jalvilix.audio;

import android.os.Handler;

class ProgressRunnable implements Runnable {

    private final CpMediaPlayManager owner;

    ProgressRunnable(CpMediaPlayManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.notifyBufferingUpdate(owner.player.getBufferedPercentage());
        owner.notifyProgressChange();
        if (owner.isPlaying()) {
            Handler handler = owner.handler;
            handler.postDelayed(this, 1000);
        }
    }
}
