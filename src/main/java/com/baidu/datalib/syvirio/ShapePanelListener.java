/*
 * Inserts the shape picked on the shape panel into the slide. Lines and other shapes go to
 * separate insert calls on the edit activity, and each call receives the entity's clickAction.
 */
package com.baidu.datalib.syvirio;

import com.baidu.datalib.syvirio.entity.PPTShapeItemEntity;
import com.baidu.datalib.syvirio.listener.OnShapePanelClickListener;

/**
 * Shape panel listener implementation.
 */
public class ShapePanelListener implements OnShapePanelClickListener {

    private final WKPPTEditActivity activity;

    public ShapePanelListener(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShapeSelected(PPTShapeItemEntity shape) {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // A null pick is ignored after the export check, so nothing is inserted.
        if (shape == null) {
            return;
        }
        // isLine alone chooses the insert call, and clickAction is passed on as is either way.
        if (shape.isLine) {
            WKPPTEditActivity.invokeInsertLineElement(activity, shape.clickAction);
        } else {
            WKPPTEditActivity.invokeInsertShapeElement(activity, shape.clickAction);
        }
    }

}
