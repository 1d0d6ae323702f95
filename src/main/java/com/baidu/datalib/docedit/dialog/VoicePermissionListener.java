/*
 * Handles voice-view callbacks for the AI creation activity. When recognition finishes, it
 * requests record-audio permission with request code 10001, and the resulting
 * VoicePermissionCallback then uses the recognized text. A slide-cancel only sends statistics
 * event 8519. A denial is tracked in a stored boolean preference. The first denial only sets the
 * flag, and every later denial shows a message dialog. A static helper opens the system permission
 * settings.
 */
package com.baidu.datalib.docedit.dialog;

import android.Manifest;
import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView2;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

import app.permission.PermissionRequest2;
import app.util5.PrefsStore;

public class VoicePermissionListener implements AigcVoiceView2.IAigcVoiceViewListener {
    /**
     * Public so that VoicePermissionCallback can reach the activity through its listener
     * reference.
     */
    public WKDocEditAiCreationActivity activity;

    public VoicePermissionListener(WKDocEditAiCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied() {
        // 曾被拒绝过录音权限时弹出提示
        if (PrefsStore.getInstance().getBoolean(
                "key_aigc_doc_edit_voice_permission_denied", false)) {
            MessageDialog messageDialog = new MessageDialog(activity);
            messageDialog.setMessageText(activity.getResources().getString(R.string.ai_voice_no_permission));
            messageDialog.setListener(new AiCreationFirstCallback());
            messageDialog.show();
        }

        // The flag is written on every denial, whether or not the dialog was shown, and is never
        // reset here.
        PrefsStore.getInstance().commitBoolean(
                "key_aigc_doc_edit_voice_permission_denied", true);
    }

    @Override
    public void onSlideCancel(String text, String from) {
        // Same fields as event 8518 in VoicePermissionCallback. docTitle and docId fall back to ""
        // when null or empty.
        BdStatisticsService.getInstance()
                .sendEvent("8519",
                        "act_id", "8519",
                        "from", from,
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "docTitle", TextUtils.isEmpty(WKDocEditAiCreationActivity.getDocTitle(activity)) ? "" : WKDocEditAiCreationActivity.getDocTitle(activity),
                        "docId", TextUtils.isEmpty(WKDocEditAiCreationActivity.getDocId2(activity)) ? "" : WKDocEditAiCreationActivity.getDocId2(activity),
                        "docType", WKDocEditAiCreationActivity.getDocType(activity),
                        "text", text);
    }

    @Override
    public void onFinish(String text, String from, String logId, String type) {
        // Permission is checked at finish time, not at start. The text and origin tag are captured
        // in the callback and used only if the grant arrives.
        PermissionRequest2.create().withRequestCode(10001).setRationaleEnabled(true)
                .withPermissions(Manifest.permission.RECORD_AUDIO)
                .withListener(new VoicePermissionCallback(this, from, text))
                .startWithActivity(activity, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Opens the system permission settings through PermissionsChecker.
     */
    public static void openPermissionSetting() {
        PermissionsChecker.getInstance().openPermissionSetting();
    }
}
