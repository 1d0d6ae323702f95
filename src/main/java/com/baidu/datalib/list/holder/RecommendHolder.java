/*
 * Row holder whose itemView must be a DataLibRecommendView. setData casts it and hands over the
 * recommendation data, VIP flag and refresh-click listener unchanged.
 */
package com.baidu.datalib.list.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.datalib.list.entity.RecommendResponse;
import com.baidu.datalib.list.view.DataLibRecommendView;

public class RecommendHolder extends RecyclerView.ViewHolder {
    public RecommendHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setData(RecommendResponse.Data data, boolean isVip, DataLibRecommendView.OnRefreshClickListener listener) {
        DataLibRecommendView recommendView = (DataLibRecommendView) itemView;
        recommendView.setData(data, isVip, listener);
    }
}
