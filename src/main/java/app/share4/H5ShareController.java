/*
 * A process-wide singleton that sends an H5 share request to a platform-specific BaseShareHandler.
 * share() either posts ShareStarter to the UI thread to show a share dialog (directType 0) or
 * calls startShareFlow for a direct share. startShareFlow stores the bean and a wrapped listener
 * in shared fields, and startShare later reads them to build a handler, check that it is
 * installed, log the event and run it. The ShareListenerProxy wrapper calls release on start and
 * on every terminal callback, so these fields only live for one share.
 */
package app.share4;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.share3.BaiduHiShareHandler;
import app.share3.BaseShareHandler;
import app.share3.DouyinShareHandler;
import app.share3.H5ShareHandler;
import app.share3.QqShareExecutor;
import app.share3.WeChatShareExecutor;
import app.share3.WeiboShareHelper;
import app.share3.XhsShareHelper;
import app.util5.TaskExecutor2;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareEventHandlerActivity;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import stats2.ProtocolManager;

/**
 * H5分享业务网关
 */
public class H5ShareController {

    /**
     * Bean of the share in progress. startShareFlow sets it, startShare reads it and release
     * clears it, so startShare fails if release has already run.
     */
    public H5ShareBean shareBean;
    /**
     * Handler built by startShare and used by onShareResult. release calls shareDefault on it
     * before clearing it.
     */
    public BaseShareHandler shareInstance;
    /**
     * Holds the ShareListenerProxy, never the caller's raw listener. It is null after release.
     */
    public ShareListener listener; // 代理后
    public ShareListener primaryListener;
    /**
     * Weak references so that the singleton never keeps an Activity alive.
     */
    public WeakReference<Activity> finishActivity;
    /**
     * Set by startShare to the activity running the share, so that release can finish it.
     */
    public WeakReference<Activity> shareActivity;

    public H5ShareController() {
    }

    /**
     * Holder idiom: the JVM creates the instance once, when the holder class is first initialized,
     * and does so without races between threads.
     */
    public static class SingletonHolder {
        public static final H5ShareController instance = new H5ShareController();

        public static H5ShareController getInstance() {
            return instance;
        }
    }

    public static H5ShareController getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 代理监听器：在终结事件上触发 finish 和 release
     */
    public static class ShareListenerProxy extends ShareListener {
        /**
         * The caller's listener, which gets every event before the proxy does its cleanup.
         */
        public ShareListener wrapped;

        public ShareListenerProxy(ShareListener wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void onProgress(int type) {
            wrapped.onProgress(type);
        }

        @Override
        public void onStart() {
            wrapped.onStart();
            // Start counts as an end point for cleanup: state is released right away, but no
            // delayed finish is posted.
            H5ShareController.getInstance().release();
        }

        @Override
        public void onPlatformSwitch(int type) {
            wrapped.onPlatformSwitch(type);
        }

        @Override
        public void onCancel() {
            wrapped.onCancel();
            // The wrapped listener is told first, then the delayed finish is posted, then release
            // clears the fields. The proxy always acts on the singleton, not on the controller
            // that created it.
            H5ShareController.getInstance().scheduleFinish();
            H5ShareController.getInstance().release();
        }

        @Override
        public void onFail(String tip) {
            wrapped.onFail(tip);
            H5ShareController.getInstance().scheduleFinish();
            H5ShareController.getInstance().release();
        }

        @Override
        public void onSuccess() {
            wrapped.onSuccess();
            H5ShareController.getInstance().scheduleFinish();
            H5ShareController.getInstance().release();
        }
    }

    /**
     * 封装监听器，保证终态事件后 finishActivity 与 release
     */
    public final ShareListener wrapListener(ShareListener l) {
        // Each call makes a new proxy. A null argument makes every proxy callback throw
        // NullPointerException.
        return new ShareListenerProxy(l);
    }

    /**
     * 原始分享（带调度）
     */
    public void share(final Activity activity, final H5ShareBean shareBean, final ShareListener listener) {
        // Returns without telling the listener. shareWithImage reports the same case.
        if (activity == null || shareBean == null) {
            return;
        }

        try {
            if (shareBean.directType == 0) {
                // directType 0 means the user still has to pick a platform, so the dialog is built
                // on the UI thread.
                activity.runOnUiThread(new ShareStarter(this, shareBean, activity, listener));
            } else {
                if (shareBean.platform != null) {
                    // In direct mode, ids 21, 22 and 31 are removed from the platform list by
                    // Integer equality. A list that cannot remove elements throws, and the catch
                    // below reports that.
                    shareBean.platform.removeAll(Arrays.asList(21, 22, 31));
                }
                startShareFlow(activity, shareBean, listener);
            }
        } catch (Exception e) {
            // Goes to the raw listener, so no finish or release is triggered on this path.
            listener.onFail(e.getMessage());
        }
    }

    /**
     * 带图分享
     */
    public void shareWithImage(final Activity activity, final H5ShareBean shareBean, final ShareListener listener) {
        if (shareBean == null || activity == null) {
            if (listener != null) {
                listener.onFail("shareBean || activity is null");
            }
            return;
        }
        // Shows a loading dialog and downloads the image. ShareImageCallback calls share on both
        // success and error, so a failed download still shares, just without a local image.
        if (!TextUtils.isEmpty(shareBean.imageUrl)) {
            ShareLoadingDialog.showLoadingDialog(activity);
            ProtocolManager.getInstance().getImageLoader()
                    .downloadImage(shareBean.imageUrl, new ShareImageCallback(this, shareBean, activity, listener));
        } else {
            share(activity, shareBean, listener);
        }
    }

    public void scheduleFinish() {
        // FinishActivityTask is built with this controller and runs 800 ms later. By then the
        // proxy has usually already called release.
        TaskExecutor2.postDelayed(new FinishActivityTask(this), 800L);
    }

    // 初始化分享实例
    public final BaseShareHandler createShareInstance(H5ShareBean h5ShareBean, Activity ctx) {
        BaseShareHandler shareExecutor = null;
        if (h5ShareBean != null) {
            // A null bean gives a null handler, the same as an unknown directType.
            shareExecutor = createShareExecutor(h5ShareBean.directType, ctx);
        }

        if (shareExecutor == null && getInstance().listener != null) {
            // Reports through the singleton's wrapped listener. startShare reports a null handler
            // again, so the listener can get two onFail calls.
            getInstance().listener.onFail("mShareExecutor_initInstance_Fail");
        }

        return shareExecutor;
    }

    /**
     * 分享结果回调
     *
     * @param resultIntent 可为null
     * @param scene        未使用
     */
    public void onShareResult(Intent resultIntent, Object scene) {
        // Sends the returned intent on to the active handler. A null handler counts as a failure,
        // because null is never an instance of WeiboShareHelper. Only a WeiboShareHelper handler
        // with a null intent is skipped silently.
        if (shareInstance != null && resultIntent != null) {
            shareInstance.launchShareIntent(resultIntent);
        } else {
            if (!(shareInstance instanceof WeiboShareHelper)) {
                if (listener != null) {
                    listener.onFail("Intent is null");
                }
            }
        }
    }

    public final void finishActivity() {
        try {
            if (finishActivity != null && finishActivity.get() != null) {
                Activity ac = finishActivity.get();
                // Skips activities that are already finishing. overridePendingTransition(0, 0)
                // after finish() removes the exit animation. Any exception is swallowed.
                if (!ac.isFinishing()) {
                    ac.finish();
                    ac.overridePendingTransition(0, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 分享初始化操作
     *
     * @param shareBean 分享内容实体
     * @param listener  分享状态监听器
     */
    public void startShareFlow(final Activity activity, final H5ShareBean shareBean, final ShareListener listener) {
        this.shareBean = shareBean;
        // Wraps the listener so that every terminal event clears this shared state.
        this.listener = wrapListener(listener);

        // directCallback 1 skips the handler activity: the listener gets onProgress(directType)
        // and then onStart, and onStart triggers release through the proxy. A null bean takes the
        // activity path.
        if (shareBean != null && shareBean.directCallback == 1) {
            this.listener.onProgress(shareBean.directType);
            this.listener.onStart();
        } else {
            activity.startActivity(ShareEventHandlerActivity.newInstance(activity, 0X31E));
        }
    }

    // 每次分享之前的操作
    public void startShare(Activity ctx) {
        // Needs the bean stored by startShareFlow. Each failure branch below finishes ctx.
        shareInstance = createShareInstance(shareBean, ctx);

        if (shareInstance == null) {
            if (getInstance().listener != null) {
                getInstance().listener.onFail("mShareInstance初始化失败");
            }
            ctx.finish();
        } else if (!shareInstance.isAppInstalled(ctx)) {
            if (getInstance().listener != null) {
                getInstance().listener.onFail("mShareInstance安装验证未安装");
            }
            ctx.finish();
        } else {
            // listener is null here once release has run, for example after a direct-callback
            // onStart. ctx is then simply finished.
            if (listener == null) {
                ctx.finish();
            } else {
                H5ShareBean shareBean = this.shareBean;
                // Logs act 10291 with the bean's source, directType and contentType and the
                // configured jumpLevel.
                ProtocolManager.getInstance().getLogger().addAct("10291", new Object[]{
                        "act_id", "10291",
                        "source", shareBean.source,
                        "directType", shareBean.directType,
                        "type", WKConfig.getInstance().jumpLevel,
                        "contentType", this.shareBean.contentType});

                shareActivity = new WeakReference<>(ctx);
                // The handler gets the proxy, so its terminal callbacks lead to scheduleFinish and
                // release.
                shareInstance.share(this.shareBean, ctx, listener);
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Clears per-share state so that the next share starts fresh. shareDefault runs before the
        // handler reference is dropped, and any exception while finishing the share activity is
        // swallowed.
        primaryListener = null;
        listener = null;
        shareBean = null;

        if (shareInstance != null) {
            shareInstance.shareDefault();
        }

        shareInstance = null;

        try {
            if (shareActivity != null && shareActivity.get() != null) {
                shareActivity.get().finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 分享工厂
     *
     * @param shareType 分享类型
     * @param activity  activity
     * @return {@link BaseShareHandler}
     */
    public static BaseShareHandler createShareExecutor(int shareType, Activity activity) {

        // Several ids share a handler: 11–13, 21–23, and the ten ids from 42 to 88 that map to
        // H5ShareHandler. Ids 31, 70 and 80 are the only ones whose handler gets the activity. Any
        // other id returns null, which createShareInstance reports as a failure.
        switch (shareType) {
            case 11:
            case 12:
            case 13:
                return new WeChatShareExecutor();
            case 21:
            case 22:
            case 23:
                return new QqShareExecutor();
            case 31:
                return new WeiboShareHelper(activity);
            case 41:
                return new BaiduHiShareHandler();
            case 42:
            case 50:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 81:
            case 88:
                return new H5ShareHandler();
            case 70:
                return new XhsShareHelper(activity);
            case 80:
                return new DouyinShareHandler(activity);

            default:
                break;
        }
        return null;
    }
}
