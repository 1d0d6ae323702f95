/*
 * Shows a list of share targets, each as a title and icon row, and forwards a tapped row's entity
 * to a listener. setData replaces the whole list and redraws; each bind sets the row's text, icon
 * and click handler from the entity at that position. The listener lives on the adapter and is
 * read at click time, so setting it after binding still takes effect.
 */
package com.baidu.chengpian.h5module.view.adapter;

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

    public List<ShareItemEntity> items;

    public CpDocEditShareHelper.IDocEditShareListener listener;

    /**
     * The list is created on first use and then reused, so calls after the first clear and refill
     * the same list; data must not be null, since addAll rejects null.
     */
    public void setData(List<ShareItemEntity> data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(CpDocEditShareHelper.IDocEditShareListener shareListener) {
        this.listener = shareListener;
    }

    @Override
    public int getItemCount() {
        // Reports zero until setData has been called, so no rows are bound before then.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public DocEditShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cp_doc_edit_share, parent, false);
        return new DocEditShareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocEditShareViewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    public class DocEditShareViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public ImageView iconView;

        public DocEditShareViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.share_title);
            iconView = itemView.findViewById(R.id.share_icon);
        }

        public void setData(ShareItemEntity data) {
            if (data != null) {
                // Errors while filling the row, such as an icon id that is not a valid resource,
                // are swallowed and leave the row partly filled.
                try {
                    titleView.setText(data.title);
                    iconView.setImageResource(data.icon);
                    // The handler is set on every bind, so a recycled row always reports the
                    // entity it currently shows rather than an earlier one.
                    itemView.setOnClickListener(v -> {
                        onItemClick(data);
                    });
                } catch (Exception e) {

                }
            }

        }

        private void onItemClick(ShareItemEntity data) {
            // With no listener set, taps are ignored.
            if (listener != null) {
                listener.onShareItemSelected(data);
            }
        }
    }
}
