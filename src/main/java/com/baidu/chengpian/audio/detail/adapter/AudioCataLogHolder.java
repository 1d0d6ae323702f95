/*
 * Binds one catalog row. It shows a two-digit index, the title and the duration, then picks a
 * trailing icon and a title color from the holder's VIP-free, paid and need-pay flags. The row
 * matching the adapter's play index gets a looping Lottie animation. Each bind attaches a new
 * CatalogClickListener that holds this holder, so a click reads the flags from that moment.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.player.AudioPlayerManager;

/** 目录数据项
 */
public class AudioCataLogHolder extends AudioBaseHolder {

    public TextView indexView,titleView,durationView;
    public LottieAnimationView animationView;

    public AudioCataLogHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder create(Context context, ViewGroup parent){
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio_catlog,parent,false);

        return new AudioCataLogHolder(view);
    }

    @Override
    public void initView() {
        indexView = itemView.findViewById(R.id.tv_index);
        titleView = itemView.findViewById(R.id.tv_title);
        durationView = itemView.findViewById(R.id.tv_time);
        animationView = itemView.findViewById(R.id.animation_view);
    }

    @Override
    public void bindData(Object data, int position) {
        super.bindData(data, position);
        // Data that is not a CatalogInfo leaves the row's views untouched.
        if (data == null || !(data instanceof CatalogInfo)){
            return;
        }
        CatalogInfo info = (CatalogInfo) data;
        // The index is one-based and zero-padded to two digits. Position 0 shows 01 and position
        // 11 shows 12; from position 99 on it shows all digits, such as 100.
        indexView.setText(String.format("%02d",position + 1));
        titleView.setText(info.title);
        durationView.setText(info.durationDisplay);
        // The title is reset to black first because rows are recycled and the branches below set
        // grey or the theme color only in some cases.
        titleView.setTextColor(titleView.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.black));
        // 是否免费
        if (isVipFree == 1) {
            if (isPaid){
                Drawable drawable = null;
                titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            } else {
                if (info.freeViewFlag == 0) {
                    Drawable drawable = titleView.getResources().getDrawable(R.drawable.st_icon);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                } else if (info.freeViewFlag == 2) {
                    Drawable drawable = null;
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    titleView.setTextColor(titleView.getResources().getColor(R.color.color_999999));
                }
            }
        } else {
            if (isNeedPay) {
                if (isPaid){
                    Drawable drawable = null;
                    titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                } else {
                    if (info.freeViewFlag == 0) {
                        Drawable drawable = titleView.getResources().getDrawable(R.drawable.st_icon);
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    } else if (info.freeViewFlag == 2) {
                        Drawable drawable = null;
                        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        titleView.setTextColor(titleView.getResources().getColor(R.color.color_999999));
                    }
                }
            } else {
                // 不收费
                Drawable drawable = null;
                titleView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            }
        }

        // A row is highlighted only when it is the play index and the player manager accepts its
        // videoHstrId. The theme color overrides the grey set above, so an unpaid freeViewFlag 2
        // row at the play index shows the theme color.
        if (mPlayIndex == position && AudioPlayerManager.getInstance().canPlayAudio(info.videoHstrId)){
            titleView.setTextColor(titleView.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.main_theme_color));
            indexView.setTextColor(titleView.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.main_theme_color));
            animationView.setVisibility(View.VISIBLE);
            animationView.setAnimation("images/bofangzhong.json");
            animationView.loop(true);
            animationView.playAnimation();
        } else {
            // The title keeps the color set above and only the index turns grey. The animation is
            // stopped and hidden so a recycled row does not keep playing it.
            indexView.setTextColor(titleView.getResources().getColor(R.color.color_999999));
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
        }

        // The listener holds this holder rather than copies of its flags, so a click sees the
        // values from the latest bind.
        itemView.setOnClickListener(new CatalogClickListener(this,info,position));
    }
}
