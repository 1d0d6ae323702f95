/*
 * Handles checkbox taps on a row: it toggles the entity through the holder's toggleChecked, then
 * sends the page-type statistic for the row's list type, even when toggling is refused offline.
 */
package com.baidu.datalib.detail.holder;

import android.view.View;

import com.baidu.datalib.list.entity.DocItemEntity;

public class CheckBoxClickListener implements View.OnClickListener {

    final DocViewHolder viewHolder;
    final DocItemEntity entity;
    final int type;

    public CheckBoxClickListener(DocViewHolder holder, DocItemEntity entity, int type) {
        this.viewHolder = holder;
        this.entity = entity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        viewHolder.toggleChecked(this.entity);
        viewHolder.reportPageTypeStat(this.type);
    }
}
