/*
 * Receives screenshot events for ExploreAigcChatActivity and forwards them to its creation
 * fragment, which is read through the activity on each call and skipped when null. The permission
 * path gives the fragment a callback that leads back to dispatchStoragePermission, which asks for
 * write-storage permission along with an explanatory tip.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.Manifest;

import com.baidu.chengpian.uniformcomponent.listener.OnScreenShotListener;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

public class ScreenShotListener implements OnScreenShotListener {
    public final ExploreAigcChatActivity activity;

    public ScreenShotListener(ExploreAigcChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenShot(String imagePath) {
        if (ExploreAigcChatActivity.getCreationFragment(activity) != null) {
            ExploreAigcChatActivity.getCreationFragment(activity).checkShare();
        }
    }

    @Override
    public void requestPermission() {
        if (ExploreAigcChatActivity.getCreationFragment(activity) != null) {
            ExploreAigcChatActivity.getCreationFragment(activity).checkShare(new ExploreAigcChatFileCallback(this));
        }
    }

    // Entry point for the checkShare callback
    public static void dispatchStoragePermission(ScreenShotListener self, String value) {
        self.requestStoragePermission(value);
    }

    public final void requestStoragePermission(String value) {
        // Only the exact string true triggers the request; null or any other value does nothing.
        if ("true".equals(value)) {
            String[] tip = new String[]{"捣谷APP将使用存储权限", "为了正常使用图片的导出功能，请允许捣谷APP使用存储权限，您可以通过系统“设置”进行权限管理"};
            PermissionsChecker.getInstance().requestPermissionsDefault(activity, tip, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
