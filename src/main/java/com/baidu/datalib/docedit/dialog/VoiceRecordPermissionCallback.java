/*
 * Receives the record-audio permission result requested in VoiceStateListener.onVoiceStart. On
 * grant it posts a StartVoiceRunnable to the voice view with a 100 ms delay. The other overrides
 * only delegate to PermissionCallback.
 */
package com.baidu.datalib.docedit.dialog;

import androidx.annotation.NonNull;

import app.permission.PermissionCallback;

import java.util.List;

public class VoiceRecordPermissionCallback extends PermissionCallback {
    /**
     * Package-private, with from below, so that StartVoiceRunnable can read the activity and
     * origin tag.
     */
    VoiceStateListener listener;
    String from;

    public VoiceRecordPermissionCallback(VoiceStateListener listener, String from) {
        this.listener = listener;
        this.from = from;
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        // The runnable is posted on the voice view itself, so it runs on that view's thread 100 ms
        // after the grant.
        WKDocEditAiCreationActivity.getVoiceView2(
                listener.activity).postDelayed(
                        new StartVoiceRunnable(this), 100);
    }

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
