/*
 * A base card holder that also stores which screen created it, so the base binding can decide
 * whether to show the sold-out badge.
 */
package com.baidu.cpmilletcircle.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.cpmilletcircle.entity.ExposureSpuItem;

public class MelviRelTabListImageViewHolder extends MelviRelTabListBaseViewHolder {

    public MelviRelTabListImageViewHolder(@NonNull View itemView, String from) {
        super(itemView);
        mFrom = from;
    }

    @Override
    public void bindData(ExposureSpuItem itemData) {
        super.bindData(itemData);
    }
}
