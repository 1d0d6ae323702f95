/*
 * Backs a list view with a mutable list of arbitrary objects, exposing lookup and count to the
 * base adapter and notifying it after each change.
 */
package com.baidu.chengpian.debugtool.wktools.commontool;

import com.baidu.chengpian.debugtool.wktools.DebugToolBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class DebugToolAdapter extends DebugToolBaseAdapter {

    /**
     * Public and directly mutable; edits made through this field skip the notify calls and must be
     * followed by one by hand.
     */
    public List<Object> dataItems = new ArrayList<>();

    /**
     * The current size is used as the position, so the item is appended at the end.
     */
    private void addDataItem(Object item) {
        addDataItem(dataItems.size(), item);
    }

    private void addDataItem(int position, Object item) {
        if (item == null) {
            return;
        }
        dataItems.add(position, item);
        notifyItemRangeInserted(position, 1);
    }

    private void addDataItems(int position, List<Object> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        dataItems.addAll(items);
        notifyItemRangeInserted(position, items.size());
    }

    private void clear() {
        dataItems.clear();
    }

    @Override
    public Object getItem(int position) {
        return dataItems.get(position);
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    public void setDataItems(List<?> dataItems) {
        if (dataItems == null) {
            return;
        }
        // Clears and then copies, so the adapter keeps its own list object; a null argument leaves
        // the current contents and view untouched.
        this.dataItems.clear();
        this.dataItems.addAll(dataItems);
        notifyDataSetChanged();
    }
}
