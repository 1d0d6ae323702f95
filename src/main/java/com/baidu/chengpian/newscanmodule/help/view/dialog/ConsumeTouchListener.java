package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the picture view by NoKnowledgeDialog.onCreate.
 */
public class ConsumeTouchListener implements View.OnTouchListener {
    public final NoKnowledgeDialog dialog;

    public ConsumeTouchListener(NoKnowledgeDialog dialog) {
        this.dialog = dialog;
    }

    // Consumes touches on the picture so they do not reach the root view and close the dialog.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
