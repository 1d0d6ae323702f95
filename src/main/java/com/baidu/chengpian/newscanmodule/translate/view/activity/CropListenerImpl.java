/*
 * Receives crop-view events. Each crop change records a statistics event and a cancel records a
 * tracked action. Every non-null source rectangle is copied into the screen's cropRect, which is
 * later restored after loading and sent back in the result. The other callbacks are empty, and
 * isItemUnlocked always answers false.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import android.graphics.RectF;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.common.cropimage.CropImageView;

public class CropListenerImpl implements CropImageView.CropListener {
    public final TranslateImageCropActivity activity;

    public CropListenerImpl(TranslateImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivate(boolean priorHasSnap) {
    }

    @Override
    public void onItemLocked(int mMoveResizeType) {

    }

    @Override
    public void onImageTouch(int baseResizeCursor) {

    }

    @Override
    public void onCropChanged(int pointToId) {
        BdStatisticsService.getInstance().sendEvent("new_scan_translate_crop_action", "act_id", 5577);
    }

    @Override
    public boolean isItemUnlocked(int currentRotation) {
        return false;
    }

    @Override
    public void onRectChanged(RectF srcRectF, RectF destRectF, int rotation) {
        if (srcRectF != null) {
            // Copied into a new RectF so the stored value does not depend on the object passed in.
            // A null source keeps the previous rectangle.
            activity.cropRect = new RectF(srcRectF.left, srcRectF.top, srcRectF.right, srcRectF.bottom);
        }
    }

    @Override
    public void onCancel() {
        BdStatisticsService.getInstance().trackAction("7918");
    }
}
