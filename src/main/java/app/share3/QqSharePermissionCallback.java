/*
 * Holds one image share while the storage permission request is pending and resumes it once the
 * permission is granted. Granting starts a SharePostTask in the background. saveBitmapAndShare
 * writes the bean's bitmap to a PNG, stores that path in the bean and posts a ShareDispatchTask to
 * the UI thread, and dispatchShare hands the bean to QqShareExecutor.shareByDirectType. The
 * rationale, denial and finished hooks only defer to PermissionCallback.
 */
package app.share3;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;

import share4.SharePicPaths;
import app.permission.PermissionCallback;
import app.util5.TaskExecutor2;

import java.io.File;
import java.util.List;

public class QqSharePermissionCallback extends PermissionCallback {
    private final QqShareExecutor executor;
    /**
     * Captured at request time; saveBitmapAndShare changes this bean, and the same instance later
     * reaches shareByDirectType.
     */
    private final H5ShareBean shareBean;
    private final Activity shareActivity;
    private final ShareListener shareListener;

    public QqSharePermissionCallback(QqShareExecutor executor,
                                     H5ShareBean shareBean,
                                     Activity shareActivity,
                                     ShareListener shareListener) {
        this.executor = executor;
        this.shareBean = shareBean;
        this.shareActivity = shareActivity;
        this.shareListener = shareListener;
    }

    @Override
    public boolean handleRationale(int requestCode, @NonNull List<String> perms) {
        return super.handleRationale(requestCode, perms);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Runs the save step off the UI thread.
        TaskExecutor2.runInBackground(new SharePostTask(this,shareBean, shareActivity, shareListener));
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onPermissionsFinished() {
        super.onPermissionsFinished();
    }

    /**
     * Calls shareByDirectType rather than share, so the bitmap still set on the bean does not
     * start another permission request.
     */
    public final void dispatchShare(H5ShareBean shareBean, Activity shareActivity, ShareListener shareListener) {
        executor.shareByDirectType(shareBean,shareActivity,shareListener);

    }

    public final void saveBitmapAndShare(H5ShareBean shareBean, Activity shareActivity, ShareListener shareListener) {

        try {
            // Example: with sharePicPath /p/pics/pic.png the image goes to
            // /p/pics/share_<millis>.png, so each call gets its own timestamped name.
            String name = "share_" + System.currentTimeMillis() + ".png";
            String imagePath = new File(SharePicPaths.sharePicPath).getParent() + File.separator + name;
            String sharePath = BitmapUtil.saveBitmapAsPng(imagePath, shareBean.imageBitmap);
            // The share is dispatched only when saving returned a path; an empty result or any
            // exception ends the flow without dispatching.
            if (!TextUtils.isEmpty(sharePath)) {
                //设置图片路径
                shareBean.shareImageDownloadLocalPath = sharePath;
                // Posted to the UI thread because the share it continues starts activities.
                TaskExecutor2.runOnUiThread(new ShareDispatchTask(this, shareBean, shareActivity, shareListener));
            }
        } catch (Exception e) {
        }
    }

}
