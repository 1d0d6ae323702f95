/*
 * Clears the view's stored guide popup on dismiss, so CreatePptGuideTask can show a new one later.
 */
package com.baidu.datalib.docedit.widget;

import android.widget.PopupWindow;

public class GuideDismissListener implements PopupWindow.OnDismissListener {
    public final CreatePptGuideTask task;

    public GuideDismissListener(CreatePptGuideTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss() {
        DocEditCenterFuncView.setGuidePopup(task.view, null);
    }
}
