/*
 * Renders one flat list of category entries as a grid with two kinds of rows: section headers that
 * show a parent name, and child cells that show a name and a count. Each entry's type field picks
 * the row kind in getItemViewType, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. updateData replaces the whole list and redraws it. Taps on child
 * cells go through ItemClickListener, which reads the position stored as the view tag and hands
 * it, together with the full list, to the registered listener. Every entry in items is cast to
 * WenkuCategoryItem, so the list must hold only that type.
 */
package com.baidu.chengpian.h5module.classification.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.classification.listener.RecyclerClickListener;
import com.baidu.chengpian.h5module.classification.model.bean.WenkuCategoryItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * 总分类列表adapter
 */
public class ClassificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 一级
     */
    public static final int ITEM_TYPE_Category_Parent = 1;

    /**
     * 子item
     */
    public static final int ITEM_TYPE_Category = 2;
    /**
     * Backing list shared with ItemClickListener through getItems; updateData clears and refills
     * this same instance rather than replacing it.
     */
    public List<WenkuItem> items = new ArrayList<>();

    public RecyclerClickListener<List<WenkuItem>> listener;
    /**
     * Margins are converted from dp to pixels once, when the adapter is built, using the host
     * application context: 15dp on the outer side, 4dp on the inner side and 8dp below each child
     * cell.
     */
    public int outerMargin = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 15.0F);
    public int innerMargin = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 4.0F);
    public int bottomMargin = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 8.0F);

    /**
     * Static accessors that ItemClickListener uses to reach the list and the listener.
     */
    public static List getItems(ClassificationAdapter adapter) {
        return adapter.items;
    }

    public static RecyclerClickListener getListener(ClassificationAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null when position is at or past the end instead of throwing.
     */
    public WenkuCategoryItem getItemData(int position) {
        if(items != null && items.size() > position) {
            return  (WenkuCategoryItem)items.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if(items == null) {
            return ITEM_TYPE_Category_Parent;
        }
        // The row type comes straight from the entry: a null entry or type 0 becomes a header (1),
        // an entry with type 2 becomes a child cell, and any other nonzero type is returned
        // unchanged.
        WenkuCategoryItem categoryItem = (WenkuCategoryItem)items.get(position);
        if(categoryItem == null || categoryItem.type == 0) {
            return ITEM_TYPE_Category_Parent;
        }
        return categoryItem.type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder == null) {
            return;
        }
        if(holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            WenkuCategoryItem classificationHeader = (WenkuCategoryItem)items.get(position);
            HeaderViewHolder.getHeaderText(headerViewHolder).setText(classificationHeader.mCParentName);
        } else if(holder instanceof CategoryViewHolder) {
            WenkuCategoryItem classificationItem = (WenkuCategoryItem)items.get(position);
            // Child cells sit in two columns, so leftRight puts the 15dp gap on the outer edge and
            // the 4dp gap toward the middle. For a left cell the margins become left 15dp, right
            // 4dp and bottom 8dp, and a right cell mirrors that. The cast requires the
            // RecyclerView to use a GridLayoutManager.
            if(classificationItem.leftRight) {
                ((GridLayoutManager.LayoutParams)((CategoryViewHolder)holder).itemView.getLayoutParams()).setMargins(outerMargin, 0, innerMargin, bottomMargin);
            }
            else {
                ((GridLayoutManager.LayoutParams)((CategoryViewHolder)holder).itemView.getLayoutParams()).setMargins(innerMargin, 0, outerMargin, bottomMargin);
            }
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder)holder;
            // The count is formatted into the classification_count string resource through the
            // host application context, not the holder's own context.
            CategoryViewHolder.getCountText(categoryViewHolder).setText(ProtocolManager.getInstance()
                    .getHostProvider().getAppContext().getString(R.string.classification_count, classificationItem.mCount));

            CategoryViewHolder.getItemText(categoryViewHolder).setText(classificationItem.mCName);

            // The position is stored as the tag so the shared click listener class can tell which
            // cell was tapped; a new listener object is attached on every bind.
            categoryViewHolder.itemView.setTag(position);
            categoryViewHolder.itemView.setOnClickListener(new ItemClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 inflates the cell layout and type 1 inflates the header layout; for any other
        // type no holder is made and null is returned.
        if (viewType == ITEM_TYPE_Category) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_classification, parent, false);
            return new CategoryViewHolder(view);
        }
        else if (viewType == ITEM_TYPE_Category_Parent) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_classification, parent, false);
            return new HeaderViewHolder(view);
        }
        return null;
    }

    public void setListener(RecyclerClickListener<List<WenkuItem>> listener) {
        this.listener = listener;
    }

    /**
     * Clears the list and then copies results into it, so later structural changes to the caller's
     * list do not reach the adapter; results must not be null, or addAll throws.
     */
    public void updateData(List<WenkuItem> results) {
        items.clear();
        this.items.addAll(results);
        notifyDataSetChanged();
    }

    /**
     * Holds the single text view of a section header row.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public WKTextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (WKTextView) itemView.findViewById(R.id.classification_header_text);

        }

        public static WKTextView getHeaderText(HeaderViewHolder holder) {
            return holder.headerText;
        }
    }

    /**
     * Holds the name and count text views of a child cell; both are looked up once, when the
     * holder is created.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public WKTextView itemText;
        public WKTextView countText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            itemText = (WKTextView) itemView.findViewById(R.id.classification_item_text);
            countText = (WKTextView) itemView.findViewById(R.id.classification_item_count_text);
        }

        public static WKTextView getCountText(CategoryViewHolder holder) {
            return holder.countText;
        }

        public static WKTextView getItemText(CategoryViewHolder holder) {
            return holder.itemText;
        }
    }

    /**
     * Source-retained annotation that limits int values to the two row types for compile-time
     * checks; it is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ITEM_TYPE_Category_Parent, ITEM_TYPE_Category})
    public @interface ItemType {}
}
