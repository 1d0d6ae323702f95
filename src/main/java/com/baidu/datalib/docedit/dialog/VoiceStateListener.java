/*
 * Reacts to voice-input events for the AI creation activity. Each handler returns at once unless
 * the activity is the current top activity and the origin tag is exactly "aiCreation". End and
 * cancel hide the voice view, and volume changes are passed to the view's UI. Start sends two
 * statistics events, 8457 and 8517. It then requests record-audio permission with request code
 * 10002, and on grant VoiceRecordPermissionCallback shows the view and starts recognition.
 */
package com.baidu.datalib.docedit.dialog;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.docedit.listener.OnVoiceListener;

import app.permission.PermissionRequest2;

public class VoiceStateListener implements OnVoiceListener {
    /**
     * Public so that VoiceRecordPermissionCallback and StartVoiceRunnable can reach the activity.
     */
    public WKDocEditAiCreationActivity activity;

    public VoiceStateListener(WKDocEditAiCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVoiceEnd(String from) {
        // Both conditions must pass. For example, from "aiCreation" with the activity on top hides
        // the view, while any other tag, including null, does nothing.
        if (WKDocEditAiCreationActivity.isNotCurrentTopActivity(activity) || !"aiCreation".equals(from)) {
            return;
        }
        WKDocEditAiCreationActivity.getVoiceView2(activity).setVisibility(View.GONE, from);
    }

    @Override
    public void onVolumeChanged(String from, double v, double t) {
        if (WKDocEditAiCreationActivity.isNotCurrentTopActivity(activity) || !"aiCreation".equals(from)) {
            return;
        }
        // v and t are passed to the view unchanged, with no scaling or range check here.
        WKDocEditAiCreationActivity.getVoiceView2(activity).updateVoiceViewUi(v, t);
    }

    @Override
    public void onVoiceStart(String from) {
        if (WKDocEditAiCreationActivity.isNotCurrentTopActivity(activity) || !"aiCreation".equals(from)) {
            return;
        }
        // Both events are sent before permission is requested, so a press is reported even if
        // permission is later denied.
        BdStatisticsService.getInstance()
                .sendEvent("8457",
                        "act_id", "8457",
                        "position", "wordEditorPressToSpeak",
                        "docId", TextUtils.isEmpty(WKDocEditAiCreationActivity.getDocId2(activity)) ? "" : WKDocEditAiCreationActivity.getDocId2(activity),
                        "docTitle", TextUtils.isEmpty(WKDocEditAiCreationActivity.getDocTitle(activity)) ? "" : WKDocEditAiCreationActivity.getDocTitle(activity),
                        "docType", WKDocEditAiCreationActivity.getDocType(activity),
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        BdStatisticsService.getInstance()
                .sendEvent("8517",
                        "act_id", "8517",
                        "from", from,
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "docTitle", TextUtils.isEmpty(WKDocEditAiCreationActivity.getDocTitle(activity)) ? "" : WKDocEditAiCreationActivity.getDocTitle(activity),
                        "docId", TextUtils.isEmpty(WKDocEditAiCreationActivity.getDocId2(activity)) ? "" : WKDocEditAiCreationActivity.getDocId2(activity),
                        "docType", WKDocEditAiCreationActivity.getDocType(activity)
                        );
        // 请求录音权限，授权后开始识别
        PermissionRequest2.create().withRequestCode(10002)
                .setRationaleEnabled(true)
                .withPermissions(Manifest.permission.RECORD_AUDIO)
                .withListener(new VoiceRecordPermissionCallback(this, from))
                .startWithActivity(activity, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onVoiceCancel(String from) {
        if (WKDocEditAiCreationActivity.isNotCurrentTopActivity(activity) || !"aiCreation".equals(from)) {
            return;
        }
        // Cancel hides the view the same way as onVoiceEnd and uses the same guard.
        WKDocEditAiCreationActivity.getVoiceView2(activity).setVisibility(View.GONE, from);
    }
}
