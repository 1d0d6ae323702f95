/*
 * Receives the VIP-status check that the share dialog starts on event 306. The value must be a
 * non-null Boolean: on true it closes the dialog and replays the last share tap to the listener,
 * and errors are ignored.
 */
package com.baidu.datalib.docedit.dialog;

import stats2.ResultCallback;

/**
 * 监听分享结果
 */
class ShareResultCallback extends ResultCallback {

    private final WKPPTPreviewShareDialog dialog;

    ShareResultCallback(WKPPTPreviewShareDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int code, Object value) {
        if ((Boolean) value) {
            dialog.dismiss();
            if (dialog.getLastClickedView() != null && dialog.getListener() != null) {
                dialog.getListener().onShareClicked(dialog.getLastClickedView());
            }
        }
    }

    @Override
    public void onError(int code, Object value) {
    }
}
