/*
 * Shows a list of document items in a RecyclerView. The adapter keeps its own copy of the items.
 * It creates a CmViewHolder for each row, handing it the click listener, and binds each row from
 * the item's book: extension, private flag, title, create time and page count. Set the listener
 * before rows are created, because each holder receives it only at creation.
 */
package com.baidu.chengpian.mydocument.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.ArrayList;
import java.util.List;

public class MyDocListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter {
    /**
     * The adapter's own list, filled by copying in the constructor and in setData, so later
     * changes to the caller's list do not show here.
     */
    public ArrayList<WenkuBookItem> bookItems;
    public Context context;
    public OnItemClickListener onItemClickListener;

    public MyDocListAdapter(Context context, List<WenkuBookItem> bookItems) {
        super();
        this.bookItems = new ArrayList<>();
        this.context = context;
        this.bookItems.clear();
        // A null list passed in here throws, unlike in setData, which ignores null.
        this.bookItems.addAll(bookItems);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return bookItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every element is typed WenkuBookItem, so the cast below holds; a null element leaves the
        // holder unbound.
        WenkuItem wenkuItem = bookItems.get(position);
        if (holder instanceof CmViewHolder && wenkuItem != null) {
            CmViewHolder cmViewHolder = (CmViewHolder) holder;
            WenkuBookItem bookItem = (WenkuBookItem) wenkuItem;
            cmViewHolder.setDocExt(bookItem.mBook.mExtName);
            cmViewHolder.setIsPrivateDoc(bookItem.mBook.isPrivateDoc());
            WenkuBook book = bookItem.mBook;
            cmViewHolder.setData(position, book.mTitle, book.mCreateTimeExpand, book.mPageNum, "1");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener current at creation is passed in, so a listener set later reaches only
        // holders created afterwards.
        return new CmViewHolder(LayoutInflater.from(context).inflate(R.layout.my_doc_course_ca_item, parent, false), onItemClickListener);
    }

    /**
     * Swaps the contents in place and does not notify the RecyclerView; the caller must trigger a
     * refresh. Null input leaves the list unchanged.
     */
    public void setData(List<WenkuBookItem> wenkuItems) {
        if (bookItems != null && wenkuItems != null) {
            bookItems.clear();
            bookItems.addAll(wenkuItems);
        }
    }


}
