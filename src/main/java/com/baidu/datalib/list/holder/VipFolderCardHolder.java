/*
 * Row holder whose itemView must be a DataLibVipFolderCardView. setData passes the folder data
 * with its packageTitle, then calls setAddFolderToDataLib(false) on every bind. Null data throws
 * when packageTitle is read.
 */
package com.baidu.datalib.list.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;
import com.baidu.datalib.list.view.DataLibVipFolderCardView;

public class VipFolderCardHolder extends RecyclerView.ViewHolder {

    public VipFolderCardHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setData(SearchVipDocCardBean.DataBean data) {
        DataLibVipFolderCardView cardView = (DataLibVipFolderCardView) this.itemView;
        cardView.setVipFolderCardInfo(data, data.packageTitle);
        cardView.setAddFolderToDataLib(false);
    }
}
