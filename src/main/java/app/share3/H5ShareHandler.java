/*
 * Carries out a share described by an H5ShareBean on the device itself, choosing an action from
 * the bean's numeric directType. The actions are copying a link to the clipboard, saving a
 * downloaded image to the gallery, opening a community posting route, or starting a system image
 * chooser. Video and live-photo shares go to helpers along with a ResultCallback. Outcomes go to
 * the single listener held by H5ShareController, which is read at each report and skipped when
 * null, so a caller only hears of results if it set that listener first. Some paths report success
 * before their side effect has run, and the chooser path reports nothing.
 */
package app.share3;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.share4.H5ShareController;
import app.util5.TaskExecutor2;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.LivePhotoShare;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.utils.CpToastUtils;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LivePhotoUtils;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * @Description 基础分享处理
 */
public class H5ShareHandler extends BaseShareHandler {

    @Override
    public void launchShareIntent(Intent intent) {
    }

    @Override
    public boolean isAppInstalled(Context context) {
        // Returns true for any context, including null, because the context is never read.
        return true;
    }

    @Override
    public boolean isSupportedType(int shareType) {
        // Type 63 is the live-photo type that share() also handles. Its support is decided at run
        // time by LivePhotoShare instead of by the base handler.
        if (shareType == 63) { // 活照片
            return LivePhotoShare.isLivePhotoSupported();
        }
        return super.isSupportedType(shareType);
    }

    @Override
    public void shareDefault() {

    }

    @Override
    public void share(H5ShareBean shareBean, Activity activity, final ShareListener listener) {
        // Both failures and successes in this class go to H5ShareController's listener, not to the
        // listener argument.
        if (shareBean == null || activity == null) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("shareBean || activity is null");
            }
            return;
        }
        // The branches test directType in order. Types 60 and 62 take the same save path. Any
        // value not matched below fails as an unknown type, for example directType 70 fails with
        // 70 in the message.
        if (shareBean.directType == 50) {
            //复制链接
            copyLinkToClipboard(activity, shareBean, shareBean.getWebUrl());
        } else if (shareBean.directType == 60) {
            // 保存图片到相册
            saveImageToAlbum(shareBean, activity);
        } else if (shareBean.directType == 61) {
            // Video results come back through SimpleShareCallback, which forwards them to the
            // controller's listener and leaves the loading dialog alone.
            shareVideo(shareBean, activity, new SimpleShareCallback(this));
        } else if (shareBean.directType == 81) {
            //分享到社区
            shareToCommunity(shareBean, activity);
        } else if (shareBean.directType == 42) {
            //系统分享图片
            shareImageWithChooser(shareBean, activity);
        } else if (shareBean.directType == 62) {
            saveImageToAlbum(shareBean, activity);
        } else if (shareBean.directType == 63) {
            // 分享活照片
            if (TextUtils.isEmpty(shareBean.imageUrl) || TextUtils.isEmpty(shareBean.videoUrl)) {
                // Both URLs are required. If either is empty, the failure is reported and logged
                // with both values, and LivePhotoShare is never called.
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail("未获取到必要信息");
                }
                LivePhotoUtils.logActEvent("图片或视频地址为空 imageUrl=" + shareBean.imageUrl + ";videoUrl="
                        + shareBean.videoUrl);
                return;
            }
            // DismissingShareCallback forwards the outcome and then calls
            // ShareLoadingDialog.showLoadingNow().
            LivePhotoShare.shareLivePhoto(activity, shareBean, new DismissingShareCallback(this));
        } else if (shareBean.directType == 64 ||
                shareBean.directType == 65 ||
                shareBean.directType == 88 ||
                shareBean.directType == 66 ||
                shareBean.directType == 67 ||
                shareBean.directType == 68 ||
                shareBean.directType == 85 ||
                shareBean.directType == 86 ||
                shareBean.directType == 87) {
            // These types do no work here and report success at once.
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onSuccess();
            }
        } else {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("未知分享类型 directType = " + shareBean.directType);
            }
        }
    }

    /**
     * 保存图片到相册
     *
     * @param shareBean 分享信息
     * @param activity  activity
     */
    public final void saveImageToAlbum(H5ShareBean shareBean, Activity activity) {
        try {
            // The image must already be downloaded to shareImageDownloadLocalPath. A missing bean
            // or an empty path fails with a null message.
            if (shareBean == null || TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath)) {
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail(null);
                }
                return;
            }
            File sourceFile = new File(shareBean.shareImageDownloadLocalPath);
            // The millisecond timestamp gives each save its own name, such as
            // chengpian_share_<millis>.png, unless two saves land in the same millisecond.
            String displayName = "chengpian_share_" + System.currentTimeMillis() + ".png";
            FileUtil.saveImageToGallery(sourceFile, null, displayName);
            //通知媒体库更新
            String filePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES) + File.separator + displayName;
            // The scan broadcast and the check below both use a path under the public Pictures
            // directory built from the same display name. The outcome rests on that lookup, not on
            // the save call returning.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
            // Success requires the image to be found in the media store at that path. Otherwise
            // the method fails with a null message.
            if (FileUtil.isImageInMediaStore(filePath)) {
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onSuccess();
                }
                // The toast appears only after the listener has heard of success, and only when
                // the bean asks for it.
                if (shareBean.showSuccessToast) {
                    CpToastUtils.showSuccessToast("已保存到相册");
                }
            } else {
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail(null);
                }
            }
        } catch (Exception e) {
            // Any exception from the save, the broadcast or the lookup becomes a failure carrying
            // its message, which may be null.
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail(e.getMessage());
            }
        }
    }

    /**
     * 分享动态
     *
     * @param activity  activity
     * @param shareBean 分享实体
     */
    public final void shareToCommunity(H5ShareBean shareBean, Activity activity) {
        // Null input returns silently with no listener call, unlike the null check in share().
        if (shareBean == null || activity == null) {
            return;
        }
        // Success is reported before any route is opened, so the listener sees success whatever
        // openUrl does afterwards.
        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onSuccess();
        }

        // A non-empty panel route from the bean takes priority and replaces the built route
        // entirely.
        if (!TextUtils.isEmpty(shareBean.communityPanelRouter)) {
            ProtocolManager.getInstance().getHostProvider().openUrl(activity,
                    shareBean.communityPanelRouter);
            return;
        }
        // Empty fields become empty values, so every key is always present; only content, imageUrl
        // and playUrl are URI-encoded.
        String communityRouter = "bdchengpian://chengpian/operation?type=1005&momentType=" + shareBean.momentType
                + "&content=" + (TextUtils.isEmpty(shareBean.shequContent) ? "" : Uri.encode(shareBean.shequContent))
                + "&imageUrl=" + (TextUtils.isEmpty(shareBean.imageUrl) ? "" : Uri.encode(shareBean.imageUrl))
                + "&imagePath=" + (TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath)
                ? "" : shareBean.shareImageDownloadLocalPath)
                + "&playUrl=" + (TextUtils.isEmpty(shareBean.videoUrl) ? "" : Uri.encode(shareBean.videoUrl))
                + "&docId=" + (TextUtils.isEmpty(shareBean.docId) ? "" : shareBean.docId)
                + "&isSuplanscape=" + shareBean.isSuplanscape
                + "&skId=" + (TextUtils.isEmpty(shareBean.skId) ? "" : shareBean.skId);
        // momentType and isSuplanscape are appended in their string form. With only docId "d1"
        // set, the query ends in &playUrl=&docId=d1&isSuplanscape=<value>&skId= with nothing after
        // skId.
        ProtocolManager.getInstance().getHostProvider().openUrl(activity, communityRouter);
    }

    /**
     * Delegates to showCopySuccessToast, so both methods show the same short toast.
     */
    public static void showCopyToast(Context context) {
        showCopySuccessToast(context);
    }

    public static void showCopySuccessToast(Context context) {
        WenkuToast.showShort(context, "复制成功");
    }

    /**
     * 复制链接到剪切板
     *
     * @param context activity
     * @param url     链接
     */
    public static void copyLinkToClipboard(Context context, H5ShareBean shareBean, String url) {
        try {
            // The checks run in order: null context first, then empty url. Each fails with its own
            // message and returns before the clipboard is touched.
            if (context == null) {
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail("将文本复制到剪贴板" + "context is null");
                }
                return;
            }
            if (TextUtils.isEmpty(url)) {
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail("链接地址缺失");
                }
                return;
            }
            // If the system service were null, setPrimaryClip would throw, and the catch below
            // would report that as a failure.
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is a fixed string, and only the url is copied.
            ClipData clip = ClipData.newPlainText("wenku", url);
            clipboard.setPrimaryClip(clip);
            // Success is reported as soon as the clip is set. ClipboardHideTask is posted 150 ms
            // later with the context, and only when the bean is non-null and showSuccessToast is
            // set.
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onSuccess();
            }
            if (shareBean != null && shareBean.showSuccessToast) {
                TaskExecutor2.postDelayed(new ClipboardHideTask(context), 150L);
            }
        } catch (Exception e) {
            // Any exception, such as one from the clipboard service, becomes a failure carrying
            // its message.
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail(e.getMessage());
            }
        }
    }

    /**
     * A missing bean, activity or path, or a file that does not exist, returns without any
     * listener call or toast.
     */
    public static void shareImageWithChooser(H5ShareBean shareBean, Activity activity) {
        if (shareBean == null || activity == null
                || TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath)) {
            return;
        }
        File file = new File(shareBean.shareImageDownloadLocalPath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The file is exposed through FileProvider under a fixed authority, using the host
        // provider's context. The receiving app gets read and write grants on that URI.
        Uri shareUri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getContext(),
                "com.baidu.chengpian.fileProvider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        // When the DeviceUtils2 device check matches, the plain chooser starts and the
        // per-activity list below is skipped.
        if (DeviceUtils2.isHuaweiDevice()) {
            Intent chooser = Intent.createChooser(intent, "选择要使用的应用");
            IntentUtils2.addNewTaskFlag(chooser, activity);
            activity.startActivity(chooser);
            return;
        }

        // Otherwise, each activity that accepts the base intent gets its own explicit copy of it,
        // with the same URI and grants, targeted by package and class name.
        List<ResolveInfo> resList = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (!resList.isEmpty()) {
            List<Intent> targetedShareIntents = new ArrayList<>();
            Intent bdIntent = null;

            for (ResolveInfo resInfo : resList) {
                ActivityInfo info = resInfo.activityInfo;
                final Intent targetedIntent = new Intent();
                // Inside the one package matched by name, only its Share activity is kept and
                // remembered as bdIntent. Its other activities are skipped.
                if ("com.baidu.hi".equals(info.packageName)) {
                    if (!"com.baidu.hi.activities.Share".equals(info.name)) {
                        continue;
                    }
                    bdIntent = targetedIntent;
                }
                targetedIntent.setAction(Intent.ACTION_SEND);
                targetedIntent.setType("image/*");
                targetedIntent.setPackage(info.packageName);
                targetedIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetedIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetedIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                targetedIntent.setClassName(info.packageName, info.name);
                // EXTRA_SHORTCUT_NAME receives the activity's label resource id, which is an int,
                // not a label string.
                targetedIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, info.labelRes);
                targetedShareIntents.add(targetedIntent);
            }
            // Put the matched share activity first in the list
            if (bdIntent != null) {
                // Suppose the resolved list is [A, S, B], where S is the matched one. Removing S
                // leaves [A, B]. A becomes the chooser's base intent, leaving [B]. Putting S first
                // gives [S, B] as the initial intents.
                targetedShareIntents.remove(bdIntent);
                intent = targetedShareIntents.remove(0);
                targetedShareIntents.add(0, bdIntent);
            } else {
                // With no match the extra list is emptied, so the chooser shows only the apps that
                // resolve the generic base intent.
                targetedShareIntents.clear();
            }
            Intent chooser = Intent.createChooser(intent, "选择要使用的应用");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
            IntentUtils2.addNewTaskFlag(chooser, activity);
            activity.startActivity(chooser);

        } else {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "暂无可用应用程序");
        }
    }

}
