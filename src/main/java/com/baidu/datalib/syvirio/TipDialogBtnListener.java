/*
 * Handles the tip dialog buttons. Save applies the "font" click action with the value captured at
 * construction, and quit does nothing.
 */
package com.baidu.datalib.syvirio;

import com.baidu.datalib.docedit.widget.DocEditTipDialog;

public class TipDialogBtnListener implements DocEditTipDialog.OnBtnClickListener {

    public final WKPPTEditActivity activity;
    public final String value;

    public TipDialogBtnListener(WKPPTEditActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onQuit() {
    }

    @Override
    public void onSave() {
        WKPPTEditActivity.invokeClickActionWithValue(this.activity, "font", value);
    }
}
