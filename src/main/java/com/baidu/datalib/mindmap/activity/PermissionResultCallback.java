/*
 * Receives the outcome of the storage-permission request that TopBarClickListener.onFinish starts
 * before saving. Only a grant does its own work: it logs statistics event 8418 and asks the page
 * to export its data with the value "3". Rationale, denial and completion just defer to the base
 * class.
 */
package com.baidu.datalib.mindmap.activity;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import java.util.List;

import app.permission.PermissionCallback;

public class PermissionResultCallback extends PermissionCallback {
    private final TopBarClickListener topBarListener;

    public PermissionResultCallback(TopBarClickListener topBarListener) {
        this.topBarListener = topBarListener;
    }

    @Override
    public boolean onRationale(int requestCode, @NonNull List<String> deniedPermissions) {
        return super.onRationale(requestCode, deniedPermissions);
    }

    @Override
    public void onGranted(int requestCode) {
        super.onGranted(requestCode);
        BdStatisticsService.getInstance().sendEvent("8418", "act_id",
                "8418");
        // Reaches the activity through the listener's package-visible field, so the export goes to
        // the same page that started the request.
        topBarListener.activity.exportData("3");
    }

    @Override
    public void onDenied(int requestCode, @NonNull List<String> deniedPermissions) {
        super.onDenied(requestCode, deniedPermissions);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
}
