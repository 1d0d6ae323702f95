/*
 * Holds the recommended-words row, which starts hidden and is shown only when its recommend view
 * reports a successful fetch. The holder hands the entity to that view and registers the callback
 * that reveals the row.
 */
package com.baidu.datalib.search.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.R;
import com.baidu.datalib.search.entity.WKSearchItemEntity;
import com.baidu.datalib.search.widget.WKSearchRecommendView;

/**
 * 推荐词
 */

public class WKSearchRecommendItemHolder extends WKSearchItemHolder {

    public WKSearchRecommendView recommendView;

    public WKSearchRecommendItemHolder(@NonNull View itemView) {
        super(itemView);
        // Hidden from creation, so an empty or failed fetch never leaves a blank gap in the list.
        itemView.setVisibility(View.GONE);

        recommendView = itemView.findViewById(R.id.v_recommend);
    }

    @Override
    public void bindData(@NonNull WKSearchItemEntity entity) {
        // If the layout lacks this view, the row stays hidden for good.
        if (null != recommendView) {
            recommendView.bindData(entity);
            recommendView.setOnFetchRecommendSuccess(this::showRecommend);
        }
    }

    /**
     * Reveals the row and tracks the display event each time the fetch-success callback fires.
     */
    private void showRecommend() {
        itemView.setVisibility(View.VISIBLE);
        BdStatisticsService.getInstance().trackAction("8082");
    }

}
