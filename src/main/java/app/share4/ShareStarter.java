/*
 * A Runnable that H5ShareController.share posts to the UI thread when the user must choose a
 * platform. It fills in default platforms when the bean has none, then opens the dialog through
 * ShareDialogLauncher.showShareByUiType with the caller's raw listener. A null bean shows a toast
 * and reports failure.
 */
package app.share4;

import android.app.Activity;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;

import component.toolkit.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 分享调度类
public class ShareStarter implements Runnable {
    public final H5ShareController controller;
    public final H5ShareBean bean;
    public final Activity activity;
    public final ShareListener listener;

    public ShareStarter(H5ShareController controller, H5ShareBean bean, Activity activity, ShareListener listener) {
        this.controller = controller;
        this.bean = bean;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        H5ShareBean shareBean = bean;
        if (shareBean != null) {
            List<Integer> platforms = shareBean.platform;
            // Both null and empty lists get the defaults 12, 11, 21, 31, in that order. They are
            // wrapped in a new ArrayList, so the list can be changed later.
            if (platforms == null || platforms.size() <= 0) {
                List<Integer> defaultPlatforms = new ArrayList<>(Arrays.asList(
                        12,
                        11,
                        21,
                        31));
                shareBean.platform = defaultPlatforms;
            }
            ShareDialogLauncher.showShareByUiType(activity, shareBean, listener);
        } else {
            // The toast is shown even when there is no listener to notify.
            ToastUtils.showToast("分享数据缺失");
            if (listener != null) {
                listener.onFail("分享数据缺失");
            }
        }
    }
}
