/*
 * Click handler for a page's collapse button: it folds every node of that page's JSON tree by
 * calling collapseAll on its recycler view.
 */
package com.baidu.chengpian.debugtool.wktools.configjson;

import android.view.View;

public class CollapseClickListener implements View.OnClickListener {
    public final DebugJsonPage owner;

    public CollapseClickListener(DebugJsonPage page) {
        owner = page;
    }

    @Override
    public void onClick(View v) {
        // Skips the call while the page has no recycler view, which is the case until its
        // onCreateView has run.
        if (DebugJsonPage.getRecyclerView(owner) != null) {
            DebugJsonPage.getRecyclerView(owner).collapseAll();
        }
    }
}
