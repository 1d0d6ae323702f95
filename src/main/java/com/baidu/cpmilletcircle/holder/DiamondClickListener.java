/*
 * Click listener that captures a diamond holder and its entity. On each click it forwards both,
 * together with the clicked view, to the static MelviRelDiamondHolder.onDiamondClick.
 */
package com.baidu.cpmilletcircle.holder;

import android.view.View;

import com.baidu.cpmilletcircle.entity.MelviRelDiamondEntity;

/**
 * <h1>钻展点击事件</h1>
 */
public final class DiamondClickListener implements View.OnClickListener {
    public final MelviRelDiamondHolder holder;
    public final MelviRelDiamondEntity entity;

    public DiamondClickListener(MelviRelDiamondHolder holder, MelviRelDiamondEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        MelviRelDiamondHolder.onDiamondClick(holder, entity, v);
    }
}
