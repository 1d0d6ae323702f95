/*
 * Turns the shared recorder's state numbers into page callbacks. States 1 and 6 send status 0, and
 * in video mode state 1 calls stopRecorder first. State 3 sends status 1, and state 2 does so only
 * for video. State 5 reports code 3 and state 7 closes the activity. State 4 moves result handling
 * to a background RecordResultRunnable, and other states are ignored.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.common.tools.ScreenRecordUtil;

import app.util5.TaskExecutor2;

public class RecordStateHandler implements ScreenRecordUtil.RecordStateListener {
    /**
     * Package-visible so RecordResultRunnable can reach the activity.
     */
    final ARHadesH5Activity host;

    public RecordStateHandler(ARHadesH5Activity host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(int state, Object value) {
        if (state == 1) {
            if (host.recordType == ARHadesH5Activity.RECORD_TYPE_VIDEO) {
                host.stopRecorder();
            }
            host.notifyStatusWithKey(0, null);
        } else if (state == 6) {
            host.notifyStatusWithKey(0, null);
        } else if (state == 3) {
            host.notifyStatusWithKey(1, null);
        } else if (state == 2) {
            if (host.recordType == ARHadesH5Activity.RECORD_TYPE_VIDEO) {
                host.notifyStatusWithKey(1, null);
            }
        } else if (state == 4) {
            TaskExecutor2.runInBackground(new RecordResultRunnable(this, value));
        } else if (state == 5) {
            host.notifyStatus(3);
        } else if (state == 7) {
            host.finish();
        }
    }
}
