/*
 * Handles a tap on a whole row. It first reports the selection with the row position taken from
 * the item view's tag. Then, outside edit mode and only for a book whose upload is done, it clears
 * the item's right-button flag and asks the adapter to rebind that row.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

public class ItemClickListener implements View.OnClickListener {
    public final RecentDocListAdapter adapter;
    public final RecentDocListAdapter.DocViewHolder viewHolder;
    /**
     * Snapshot of the edit state at bind time; a mode change only reaches this listener when the
     * row is bound again.
     */
    public final boolean isEditMode;
    public final WenkuBookItem bookItem;

    public ItemClickListener(RecentDocListAdapter adapter,
                      RecentDocListAdapter.DocViewHolder viewHolder,
                      boolean isEditMode,
                      WenkuBookItem bookItem) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.isEditMode = isEditMode;
        this.bookItem = bookItem;
    }

    @Override
    public void onClick(View v) {
        if (RecentDocListAdapter.getItemClickListener(adapter) != null) {
            RecentDocListAdapter.getItemClickListener(adapter).onItemSelected(v, (Integer) viewHolder.itemView.getTag());
        }

        if (!isEditMode && bookItem.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOAD_DONE) {
            // 隐藏右侧按钮
            bookItem.extendShowRightBtn = false;
            adapter.notifyItemChanged((Integer) viewHolder.itemView.getTag());
        }
    }
}
