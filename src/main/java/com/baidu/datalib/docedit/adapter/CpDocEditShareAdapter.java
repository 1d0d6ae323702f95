/*
 * Shows share targets in a RecyclerView, one row per ShareItemEntity with its title and icon
 * resource. setData copies the entities into the adapter's own list. Each bind attaches a row
 * click that passes that entity to the IDocEditShareListener given by setListener.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.vedio.share.ShareItemEntity;
import com.baidu.chengpian.h5module.view.widget.CpDocEditShareHelper;

import java.util.ArrayList;
import java.util.List;

public class CpDocEditShareAdapter extends RecyclerView.Adapter<CpDocEditShareAdapter.DocEditShareViewHolder> {

    /**
     * Null until the first setData; getItemCount treats null as an empty list.
     */
    private List<ShareItemEntity> items;

    private CpDocEditShareHelper.IDocEditShareListener listener;

    @Override
    public void onBindViewHolder(@NonNull DocEditShareViewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @NonNull
    @Override
    public DocEditShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cp_doc_edit_share,
                parent,
                false);
        return new DocEditShareViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }


    /**
     * Reuses one list and copies the element references, so later changes to the caller's list do
     * not reach the adapter; a null argument makes addAll throw NullPointerException.
     */
    public void setData(List<ShareItemEntity> data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(CpDocEditShareHelper.IDocEditShareListener listener) {
        this.listener = listener;
    }

    public class DocEditShareViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView iconView;

        public DocEditShareViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.baidu.datalib.R.id.share_title);
            iconView = itemView.findViewById(com.baidu.datalib.R.id.share_icon);
        }

        public void setData(ShareItemEntity item) {
            // Any exception while binding is swallowed, and a null item is skipped, so a recycled
            // row then keeps its previous title, icon and click handler.
            try {
                if (item != null) {
                    titleView.setText(item.title);
                    iconView.setImageResource(item.icon);
                    // The handler is replaced on every bind so it captures the entity now shown at
                    // this position.
                    itemView.setOnClickListener(v -> onItemClicked(item, v));
                }
            } catch (Exception e) {
                // ignored
            }
        }

        /**
         * Static entry point that runs the given holder's private click handling for an item.
         */
        public static void handleItemClick(DocEditShareViewHolder holder, ShareItemEntity item, View view) {
            holder.onItemClicked(item, view);
        }

        private void onItemClicked(ShareItemEntity item, View view) {
            // The listener is read at click time, so a setListener call made after binding still
            // takes effect.
            if (listener != null) {
                listener.onShareItemSelected(item);
            }
        }

    }

}
