/*
 * Drives the navigation column: one row per parent category, with a selected state and an
 * underline on each checked row. Selection lives in each item's navigationChecked flag, and every
 * bind reads that flag to set the row's selected state and to show or hide the line. The flags are
 * changed by updateData (first item checked), selectPosition (one index checked, the rest cleared)
 * and onDataListIdle (rows whose parent name matches are checked), and each of these redraws the
 * whole list. Row taps go through NavigationClickListener, which uses the position stored in the
 * view tag.
 */
package com.baidu.chengpian.h5module.classification.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.classification.listener.RecyclerClickListener;
import com.baidu.chengpian.h5module.classification.model.bean.WenkuCategoryItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 总分类一级导航adapter
 */
public class ClassificationNavigationAdapter extends RecyclerView.Adapter<ClassificationNavigationAdapter.NavigationViewHolder> {

    /**
     * The list holds the same item objects the caller passed to updateData, so changes made here
     * to navigationChecked are visible to the caller too.
     */
    public List<WenkuCategoryItem> items = new ArrayList<>();

    public RecyclerClickListener<List<WenkuItem>> listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, final int position) {
        if(holder == null) {
            return;
        }
        WenkuCategoryItem item = items.get(position);
        NavigationViewHolder.getNavigationText(holder).setText(item.mCParentName);
        holder.itemView.setTag(position);
        // Both branches set the selected state and the line visibility, because recycled holders
        // would otherwise keep a previous row's look.
        if(item.navigationChecked) {
            holder.itemView.setSelected(true);
            NavigationViewHolder.getNavigationLine(holder).setVisibility(View.VISIBLE);
        }
        else {
            holder.itemView.setSelected(false);
            NavigationViewHolder.getNavigationLine(holder).setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new NavigationClickListener(this));
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_classification_navigation, parent, false);
        return new NavigationViewHolder(view);
    }

    public void setListener(RecyclerClickListener<List<WenkuItem>> listener) {
        this.listener = listener;
    }

    /**
     * Only the first item is forced to checked; the other items keep whatever navigationChecked
     * value they arrive with. Empty results leave nothing checked.
     */
    public void updateData(List<WenkuCategoryItem> results) {
        items.clear();
        this.items.addAll(results);
        if(items.size() > 0) {
            items.get(0).navigationChecked = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Only the item at position ends up checked, and an out-of-range position such as -1 clears
     * them all. For position 2 in a list of four, the flags become false, false, true, false.
     */
    public final void selectPosition(int position) {
        if(items != null) {
            for(int i = 0; i < items.size(); i++) {
                items.get(i).navigationChecked = i == position ? true : false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Every item whose mCParentName equals parentName is checked, so duplicate names check several
     * rows and no match clears them all. A null name changes nothing and skips the redraw.
     */
    public void onDataListIdle(String parentName) {
        if(items != null && parentName != null) {
            for(int i = 0; i < items.size(); i++) {
                // Null items are skipped and keep no flag change.
                if(items.get(i) != null) {
                    items.get(i).navigationChecked = parentName.equals(items.get(i).mCParentName) ? true: false;
                }
            }
            notifyDataSetChanged();
        }
    }

    public static class NavigationViewHolder extends RecyclerView.ViewHolder {
        public WKTextView navigationText;
        public View navigationLine;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            navigationText = (WKTextView) itemView.findViewById(R.id.classification_navigation_text);
            navigationLine = itemView.findViewById(R.id.classification_navigation_line);
        }

        public static View getNavigationLine(NavigationViewHolder holder) {
            return holder.navigationLine;
        }

        public static WKTextView getNavigationText(NavigationViewHolder holder) {
            return holder.navigationText;
        }
    }

    /**
     * Static helpers that NavigationClickListener uses to read items, change the selection and
     * reach the listener.
     */
    public static List getItems(ClassificationNavigationAdapter adapter) {
        return adapter.items;
    }

    public static void selectItemAt(ClassificationNavigationAdapter adapter, int position) {
        adapter.selectPosition(position);
    }

    public static RecyclerClickListener getListener(ClassificationNavigationAdapter adapter) {
        return adapter.listener;
    }
}
