/*
 * Touch listener for the QA tools screen that hides the soft keyboard. A touch on the content view
 * hides the input method, and every touch asks the three environment rows to hide theirs.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.usercenter.R;

public class HideInputTouchListener implements View.OnTouchListener {
    private final QaToolsActivity activity;

    public HideInputTouchListener(QaToolsActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if(v.getId() == R.id.content_view) {
            QaEnvItemLayout.hideInputMethod(activity);
        }

        // The rows are read through the static getters. They stay null until initEnvItems assigns
        // them.
        QaToolsActivity.getH5EnvItemLayout(activity).hideInputExecute();
        QaToolsActivity.getServerEnvItemLayout(activity).hideInputExecute();
        QaToolsActivity.getPassEnvItemLayout(activity).hideInputExecute();

        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
