/*
 * Wraps one row view in a RecyclerView holder and forwards the source tag and the VIP card data to
 * that view.
 */
package com.baidu.datalib.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.detail.view.FolderDetailEmbedChoicenessView;

public class ChoicenessViewHolder extends RecyclerView.ViewHolder {
    public ChoicenessViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Casts itemView, so the holder must be built with a FolderDetailEmbedChoicenessView, or this
     * throws ClassCastException.
     */
    public void setData(String from, VipCardInfo.DataEntity data) {
        ((FolderDetailEmbedChoicenessView) itemView).setData(from, data);
    }
}
