/*
 * Binds a recommendation row: the holder passes the position, the recommend data and the click
 * listener on to its item view.
 */
package com.baidu.datalib.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.datalib.detail.view.FolderDetailRecommendView;
import com.baidu.datalib.list.entity.RecommendResponse;

public class RecommendViewHolder extends RecyclerView.ViewHolder {
    public RecommendViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Casts itemView, so this holder needs a FolderDetailRecommendView as its view, or a
     * ClassCastException is thrown.
     */
    public void setData(int position, RecommendResponse.Data data, FolderDetailRecommendView.OnRecommendViewClickListener listener) {
        ((FolderDetailRecommendView) itemView).setData(position, data, listener);
    }
}
