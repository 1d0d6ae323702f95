/*
 * Handles the confirm tap: logs an event, then either saves the whole image when both sides of
 * srcBitmap are under 300 pixels, or asks the clip view for the selected bounds.
 */
package com.baidu.chengpian.newscanmodule.camera;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class ConfirmClickListener implements View.OnClickListener {
    public final ClipActivity activity;

    public ConfirmClickListener(ClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService.getInstance().sendEvent("ps_crop_confirm", "act_id", 6034);
        if (ClipActivity.getSrcBitmap(this.activity) == null) {
            return;
        }
        //对于太小的图片无须裁剪，直接返回
        if (ClipActivity.getSrcBitmap(this.activity).getHeight() < 300 && ClipActivity.getSrcBitmap(this.activity).getWidth() < 300) {
            ClipActivity.startClip(this.activity, 0, 0,
                    ClipActivity.getSrcBitmap(this.activity).getWidth(),
                    ClipActivity.getSrcBitmap(this.activity).getHeight());
            return;
        }
        // Nothing happens when layout has not yet produced a clip view or creating it failed.
        if (ClipActivity.getClipView(this.activity) == null) {
            return;
        }
        ClipActivity.getClipView(activity).clip(new ClipListener(this));
    }
}
