/*
 * Drives sharing a video note. share validates the activity, content and SDK support, then
 * registers the SDK; on success RegisterCallback calls continueShare, which checks the media URI
 * with resolveMediaUri. ShareResultCallback then posts ShareNoteTask or VideoMissingTask to the UI
 * thread. Failures along the way generally show a toast, report an analytics event with a reason
 * and call notifyShareResult, as does the final share attempt. The static finishShare and
 * continueShare let the package's callback and task classes reach these instance methods.
 */
package app.share5;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import app.util5.TaskExecutor2;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.baidu.chengpian.uniformcomponent.utils.MediaShareStat;
import com.lorvodex.xhssharesdk.XhsShareSdkTools;
import com.lorvodex.xhssharesdk.callback.XhsShareRegisterCallback;
import com.lorvodex.xhssharesdk.core.XhsShareSdk;
import com.lorvodex.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.lorvodex.xhssharesdk.model.other.VersionCheckResult;

import component.toolkit.utils.App;
import component.toolkit.utils.AppUtils;
import component.toolkit.utils.toast.WenkuToast;

/**
 * 小红书分享处理类
 */
public class XhsShareHandler extends ShareExecutor {

    /**
     * Only forwards to notifyShareResult, so every outcome in the flow passes through the source
     * check there.
     */
    public static void finishShare(XhsShareHandler handler, String from, boolean isSuccess) {
        handler.notifyShareResult(from, isSuccess);
    }

    public static void continueShare(XhsShareHandler handler, Activity activity, ShareContent content2Share, String from) {
        handler.shareVideoNote(activity, content2Share, from);
    }

    @Override
    public void handleResult(Intent data, Object listener) {
    }

    @Override
    public boolean isInstalled(Context context) {
        // 判断小红书是否安装
        return AppUtils.isApplicationAvilible(context, "com.lorvodex.xhs");
    }

    /**
     * Each early return reports a reason, records a failure and shows a toast; only when every
     * check passes does the flow continue, asynchronously, through registration.
     */
    @Override
    public void share(int target, final Activity activity, final String from) {
        // 活动为空
        if (activity == null) {
            AnalyticsReporter.getInstance().reportAct(from, "分享失败", 0L, null, null, "小红书分享：activity为空");
            notifyShareResult(from, false);
            WenkuToast.show(R.string.share_fail_tips);
            return;
        }
        // 分享内容为空或类型不符
        if (content == null || !(content instanceof ShareContent)) {
            AnalyticsReporter.getInstance().reportAct(from, "分享失败", 0L, null, null, "小红书分享：分享参数有误");
            notifyShareResult(from, false);
            WenkuToast.show(R.string.share_fail_tips);
            return;
        }
        final ShareContent content2Share = (ShareContent) content;
        // 判断是否支持分享笔记
        VersionCheckResult checkResult = XhsShareSdkTools.isSupportShareNote(activity);
        // A null result maps to 0 here but is rejected just below before resultCode is used; codes
        // other than -1 and -2 go on to registration.
        int resultCode = checkResult == null ? 0 : checkResult.checkResultCode;
        if (checkResult == null) {
            AnalyticsReporter.getInstance().reportAct(from, "分享失败", 0L, null, null, "小红书分享：分享参数有误");
            notifyShareResult(from, false);
            WenkuToast.show(R.string.share_fail_tips);
            return;
        }
        // 未安装
        if (resultCode == -1) {
            AnalyticsReporter.getInstance().reportAct(from, "分享失败", 0L, null, null, "小红书分享：未安装");

            notifyShareResult(from, false);
            WenkuToast.show(com.baidu.chengpian.shareservicecomponent.R.string.xhs_not_install);
            return;
        }
        // 版本过低
        if (resultCode == -2) {
            AnalyticsReporter.getInstance().reportAct(from, "分享失败", 0L, null, null, "小红书分享：版本低");
            notifyShareResult(from, false);
            WenkuToast.show(com.baidu.chengpian.shareservicecomponent.R.string.xhs_below_version);
            return;
        }
        // 初始化SDK
        registerSdk(App.getInstance().app, new RegisterCallback(this, activity, content2Share, from));

    }

    @Override
    public void shareText(int target, Activity activity) {

    }

    @Override
    public void shareFile(Activity activity) {

    }

    /**
     * 分享成功、失败处理
     *
     * @param from
     * @param isSuccess
     */
    public final void notifyShareResult(String from, boolean isSuccess) {
        // 8691来源单独统计
        if ("8691".equals(from)) {
            MediaShareStat.onShareResult(isSuccess);
        }

    }

    /**
     * document file 对file/content 协议的兼容
     *
     * @param uriString
     */
    public final void resolveMediaUri(String uriString, ResultCallback callback) {
        if (TextUtils.isEmpty(uriString)) {
            callback.onFail();
            return;
        }
        Uri videoUri = Uri.parse(uriString);
        if (videoUri != null && ContentResolver.SCHEME_CONTENT.equals(videoUri.getScheme())) {
            try {
                DocumentFile documentFile = DocumentFile.fromSingleUri(App.getInstance().app, videoUri);
                if (documentFile == null || !documentFile.exists()) {
                    //文件不存在
                    callback.onFail();
                    return;
                }
                // Content URIs pass on the parsed toString(), while the file branch passes the
                // original string.
                callback.onSuccess(videoUri.toString());
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFail();
            }
        } else if (videoUri != null && "file".equals(videoUri.getScheme())) {
            TaskExecutor2.executeOnBackground(new FileExistsCheckTask(this, videoUri, callback, uriString));
        } else {
            callback.onFail();
        }

    }

    public final void registerSdk(Context context, XhsShareRegisterCallback callback) {
        if (context == null) {
            return;
        }
        XhsShareGlobalConfig xhsShareGlobalConfig = new XhsShareGlobalConfig();
        xhsShareGlobalConfig.setEnableLog(false);
        // Logging is off, the SDK cache is cleared when a share completes, and the FileProvider
        // authority is handed to the SDK.
        xhsShareGlobalConfig.setClearCacheWhenShareComplete(true);
        xhsShareGlobalConfig.setFileProviderAuthority("com.baidu.chengpian.fileProvider");
        // The registration result goes to the callback, and RegisterCallback continues the share
        // only on success.
        XhsShareSdk.registerApp(context, "YOUR_XHS_APP_KEY", xhsShareGlobalConfig, callback);
    }

    /**
     * 检查视频文件后发起分享
     */
    public final void shareVideoNote(Activity activity, ShareContent content2Share, String from) {
        // When reached through RegisterCallback both values were already checked in share; this
        // guard covers other callers of continueShare.
        if (activity != null && content2Share != null) {
            try {
                // The catch covers only synchronous failures; exceptions in the background file
                // check are handled inside FileExistsCheckTask.
                resolveMediaUri(content2Share.mediaUrl, new ShareResultCallback(this, from, content2Share, activity));
            } catch (Exception e) {
                e.printStackTrace();
                WenkuToast.show("分享失败");
                AnalyticsReporter.getInstance().reportAct(from, "分享失败", 0L, null, null, "小红书分享：分享异常");
                notifyShareResult(from, false);
            }
            return;
        }
        WenkuToast.show("分享失败");
        AnalyticsReporter.getInstance().reportAct(from, "分享失败", 0L, null, null, "小红书分享：分享参数有误");
        notifyShareResult(from, false);
    }

    /**
     * document file 协议的回调
     */
    public interface ResultCallback {
        void onSuccess(String uri);

        void onFail();
    }
}
