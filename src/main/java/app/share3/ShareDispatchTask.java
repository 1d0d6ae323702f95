package app.share3;

import android.app.Activity;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;

/**
 * Holds the arguments for a deferred dispatchShare call, so the share can be posted and run
 * later.
 */
public final class ShareDispatchTask implements Runnable {

    public final QqSharePermissionCallback owner;
    public final H5ShareBean bean;
    public final Activity activity;
    public final ShareListener listener;

    public ShareDispatchTask(QqSharePermissionCallback owner, H5ShareBean bean,
                      Activity activity, ShareListener listener) {
        this.owner = owner;
        this.bean = bean;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Uses the values fixed at construction; none of them are checked here.
        owner.dispatchShare(bean, activity, listener);
    }
}
