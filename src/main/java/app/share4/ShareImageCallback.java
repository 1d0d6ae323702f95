/*
 * Receives the result of the image download that shareWithImage starts, and always ends in
 * controller.share. When the download gives a File, the file is copied to a timestamped png under
 * StoragePaths.downloadRoot and that path is stored on the bean. Any other result goes through
 * onError, which shares without a local image path.
 */
package app.share4;

import android.app.Activity;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import java.io.File;

import app.config3.StoragePaths;
import stats2.ResultCallback;

// 带图分享回调类
public class ShareImageCallback extends ResultCallback {
    public final H5ShareController controller;
    public final H5ShareBean bean;
    public final Activity activity;
    public final ShareListener listener;

    public ShareImageCallback(H5ShareController controller, H5ShareBean bean,
                              Activity activity, ShareListener listener) {
        this.controller = controller;
        this.bean = bean;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, Object data) {
        ShareLoadingDialog.showLoadingDelayed(100L);
        if (data instanceof File) {
            File file = (File) data;
            // 在下载目录下生成带时间戳的文件路径，将图片拷贝到该路径
            String targetName = "share_" + System.currentTimeMillis() + ".png";
            String targetPath = StoragePaths.downloadRoot
                    + File.separator + targetName;
            File target = new File(targetPath);
            FileUtil.copyFileFromPath(file.getAbsolutePath(), target.getAbsolutePath());
            // The copy is checked by whether the target exists, not by a return value. If the copy
            // failed, the downloaded file's own path is used instead.
            if (target.exists()) {
                bean.shareImageDownloadLocalPath = target.getAbsolutePath();
            } else {
                // 兜底：直接使用原始路径
                bean.shareImageDownloadLocalPath = file.getAbsolutePath();
            }
            controller.share(activity, bean, listener);
        } else {
            // Data that is not a File is treated as an error with code -1.
            onError(-1, data);
        }
    }

    @Override
    public void onError(int code, Object data) {
        ShareLoadingDialog.showLoadingNow();
        // Shares anyway, leaving shareImageDownloadLocalPath unchanged.
        controller.share(activity, bean, listener);
    }
}
