/*
 * Base adapter for a row of page tabs kept in step with a ViewPager. Subclasses supply the item
 * layout and how to draw a tab as selected or unselected; getView inflates tabs, draws the one at
 * the selected index as selected, and hooks click and layout listeners onto each new view. A tab
 * click moves the pager, the pager's selection event comes back through selectItem, and that
 * rebinds the old and new tabs. attachViewPager must be given a pager that already has its own
 * adapter, or it throws.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.scan.model.ModelParams;

public abstract class PageSelectAdapter extends BaseAdapter {

    private ViewPager viewPager;
    /**
     * The adapter keeps its own list; setItems copies the caller's elements into it, so later
     * changes to the caller's list are not seen.
     */
    private ArrayList<ModelParams> items = new ArrayList<>();
    private ItemViewCallback itemViewCallback;
    /**
     * Last parent passed to getView; selectItem finds tab views through it and does nothing before
     * the first getView call.
     */
    private ViewGroup parentGroup;
    private int selectedIndex = 0;

    public interface ItemViewCallback {
        void onItemViewReady(int position, View itemView);
    }

    public static int getSelectedIndex(PageSelectAdapter adapter) {
        return adapter.selectedIndex;
    }

    public static ViewPager getViewPager(PageSelectAdapter adapter) {
        return adapter.viewPager;
    }

    public abstract int getItemLayoutId();

    public abstract void bindUnselectedItem(View itemView, int position);

    public abstract void bindSelectedItem(View itemView, int position);

    public ItemViewCallback getItemViewCallback() {
        if (itemViewCallback == null) {
            itemViewCallback = new EmptyItemViewCallback(this);
        }
        return itemViewCallback;
    }

    public ArrayList<ModelParams> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public boolean canSelect() {
        return true;
    }

    public void setItemViewCallback(ItemViewCallback itemViewCallback) {
        this.itemViewCallback = itemViewCallback;
    }

    public void setItems(ArrayList<ModelParams> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        // Positions past the last child are ignored. Example: with 3 tabs and tab 0 selected,
        // selectItem(3) changes nothing, while selectItem(2) rebinds tab 0 as unselected and tab 2
        // as selected.
        if (parentGroup != null && position <= parentGroup.getChildCount() - 1) {
            final int prePosition = selectedIndex;
            final View prevView = parentGroup.getChildAt(prePosition);
            final View curView = parentGroup.getChildAt(position);
            selectedIndex = position;

            bindUnselectedItem(prevView, prePosition);
            bindSelectedItem(curView, position);
        }
    }

    public void attachViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Drops every page-change listener on the old pager, not only the one this adapter
            // added.
            this.viewPager.clearOnPageChangeListeners();
        }
        this.viewPager = viewPager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        parentGroup = parent;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), null);
            convertView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, position, parent));
            convertView.setOnClickListener(new PageItemClickListener(this, position));
        }

        if (selectedIndex == position) {
            bindSelectedItem(convertView, position);
        } else {
            bindUnselectedItem(convertView, position);
        }
        return convertView;
    }

}
