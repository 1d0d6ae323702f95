/*
 * Feeds a RecyclerView with the catalog entries of the current play queue, all rows sharing one
 * item layout and one holder type. Callers set the click listener, paid flags and vip-free value.
 * setData and refreshPlayItem then trigger a full rebind, in which every bound holder receives the
 * current playing index, payment state and the "queue" origin. setPaid and setVipFree do not
 * notify, so their values only take effect the next time rows are bound.
 */
package com.baidu.chengpian.audio.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.adapter.AudioBaseHolder;
import com.baidu.chengpian.audio.detail.adapter.AudioCataLogHolder;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.inface.AudioClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter
 *
 */
public class CurrentPlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<CatalogInfo> catalogs = new ArrayList<>();
    public AudioClickListener clickListener;
    /**
     * Stays -1 until refreshPlayItem is first called.
     */
    public int playIndex = -1;
    public boolean paid;
    public boolean paidVip;
    public int vipFree;

    public CurrentPlayListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row is created from the same layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Settings are pushed only to holders of the shared base type; onCreateViewHolder always
        // produces one.
        if (holder instanceof AudioBaseHolder) {
            AudioBaseHolder audioBaseHolder = (AudioBaseHolder) holder;
            audioBaseHolder.addAudioClickListener(clickListener);
            audioBaseHolder.setPlayIndex(playIndex);
            audioBaseHolder.setPaid(paid, paidVip);
            audioBaseHolder.setVipFree(vipFree);
            audioBaseHolder.setFrom("queue");
            // The position indexes catalogs directly, so the list must match the count
            // getItemCount reported.
            audioBaseHolder.<CatalogInfo>bindData(catalogs.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_audio_catlog, parent, false);
        return new AudioCataLogHolder(layout);
    }


    public void refreshPlayItem(int index) {
        this.playIndex = index;
        // A full refresh redraws both the previously playing row and the new one.
        notifyDataSetChanged();
    }


    public void setAudioClickListener(AudioClickListener listener) {
        this.clickListener = listener;
    }

    public void setData(List<CatalogInfo> data) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not affect the rows.
        catalogs.clear();
        catalogs.addAll(data);
        notifyDataSetChanged();
    }

    public void setPaid(boolean paid, boolean paidVip) {
        this.paid = paid;
        this.paidVip = paidVip;
    }

    public void setVipFree(int vipFree) {
        this.vipFree = vipFree;
    }

}
