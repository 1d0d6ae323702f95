/*
 * Handles taps on the create-same-style text of a ValdeNorUserInfoView. It opens the bound
 * entity's makeSameRoute through the shelf manager, sends statistics event 10385 with the entity
 * id as sampleid, and passes the same id to TabJumpHelper. The tap does nothing unless an entity
 * is bound, the tap is not a quick double tap, and the view's context is an Activity.
 */
package com.baidu.cp.tab.creative.widget;

import android.app.Activity;
import android.view.View;

import app.account.ServiceRegistry;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

import app.task.TabJumpHelper;

public class SameStyleClickListener implements View.OnClickListener {

    public final ValdeNorUserInfoView userInfoView;

    public SameStyleClickListener(ValdeNorUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public void onClick(View v) {
        // The entity is null until bindData receives a matching tag, so taps before that are
        // ignored.
        if (ValdeNorUserInfoView.getEntity(userInfoView) != null) {
            if (!ClickUtils3.isQuickDoubleTap()) {
                // openUrl needs an Activity, so for any other context type the route, the
                // statistics event and the TabJumpHelper call are all skipped.
                if (userInfoView.getContext() instanceof Activity) {
                    final Activity activity = (Activity) userInfoView.getContext();
                    ServiceRegistry.getInstance()
                            .getShelfManager()
                            .openUrl(activity, ValdeNorUserInfoView.getEntity(userInfoView).makeSameRoute);

                    // The event id 10385 is sent both as the event and as the act_id parameter.
                    BdStatisticsService.getInstance().sendEvent(
                            "10385",
                            "act_id", "10385",
                            "sampleid", ValdeNorUserInfoView.getEntity(userInfoView).id
                    );

                    TabJumpHelper.onSampleClicked(ValdeNorUserInfoView.getEntity(userInfoView).id);
                }
            }
        }
    }
}
