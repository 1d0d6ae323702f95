/*
 * Handles the user's answer to a permission prompt for a light app, using the client, permissions
 * and callback name fixed at construction. Only the overall answer is acted on; the per-permission
 * callbacks do nothing.
 */
package com.baidu.wallet.lightapp.business;

import android.content.pm.PackageManager;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.wallet.core.utils.BaiduWalletUtils;

public class PermissionRetryCallback implements BaiduWalletUtils.IRequestPermissionCallBack {
    public final LightappBusinessClient client;
    public final String[] permissions;
    public final String callbackName;

    public PermissionRetryCallback(LightappBusinessClient client, String[] permissions, String callbackName) {
        this.client = client;
        this.permissions = permissions;
        this.callbackName = callbackName;
    }

    @Override
    public void isAllAgree(Boolean isAllAgree) {
        // On agreement PermissionManager checks the permissions for the host activity under
        // request code 4. On refusal the client receives that code with a single PERMISSION_DENIED
        // entry, even for several permissions. A null Boolean throws when unboxed.
        if (isAllAgree) {
            PermissionManager.checkCallingOrSelfPermission(LightappBusinessClient.getActivityHost(client).getActivity(), permissions, 4);
        } else {
            client.onRequestPermissionsResult(callbackName, 4, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        }
    }

    @Override
    public void isShow(String requestPermission, Boolean isShow) {
    }

    @Override
    public void requestResult(String requestPermission, Boolean isAllow) {
    }
}
