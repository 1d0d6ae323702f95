/*
 * Forwards debug-tool grid clicks from WKDebugToolsAdapter to QaDebugToolActivity.onToolItemClick,
 * passing the clicked position unchanged so the activity can look up the item.
 */
package com.baidu.chengpian.usercenter.qatools;

import com.baidu.chengpian.usercenter.qatools.adapter.WKDebugToolsAdapter;

public class ToolItemClickListener implements WKDebugToolsAdapter.OnItemClickListener {

    final QaDebugToolActivity activity;

    public ToolItemClickListener(QaDebugToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.onToolItemClick(position);
    }
}
