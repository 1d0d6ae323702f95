/*
 * Builds and shows the create-PPT guide popup under an anchor view, storing it on the owning
 * DocEditCenterFuncView so that only one popup exists at a time. The dismiss listener clears that
 * stored reference, which lets a later call show the guide again.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.docedit.dialog.CreatePptGuidePopup;

import stats2.Task2;

public class CreatePptGuideTask implements Task2 {

    public final View anchor;
    public final Context context;
    public final DocEditCenterFuncView view;

    public CreatePptGuideTask(DocEditCenterFuncView view, Context context, View anchor) {
        this.view = view;
        this.context = context;
        this.anchor = anchor;
    }

    @Override
    public void call() {
        // Does nothing while a popup is still stored, so repeated calls do not stack popups.
        if (DocEditCenterFuncView.getGuidePopup(view) == null) {
            DocEditCenterFuncView.setGuidePopup(view, CreatePptGuidePopup.createPopup(context));
            DocEditCenterFuncView.getGuidePopup(view).setOnDismissListener(
                    new GuideDismissListener(this));
            DocEditCenterFuncView.getGuidePopup(view).adjustLayoutToAnchor(anchor);
            // Shown below the anchor and shifted up by 20dp in pixels, so it overlaps the anchor's
            // lower edge.
            DocEditCenterFuncView.getGuidePopup(view).showAsDropDown(
                    anchor, 0, -DeviceUtils2.dpToPxGlobal(20f));
        }
    }
}
