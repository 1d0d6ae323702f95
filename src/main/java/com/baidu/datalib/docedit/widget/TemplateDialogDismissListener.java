/*
 * Nulls the view's stored template dialog when the dialog closes, so the view keeps no reference
 * to a closed dialog and the outside-touch handler skips its dismiss call.
 */
package com.baidu.datalib.docedit.widget;

import android.content.DialogInterface;

public class TemplateDialogDismissListener implements DialogInterface.OnDismissListener {

    public final DocEditCenterFuncView view;

    public TemplateDialogDismissListener(DocEditCenterFuncView view) {
        this.view = view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DocEditCenterFuncView.setTemplateDialog(view, null);
    }
}
