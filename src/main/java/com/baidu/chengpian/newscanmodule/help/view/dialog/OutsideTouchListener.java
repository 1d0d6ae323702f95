package com.baidu.chengpian.newscanmodule.help.view.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch on the root view reports onDismiss before closing the dialog.
 */
public class OutsideTouchListener implements View.OnTouchListener {
    public final NoKnowledgeDialog dialog;

    public OutsideTouchListener(NoKnowledgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (dialog.showListener != null) {
            dialog.showListener.onDismiss();
        }
        dialog.dismiss();
        // Returning true marks the touch as handled.
        return true;
    }
}
