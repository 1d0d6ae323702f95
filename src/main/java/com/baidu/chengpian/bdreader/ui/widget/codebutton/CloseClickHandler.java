/*
 * Closes the preview activity when the clicked view is that activity's close button, which it gets
 * through the activity's static accessor; clicks on any other view are ignored.
 */
package com.baidu.chengpian.bdreader.ui.widget.codebutton;

import android.view.View;

public class CloseClickHandler implements View.OnClickListener {

    private final CodePreviewActivity activity;

    public CloseClickHandler(CodePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == CodePreviewActivity.getCloseButton(activity)) {
            activity.finish();
        }
    }
}
