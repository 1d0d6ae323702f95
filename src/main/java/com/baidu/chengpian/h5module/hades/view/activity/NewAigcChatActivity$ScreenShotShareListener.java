/*
 * Turns screenshot callbacks for the chat activity into share checks in its hosted fragment. A
 * detected screenshot triggers the fragment's share check and a statistics event. A permission
 * request makes the fragment check sharing with a file callback built on this listener. The
 * storage permission request is private, and code outside the class reaches it only through the
 * static helper.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.OnScreenShotListener;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

public class NewAigcChatActivity$ScreenShotShareListener implements OnScreenShotListener {
    private final NewAigcChatActivity activity;

    public NewAigcChatActivity$ScreenShotShareListener(NewAigcChatActivity activity) {
        this.activity = activity;
    }

    public static void requestStoragePermissionFor(NewAigcChatActivity$ScreenShotShareListener listener, String param) {
        listener.requestStoragePermission(param);
    }

    @Override
    public void onScreenShot(String filePath) {
        if (NewAigcChatActivity.fragmentOf(this.activity) != null) {
            NewAigcChatActivity.fragmentOf(this.activity).checkShare();
            BdStatisticsService.getInstance().sendEvent("8572", "act_id", "8572");
        }
    }

    @Override
    public void requestPermission() {
        if (NewAigcChatActivity.fragmentOf(this.activity) != null) {
            NewAigcChatActivity.fragmentOf(this.activity).checkShare(new NewAigcChatFileCallback(this));
        }
    }

    private void requestStoragePermission(String param) {
        // Any value other than the exact string "true", including null, makes no request.
        if ("true".equals(param)) {
            String[] permissionMessage = {"捣谷APP将使用存储权限", "为了正常使用图片的导出功能，请允许捣谷APP使用存储权限，您可以通过系统“设置”进行权限管理"};
            PermissionsChecker.getInstance().requestPermissionsDefault(this.activity, permissionMessage, "android.permission.WRITE_EXTERNAL_STORAGE");
        }

    }
}
