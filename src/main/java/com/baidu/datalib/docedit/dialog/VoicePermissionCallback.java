/*
 * Receives the permission result requested in VoicePermissionListener.onFinish, carrying the
 * recognized text and its origin tag. On grant it reports event 8518 and then uses the text. Empty
 * text shows a toast. Other text is sent to the AI input, and the bottom input layout is then
 * hidden. The rationale and denial overrides only delegate to PermissionCallback.
 */
package com.baidu.datalib.docedit.dialog;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

import app.permission.PermissionCallback;

import java.util.List;

public class VoicePermissionCallback extends PermissionCallback {
    /**
     * The listener supplies the activity that every static WKDocEditAiCreationActivity helper here
     * reads from.
     */
    private VoicePermissionListener listener;
    private String from;
    private String text;

    public VoicePermissionCallback(VoicePermissionListener listener, String from, String text) {
        this.listener = listener;
        this.from = from;
        this.text = text;
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        // TextUtils.isEmpty treats null and "" alike, so docTitle and docId are sent as "" in both
        // cases. For example, a null title is reported as "". Each getter is called a second time
        // when its value is non-empty.
        BdStatisticsService.getInstance()
                .sendEvent("8518",
                        "act_id", "8518",
                        "from", from,
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "docTitle", TextUtils.isEmpty(WKDocEditAiCreationActivity.getDocTitle(listener.activity)) ? "" : WKDocEditAiCreationActivity.getDocTitle(listener.activity),
                        "docId", TextUtils.isEmpty(WKDocEditAiCreationActivity.getDocId2(listener.activity)) ? "" : WKDocEditAiCreationActivity.getDocId2(listener.activity),
                        "docType", WKDocEditAiCreationActivity.getDocType(listener.activity),
                        "text", text);
        // The statistics event is sent before this check, so an empty recognition is still
        // reported, with the text as given.
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.showCenterToast("未识别到文字");
            return;
        }
        // Only non-empty text gets here. It goes to the AI input first, and after that the bottom
        // input layout is hidden.
        WKDocEditAiCreationActivity.sendAiInput(listener.activity, text);
        WKDocEditAiCreationActivity.setInputBottomLayoutVisible(listener.activity, false);
    }

    /**
     * This override and the two below add nothing, so denial and rationale handling is whatever
     * PermissionCallback does.
     */
    @Override
    public boolean shouldShowRationale(int requestCode, @NonNull List<String> perms) {
        return super.shouldShowRationale(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onRationaleDenied() {
        super.onRationaleDenied();
    }
}
