/*
 * Holder for the load-more row; its bindData does nothing, so the row shows only what its inflated
 * layout already contains.
 */
package com.baidu.datalib.search.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.datalib.search.entity.WKSearchItemEntity;

/**
 * 加载更多
 */

public class WKSearchMoreItemHolder extends WKSearchItemHolder {

    public WKSearchMoreItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(@NonNull WKSearchItemEntity entity) {
    }

}
