/*
 * Adapts a list of grid entities to a RecyclerView, where each entity's sortOrder picks its row
 * kind: 1 gives a header and any other value gives a selectable cell. Cells style themselves from
 * checked and gridType and get a GridItemClickListener that reports taps through
 * itemClickListener. The list is held by reference and refilled in place by setData.
 */
package com.baidu.wkcircle.preferences.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.preferences.entity.GridItemEntity;

import java.util.List;

/**
 * 分区列表数据适配器
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same List object the constructor received, so setData's clear and addAll also
     * change the caller's list.
     */
    public List<GridItemEntity> items;
    public int gridType;

    public SectionAdapter(int gridType, @NonNull List<GridItemEntity> data) {
        this.gridType = gridType;
        this.items = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the entity's sortOrder from getItemViewType. For example, sortOrder 1
        // inflates the header layout, while 0 or 3 inflates the cell layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_custom_preferences_grid_decoration_item,
                    parent, false);
            return new GridHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_custom_preferences_grid_item,
                    parent, false);
            return new GridItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridItemViewHolder) {
            GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) holder;
            GridItemEntity data = items.get(position);
            gridItemViewHolder.bind(gridType, data);
            // A new listener is set on every bind. It keeps the holder, not the position, so a tap
            // reports the position current at that moment.
            gridItemViewHolder.itemView.setOnClickListener(new GridItemClickListener(this, holder));
        } else if (holder instanceof GridHeaderViewHolder) {
            GridHeaderViewHolder gridHeaderViewHolder = (GridHeaderViewHolder) holder;
            gridHeaderViewHolder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).sortOrder;
    }

    public interface OnItemClickListener {
        void onItemClick(int gridType, int position);
    }

    /**
     * May be null; taps are then ignored by GridItemClickListener.
     */
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(@NonNull List<GridItemEntity> data) {
        // An empty list is ignored, so the grid keeps its current items instead of being cleared.
        if (data.size() > 0) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Static accessors that GridItemClickListener uses to read the adapter's listener and grid
     * type.
     */
    public static OnItemClickListener getItemClickListener(SectionAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static int getGridType(SectionAdapter adapter) {
        return adapter.gridType;
    }

    public static class GridItemViewHolder extends RecyclerView.ViewHolder {

        public WKTextView titleText;

        public GridItemViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
        }

        public void bind(int gridType, GridItemEntity entity) {
            // Both the selected state and the text color are set on every bind, so a recycled cell
            // never keeps an earlier entity's look.
            itemView.setSelected(entity.checked);
            if (entity.checked) {
                titleText.setTextColor(itemView.getContext().getResources().getColor(R.color.color_03B668));
            } else {
                titleText.setTextColor(itemView.getContext().getResources().getColor(R.color.color_1f1f1f));
            }

            // In grid type 2, long titles wrap after five characters with a smaller font
            if (gridType == 2 && !TextUtils.isEmpty(entity.title) && entity.title.length() > 5) {
                // For example, "ABCDEFG" (7 chars) becomes "ABCDE\nFG" at 11sp. A title of exactly
                // 5 chars, or a null or empty one, takes the else branch at 13sp.
                StringBuilder stringBuilder = new StringBuilder(entity.title);
                stringBuilder.insert(5, '\n');
                titleText.setText(stringBuilder.toString());
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            } else {
                titleText.setText(entity.title);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }
        }
    }

    public static class GridHeaderViewHolder extends RecyclerView.ViewHolder {

        public WKTextView titleText;

        public GridHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
        }

        public void bind(GridItemEntity entity) {
            // The header text is taken from the entity's iconUrl field, not its title.
            titleText.setText(entity.iconUrl);
        }
    }
}
