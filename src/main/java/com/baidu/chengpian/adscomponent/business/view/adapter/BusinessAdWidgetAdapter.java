/*
 * Shows a list of ad operation entries in a RecyclerView, with one inflated row per entry that
 * displays its name and a visible divider. The adapter keeps its own copy of the list. Binding
 * stores each row's position as the row view's tag, and the click and long-click listeners read
 * that tag back and pass the position to one shared external listener. setData replaces the copy
 * but calls no notify method, so the caller must refresh the view afterwards.
 */
package com.baidu.chengpian.adscomponent.business.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.adscomponent.R;
import com.baidu.chengpian.adscomponent.business.model.BusinessAdEntity;
import com.baidu.chengpian.base.view.adapter.IAdapter;
import com.baidu.chengpian.base.view.widget.WKTextView;

import java.util.ArrayList;
import java.util.List;

public class BusinessAdWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<BusinessAdEntity.UcenterconfEntity.OpEntity> items;
    public IAdapter.OnItemClickListener onItemClickListener;
    public Context context;

    /**
     * Copies the given list into a new ArrayList, and a null list leaves the adapter empty.
     */
    public BusinessAdWidgetAdapter(Context context, List<BusinessAdEntity.UcenterconfEntity.OpEntity> list) {
        items = new ArrayList<>();
        this.context = context;
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(IAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    private class ItemClickListener implements View.OnClickListener {
        private final RecyclerView.ViewHolder holder;
        private final BusinessAdWidgetAdapter adapter;

        public ItemClickListener(BusinessAdWidgetAdapter adapter, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (adapter.onItemClickListener != null) {
                // Passes the position stored at bind time, not the holder's current adapter
                // position.
                adapter.onItemClickListener.onItemClick(view, (Integer) holder.itemView.getTag());
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only AdItemViewHolder rows are filled in, and other holders and negative positions are
        // left as they are.
        if (items != null && holder != null && holder instanceof AdItemViewHolder) {
            if (position < 0) {
                return;
            }
            final BusinessAdEntity.UcenterconfEntity.OpEntity entity = items.get(position);
            ((AdItemViewHolder) holder).description.setText(entity.mName);

            // the position is read back from the tag by the click listeners
            holder.itemView.setTag(position);
            // New listener objects are made on each bind, and they look up the adapter's listener
            // when clicked, so a listener set after binding still takes effect.
            holder.itemView.setOnClickListener(new ItemClickListener(BusinessAdWidgetAdapter.this, holder));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(BusinessAdWidgetAdapter.this, holder));
            ((AdItemViewHolder) holder).divider.setVisibility(View.VISIBLE);
        }
    }


    private class ItemLongClickListener implements View.OnLongClickListener {
        private final RecyclerView.ViewHolder holder;
        private final BusinessAdWidgetAdapter adapter;

        public ItemLongClickListener(BusinessAdWidgetAdapter rcvBasicTaskAdapter, RecyclerView.ViewHolder holder) {
            this.adapter = rcvBasicTaskAdapter;
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View view) {
            if (adapter.onItemClickListener != null) {
                adapter.onItemClickListener.onItemLongClick(view, (Integer) holder.itemView.getTag());
            }
            // Returns true even when no listener is set, so the long press is consumed and no
            // ordinary click follows it.
            return true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach to it, using the
        // constructor's context rather than the parent's.
        return new AdItemViewHolder(LayoutInflater.from(context).inflate(R.layout.widget_business_ad_item, parent, false));
    }


    public void setData(List<BusinessAdEntity.UcenterconfEntity.OpEntity> data) {
        // A null argument keeps the current items unchanged, while an empty list clears them.
        if (items != null && data != null) {
            this.items.clear();
            this.items.addAll(data);
        }
        return;
    }


    private class AdItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView rightArrow;
        public WKTextView description;
        public View divider;

        public AdItemViewHolder(View itemView) {
            super(itemView);
            this.rightArrow = itemView.findViewById(R.id.iv_right_arrow);
            this.description = itemView.findViewById(R.id.tv_des);
            this.divider = itemView.findViewById(R.id.view_line);
        }
    }
}
