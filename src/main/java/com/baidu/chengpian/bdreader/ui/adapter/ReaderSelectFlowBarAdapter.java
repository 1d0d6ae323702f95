/*
 * Lists flow-bar choices, each with a title and an icon from a FlowBarItemEntity, and marks any
 * item whose isHigh flag is set by painting its title in the theme color. The list comes from the
 * constructor and can be replaced through setData, which redraws every cell. Tapping a cell's root
 * view reports that item's id to the OnItemSelectListener. The stored context serves inflation,
 * image loading and color lookup.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.entitiy.FlowBarItemEntity;
import com.baidu.chengpian.readermodule.R;

import java.util.List;

import imageloader.ImageLoader;

public class ReaderSelectFlowBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<FlowBarItemEntity> items;
    public ReaderSelectFlowBarAdapter(Context context, List<FlowBarItemEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // items is non-null here, because getItemCount reports zero for a null list and so no bind
        // happens then.
        FlowBarItemEntity item = items.get(position);
        if (item != null) {
            FlowBarViewHolder viewHolder = (FlowBarViewHolder) holder;
            viewHolder.title.setText(item.title);
            // A positive resId wins; otherwise a non-empty imgUrl is loaded. For example, resId 0
            // with an empty imgUrl sets nothing, so the icon keeps what it last showed.
            if (item.resId > 0) {
                viewHolder.icon.setImageResource(item.resId);
            } else {
                if (!TextUtils.isEmpty(item.imgUrl)) {
                    ImageLoader.getInstance().loadImage(context, item.imgUrl, viewHolder.icon);
                }
            }
            // Both branches set a color, so a recycled cell never keeps the highlight color of a
            // previous item.
            if (item.isHigh) {
                viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.main_theme_color));
            } else {
                viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            // The listener goes on the cons_root view, not on itemView, and captures the item
            // bound now.
            viewHolder.root.setOnClickListener(v -> handleItemClick(item, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_flow_bar, parent, false);
        return new FlowBarViewHolder(view);
    }

    public void setData(List<FlowBarItemEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private static class FlowBarViewHolder extends RecyclerView.ViewHolder {

        public WKTextView title;
        public ImageView icon;
        public ConstraintLayout root;

        public FlowBarViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView.findViewById(R.id.cons_root);
            this.icon = itemView.findViewById(R.id.iv_img);
            this.title = itemView.findViewById(R.id.tv_title);
        }
    }


    /**
     * Reports only the id. The adapter never changes isHigh itself, so the highlight moves only
     * when new data is supplied.
     */
    private void handleItemClick(FlowBarItemEntity item, View view) {
        // clicks on the highlighted item are ignored
        if (selectListener != null && !item.isHigh) {
            selectListener.onItemSelect(item.id);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public OnItemSelectListener selectListener;

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnItemSelectListener {
        /**
         * Receives the id field of the tapped, non-highlighted item.
         */
        void onItemSelect(String id);
    }
}
