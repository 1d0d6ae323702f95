/*
 * Handles the voice view's results for the role chat activity. Only onConfirm acts: it sends
 * recognized text to the page after a chain of checks. The permission and slide-cancel callbacks
 * are empty.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.text.TextUtils;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView3;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

import component.toolkit.utils.toast.WenkuToast;

public class VoiceListenerImpl implements AigcVoiceView3
        .IAigcVoiceViewListener {
    private final RoleChatH5Activity activity;

    public VoiceListenerImpl(RoleChatH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied() {


    }


    @Override
    public void onSlideCancel(String content, String attachAsrContent) {

    }

    /**
     * 语音识别结果确认：校验后发送给H5
     */
    @Override
    public void onConfirm(final String mergedText, final String audioPath,
                          String spaceInfo, String emotionData) {
        // The checks run in order and each one stops the send. A missing record permission or
        // app-op returns silently, empty text asks for a retry, and chatState 1 or 2 shows its own
        // hint.
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest
                .permission.RECORD_AUDIO, AppOpsManager.OPSTR_RECORD_AUDIO)) {
            return;
        }
        // 识别文本为空时提示重试
        if (TextUtils.isEmpty(mergedText)) {
            WenkuToast.show("未识别到文字，请重试");
            return;
        }

        if (activity.chatState == RoleChatH5Activity.CHAT_STATE_CAN_NOT_INPUT) {
            WenkuToast.show("正在思考中，请稍后再试");
            return;
        }
        if (activity.chatState == RoleChatH5Activity.CHAT_STATE_RISK_CONTROL) {
            WenkuToast.show("换个话题重新开始吧");
            return;
        }
        // The statistics type is "1" only when isSelfRole is exactly "1", otherwise "2" (including
        // when it is null); the event is sent before the text.
        BdStatisticsService.getInstance().sendEvent("10533", "act_id", "10533","type", "1".equals(activity.isSelfRole)?"1":"2","invited", activity.isInvited, "id", activity.roleId);
        activity.sendUserInputToH5(mergedText);
    }
}
