/*
 * Handles taps in a bottom list dialog by running the tapped entry as a JavaScript expression on
 * the window object of the activity's web view.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.CpBottomListDialog;

import java.util.ArrayList;

public class JsMenuItemClickListener implements CpBottomListDialog.OnItemClickListener {
    private final CommonHadesH5Activity activity;
    private final ArrayList items;

    public JsMenuItemClickListener(CommonHadesH5Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(int itemPosition) {
        // Taps at or past the list size are ignored; a non-String entry fails the cast and is
        // caught below.
        if (itemPosition < items.size()) {
            try {
                String funName = (String) items.get(itemPosition);
                if (activity.webView != null && !TextUtils.isEmpty(funName)) {
                    // For an entry foo() this loads javascript:window.foo(); with the text used as
                    // given.
                    String exeJs = "javascript:window." + funName + ";";
                    activity.webView.loadUrl(exeJs);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
