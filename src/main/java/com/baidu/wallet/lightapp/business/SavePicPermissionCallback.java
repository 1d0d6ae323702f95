/*
 * Handles the user's answer to the storage prompt before a picture is saved. It records the
 * request under savePic in the client's pending map, creating the map if needed. On agreement it
 * asks the system for WRITE_EXTERNAL_STORAGE with request code 248 through the client's activity
 * holder. On refusal it hands the client a denial result for that code, carrying this request's
 * callback id.
 */
package com.baidu.wallet.lightapp.business;

import android.Manifest;
import android.content.Context;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.core.utils.BaiduWalletUtils;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;

import java.util.HashMap;

public class SavePicPermissionCallback implements BaiduWalletUtils.IRequestPermissionCallBack {
    public final ILightappInvokerCallback callback;
    public final LightappBusinessClient client;
    public final Context context;
    public final String callbackId;
    public final String params;

    public SavePicPermissionCallback(LightappBusinessClient client, Context context, String params, ILightappInvokerCallback callback, String callbackId) {
        this.client = client;
        this.context = context;
        this.params = params;
        this.callback = callback;
        this.callbackId = callbackId;
    }

    @Override
    public void isAllAgree(Boolean isAllAgree) {
        // The pending map is shared with the recording flow, so savePic and startRecording entries
        // sit side by side under different keys, whichever request creates the map first.
        if (LightappBusinessClient.getPendingMap(client) == null) {
            LightappBusinessClient.setPendingMap(client, new HashMap());
        }
        LightappBusinessClient.getPendingMap(client)
                .put("savePic", client.new PendingRequest(context, params, callback, callbackId));
        if (isAllAgree) {
            if (!PermissionManager.checkCallingOrSelfPermission(LightappBusinessClient.getActivityHolder(client).getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    248)) {
                // When the check returns false the caller gets error 10002 (no storage permission)
                // at once.
                LightappUtils.onError(callback, "", "10002", "无储存权限", "");
            }
        } else {
            client.onRequestPermissionsResult(callbackId,
                    248,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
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
