/*
 * Checks the activity and the installed note app, then registers with the SDK and builds and sends
 * notes based on the bean's content type. share() dispatches: types 5 and 6 only open the app (6
 * first copies the description), type 4 goes through shareVideo, whose LocalPathCallback returns
 * to shareVideoNote, and any other type sends an image note and then saves the image. Notes carry
 * the title, the description and one image or video resource, chosen from local paths or network
 * URLs by fixed priorities. Failures found here are reported to H5ShareController's shared
 * listener only when it is non-null.
 */
package app.share3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.share4.H5ShareController;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.lorvodex.xhssharesdk.XhsShareSdkTools;
import com.lorvodex.xhssharesdk.core.XhsShareSdk;
import com.lorvodex.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.lorvodex.xhssharesdk.model.other.VersionCheckResult;
import com.lorvodex.xhssharesdk.model.sharedata.XhsImageInfo;
import com.lorvodex.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.lorvodex.xhssharesdk.model.sharedata.XhsNote;
import com.lorvodex.xhssharesdk.model.sharedata.XhsVideoInfo;
import com.lorvodex.xhssharesdk.model.sharedata.XhsVideoResourceBean;

import java.util.ArrayList;

/**
 * Share handler built on the note-sharing SDK. Results reach H5ShareController's listener through
 * onFail/onSuccess, not through the listener passed to share().
 */
public class XhsShareHelper extends BaseShareHandler {
    /**
     * Every failed check below reports onFail and returns before registration, so this
     * instance never installs a share callback.
     */
    public XhsShareHelper(Activity activity) {
        super();
        // A finishing activity is treated like a missing one, and both cases report the same null
        // message.
        if (activity == null || activity.isFinishing()) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("activity 为 null");
            }
            return;
        }

        // 检查是否安装了小红书app并支持分享
        VersionCheckResult versionCheckResult = XhsShareSdkTools.isSupportShareNote(activity);
        // A null check result is reported as bad share parameters, not as a missing app.
        if (versionCheckResult == null) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("分享参数有误");
            }
            return;
        }
        // -1：未安装
        if (versionCheckResult.checkResultCode == -1) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("未安装小红书客户端");
            }
            return;
        }
        // -2：版本过低
        if (versionCheckResult.checkResultCode == -2) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("小红书版本过低，请更新版本后重试");
            }
            return;
        }

        // 进行 SDK 注册
        XhsShareGlobalConfig config = new XhsShareGlobalConfig();
        // 是否打开调试日志
        config.setEnableLog(false);
        // 分享完成后清除缓存
        config.setClearCacheWhenShareComplete(true);
        // FileProvider 的 authority
        config.setFileProviderAuthority("com.baidu.chengpian.fileProvider");
        // The outcome arrives through RegisterCallback; only its onSuccess installs the
        // ShareCallback that forwards share results to the listener.
        XhsShareSdk.registerApp(activity, "YOUR_XHS_APP_KEY", config, new RegisterCallback(this));
    }

    // 供视频下载回调调用
    public static void doShareVideoNote(XhsShareHelper helper, H5ShareBean shareBean, Activity activity) {
        // Static entry point that lets LocalPathCallback resume with the helper it captured;
        // helper must be non-null.
        helper.shareVideoNote(shareBean, activity);
    }

    @Override
    public void launchShareIntent(Intent intent) {

    }

    @Override
    public boolean isAppInstalled(Context context) {
        // 检查是否安装了小红书app并支持分享
        VersionCheckResult versionCheckResult = XhsShareSdkTools.isSupportShareNote(context);
        // Only a missing result or -1 counts as not installed. A too-old version (-2) still returns true here,
        // although the constructor rejects it.
        if (versionCheckResult == null || versionCheckResult.checkResultCode == -1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void shareDefault() {
        // Removes the SDK share callback installed on registration, so SDK share outcomes no
        // longer reach the listener through ShareCallback.
        XhsShareSdk.setShareCallback(null);
    }

    @Override
    public void share(H5ShareBean shareBean, Activity activity, ShareListener listener) {
        if (shareBean == null) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("shareBean 为 null");
            }
            return;
        }
        int contentType = shareBean.getContentType();
        // Type 5 only opens the app; success is reported as soon as the app launches, and no note
        // is shared.
        if (contentType == 5) {
            openXhsApp(activity);
            return;
        } else if (contentType == 6) {
            // The copy happens first, so the description is already on the clipboard when the app
            // comes up.
            copyToClipboard(activity, shareBean.getDesc());
            openXhsApp(activity);
            return;
        } else if (contentType == 4) {
            // Either source is enough: shareVideoNote uses the local path if present, else
            // videoUrl.
            if (TextUtils.isEmpty(shareBean.videoUrl) && TextUtils.isEmpty(shareBean.shareVideoDownloadLocalPath)) {
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail("视频地址 为 null");
                }
                return;
            }
            // LocalPathCallback ends in shareVideoNote on both success and error, so the note is
            // still sent when the download fails, built from the bean's existing fields.
            shareVideo(shareBean, activity, new LocalPathCallback(this, shareBean, activity));
            return;
        } else {
            // Any content type other than 4, 5 or 6, including unknown values, takes the image
            // path and needs an image URL or a local image path.
            if (TextUtils.isEmpty(shareBean.imageUrl) && TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath)) {
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail("图片地址 为 null");
                }
                return;
            }
            shareImageNote(shareBean, activity);
            // The note is sent before the album save starts, and null is passed in place of a save
            // callback.
            saveImageToAlbum(shareBean, activity, null);
        }
    }

    public void openXhsApp(Activity activity) {
        // Success here means only that the app was launched, yet it is reported through the same
        // listener as completed shares.
        if (openApp(activity, "com.lorvodex.xhs")) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onSuccess();
            }
        } else {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("打开小红书APP失败");
            }
        }
    }

    /**
     * 分享图片笔记
     */
    public final void shareImageNote(@NonNull H5ShareBean shareBean, Activity activity) {
        XhsNote note = new XhsNote();
        note.setTitle(shareBean.title);
        note.setContent(shareBean.desc);
        ArrayList<XhsImageResourceBean> imageList = new ArrayList<>();
        // A local image wins over the URL, and the URL is used only if isNetworkUrl accepts it.
        // With neither, e.g. imageUrl set to a non-network string and no local path, the note goes
        // out with an empty image list.
        if (!TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath)) {
            imageList.add(XhsImageResourceBean.fromUrl(shareBean.shareImageDownloadLocalPath));
        } else if (!TextUtils.isEmpty(shareBean.imageUrl) && XhsShareSdkTools.isNetworkUrl(shareBean.imageUrl)) {
            imageList.add(XhsImageResourceBean.fromUrl(shareBean.imageUrl));
        }
        note.setImageInfo(new XhsImageInfo(imageList));
        XhsShareSdk.shareNote(activity, note);
    }

    public final void shareVideoNote(@NonNull H5ShareBean shareBean, Activity activity) {
        XhsNote note = new XhsNote();
        note.setTitle(shareBean.title);
        note.setContent(shareBean.desc);

        XhsVideoInfo videoInfo;
        // 有本地视频时，封面优先级：shareImageDownloadLocalPath -> 网络 imageUrl；都没有则不设置封面
        if (!TextUtils.isEmpty(shareBean.shareVideoDownloadLocalPath)) {
            // Once a local path exists, videoUrl is ignored entirely, even if it is set.
            XhsVideoResourceBean videoResourceBean = XhsVideoResourceBean.fromUrl(shareBean.shareVideoDownloadLocalPath);
            if (!TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath)) {
                XhsImageResourceBean coverImageResourceBean = XhsImageResourceBean.fromUrl(shareBean.shareImageDownloadLocalPath);
                videoInfo = new XhsVideoInfo(videoResourceBean, coverImageResourceBean);
            } else if (!TextUtils.isEmpty(shareBean.imageUrl) && XhsShareSdkTools.isNetworkUrl(shareBean.imageUrl)) {
                XhsImageResourceBean coverImageResourceBean = XhsImageResourceBean.fromUrl(shareBean.imageUrl);
                videoInfo = new XhsVideoInfo(videoResourceBean, coverImageResourceBean);
            } else {
                videoInfo = new XhsVideoInfo(videoResourceBean);
            }
        } else {
            // videoUrl is used as it is, without the isNetworkUrl check applied to image URLs;
            // share() has already required it to be non-empty when no local path exists.
            XhsVideoResourceBean videoResourceBean = XhsVideoResourceBean.fromUrl(shareBean.videoUrl);
            // 使用网络视频时，封面优先级：网络 imageUrl -> shareImageDownloadLocalPath；都没有则不设置封面
            if (!TextUtils.isEmpty(shareBean.imageUrl) && XhsShareSdkTools.isNetworkUrl(shareBean.imageUrl)) {
                XhsImageResourceBean coverImageResourceBean = XhsImageResourceBean.fromUrl(shareBean.imageUrl);
                videoInfo = new XhsVideoInfo(videoResourceBean, coverImageResourceBean);
            } else if (!TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath)) {
                XhsImageResourceBean coverImageResourceBean = XhsImageResourceBean.fromUrl(shareBean.shareImageDownloadLocalPath);
                videoInfo = new XhsVideoInfo(videoResourceBean, coverImageResourceBean);
            } else {
                videoInfo = new XhsVideoInfo(videoResourceBean);
            }
        }

        note.setVideoInfo(videoInfo);
        // The share result comes back through the ShareCallback installed on registration, if any;
        // if registration failed or shareDefault cleared it, nothing is reported.
        XhsShareSdk.shareNote(activity, note);
    }
}
