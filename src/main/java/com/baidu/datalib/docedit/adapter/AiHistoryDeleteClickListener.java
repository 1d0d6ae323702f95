/*
 * Handles the delete button on a history row by reporting onFunctionToggled(false, function) to
 * the adapter's listener, then dropping that function from the adapter's list and redrawing.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.View;

public class AiHistoryDeleteClickListener implements View.OnClickListener {

    private final DocEditAiFunctionAdapter.AiHistoryViewHolder holder;

    private final DocEditAiFunctionAdapter adapter;

    public AiHistoryDeleteClickListener(DocEditAiFunctionAdapter.AiHistoryViewHolder holder,
                                      DocEditAiFunctionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // With no listener set the row is not removed.
        if (adapter.getListener() != null) {
            adapter.getListener()
                    .onFunctionToggled(false,
                            holder.getFunction());
            // getItems() returns the adapter's own list, so this removes the first element equal
            // to the bound function from the live data.
            adapter.getItems().remove(holder.getFunction());
            adapter.notifyDataSetChanged();
        }
    }
}
