/*
 * Handles row taps by reading the position tag set in onBindViewHolder and looking the item up in
 * the adapter's list; nothing happens when no listener is set or the position is out of range.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.view.View;

import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;
import com.baidu.chengpian.uniformcomponent.model.bean.DocExtraEntity;

public class ItemClickListener implements View.OnClickListener {

    private final DocSideAdapter adapter;

    public ItemClickListener(DocSideAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            int id = v.getId();
            int position = (int) v.getTag(R.id.item_click_support);
            if (adapter.items != null && position < adapter.items.size()) {
                DocExtraEntity item = adapter.items.get(position);
                // The delete button removes a bookmark and redraws before notifying; any other
                // view reports the item as clicked.
                if (id == R.id.bookmark_del_btn) {
                    if (item instanceof BookMark) {
                        adapter.items.remove(position);
                        adapter.notifyDataSetChanged();
                        adapter.listener.onBookmarkDeleted((BookMark) item);
                    }
                } else {
                    adapter.listener.onItemClicked(item);
                }
            }
        }
    }

}
