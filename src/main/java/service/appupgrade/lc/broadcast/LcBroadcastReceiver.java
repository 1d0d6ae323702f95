/*
 * Turns update-download broadcasts into messages for the handler held by the LcPlatform singleton,
 * so the download state is handled on that handler's thread. Progress broadcasts become code 1
 * with the percentage in arg1. Status broadcasts become code 2 (finished, with the saved file
 * path), 4 (failed) or 3 (cancelled). Each of these is forwarded only when the download's source
 * key contains this app's package name. Merge-complete and RSA-failure broadcasts are only logged.
 * If the platform has no handler, the message is dropped.
 */
package service.appupgrade.lc.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.clientupdate.download.Download;
import com.baidu.clientupdate.download.DownloadState;

import service.appupgrade.lc.manager.LcPlatform;

import app.util5.PrefsStore;

public class LcBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "LcBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the intent and an application context are required, because every branch below
        // compares against the application's package name.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && context != null && context.getApplicationContext() != null) {
            if ("com.baidu.clientupdate.download.PROGRESS_CHANGE".equals(intent.getAction())) {
                int progress = intent.getIntExtra("progress", 0);
                LogUtils2.d(TAG, "DOWNLOAD_PROGRESS>>>  " + progress);
                Download download = (Download) intent.getSerializableExtra("download");
                // Downloads started by other apps through the same update library also broadcast
                // here. Matching the source key against the package name keeps their progress out
                // of this app's notification.
                if (download == null || !download.mSourceKey.contains(context.getApplicationContext().getPackageName())) {
                    return;
                }
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = progress;
                // The codes 1 to 4 used here equal LcPlatform's DOWNLOAD_IN_PROGRESS,
                // DOWNLOAD_FINISH, DOWNLOAD_CANCEL and DOWNLOAD_FAILED, so the two files must
                // change together.
                if (LcPlatform.getInstance().getHandler() != null) {
                    LcPlatform.getInstance().getHandler().sendMessage(message);
                }
            } else if ("com.baidu.clientupdate.download.STATUS_CHANGE".equals(intent.getAction())) {
                Download download = (Download) intent.getSerializableExtra("download");
                if (download == null) {
                    return;
                }
                LogUtils2.d(TAG, "DOWNLOAD_STATUS_CHANGE>>>  " + download.toString());
                if (DownloadState.FINISH == download.getState()) {
                    if (download.mSourceKey.contains(context.getApplicationContext().getPackageName())) {
                        Message message = Message.obtain();
                        // The file name is percent-encoded before it is stored and joined to the
                        // path. For example, a name "a b.apk" saved in "/sdcard/x" yields the path
                        // "/sdcard/x/a%20b.apk".
                        String encode = Uri.encode(download.mFileName);
                        PrefsStore.getInstance(context.getApplicationContext()).commitString("lc_file_name", encode);
                        message.obj = download.mSavedPath + "/" + encode;
                        message.what = 2;
                        if (LcPlatform.getInstance().getHandler() != null) {
                            LcPlatform.getInstance().getHandler().sendMessage(message);
                        }
                    }
                } else if (DownloadState.FAILED == download.getState()) {
                    if (download.mSourceKey.contains(context.getApplicationContext().getPackageName())) {
                        Message message = Message.obtain();
                        message.what = 4;
                        if (LcPlatform.getInstance().getHandler() != null) {
                            LcPlatform.getInstance().getHandler().sendMessage(message);
                        }
                    }
                } else if (DownloadState.CANCEL == download.getState() && download.mSourceKey.contains(context.getApplicationContext().getPackageName())) {
                    Message message = Message.obtain();
                    message.what = 3;
                    if (LcPlatform.getInstance().getHandler() != null) {
                        LcPlatform.getInstance().getHandler().sendMessage(message);
                    }
                }
            } else if ("com.baidu.clientupdate.download.STATUS_MERGE".equals(intent.getAction())) {
                LogUtils2.d(TAG, "增量更新patch包merge完成");
            } else if ("com.baidu.clientupdate.RSA.STATUS_FAIL".equals(intent.getAction())) {
                LogUtils2.error(TAG, "RSA验证失败，安装包删除");
            }
        }
    }
}
