/*
 * Shows a numbered list of reference source documents. setData copies the given entries into
 * dataList and refreshes. onBindViewHolder binds a row only when the holder type and position
 * check out. The holder writes a 1-based serial number and the document title. A
 * ReferenceClickListener passes the row's docId to onItemClickListener.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.AigcReferenceSourceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * aigc消息引用源列表
 */
public class AigcReferenceSourceAdapter extends RecyclerView.Adapter {

    /**
     * Internal copy filled by setData. It starts empty, so the list shows no rows before data
     * arrives.
     */
    public List<AigcReferenceSourceEntity.DataEntity> dataList = new ArrayList<>();
    public Context context;

    public OnItemClickListener onItemClickListener;

    public AigcReferenceSourceAdapter(@NonNull Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AigcReferenceSourceItemViewHolder) {
            AigcReferenceSourceItemViewHolder viewHolder = (AigcReferenceSourceItemViewHolder) holder;
            // An out-of-range position skips binding, so the row keeps whatever it showed before.
            if (dataList != null && position < dataList.size() && position >= 0) {
                AigcReferenceSourceEntity.DataEntity entity = dataList.get(position);
                viewHolder.update(position, entity);
                holder.itemView.setOnClickListener(new ReferenceClickListener(this, entity));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.aigc_referencesource_item, parent, false);
        return new AigcReferenceSourceAdapter.AigcReferenceSourceItemViewHolder(view);
    }

    /**
     * A null list is ignored, and the current rows stay.
     */
    public void setData(List<AigcReferenceSourceEntity.DataEntity> data) {
        if (data != null && dataList != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public static class AigcReferenceSourceItemViewHolder extends RecyclerView.ViewHolder {
        public WKTextView serialNumberView; // 序号
        public WKTextView titleView; // 文档标题

        public AigcReferenceSourceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            serialNumberView = (WKTextView) itemView.findViewById(R.id.tv_serial_number);
            titleView = (WKTextView) itemView.findViewById(R.id.tv_title);
        }

        public void update(int position, AigcReferenceSourceEntity.DataEntity entity) {
            // If the entity is missing or its title is empty, both the number and the title are
            // left unset, so a recycled row shows stale text.
            if (entity == null || TextUtils.isEmpty(entity.docTitle)) {
                return;
            }

            // Serial numbers start at 1: position 0 shows "1".
            serialNumberView.setText(String.valueOf(position + 1));
            titleView.setText(entity.docTitle);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Gets only the clicked document's id, not the whole entity.
         */
        void onItemClick(String docId);
    }
}
