/*
 * Adapter for a one-line text menu. The entry at selectedPosition is drawn bold in the white
 * colour resource, and the rest are drawn in normal weight with translucent white. Text size,
 * visibility and the click listener are read from the adapter's fields when each holder is
 * created, so they must be set before the list first lays out rows; later changes do not reach
 * holders that already exist. setData and setSelectedPosition move the highlight and rebind every
 * row through notifyDataSetChanged.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.R;

import java.util.List;

/**
 * MenuAdapter
 *
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public List<String> items;

    public int selectedPosition = 0;
    public int visibility;
    public int textSize;
    public View.OnClickListener clickListener;

    public MenuAdapter(int textSize) {
        this(View.VISIBLE, textSize);
    }

    public MenuAdapter(int visibility, int textSize) {
        this.visibility = visibility;
        this.textSize = textSize;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);
        MenuViewHolder holder = new MenuViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        try {
            if (selectedPosition == position) {
                holder.label.setTextColor(holder.itemView.getResources()
                        .getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
                holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.label.setTextColor(Color.parseColor("#99ffffff"));
                holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            holder.label.setText(items.get(position));
            // The adapter position is stored as the row's tag, so the shared clickListener can
            // read it from the clicked view.
            holder.itemView.setTag(position);
        } catch (Exception e) {
        }
    }

    public int getFirstMenuSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing shows until setData supplies items.
        return items == null ? 0 : items.size();
    }

    public int getVisibility() {
        return visibility;
    }

    /**
     * Unlike setSelectedPosition, this always triggers a full rebind, even when the selection is
     * unchanged.
     */
    public void setData(List<String> items, int selPosition) {
        this.items = items;
        this.selectedPosition = selPosition;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Rebinds only when the selection actually changes, so selecting the same row again does
        // not refresh the whole list.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }


    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public MenuViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_name);
            // TextView.setTextSize(float) treats the value as scaled pixels (sp).
            label.setTextSize(textSize);
            label.setVisibility(visibility);
            itemView.setOnClickListener(clickListener);
        }
    }
}
