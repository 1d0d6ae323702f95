/*
 * Holds one VIP card row and hands the source tag and the card data to that row's view.
 */
package com.baidu.datalib.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.detail.view.FolderDetailEmbedVipView;

public class VipViewHolder extends RecyclerView.ViewHolder {
    public VipViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The cast requires itemView to be a FolderDetailEmbedVipView; any other view makes this call
     * throw ClassCastException.
     */
    public void setData(String from, VipCardInfo.DataEntity data) {
        ((FolderDetailEmbedVipView) itemView).setData(from, data);
    }
}
