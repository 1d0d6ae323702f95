/*
 * Reacts to the user's answer in the wallet's own prompt for camera and storage access. On
 * agreement it asks the system for both permissions through the client's activity holder; on
 * refusal it hands the client a denial result directly, so the client's result handling runs in
 * both cases.
 */
package com.baidu.wallet.lightapp.business;

import android.Manifest;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.wallet.core.utils.BaiduWalletUtils;

public class CameraPermissionCallback implements BaiduWalletUtils.IRequestPermissionCallBack {
    public final String callbackId;
    public final LightappBusinessClient client;

    public CameraPermissionCallback(LightappBusinessClient client, String callbackId) {
        this.client = client;
        this.callbackId = callbackId;
    }

    @Override
    public void isAllAgree(Boolean isAllAgree) {
        // Both branches use request code 245, and the refusal branch reports both permissions with
        // -1 in each slot, mirroring the request made when the user agrees.
        if (isAllAgree) {
            PermissionManager.checkCallingOrSelfPermission(LightappBusinessClient.getActivityHolder(client).getActivity(),
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    245);
        } else {
            client.onRequestPermissionsResult(callbackId,
                    245,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{-1, -1});
        }
    }

    @Override
    public void isShow(String s, Boolean isShow) {

    }

    @Override
    public void requestResult(String s, Boolean isSuc) {

    }
}
