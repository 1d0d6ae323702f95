/*
 * Handles the end of voice input for the fragment. Slide-cancel and finish each send a statistics
 * event with the page name and recognised text, and a finished non-empty text is sent on as a
 * voice query; the permission callbacks do nothing here.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.Manifest;
import android.app.AppOpsManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView2;
import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

/**
 * 语音输入监听器
 */
public class VoiceInputListener implements AigcVoiceView2.IAigcVoiceViewListener {

    @NonNull
    private final AigcCreationFragment fragment;

    public VoiceInputListener(@NonNull AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted() {
        // 无需处理
    }

    @Override
    public void onPermissionDenied() {
        // 无需处理
    }

    @Override
    public void onSlideCancel(String text, String code) {
        // Cancelled input is only recorded; its text is never sent as a query.
        BdStatisticsService statsService = BdStatisticsService.getInstance();
        statsService.sendEvent("8577",
                "act_id", "8577",
                "type", AigcCreationFragment.readAigcPageName(fragment),
                "text", text);
    }

    @Override
    public void onFinish(String text, String pcmData, String wavData, String multiText) {
        // The finish is ignored entirely, with no event, when the microphone permission or the
        // record-audio app op is missing.
        if(PermissionsChecker.getInstance().lacksPermissionOrAppOp(
                Manifest.permission.RECORD_AUDIO,
                AppOpsManager.OPSTR_RECORD_AUDIO)){
            return;
        }
        // The event is sent before the empty check, so failed recognitions are recorded too.
        BdStatisticsService statsService = BdStatisticsService.getInstance();
        statsService.sendEvent("8576",
                "act_id", "8576",
                "type", AigcCreationFragment.readAigcPageName(fragment),
                "text", text);

        // Empty or null text shows a retry toast and stops; only non-empty text reaches
        // sendVoiceQueryOf.
        if (TextUtils.isEmpty(text)) {
            AiCreationFragmentManager.showToast(fragment.getContext(), "未识别到文字，请重试");
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            AigcCreationFragment.sendVoiceQueryOf(fragment, text);
        }
    }
}
