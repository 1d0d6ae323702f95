/*
 * Delayed task posted by DocEditTopBar's save throttle; it sets saveBtnEnabled back to true and
 * restores the colored save icon when the button exists.
 */
package com.baidu.datalib.docedit.widget;

import com.baidu.datalib.R;

public class SaveResetTask implements Runnable {
    private final DocEditTopBar topBar;

    public SaveResetTask(DocEditTopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public void run() {
        topBar.saveBtnEnabled = true;
        if (topBar.saveButton != null) {
            topBar.saveButton.setImageResource(R.drawable.ic_doc_edit_save);
        }
    }
}
