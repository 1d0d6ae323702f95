/*
 * Handles the user's answer to the audio recording prompt. First it stores the request under the
 * key startRecording in the client's pending map, creating the map on first use, so the client can
 * resume or fail the recording once the permission result arrives. Agreement asks the system for
 * RECORD_AUDIO with request code 244. Refusal hands the client a denial result for that same code.
 */
package com.baidu.wallet.lightapp.business;

import android.Manifest;
import android.content.Context;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.core.utils.BaiduWalletUtils;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;

import java.util.HashMap;

public class RecordPermissionCallback implements BaiduWalletUtils.IRequestPermissionCallBack {
    public final ILightappInvokerCallback callback;
    public final LightappBusinessClient client;
    public final Context context;
    public final String callbackId;
    public final String params;

    public RecordPermissionCallback(LightappBusinessClient client, Context context, String params, ILightappInvokerCallback callback, String callbackId) {
        this.client = client;
        this.context = context;
        this.params = params;
        this.callback = callback;
        this.callbackId = callbackId;
    }

    @Override
    public void isAllAgree(Boolean isAllAgree) {
        // A later recording request overwrites the stored entry under the same key, so only the
        // latest one is kept.
        if (LightappBusinessClient.getPendingMap(client) == null) {
            LightappBusinessClient.setPendingMap(client, new HashMap());
        }
        LightappBusinessClient.getPendingMap(client)
                .put("startRecording", client.new PendingRequest(context, params, callback, callbackId));
        if (isAllAgree) {
            if (!PermissionManager.checkCallingOrSelfPermission(client.getActivity(),
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    244)) {
                // A false return from the permission check is reported at once as error 10002 (no
                // recording permission).
                LightappUtils.onError(callback, callbackId, "10002", "无录音权限", "startRecordingFail");
            }
        } else {
            client.onRequestPermissionsResult("",
                    244,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    new int[]{-1});
        }
    }

    @Override
    public void isShow(String s, Boolean isShow) {

    }

    @Override
    public void requestResult(String s, Boolean isSuc) {

    }
}
