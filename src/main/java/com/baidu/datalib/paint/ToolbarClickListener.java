/*
 * Handles toolbar clicks for the activity. Close and back finish the page, and the two thumbnails
 * switch which picture is selected, covered and previewed, sending a statistics event on each real
 * switch.
 */
package com.baidu.datalib.paint;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.R;

public class ToolbarClickListener implements View.OnClickListener {
    private final CPCynoDexPicShareActivity activity;

    public ToolbarClickListener(CPCynoDexPicShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close and back buttons behave the same.
        if (id == R.id.iv_share_close_btn || id == R.id.iv_back_btn) {
            activity.finishActivity();
        } else if (id == R.id.iv_effect) {
            // Tapping the already selected thumbnail returns early, so the preview is not reloaded
            // and no duplicate event is sent.
            if (activity.effectImage.isSelected()) {
                return;
            }
            activity.effectImage.setSelected(true);
            activity.effectCover.setVisibility(View.VISIBLE);
            activity.compareImage.setSelected(false);
            activity.compareCover.setVisibility(View.GONE);
            // refreshPreview reads the selection through getSharePicPath, so it has to follow the
            // setSelected calls.
            activity.refreshPreview();
            //统计
            BdStatisticsService.getInstance().sendEvent("10269",
                    "act_id",
                    "10269",
                    "switchType",
                    "效果图");
        } else if (id == R.id.iv_compare) {
            if (activity.compareImage.isSelected()) {
                return;
            }
            activity.effectImage.setSelected(false);
            activity.effectCover.setVisibility(View.GONE);
            activity.compareImage.setSelected(true);
            activity.compareCover.setVisibility(View.VISIBLE);
            // Same order as the effect branch: update the selection first, then refresh the
            // preview.
            activity.refreshPreview();
            //统计
            BdStatisticsService.getInstance().sendEvent("10269",
                            "act_id",
                            "10269",
                            "switchType",
                            "对比图");
        }
    }
}
