/*
 * Row holder whose itemView must be a DataLibEmbedVipView. setData casts it and forwards the tab
 * name and VIP card data, leaving all rendering to that view.
 */
package com.baidu.datalib.list.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.list.view.DataLibEmbedVipView;

public class VipHolder extends RecyclerView.ViewHolder {

    public VipHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setData(String tabName, VipCardInfo.DataEntity vipCard) {
        DataLibEmbedVipView vipView = (DataLibEmbedVipView) itemView;
        vipView.setData(tabName, vipCard);
    }
}
