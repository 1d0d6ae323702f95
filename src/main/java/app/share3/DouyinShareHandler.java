/*
 * Shares into the app named by PACKAGE_NAME by opening it rather than passing content to it.
 * Images are first saved to the album and videos are first downloaded, and the app is then
 * launched from the save or download callbacks. Launch success or failure goes to the
 * H5ShareController listener.
 */
package app.share3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;

import app.share4.H5ShareController;
import component.toolkit.utils.AppUtils;

/**
 * 抖音分享处理类
 */
public class DouyinShareHandler extends BaseShareHandler {

    private static final String PACKAGE_NAME = "com.ss.android.ugc.aweme";

    /**
     * The constructor only reports a null or finishing activity to the shared listener. The
     * handler is still created, and share makes its own null check.
     */
    public DouyinShareHandler(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            if (H5ShareController.getInstance().listener != null)
                H5ShareController.getInstance().listener.onFail("activity 为 null");

        }
    }

    @Override
    public void launchShareIntent(Intent intent) {

    }

    @Override
    public boolean isAppInstalled(Context context) {
        return AppUtils.isApplicationAvilible(context, PACKAGE_NAME);
    }

    @Override
    public void shareDefault() {

    }

    @Override
    public void share(H5ShareBean shareBean, final Activity activity, ShareListener listener) {
        if (shareBean != null && activity != null) {
            if (shareBean.contentType == 1) {
                // When hasSavePicToAlbum is set, the save is skipped. Otherwise
                // SaveSuccessCallback opens the app once the album save succeeds.
                if (shareBean.hasSavePicToAlbum) {
                    openDouyin(activity);
                } else {
                    saveImageToAlbum(shareBean, activity, new SaveSuccessCallback(this, activity));
                }
            } else if (shareBean.contentType == 4) {
                // Type 4 downloads the video first. SaveCallback opens the app on success and
                // forwards the error message on failure.
                shareVideo(shareBean, activity, new SaveCallback(this, activity));
            } else {
                // All other types just open the app without handing over any content.
                openDouyin(activity);
            }
        } else {
            if (H5ShareController.getInstance().listener != null)
                H5ShareController.getInstance().listener.onFail("shareBean || activity is null");
        }
    }

    /**
     * 打开抖音
     */
    public void openDouyin(Activity activity) {
        // openApp checks installation and starts the package's launcher activity. The outcome is
        // reported as onSuccess or onFail.
        if (openApp(activity, PACKAGE_NAME)) {
            if (H5ShareController.getInstance().listener != null)
                H5ShareController.getInstance().listener.onSuccess();
        } else {
            if (H5ShareController.getInstance().listener != null)
                H5ShareController.getInstance().listener.onFail("打开抖音APP失败");
        }
    }
}
