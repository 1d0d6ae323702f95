/*
 * Starts a check when the button is tapped: it disables the button, shows an in-progress label,
 * and blanks the three result labels. It then asks the activity's checker for the network type and
 * a speed test.
 */
package com.baidu.chengpian.usercenter.netspeed.view.activity;

import android.view.View;

public class StartCheckClickListener implements View.OnClickListener{

    private final NetSpeedCheckActivity activity;

    public StartCheckClickListener(NetSpeedCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkButton.setEnabled(false);
        activity.checkButton.setText("检测中...");
        activity.netTypeView.setText("");
        activity.curSpeedView.setText("");
        activity.avrSpeedView.setText("");
        if (activity.presenter != null) {
            activity.presenter.reportNetType();
            activity.presenter.startSpeedTest();
        }
    }
}
