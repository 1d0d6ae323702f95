/*
 * Supplies a RecyclerView with one row per gift document, inflating item_newbie_gift_doc and
 * showing each document's title. updateData replaces the whole list but ignores null or empty
 * input. Every row shares one click listener, which forwards the clicked view to the
 * GiftDocItemListener given at construction when that listener is non-null.
 */
package com.baidu.chengpian.operationsh5module.newbiegift.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.operationsh5module.R;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;

import java.util.ArrayList;
import java.util.List;

public class GiftItemAdapter extends RecyclerView.Adapter<GiftItemAdapter.MyViewHolder> {
    public interface GiftDocItemListener {
        void onItemClick(View view);
    }
    public Context context;
    public List<CommonDialogEntity.GiftListBean.DocsBean> docs = new ArrayList<>();
    public GiftDocItemListener listener;
    /**
     * One instance is created per adapter and reused for every bound row, so the callback receives
     * only the clicked row view, not its position or document.
     */
    public View.OnClickListener itemClickListener = new ItemClickListener(this);
    public int flowGift;

    public GiftItemAdapter(GiftDocItemListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public static class ItemClickListener implements View.OnClickListener {
        final GiftItemAdapter adapter;

        public ItemClickListener(GiftItemAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // The check lets an adapter built with a null listener ignore clicks instead of
            // throwing.
            if (adapter.listener != null) {
                adapter.listener.onItemClick(v);
            }
        }
    }

    @Override
    public GiftItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public GiftItemAdapter.MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newbie_gift_doc, parent, false);
        GiftItemAdapter.MyViewHolder myViewHolder = new GiftItemAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(GiftItemAdapter.MyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    public void bindItem(MyViewHolder holder, int position) {
        if (holder == null){
            return;
        }
        // RecyclerView passes positions below getItemCount, which is docs.size(), so this lookup
        // stays within the list.
        CommonDialogEntity.GiftListBean.DocsBean bean = docs.get(position);
        holder.titleView.setText(bean.title);
        // This is set on every bind because holders are recycled; it always reassigns the same
        // shared listener.
        holder.itemView.setOnClickListener(itemClickListener);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;
        public MyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.newbie_gift_doc_title);
        }
    }

    public void setFlowGift(int flowGift) {
        this.flowGift = flowGift;
    }

    public void updateData(List<CommonDialogEntity.GiftListBean.DocsBean> list) {
        // Returning before clear keeps the previously shown documents instead of blanking the
        // list.
        if (list == null || list.isEmpty()) {
            return;
        }
        docs.clear();
        docs.addAll(list);
        // Every row is redrawn because the list was replaced wholesale rather than edited item by
        // item.
        notifyDataSetChanged();
    }
}
