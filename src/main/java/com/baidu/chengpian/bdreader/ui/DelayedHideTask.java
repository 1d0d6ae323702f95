/*
 * Posted by BDReaderNoteView.onMotionEvent. When run, it asks the note view for a flow bar only if
 * none is attached, then stops the magnifier and resets the active handle to -1.
 */
package com.baidu.chengpian.bdreader.ui;

import com.baidu.magirain.method.MagiRain;

public class DelayedHideTask implements Runnable {

    private final BDReaderNoteView noteView;

    public DelayedHideTask(BDReaderNoteView noteView) {
        this.noteView = noteView;
    }

    @Override
    public void run() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView$1", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return ;
        }
        if (BDReaderNoteView.getBusinessView(noteView) == null) {
            BDReaderNoteView.showSelectFlowBarOf(noteView, true, "", 0);
        }
        noteView.endMagnifier();
        noteView.resetCurrentLayoutPoint();
    }
}
