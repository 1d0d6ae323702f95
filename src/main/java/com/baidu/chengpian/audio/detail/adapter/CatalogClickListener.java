/*
 * Handles a tap on a catalog row. It reads the holder's current flags and either forwards the tap
 * to the holder's AudioClickListener or shows a toast.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.view.View;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import component.toolkit.utils.toast.WenkuToast;

public class CatalogClickListener implements View.OnClickListener{

    private final CatalogInfo info;
    private final int position;
    private final AudioCataLogHolder holder;

    public CatalogClickListener(AudioCataLogHolder holder, CatalogInfo info, int position) {
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener nothing happens, and the statistics event is not sent either.
        if(holder.mAudioClickListener == null){
            return;
        }
        if("queue".equals(holder.mFr)){
            BdStatisticsService.getInstance().trackAction("6553");
        }
        // 免费入口
        if (holder.isVipFree == 1){
            if (!holder.isPaid && info.freeViewFlag == 2) {
                WenkuToast.show(R.string.str_vip_free_audio);
            }else{
                holder.mAudioClickListener.onCatalogItemClick(info,position);
            }
            return;
        }

        // The same rule applies here with the pay toast. Rows that need no payment always forward.
        if (holder.isNeedPay) {
            if (info.freeViewFlag == 2 && !holder.isPaid){
                WenkuToast.show(R.string.media_play_pay_tip);
            } else{
                holder.mAudioClickListener.onCatalogItemClick(info,position);
            }
        } else {
            holder.mAudioClickListener.onCatalogItemClick(info,position);
        }
    }
}
