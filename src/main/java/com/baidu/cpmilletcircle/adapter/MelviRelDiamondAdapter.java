/*
 * Shows diamond entities in a RecyclerView: setDiamondItemList replaces the adapter's own list and
 * triggers a full rebind, getItemCount reports its size, and onBindViewHolder hands each entity to
 * a MelviRelDiamondHolder inflated from item_millet_circle_diamond.
 */
package com.baidu.cpmilletcircle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpmilletcircle.R;
import com.baidu.cpmilletcircle.entity.MelviRelDiamondEntity;
import com.baidu.cpmilletcircle.holder.MelviRelDiamondHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 钻石位的 adapter
 */
public class MelviRelDiamondAdapter extends RecyclerView.Adapter<MelviRelDiamondHolder> {
    /**
     * Stays null until setDiamondItemList first runs; writing to this field directly skips
     * notifyDataSetChanged, so the shown items may lag the data.
     */
    public List<MelviRelDiamondEntity> diamondItems;
    public Context context;

    public MelviRelDiamondAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MelviRelDiamondHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_millet_circle_diamond, parent, false);
        // The holder gets the context passed to this adapter's constructor, not the parent's.
        return new MelviRelDiamondHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull MelviRelDiamondHolder holder, int position) {
        // A null list or an out-of-range position leaves the holder unbound rather than throwing.
        if (null == diamondItems || position < 0 || position >= diamondItems.size()) {
            return;
        }
        MelviRelDiamondEntity diamondEntity = diamondItems.get(position);
        holder.bindData(diamondEntity);
    }

    @Override
    public int getItemCount() {
        return null != diamondItems ? diamondItems.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDiamondItemList(List<MelviRelDiamondEntity> diamondItems) {
        // Copies into a list of its own, so later changes to the caller's list are not seen; null
        // or empty input leaves an empty list and a count of 0.
        if (null == this.diamondItems) {
            this.diamondItems = new ArrayList<>();
        } else {
            // Passing diamondItems itself ends with an empty list, because clear runs before
            // addAll.
            this.diamondItems.clear();
        }
        if (null != diamondItems && !diamondItems.isEmpty()) {
            this.diamondItems.addAll(diamondItems);
        }
        notifyDataSetChanged();
    }
}
