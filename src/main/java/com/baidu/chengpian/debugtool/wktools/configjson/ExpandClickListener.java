/*
 * Click handler for a page's expand button: it opens every node of that page's JSON tree by
 * calling expandAll on its recycler view.
 */
package com.baidu.chengpian.debugtool.wktools.configjson;

import android.view.View;

public class ExpandClickListener implements View.OnClickListener {
    public final DebugJsonPage owner;

    public ExpandClickListener(DebugJsonPage page) {
        owner = page;
    }

    @Override
    public void onClick(View v) {
        if (DebugJsonPage.getRecyclerView(owner) != null) {
            DebugJsonPage.getRecyclerView(owner).expandAll();
        }
    }
}
