/*
 * A Runnable that defers QqSharePermissionCallback.saveBitmapAndShare, with its owner and three
 * arguments fixed at construction. Each run() makes one call with the same bean, activity and
 * listener. The task holds a strong reference to the activity for as long as the task itself is
 * kept.
 */
package app.share3;

import android.app.Activity;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;

/**
 * Captures the arguments so that saveBitmapAndShare can run later, for example when posted
 * to another thread.
 */
public final class SharePostTask implements Runnable {

    public final QqSharePermissionCallback owner;
    public final H5ShareBean bean;
    public final Activity activity;
    public final ShareListener listener;

    public SharePostTask(QqSharePermissionCallback owner, H5ShareBean bean,
                  Activity activity, ShareListener listener) {
        this.owner = owner;
        this.bean = bean;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        owner.saveBitmapAndShare(bean, activity, listener);
    }
}
