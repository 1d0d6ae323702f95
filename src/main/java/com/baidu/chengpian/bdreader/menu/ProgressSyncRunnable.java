/*
 * Posted to the main thread for source 3 when a drag ends; it reads the slider's position as it
 * runs and hands it to ReaderPageController.jumpToProgress.
 */
package com.baidu.chengpian.bdreader.menu;

import android.widget.SeekBar;

import com.baidu.chengpian.bdreader.readcontrol.ReaderPageController;

public class ProgressSyncRunnable implements Runnable {

    private final SeekBar seekBar;
    private final ProgressSeekListener seekListener;

    public ProgressSyncRunnable(ProgressSeekListener seekListener, SeekBar seekBar) {
        this.seekListener = seekListener;
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        ReaderPageController.getInstance().jumpToProgress(seekBar.getProgress());
    }
}
