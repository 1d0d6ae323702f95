/*
 * Backs a RecyclerView list with JSON items and one tab entity. setData replaces the items and
 * records the entity, while addData appends to an existing list. onCreateViewHolder gives each
 * holder its own SkillCard, which onBindViewHolder feeds the item, its position and the entity's
 * tabIndex, and which onViewRecycled releases.
 */
package com.baidu.galberen.tab.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.galberen.module.bean.GalbeRenTabBean;

import java.util.ArrayList;
import java.util.List;

import app.skill2.SkillCard;

public class GalbeRenTabListAdapter extends RecyclerView.Adapter<GalbeRenTabListAdapter.ViewHolder> {

    /**
     * Stays null until the first setData, so getItemCount reports 0 and addData does nothing
     * before then.
     */
    public List<JSONObject> data;
    /**
     * Supplies the tabIndex passed to every card; while it is null no row is bound.
     */
    public GalbeRenTabBean.DataEntity dataEntity;

    public void addData(List<JSONObject> data) {
        // Appending needs an existing list and a non-null argument; otherwise the call is ignored
        // and no refresh is sent.
        if (this.data != null && data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position past the end or a missing entity skips binding, and the holder keeps whatever
        // its card last showed.
        if (data != null && data.size() > position && dataEntity != null) {
            holder.onBindData(data.get(position), position, dataEntity.tabIndex);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card's view becomes the item view, so one card stays paired with one holder for its
        // whole life.
        SkillCard binder = new SkillCard(parent.getContext());
        return new ViewHolder(binder.getView(), binder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Releasing the card here frees it before the holder is bound to another item.
        holder.onViewRecycled();
    }
    //region setData
    public void setData (List <JSONObject> data, GalbeRenTabBean.DataEntity entity) {
        this.dataEntity = entity;
        // The list instance is created once and reused; later calls clear and refill it, so data
        // must be non-null.
        if (this.data == null) {
            this.data = new ArrayList <> ();
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    //endregion

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SkillCard binder;

        public ViewHolder(@NonNull View itemView, SkillCard binder) {
            super(itemView);
            this.binder = binder;
        }

        public void onBindData (JSONObject data, int pos, int tabIndex) {
            binder.bind(data, pos, tabIndex);
        }

        public void onViewRecycled() {
            binder.release();
        }
    }
}
