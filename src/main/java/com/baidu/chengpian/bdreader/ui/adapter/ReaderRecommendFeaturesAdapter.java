/*
 * Feeds a RecyclerView with recommended-feature cells, each an icon and a title taken from an
 * IconList entry. setRecommendFeaturesItem swaps in a new list and redraws every cell.
 * onBindViewHolder then loads the icon from mIconUrl when it is non-empty, falls back to the local
 * drawable mIconID otherwise, and attaches a click handler to the cell. That handler passes the
 * view, its bind-time position and the entry at that position to whichever OnItemClickListener is
 * set, so the listener can be set before or after data arrives.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.IconList;

import java.util.List;

import imageloader.ImageLoader;

public class ReaderRecommendFeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<IconList> iconList;
    public Context context;

    public ReaderRecommendFeaturesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no cell is bound before data is supplied.
        return iconList != null ? iconList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setRecommendFeaturesItem(List<IconList> iconList) {
        this.iconList = iconList;
        // Rebinds every visible cell, which also gives each cell a fresh click handler carrying
        // its new position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recommendViewHolder, @SuppressLint("RecyclerView") int position) {
        if (iconList == null) {
            return;
        }
        IconList iconItem = iconList.get(position);
        // A null entry returns early, so a recycled holder keeps whatever icon and title it last
        // showed.
        if (iconItem == null) {
            return;
        }
        FeatureViewHolder viewHolder = (FeatureViewHolder) recommendViewHolder;
        if (!TextUtils.isEmpty(iconItem.mIconUrl)) {
            // The cell's context is cast to Activity here, so the RecyclerView must live in an
            // Activity-based context.
            ImageLoader.getInstance().displayImage((Activity) recommendViewHolder.itemView.getContext(), iconItem.mIconUrl, ((FeatureViewHolder) recommendViewHolder).icon);
        } else {
            viewHolder.icon.setImageResource(iconItem.mIconID);
        }
        viewHolder.title.setText(iconItem.mIconTitle);
        // Replaces any listener left on a recycled view; the position is fixed at bind time and
        // refreshed only when the cell is rebound.
        recommendViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_features_item, parent, false);
        return new FeatureViewHolder(itemView);
    }

    /**
     * Looks its child views up once, at creation, so each bind reuses them without searching the
     * layout.
     */
    static class FeatureViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView icon;
        public TextView title;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            icon = (ImageView) itemView.findViewById(R.id.item_icon);
            title = (TextView) itemView.findViewById(R.id.item_name);
        }
    }

    private class ItemClickHandler implements View.OnClickListener {
        private final ReaderRecommendFeaturesAdapter adapter;
        private final int position;

        ItemClickHandler(ReaderRecommendFeaturesAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (adapter.itemClickListener != null) {
                // The list is read at click time, so the entry reported is whatever the current
                // list holds at the bound index.
                adapter.itemClickListener.onItemClick(v, position, adapter.iconList.get(position));
            }
        }
    }

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener { // 创建一个接口
        void onItemClick(View view, int position, Object object); // 添加点击方法
    }
}
