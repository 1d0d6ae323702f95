/*
 * Binds a section header row that holds two header layouts, one for history and one for results,
 * and shows only one at a time. Item type 2 shows the history container and item type 5 shows the
 * result container. Each branch hides the other container, so a recycled view never shows both.
 * The title is written only when the entity data is a String; otherwise the previous text stays.
 * Any other item type changes nothing.
 */
package com.baidu.datalib.search.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.datalib.R;
import com.baidu.datalib.search.entity.WKSearchItemEntity;

/**
 * 历史记录及结果分区标题
 */
public class WKSearchSectionItemHolder extends WKSearchItemHolder {
    /** 历史记录父容器 */
    public ConstraintLayout recentSectionContainer;
    /** 历史头标题 */
    public WKTextView recentSectionTitle;

    /** 结果父容器 */
    public ConstraintLayout resultSectionContainer;
    /** title */
    public WKTextView resultSectionTitle;

    public WKSearchSectionItemHolder(@NonNull View itemView) {
        super(itemView);
        recentSectionContainer = itemView.findViewById(R.id.cl_recent_section_container);
        recentSectionTitle = itemView.findViewById(R.id.wtv_section_header_title);
        resultSectionContainer = itemView.findViewById(R.id.cl_result_section_container);
        resultSectionTitle = itemView.findViewById(R.id.wtv_section_title);
    }

    @Override
    public void bindData(@NonNull WKSearchItemEntity entity) {
        // 2: 历史记录分区, 5: 结果分区
        if (entity.getItemType() == 2) {
            resultSectionContainer.setVisibility(View.GONE);
            recentSectionContainer.setVisibility(View.VISIBLE);
            // Non-String data leaves the title from the last bind in place while the container is
            // still made visible.
            if (entity.getData() instanceof String) {
                recentSectionTitle.setText((String) entity.getData());
            }
        } else if (entity.getItemType() == 5) {
            recentSectionContainer.setVisibility(View.GONE);
            resultSectionContainer.setVisibility(View.VISIBLE);
            if (entity.getData() instanceof String) {
                resultSectionTitle.setText((String) entity.getData());
            }
        }
    }
}
