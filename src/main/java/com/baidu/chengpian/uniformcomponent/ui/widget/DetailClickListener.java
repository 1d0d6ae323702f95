/*
 * Handles a tap on the guide view's detail link. It opens the sign-in center scheme, then logs one
 * of two actions, chosen by the guide data's intercept flag and tagged with the user type the
 * guide view reports.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import stats2.ProtocolManager;

public class DetailClickListener implements View.OnClickListener {
    private final ReaderDiversionUserGuideView guideView;
    private final Context context;

    public DetailClickListener(ReaderDiversionUserGuideView guideView, Context context) {
        this.guideView = guideView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the context given to the constructor to be an Activity.
        ProtocolManager.getInstance().getHostProvider().openSchemeUrl((Activity) context,"bdchengpian://chengpian/operation?type=109&to=signinCenter&source=reader_diversion_guide");

        // Reads the data stored by setDiversionGuideInfo, and uses the same flag that chose the
        // title text and the exposure log.
        if (ReaderDiversionUserGuideView.getGuideData(guideView).isIntercept){
            ProtocolManager.getInstance().getLogger()
                    .addAct("7923", "act_id", "7923", "type", ReaderDiversionUserGuideView.getUserType(guideView));
        }else{
            ProtocolManager.getInstance().getLogger()
                    .addAct("7925", "act_id", "7925", "type", ReaderDiversionUserGuideView.getUserType(guideView));
        }
    }
}
