/*
 * Runs a script in the fragment's web view when an item of a bottom list dialog is picked, using
 * the position as an index into the scripts list.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.CpBottomListDialog;

import java.util.ArrayList;

public class ItemScriptClickListener implements CpBottomListDialog.OnItemClickListener {
    private final HadesBaseFragment fragment;
    private final ArrayList scripts;

    public ItemScriptClickListener(HadesBaseFragment fragment, ArrayList scripts) {
        this.fragment = fragment;
        this.scripts = scripts;
    }

    @Override
    public void onItemClick(int position) {
        // Positions past the end are ignored, and an element that is not a String fails the cast,
        // which is caught and printed.
        if (position < scripts.size()) {
            try {
                String script = (String) scripts.get(position);
                if (fragment.webView != null && !TextUtils.isEmpty(script)) {
                    String formattedScript = "javascript:window." + script + ";";
                    fragment.webView.loadUrl(formattedScript);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
