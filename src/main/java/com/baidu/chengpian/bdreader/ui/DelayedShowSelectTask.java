/*
 * Posted by BDReaderNoteView.onTextSelected with the selected text and type. When run, it shows
 * the flow bar for that text, and non-empty text also reselects through clickCopy. It then stops
 * the magnifier and resets the active handle to -1.
 */
package com.baidu.chengpian.bdreader.ui;

import com.baidu.magirain.method.MagiRain;

public class DelayedShowSelectTask implements Runnable {

    private final BDReaderNoteView noteView;
    private final String text;
    private final int index;

    public DelayedShowSelectTask(BDReaderNoteView noteView, String text, int index) {
        this.noteView = noteView;
        this.text = text;
        this.index = index;
    }

    @Override
    public void run() {
        if (MagiRain.interceptMethod(this, new Object[0],"com/baidu/chengpian/bdreader/ui/BDReaderNoteView$2", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return ;
        }
        BDReaderNoteView.showSelectFlowBarOf(noteView, true, text, index);
        noteView.endMagnifier();
        noteView.resetCurrentLayoutPoint();
    }
}
