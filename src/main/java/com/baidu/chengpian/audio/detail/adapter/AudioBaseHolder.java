/*
 * Base row holder for the audio detail list. The adapter copies the listener, play index, pay
 * flags, VIP-free flag and source into these public fields before each bindData call, so
 * subclasses read them while binding.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.audio.inface.AudioClickListener;

public abstract class AudioBaseHolder extends RecyclerView.ViewHolder {

    public int isVipFree;
    public boolean isPaid;
    public boolean isNeedPay;
    public AudioClickListener mAudioClickListener;
    /**
     * Stays -1 until the adapter sets a play index, and no row position can match -1.
     */
    public int mPlayIndex = -1;
    public String mFr;

    public AudioBaseHolder(View itemView) {
        super(itemView);
        // This runs inside the super constructor, before any subclass field initializers, so views
        // must be looked up in initView.
        initView();
    }

    public abstract void initView();

    /** 绑定数据
     * @param data
     * @param position
     */
    public void bindData(Object data,int position){

    }

    /** 添加点击监听
     * @param audioClickListener
     */
    public void addAudioClickListener(AudioClickListener audioClickListener){
        this.mAudioClickListener = audioClickListener;
    }

    /** 设置当前播放索引
     * @param position
     */
    public void setPlayIndex(int position){
        mPlayIndex = position;
    }

    /** 设置付费状态
     * @param isVip
     */
    public void setPaid(boolean isVip, boolean isNeedPay) {
        this.isPaid = isVip;
        this.isNeedPay = isNeedPay;
    }

    /** 设置跳转来源
     * @param from
     */
    public void setFrom(String from){
        mFr = from;
    }

    public void setVipFree(int vipFree) {
        isVipFree = vipFree;
    }
}
