/*
 * Row holder whose itemView must itself be a DataLibEmbedChoicenessView. setData casts it and
 * forwards the type and VIP card, so any other root view throws ClassCastException at bind time.
 */
package com.baidu.datalib.list.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.list.view.DataLibEmbedChoicenessView;

public class ChoicenessHolder extends RecyclerView.ViewHolder {

    public ChoicenessHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setData(String type, VipCardInfo.DataEntity vipCard){
        DataLibEmbedChoicenessView dataLibEmbedChoicenessView = (DataLibEmbedChoicenessView) itemView;
        dataLibEmbedChoicenessView.setData(type, vipCard);
    }
}
