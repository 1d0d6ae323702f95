/*
 * Runs the app's self-update flow on top of a client-update library. checkUpdate or
 * appLaunchedCheckUpdate asks the library for update info, and the callback turns the result into
 * a handler message. That message either raises a dialog event or tells the listener no update is
 * needed. downloadBtnClick then starts the APK download. Its progress, finish, cancel and failure
 * come back through LcBroadcastReceiver as handler messages, which drive a progress notification
 * and finally the APK install. All state lives in one lazily created singleton whose fields are
 * shared by the callback, the handler and the public entry points.
 */
package service.appupgrade.lc.manager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.notifyprogressbar.BaseNotifyProgressBar;
import com.baidu.chengpian.base.view.widget.notifyprogressbar.IntentHelper;
import com.baidu.chengpian.base.view.widget.notifyprogressbar.NotifyEntity;
import com.baidu.chengpian.base.view.widget.notifyprogressbar.OreoNotifyProgressBar;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.baidu.clientupdate.ClientUpdater;
import com.baidu.clientupdate.IClientUpdaterCallback;
import com.baidu.clientupdate.appinfo.ClientUpdateInfo;
import com.baidu.clientupdate.appinfo.RuleInfo;

import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class LcPlatform {

    /**
     * These message codes double as the what values that LcBroadcastReceiver sends. 0 and 5 come
     * only from this class's own update-check callback.
     */
    public static final int DOWNLOAD_CANCEL = 3;
    public static final int DOWNLOAD_FAILED = 4;
    public static final int DOWNLOAD_FINISH = 2;
    public static final int DOWNLOAD_IN_PROGRESS = 1;
    public static final int IS_NEW_VERSION = 0;
    public static final int LC_VERSION_NO_NEED_UPDATE = 5;
    public static final String TAG = "LcPlatform";

    /**
     * Update info from the most recent completed check. It may be null, and download, finish and
     * getUpgradeVersion all read it.
     */
    public ClientUpdateInfo mClientInfo;

    public Context mContext;

    public ClientUpdater mUpdater;
    /**
     * When true, a completed check that reports a new version raises the upgrade dialog. When
     * false, it is always reported as no update needed.
     */
    public boolean isShowUpdateDailog;
    /**
     * Set only when a download starts, and cleared by the finish, cancel and error handlers. While
     * true, it stops checkUpdate and downloadBtnClick from doing anything.
     */
    public boolean isApkDownloading;

    public OnNeedShowNextComDialogListener listener;


    /**
     * Stays null until a download starts. Until then, progress, cancel and failure produce no
     * notification.
     */
    public BaseNotifyProgressBar mNotifyProgressBar;

    public IClientUpdaterCallback mCallback;

    public LcHandler mLcHandler;

    private LcPlatform() {
        isApkDownloading = false;
        this.mNotifyProgressBar = null;
        // The no-argument Handler constructor binds to the Looper of the current thread. That
        // means the first call to getInstance must happen on a thread that has a Looper, and all
        // messages are handled there.
        mLcHandler = new LcHandler(this);
        isShowUpdateDailog = false;
        mCallback = new IClientUpdaterCallback() {
            @Override
            public void onFetched(JSONObject response) {
                LogUtils2.d(TAG, "LC平台获取更新信息");
            }

            @Override
            public void onCompleted(ClientUpdateInfo appInfo, RuleInfo ruleInfo) {
                mClientInfo = appInfo;
                if (mClientInfo != null && isShowUpdateDailog) {
                    // A status of "1" means a newer version exists. Any other value, or an empty
                    // status, falls through to the no-update message.
                    if (!TextUtils.isEmpty(mClientInfo.mStatus) && Integer.valueOf(mClientInfo.mStatus) == 1) {
                        LogUtils2.d(TAG, "有新版本可以更新");
                        Message message = Message.obtain();
                        message.what = IS_NEW_VERSION;
                        mLcHandler.sendMessage(message);
                        return;
                    }
                    sendShowNextComDialogMsg();
                    return;
                }
                sendShowNextComDialogMsg();
            }

            @Override
            public void onError(JSONObject response) {
                sendShowNextComDialogMsg();
                LogUtils2.error(TAG, "LC平台获取更新信息出现错误");
            }

            @Override
            public void onException(JSONObject response) {
                sendShowNextComDialogMsg();
                LogUtils2.exception(TAG, "LC平台获取更新信息出现异常");
            }

            // The no-update code lets the listener move on to whatever dialog comes next. It is
            // also sent after errors and exceptions, so the caller is never left waiting.
            private void sendShowNextComDialogMsg() {
                Message message = Message.obtain();
                message.what = LC_VERSION_NO_NEED_UPDATE;
                mLcHandler.sendMessage(message);
            }
        };
        mContext = ProtocolManager.getInstance().getHostProvider().getAppContext();
        mUpdater = ClientUpdater.getInstance(mContext);
        // Turns off the library's CFG mode before any check runs.
        mUpdater.setUseCFG(false);
    }

    /**
     * The static holder creates the instance on the first call to getInstance, through the
     * class-loading rules that keep initialization to a single instance.
     */
    public static class LcHolder {
        public static LcPlatform instance = new LcPlatform();

        private LcHolder() {
        }
    }

    private int getFlags() {
        int flags;
        // From Android 12 on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there. On older versions only FLAG_UPDATE_CURRENT is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return flags;
    }

    public static LcPlatform getInstance() {
        return LcHolder.instance;
    }

    public static class LcHandler extends Handler {
        /**
         * handleMessage drops every message once this reference has been cleared.
         */
        public WeakReference<LcPlatform> mPlatform;

        public LcHandler(LcPlatform platform) {
            this.mPlatform = new WeakReference<>(platform);
        }

        @Override
        public void handleMessage(Message msg) {
            LcPlatform platform = mPlatform.get();
            if (platform != null) {
                switch (msg.what) {
                    case IS_NEW_VERSION:
                        platform.showUpgradeDialog();
                        break;
                    case DOWNLOAD_IN_PROGRESS:
                        int progress = msg.arg1;
                        platform.onApkDownloadProgress(progress);
                        break;
                    case DOWNLOAD_FINISH:
                        // A finish message without a path is ignored, and in that case the
                        // downloading flag is not reset.
                        if (msg.obj != null) {
                            platform.onApkDownloadFinish((String) msg.obj);
                        }
                        break;
                    case DOWNLOAD_CANCEL:
                        platform.onApkDownloadCancel();
                        break;
                    case DOWNLOAD_FAILED:
                        platform.onApkDownloadError();
                        break;
                    case LC_VERSION_NO_NEED_UPDATE:
                        // If no listener is set, the no-update result is simply discarded.
                        if (platform.listener != null) {
                            platform.listener.onApkNoNeedUpdateButNeedShowNextComDialog();
                            break;
                        }
                        break;

                }
            }
        }
    }

    private void showUpgradeDialog() {
        // Event type 30 carries the update info to whatever component shows the upgrade dialog.
        Event event = new Event(30, mClientInfo);
        EventDispatcher.getInstance().sendEvent(event);
    }

    private void onApkDownloadProgress(int progress) {
        if (mNotifyProgressBar != null) {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            if (context != null) {
                // Tapping the progress notification opens the host's launch intent. Request code 0
                // with FLAG_UPDATE_CURRENT means a single PendingIntent is reused and updated on
                // each progress tick.
                PendingIntent pendingIntent = PendingIntent.getActivity(context,
                        0,
                        ProtocolManager.getInstance().getHostProvider().getLaunchIntent(context),
                        getFlags());
                NotifyEntity notifyEntity = new NotifyEntity(R.drawable.icon,
                        context.getString(service.appupgrade.R.string.status_wenku_downloading),
                        context.getString(service.appupgrade.R.string.apk_downloading));
                mNotifyProgressBar.sendProgressNotify(progress, notifyEntity, pendingIntent);
            }
        }
    }

    private void onApkDownloadStart(String appName) {
        // A fresh progress bar is created for each download, which enables the progress, cancel
        // and failure notifications.
        mNotifyProgressBar = new OreoNotifyProgressBar();
        isApkDownloading = true;
    }

    private void onApkDownloadCancel() {
        if (mNotifyProgressBar != null) {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            if (context != null) {
                Intent intent = ProtocolManager.getInstance().getHostProvider().getLaunchIntent(context);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, getFlags());
                NotifyEntity notifyEntity = new NotifyEntity(
                        R.drawable.icon,
                        context.getString(R.string.baidu_wenku),
                        context.getString(R.string.status_download_cancel));
                // Notification ids follow a fixed scheme: 1000 for cancel, 1001 for downloaded and
                // 1002 for failed.
                mNotifyProgressBar.sendNotify(1000, notifyEntity, pendingIntent);
            }
        }
        isApkDownloading = false;
    }

    private void onApkDownloadFinish(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            if (context != null) {
                if (mNotifyProgressBar != null) {
                    if (mClientInfo != null) {
                        // This builds the install intent from the downloaded path and the expected
                        // MD5. If it returns null, the user sees the failed notification instead
                        // of the downloaded one.
                        Intent installIntent = IntentHelper.buildInstallIntent(context, filePath, mClientInfo.mApkMd5);
                        if (installIntent != null) {
                            NotifyEntity notifyEntity = new NotifyEntity(
                                    R.drawable.icon,
                                    context.getString(R.string.baidu_wenku),
                                    context.getString(R.string.status_downloaded));
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, installIntent, getFlags());
                            mNotifyProgressBar.sendNotify(1001, notifyEntity, pendingIntent);
                        } else {
                            Intent intent = ProtocolManager.getInstance().getHostProvider().getLaunchIntent(context);
                            NotifyEntity notifyEntity = new NotifyEntity(
                                    R.drawable.icon,
                                    context.getString(R.string.baidu_wenku),
                                    context.getString(R.string.status_download_failed));
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, getFlags());
                            mNotifyProgressBar.sendNotify(1002, notifyEntity, pendingIntent);
                        }
                    }
                }
                // The install is attempted whenever an MD5 is known, whether or not a notification
                // was shown.
                if (mClientInfo != null && !TextUtils.isEmpty(mClientInfo.mApkMd5)) {
                    ApkInstallHelper.installApk(mContext, filePath, mClientInfo.mApkMd5);
                }
            }
        }
        isApkDownloading = false;
    }

    private void onApkDownloadError() {
        if (mNotifyProgressBar != null) {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            if (context != null) {
                Intent intent = ProtocolManager.getInstance().getHostProvider().getLaunchIntent(context);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, getFlags());
                NotifyEntity notifyEntity = new NotifyEntity(
                        R.drawable.icon,
                        context.getString(R.string.baidu_wenku),
                        context.getString(R.string.status_download_failed));
                mNotifyProgressBar.sendNotify(1002, notifyEntity, pendingIntent);
            }
        }
        isApkDownloading = false;
    }

    public void checkUpdate() {
        // The flag is set before the downloading check, so a call made during a download still
        // marks the next completed check as one that may show the dialog.
        isShowUpdateDailog = true;
        if (isApkDownloading || mUpdater == null) {
            return;
        }
        // Both check methods set the same request parameters. The first-launch time defaults to an
        // empty string when it has not been stored.
        mUpdater.setTime(PrefsStore.getInstance(mContext).getString("first_launch_time", ""));
        mUpdater.setOsName("wkchengpian");
        mUpdater.setTypeId("0");
        mUpdater.setFrom(ChannelHelper.getInstance(mContext).getChannelId());
        mUpdater.checkUpdate(mCallback);
    }

    public void appLaunchedCheckUpdate() {
        // Checks made at launch never show the dialog. Their result always reaches the listener as
        // no update needed.
        isShowUpdateDailog = false;
        if (mUpdater == null) {
            return;
        }
        mUpdater.setTime(PrefsStore.getInstance(mContext).getString("first_launch_time", ""));
        mUpdater.setOsName("wkchengpian");
        mUpdater.setTypeId("0");
        mUpdater.setFrom(ChannelHelper.getInstance(mContext).getChannelId());
        mUpdater.appLaunchedCheckUpdate(mCallback);
    }

    public void downloadBtnClick() {
        if (!StorageUtils2.isSdCardAvailable()) {
            WenkuToast.showShort(mContext, mContext.getString(service.appupgrade.R.string.wenku_sdcard_not_exist));
        } else if (!isApkDownloading) {
            // This expects mClientInfo from an earlier completed check. mSize is parsed as a byte
            // count, so a size of "1000" starts the download only when more than 1000 bytes are
            // free. Otherwise nothing happens and no message is shown.
            if (!TextUtils.isEmpty(mClientInfo.mSize)) {
                if (StorageUtils2.getAvailableStorageSize() > Long.parseLong(mClientInfo.mSize)) {
                    String dirPath = ReaderSettings.appDir;
                    mUpdater.startDownload(mClientInfo, dirPath, true);
                    // Starting a download clears a stored "update_never" choice.
                    PrefsStore.getInstance(mContext).commitBoolean("update_never", false);
                    onApkDownloadStart(mContext.getString(R.string.app_name));

                }
            }
        }
    }


    public String getUpgradeVersion() {
        // This returns the newer version name only when the last check reported status 1, and an
        // empty string otherwise.
        if (mClientInfo != null && !TextUtils.isEmpty(mClientInfo.mStatus) && Integer.valueOf(mClientInfo.mStatus) == 1) {
            return mClientInfo.mVername;
        }
        return "";
    }

    public interface OnNeedShowNextComDialogListener {
        void onApkNoNeedUpdateButNeedShowNextComDialog();
    }

    /**
     * Only one listener is held, so each call replaces the previous one. The singleton is returned
     * so calls can be chained.
     */
    public LcPlatform setOnNeedShowNextListener(OnNeedShowNextComDialogListener listener) {
        this.listener = listener;
        return getInstance();
    }

    /**
     * LcBroadcastReceiver posts download events through this handler.
     */
    public LcHandler getHandler() {
        return mLcHandler;
    }
}
