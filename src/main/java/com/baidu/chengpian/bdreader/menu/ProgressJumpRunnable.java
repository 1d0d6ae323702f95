/*
 * Posted to the main thread when a drag ends for sources 0 and 4; it reads the slider when it
 * runs, not when it is posted, and passes that value to ReaderPageController.jumpToProgress.
 */
package com.baidu.chengpian.bdreader.menu;

import android.widget.SeekBar;

import com.baidu.chengpian.bdreader.readcontrol.ReaderPageController;

public class ProgressJumpRunnable implements Runnable {
    private final SeekBar seekBar;
    private final ProgressSeekListener seekListener;

    public ProgressJumpRunnable(ProgressSeekListener seekListener, SeekBar seekBar) {
        this.seekListener = seekListener;
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        ReaderPageController.getInstance().jumpToProgress(seekBar.getProgress());
    }

}
