/*
 * Keeps a list of arbitrary model objects for a RecyclerView and binds each one to a
 * BaseRecyclerViewHolder through setModel. It writes the item's position into the item view's tag,
 * and it hands the stored click callback and child view ids to the holder. The view type comes
 * from matching the item's runtime class name against typeList. Only addData, addDataList and
 * setChecked call notifyDataSetChanged, so after any other change the caller must refresh the
 * list.
 */
package com.baidu.chengpian.base.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    public ArrayList<Object> items = new ArrayList<>();
    public ArrayList<String> typeList = new ArrayList<>();
    public ArrayList<Integer> viewIds = null;
    public ItemClickCallback callback;
    public void addData(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addDataList(ArrayList<Object> objList) {
        items.addAll(objList);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, which lets callers add several items and refresh once.
     */
    public void addDataManualRefresh(Object item) {
        items.add(item);
    }

    /**
     * A null list is ignored and leaves the current items in place; the adapter is not notified.
     */
    public void setData(List<Object> objList) {
        if (objList != null) {
            items.clear();
            items.addAll(objList);
        }
    }

    public Object getData(int pos) {
        // A position at or past the end returns null instead of throwing.
        if (items.size() > pos) {
            return items.get(pos);
        }
        return null;
    }

    public int getDataSize() {
        return items.size();
    }

    public void setData(Object object, int pos) {
        if (items.size() > pos) {
            items.set(pos, object);
        }
    }

    public void removeAllData() {
        items.clear();
    }

    public void removeData(int pos) {
        if (items.size() > pos) {
            items.remove(pos);
        }
    }

    /**
     * Appends the given items to the current ones and then refreshes.
     */
    public void setChecked(ArrayList<Object> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        if (position >= 0 && items.size() > position) {
            holder.setModel(items.get(position));
            // The holder's notify methods read this tag as an Integer to report the clicked
            // position.
            holder.itemView.setTag(position);
            holder.callback = callback;
            // The callback and ids stored by setOnItemClickListener take effect only when a holder
            // is bound after that call.
            holder.bindViewClickEvent(callback,viewIds);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        //如果无类型列表 则返回0
        if (typeList.isEmpty())
            return 0;
        // The type is the index of the item's class name in typeList: with typeList [A, B], an
        // item of class B gives 1. An unmatched class or an out-of-range position gives 0, the
        // same as the first entry.
        String itemCls = "";
        int type = 0;
        int size = items.size();
        for(String tempType : typeList){
            if(size > position && tempType.equals(items.get(position).getClass().getName())){
                itemCls = tempType;
                type = typeList.indexOf(itemCls);
                break;
            }
        }
        return type;
    }

    public void setOnItemClickListener(ItemClickCallback callback,ArrayList<Integer> viewIds) {
        this.callback = callback;
        this.viewIds = viewIds;
    }
}
