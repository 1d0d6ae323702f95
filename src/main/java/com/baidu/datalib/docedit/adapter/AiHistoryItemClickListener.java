/*
 * Forwards a tap on a history row to the adapter's listener through onItemLongClick, passing the
 * adapter's mode and the row's bound function; a row never bound with non-null data passes null.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.View;

public class AiHistoryItemClickListener implements View.OnClickListener {

    private final DocEditAiFunctionAdapter.AiHistoryViewHolder holder;

    private final DocEditAiFunctionAdapter adapter;

    public AiHistoryItemClickListener(DocEditAiFunctionAdapter.AiHistoryViewHolder holder,
                                      DocEditAiFunctionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getListener() != null) {
            adapter.getListener().onItemLongClick(adapter.getMode(), holder.getFunction());
        }
    }
}
