/*
 * Completes a deferred copy once user info has been refreshed. It puts the text that copySelected
 * stored in the activity's copyText onto the clipboard, shows a success toast and leaves edit
 * mode.
 */
package com.baidu.datalib.notes;

import app.util2.DeviceScreenUtil;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ResultCallback;

public class CopySuccessCallback extends ResultCallback {
    public final WKDataLibNotesActivity activity;

    public CopySuccessCallback(WKDataLibNotesActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * A failed user-info request is ignored, so copyText is not copied and the editor stays open.
     */
    @Override
    public void onError(int code, Object data) {
    }

    @Override
    public void onSuccess(int code, Object data) {
        DeviceScreenUtil.copyTextToClipboard(this.activity.copyText, this.activity);
        WenkuToast.showLong("复制成功");
        this.activity.exitEditor();
    }
}
