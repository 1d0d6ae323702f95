/*
 * Turns a list of categories, each holding selectable options, into one flat list for a
 * RecyclerView, with a header row per category and a tappable row per option. setData flattens the
 * categories into the shared items list, and that list drives view types, binding and item count.
 * Taps are passed to an outside listener. The listener is expected to call toggleOption to flip an
 * option's checked flag and redraw it. getSelectedCateIds then reads the checked rows back as
 * category ids.
 */
package com.baidu.wkcircle.push.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.push.entity.IndividualizedPushEntity;

import java.util.ArrayList;
import java.util.List;

public class WKIndividualizedPushAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class PushItemViewHolder extends RecyclerView.ViewHolder {

        public WKTextView titleView;

        public PushItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.wtv_title);
        }


        /**
         * Sets text and colours only when the entry has an option with a non-empty name, so
         * otherwise a recycled holder keeps whatever it showed before.
         */
        public void bind(IndividualizedPushEntity.PushSelectionEntity entity) {
            if (entity != null && entity.item != null && !TextUtils.isEmpty(entity.item.mOptName)) {
                titleView.setText(entity.item.mOptName);
                // Checked options get the green-tinted background and green text, and unchecked
                // ones get the grey background and dark text, so each bind must set both to undo
                // the recycled state.
                if (entity.checked) {
                    Drawable drawable = ResourcesCompat.getDrawable(itemView.getContext()
                            .getResources(), R.drawable.shape_rect_1a03b668_8, null);
                    titleView.setBackground(drawable);
                    titleView.setTextColor(itemView.getContext()
                            .getResources().getColor(R.color.color_03B668));
                } else {
                    Drawable drawable = ResourcesCompat.getDrawable(itemView.getContext()
                            .getResources(), R.drawable.shape_rect_f5f5f5_8, null);
                    titleView.setBackground(drawable);
                    titleView.setTextColor(itemView.getContext()
                            .getResources().getColor(R.color.color_1f1f1f));
                }
            }
        }
    }

    public static class PushHeaderViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;


        public PushHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.wtv_header_title);
        }

        /**
         * Skips an empty label, leaving any text from a previous bind in place.
         */
        public void bind(IndividualizedPushEntity.PushSelectionEntity pushSelectionEntity) {
            if (pushSelectionEntity != null && !TextUtils.isEmpty(pushSelectionEntity.label)) {
                titleView.setText(pushSelectionEntity.label);
            }
        }
    }

    /**
     * Holds headers and options in display order, and each entry's position field doubles as its
     * view type: 0 for a header, 1 for an option.
     */
    public List<IndividualizedPushEntity.PushSelectionEntity> items = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(IndividualizedPushEntity.PushSelectionEntity item);
    }

    public OnItemClickListener listener;

    public WKIndividualizedPushAdapter() {
    }

    /**
     * If the index lookup throws, this falls back to the base class's default type of 0, which
     * onCreateViewHolder treats as a header.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            return items.get(position).position;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null instead of throwing for an index outside the list.
     */
    public IndividualizedPushEntity.PushSelectionEntity getItem(int position) {
        try {
            return items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Collects the category id of every checked entry, keeping only the first copy of each; for
     * example, two checked options in category 7 and one in category 9 give [7, 9]. Headers are
     * never flipped by toggleOption, so they do not add ids.
     */
    public List<Integer> getSelectedCateIds() {
        List<Integer> selectedList = new ArrayList<>();
        for (IndividualizedPushEntity.PushSelectionEntity entity : items) {
            if (entity.checked && !selectedList.contains(entity.kind)) {
                selectedList.add(entity.kind);
            }
        }
        return selectedList;
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 0 gets the header layout, and any other value gets the option layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_individualized_push_header, parent, false);
            return new PushHeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_individualized_push_item, parent, false);
        return new PushItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unlike getItem, this throws for an out-of-range position.
        IndividualizedPushEntity.PushSelectionEntity item = items.get(position);
        if (holder instanceof PushHeaderViewHolder) {
            PushHeaderViewHolder headerViewHolder = (PushHeaderViewHolder) holder;
            headerViewHolder.bind(item);
        } else if (holder instanceof PushItemViewHolder) {
            PushItemViewHolder itemViewHolder = (PushItemViewHolder) holder;
            itemViewHolder.bind(item);
            // A new click listener is set on every bind because holders are recycled between rows.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the row's position when the click happens rather than capturing it at
                    // bind time, so the right entry is reported even after the list has shifted.
                    // Clicks while the row has no position are ignored.
                    final int itemPosition = holder.getAdapterPosition();
                    if (itemPosition != RecyclerView.NO_POSITION) {
                        // Clicking only reports the entry; nothing is checked until the caller
                        // passes it to toggleOption.
                        if (listener != null) {
                            listener.onItemClick(items.get(itemPosition));
                        }
                    }
                }
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void toggleOption(IndividualizedPushEntity.PushSelectionEntity selectedEntity) {
        // Headers have no option, so passing one does nothing.
        if (selectedEntity == null || selectedEntity.item == null) {
            return;
        }

        // Matches on both category id and option id and flips only the first match. For example,
        // option 3 in category 7 flips that entry even if category 9 also has an option 3.
        for (IndividualizedPushEntity.PushSelectionEntity entity : items) {
            if (entity.kind == selectedEntity.kind) {
                if (entity.item != null && entity.item.mOptId == selectedEntity.item.mOptId) {
                    entity.checked = !entity.checked;
                    break;
                }
            }
        }
        // Redraws every row, not only the one that changed.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(@NonNull List<IndividualizedPushEntity.PushCateItemEntity> cates) {
        // Replaces the whole content, so any checked state from earlier is lost.
        items.clear();
        items.addAll(buildItems(cates));
        notifyDataSetChanged();
    }

    private List<IndividualizedPushEntity.PushSelectionEntity> buildItems(List<IndividualizedPushEntity.PushCateItemEntity> cates) {
        List<IndividualizedPushEntity.PushSelectionEntity> items = new ArrayList<>();
        if (cates == null || cates.size() <= 0) {
            return items;
        }
        for (IndividualizedPushEntity.PushCateItemEntity itemEntity : cates) {
            IndividualizedPushEntity.PushSelectionEntity headerEntity = new IndividualizedPushEntity.PushSelectionEntity();
            // With a single category the list holds only option rows, and no row has type 0.
            if (cates.size() > 1) {
                headerEntity.kind = itemEntity.mCateId;
                headerEntity.label = itemEntity.mCateName;
                headerEntity.position = 0;
                // 有多个分类时才添加分类标题项
                items.add(headerEntity);
            }

            // A category with no options still adds its header when there are several categories.
            if (itemEntity.mOptions == null || itemEntity.mOptions.size() <= 0) {
                continue;
            }

            for (IndividualizedPushEntity.PushSubCateItemEntity option : itemEntity.mOptions) {
                IndividualizedPushEntity.PushSelectionEntity childSelectionEntity = new IndividualizedPushEntity.PushSelectionEntity();
                // Each option is tagged with its category id so toggleOption and
                // getSelectedCateIds can tell options in different categories apart.
                childSelectionEntity.kind = itemEntity.mCateId;
                childSelectionEntity.item = option;
                childSelectionEntity.position = 1;
                items.add(childSelectionEntity);
            }

        }
        return items;
    }
}
