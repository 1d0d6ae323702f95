/*
 * Forwards a tap on a function row to the adapter's TorteTroListener through onItemLongClick,
 * passing the adapter's current mode and the function last bound to the row; nothing happens while
 * no listener is set.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.View;

public class AiFunctionItemClickListener implements View.OnClickListener {

    private final DocEditAiFunctionAdapter.AiFunctionViewHolder holder;
    private final DocEditAiFunctionAdapter adapter;

    public AiFunctionItemClickListener(DocEditAiFunctionAdapter.AiFunctionViewHolder holder,
                                       DocEditAiFunctionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getListener() != null) {
            // A plain click is reported through onItemLongClick; getFunction() stays null until
            // setData has bound a non-null item.
            adapter.getListener().onItemLongClick(adapter.getMode(), holder.getFunction());
        }
    }
}
