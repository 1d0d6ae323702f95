package com.baidu.datalib.syvirio.listener;

import com.baidu.datalib.syvirio.entity.PPTShapeItemEntity;

/**
 * Shape picked on the PPT shape panel.
 */
public interface OnShapePanelClickListener {

    void onShapeSelected(PPTShapeItemEntity shape);
}
