/*
 * Binds the loading row, showing only its optional top and bottom spacer views as the entity flags
 * request.
 */
package com.baidu.datalib.search.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.datalib.R;
import com.baidu.datalib.search.entity.WKSearchItemEntity;

/**
 * 加载中
 */

public class WKSearchLoadingItemHolder extends WKSearchItemHolder {

    public View topSpaceView;
    public View bottomSpaceView;

    public WKSearchLoadingItemHolder(@NonNull View itemView) {
        super(itemView);

        topSpaceView = itemView.findViewById(R.id.v_top_space);
        bottomSpaceView = itemView.findViewById(R.id.v_bottom_space);
    }

    @Override
    public void bindData(@NonNull WKSearchItemEntity entity) {
        // GONE rather than INVISIBLE, so a hidden spacer takes up no height at all.
        topSpaceView.setVisibility(entity.showTopSpace ? View.VISIBLE : View.GONE);
        bottomSpaceView.setVisibility(entity.showBottomSpace ? View.VISIBLE : View.GONE);
    }

}
