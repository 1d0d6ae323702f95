/*
 * Drives the audio detail RecyclerView from a list of DetailShowItem entries. Each item's
 * mItemType picks the holder class, and its mData is passed to bindData. The listener, pay flags,
 * VIP-free flag, play index and source are kept on the adapter and copied into each
 * AudioBaseHolder just before binding. Because of this, the setters here only affect rows that are
 * bound after the call.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.detail.model.entity.DetailShowItem;
import com.baidu.chengpian.audio.inface.AudioClickListener;

import java.util.ArrayList;
import java.util.List;

import app.util5.TaskExecutor2;

/** 详情适配器
 *
 */
public class AudioDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<DetailShowItem> items = new ArrayList<>();
    public Context context;
    public AudioClickListener audioClickListener;
    public boolean isPaid;
    public boolean isNeedPay;
    public int vipFree;
    public int playIndex = -1;
    public String from;

    public AudioDetailAdapter(Context context,String from){
        this.context = context;
        this.from = from;
    }

    /**
     * Returns the first item's data only when it is a CatalogInfo. An empty list or any other kind
     * of first item gives null.
     */
    public CatalogInfo getFirstCatalog(){
        if (items.size() > 0){
            Object object = items.get(0).mData;
            if (object != null && object instanceof CatalogInfo){
                return (CatalogInfo) object;
            }

        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).mItemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The order matters: every flag is copied before bindData, which reads them. Holders that
        // are not an AudioBaseHolder, such as EmptyViewHolder, are not bound.
        if (viewHolder instanceof AudioBaseHolder){
            ((AudioBaseHolder) viewHolder).addAudioClickListener(audioClickListener);
            ((AudioBaseHolder)viewHolder).setPlayIndex(playIndex);
            ((AudioBaseHolder)viewHolder).setPaid(isPaid,isNeedPay);
            ((AudioBaseHolder)viewHolder).setVipFree(vipFree);
            ((AudioBaseHolder)viewHolder).setFrom(from);
            ((AudioBaseHolder) viewHolder).bindData(items.get(position).mData,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 maps to AudioCataLogHolder, 2 to AudioDetailHolder, 3 to AudioMoreHolder, 4 to
        // AudioShopHolder, 5 to AudioRecomHolder and 6 to AudioRecHeaderHolder. Any other type
        // gets an EmptyViewHolder wrapping a bare View.
        if (viewType == 1){
            return AudioCataLogHolder.create(context,parent);
        } else if (viewType == 3){
            return AudioMoreHolder.create(context,parent);
        } else if (viewType == 2){
            return AudioDetailHolder.create(context,parent);
        } else if(viewType == 4) {
            return AudioShopHolder.create(context,parent);
        } else if(viewType == 5) {
            return AudioRecomHolder.create(context,parent);
        } else if(viewType == 6) {
            return AudioRecHeaderHolder.create(context,parent);
        }
        return new EmptyViewHolder(this,new View(context));
    }

    public void refreshPlayItem(int playIndex) {
        // The update is handed to TaskExecutor2.runOnUiThread. The new index is stored only when
        // the task runs, not at this call.
        TaskExecutor2.runOnUiThread(new PlayIndexRefreshTask(this,playIndex));
    }

    public void setAudioClickListener(AudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    public void setData(List<DetailShowItem> items){
        // Replaces the list contents in place without notifying, so callers must start the refresh
        // themselves. A null list makes addAll throw after the old items are already cleared.
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * 支付状态返回
     * @param isPaid
     * @param isNeedPay
     */
    public void setPaid(boolean isPaid, boolean isNeedPay) {
        this.isPaid = isPaid;
        this.isNeedPay = isNeedPay;
    }

    public void setVipFree(int vipFree) {
        this.vipFree = vipFree;
    }

    public void refreshShopItem() {
        // Rebinds only the first type 4 row; the loop stops there, so any later type 4 rows are
        // not refreshed.
        for(int i = 0;i<items.size();i++){
            if(items.get(i).mItemType == 4){
                notifyItemChanged(i);
                break;
            }
        }
    }
}
