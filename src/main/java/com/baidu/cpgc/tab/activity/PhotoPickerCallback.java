/*
 * Permission callback that opens the photo picker through the network manager from ServiceRegistry
 * once every requested permission is granted. The picker is limited to the slots still free. The
 * other overrides only delegate to PermissionCallback.
 */
package com.baidu.cpgc.tab.activity;

import androidx.annotation.NonNull;

import app.account.ServiceRegistry;

import app.permission.PermissionCallback;

import java.util.List;

public class PhotoPickerCallback extends PermissionCallback {
    private final PublishActivity activity;

    public PhotoPickerCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPerms) {
        super.onPermissionsDenied(requestCode, deniedPerms);
    }

    @Override
    public void onAllGranted(int requestCode) {
        super.onAllGranted(requestCode);

        // 最多可选 9 张，减去已选数量
        int remaining = 9 - PublishActivity.getSelectedMedia(activity).size();
        // With 4 items already selected, remaining is 5; the value is not clamped, so it reaches
        // zero or below at 9 or more.
        ServiceRegistry.getInstance().getNetworkManager().pickWithOptions(activity, 1112,
                    remaining,"from_publish_page", false, false, null,0 , false, false);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> grantedPerms) {
        super.onPermissionsGranted(requestCode, grantedPerms);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
