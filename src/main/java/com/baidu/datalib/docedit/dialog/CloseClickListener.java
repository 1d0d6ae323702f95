/*
 * Click handler for the create-PPT guide popup's confirm button; it dismisses its owning popup and
 * then records statistics action "8216".
 */
package com.baidu.datalib.docedit.dialog;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class CloseClickListener implements View.OnClickListener {

    private final CreatePptGuidePopup owner;

    public CloseClickListener(CreatePptGuidePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        // Tracking runs after dismiss, so it is recorded even though the popup is already gone.
        BdStatisticsService.getInstance().trackAction("8216");
    }
}
