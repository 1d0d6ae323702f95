/*
 * Sends the content of an H5 share bean to QQ or Qzone, either through the Tencent SDK or through
 * explicit Android intents. share first checks that a QQ package is installed and that its inputs
 * are non-null. A bean holding a bitmap then goes through a storage permission request handled by
 * QqSharePermissionCallback; any other bean goes through shareByDirectType, which picks a QQ,
 * Qzone or file path by directType and then by contentType. SDK results come back through
 * uiListener, and launchShareIntent feeds activity result data into it. Every outcome goes to the
 * listener held by the H5ShareController singleton, checked for null before each call; the
 * ShareListener parameters are only passed along, never called here.
 */
package app.share3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import component.toolkit.utils.AppUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.share4.H5ShareController;
import app.permission.PermissionRequest2;
import share4.SharePicPaths;
import stats2.ProtocolManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class QqShareExecutor extends BaseShareHandler {

    /**
     * Static and shared by all instances: each constructor call replaces it with a new SDK
     * instance, and shareDefault sets it to null.
     */
    public static Tencent tencent;

    /**
     * The single SDK callback, handed to every share call and to handleResultData, so all Tencent
     * results reach QqUiListener.
     */
    public IUiListener uiListener = new QqUiListener(this);

    public QqShareExecutor() {
        // Uses the application context from ProtocolManager rather than an activity, and the same
        // FileProvider authority that shareFile later uses to build its content URI.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider");
        Tencent.setIsPermissionGranted(true);
    }

    @Override
    public void launchShareIntent(Intent data) {
        // Passes result data from the QQ activity to the SDK, which parses it and calls
        // onComplete, onError or onCancel on uiListener.
        Tencent.handleResultData(data, uiListener);
    }

    private void shareToQq(Bundle params, Activity share2QqActivity) {
        try {
            tencent.shareToQQ(share2QqActivity, params, uiListener);
        } catch (Exception e) {
            // Any exception from the SDK call, not only a missing client, is reported as the
            // not-installed toast plus onFail with the exception message.
            e.printStackTrace();
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.qq_not_install);
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail(e.getMessage());
            }
        }
    }


    /**
     * Same error handling as shareToQq; it is used for link shares to Qzone, while text and image
     * posts go through publishToQzone.
     */
    private void shareToQzone(Bundle params, Activity share2QzoneActivity) {
        try {
            tencent.shareToQzone(share2QzoneActivity, params, uiListener);
        } catch (Exception e) {
            e.printStackTrace();
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.qq_not_install);
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail(e.getMessage());
            }
        }
    }

    /**
     * Accepts either of the two QQ package names; isAppInstalled applies the same two-package
     * check for callers of the base class.
     */
    private boolean isQqInstalled(Context mContext) {
        return AppUtils.isApplicationAvilible(mContext, "com.tencent.qqlite") || AppUtils.isApplicationAvilible(mContext, "com.tencent.mobileqq");
    }

    @Override
    public boolean isAppInstalled(Context context) {
        return AppUtils.isApplicationAvilible(context, "com.tencent.qqlite") || AppUtils.isApplicationAvilible(context, "com.tencent.mobileqq");
    }

    @Override
    public void shareDefault() {
        // Clears the shared SDK instance; until another executor is constructed, the SDK calls
        // below throw inside their try blocks and are reported as failures.
        tencent = null;
    }

    @Override
    public void share(H5ShareBean mShareItem, Activity mContext, ShareListener listener) {
        // The checks run in this order, so a missing client is reported before a null bean or
        // activity; each failure returns without starting anything.
        if (!isQqInstalled(mContext)) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.qq_not_install);
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("未安装QQ客户端");
            }
            return;
        }
        if (mShareItem == null) {
            LogUtils2.d("commonShareAction_QQShareExecutor", "share: mShareItem为null");
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("share: mShareItem为null");
            }
            return;
        }

        if (mContext == null) {
            LogUtils2.d("commonShareAction_QQShareExecutor", "share: Activity为null");
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("share: Activity为null");
            }
            return;
        }
        // A bitmap has to be written to storage before it can be shared, so it goes through the
        // permission request; otherwise the bean already carries paths or URLs and is routed
        // directly.
        if (mShareItem.imageBitmap != null) {
            shareImage(mShareItem, mContext, listener);
        } else {
            shareByDirectType(mShareItem, mContext, listener);
        }
    }


    public final void publishToQzone(Bundle params, Activity share2QzoneActivity) {
        try {
            tencent.publishToQzone(share2QzoneActivity, params, uiListener);
        } catch (Exception e) {
            // Any exception becomes the not-installed toast and an onFail carrying the exception
            // message.
            e.printStackTrace();
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.qq_not_install);
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail(e.getMessage());
            }
        }
    }

    /**
     * Repeats the null checks because QqSharePermissionCallback.dispatchShare reaches this method
     * without going through share; it does not check whether QQ is installed.
     */
    public final void shareByDirectType(H5ShareBean mShareItem, Activity mContext, ShareListener listener) {
        if (mShareItem == null) {
            LogUtils2.d("commonShareAction_QQShareExecutor", "share: mShareItem为null");
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("share: mShareItem为null");
            }
            return;
        }

        if (mContext == null) {
            LogUtils2.d("commonShareAction_QQShareExecutor", "share: Activity为null");
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("share: Activity为null");
            }
            return;
        }

        // For example, directType 22 goes to shareToQzoneByContent; any value other than 21, 22 or
        // 23 is reported as unknown and nothing is shared.
        switch (mShareItem.directType) {
            case 21:
                shareToQqByContent(mShareItem, mContext);
                break;
            case 22:
                shareToQzoneByContent(mShareItem, mContext);
                break;
            case 23:
                shareFileDirect(mShareItem, mContext);
                break;
            default:
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail("directType=" + mShareItem.directType + "为未知类型");
                }
                break;
        }
    }

    public void shareImage(H5ShareBean shareBean, Activity shareActivity, ShareListener shareListener) {
        // The callback keeps all three arguments so the share can resume when the permission
        // result arrives later.
        final QqSharePermissionCallback sharePermissionCallback =
                new QqSharePermissionCallback(this,shareBean,shareActivity,shareListener);

        // On grant, the callback starts a background task to save the bitmap; the request code
        // only identifies this request to the permission helper.
        PermissionRequest2.create()
                .withRequestCode(50002)
                .setRationaleEnabled(true)
                .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(sharePermissionCallback)
                .startWithActivity(shareActivity,"android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public void shareText(H5ShareBean mShareItem, Activity mContext) {
        if (!isQqInstalled(mContext)) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.qq_not_install);
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("未安装QQ客户端");
            }
            return;
        }
        if (mShareItem == null) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("分享内容为空");
            }
            return;
        }
        // Only desc is sent, so an empty desc fails even when a title or URL is set.
        if (TextUtils.isEmpty(mShareItem.desc)) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("分享内容为空");
            }
            return;
        }


        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, mShareItem.desc);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The explicit component opens QQ's JumpActivity directly with no chooser; if that
            // activity cannot be resolved, startActivity throws and the catch reports onFail.
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            mContext.startActivity(intent);
            // Success is reported as soon as the activity starts, not when QQ finishes the share.
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onSuccess();
            }
        } catch (Exception e) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail(e.getMessage());
            }
        }
    }

    public void shareFile(H5ShareBean mShareItem, Activity mContext) {
        if (!isQqInstalled(mContext)) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.qq_not_install);
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("未安装QQ客户端");
            }
            return;
        }
        if (mShareItem == null) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("分享内容为空");
            }
            return;
        }
        File shareFile;

        String sharePath = mShareItem.shareFilePath;
        File tempFile = new File(sharePath);
        if (!tempFile.exists()) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "分享失败：分享文章不存在：");
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("分享失败：分享文章不存在：");
            }
            return;
        } else {
            try {
                String path = tempFile.getAbsolutePath();
                // Builds a sibling file named from title and extr, with the dots removed from extr
                // before a single one is added back. Example: source /d/cache/tmp1, title Report
                // and extr .pdf give /d/cache/Report.pdf.
                File shareDir = new File(path.subSequence(0, path.lastIndexOf("/")).toString());
                shareFile = new File(shareDir, mShareItem.title + "." + mShareItem.extr.replace(".", ""));
                // If title contains separators or .. segments, the canonical parent differs from
                // shareDir, so the original file is shared and nothing is written outside that
                // directory.
                if (!isDirectChild(shareDir, shareFile)) {
                    shareFile = tempFile;
                } else if (!(shareFile.exists() || shareFile.isDirectory())) {
                    FileUtil.copyFile(tempFile, shareFile);
                }
                LogUtils2.d("commonShareAction_QQShareExecutor", "shareFile:" + shareFile.getAbsolutePath());
            } catch (Exception e) {
                // Any failure while naming, checking or copying falls back to sharing the original
                // file.
                shareFile = tempFile;
            }
        }


        Intent shareQqIntent = new Intent(Intent.ACTION_SEND);
        shareQqIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        // The file must lie in a directory configured for this FileProvider authority; the content
        // URI lets QQ read it without direct file access.
        Uri uri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", shareFile);
        if (uri == null) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("分享失败：分享文章不存在：");
            }
            return;
        }
        shareQqIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The wildcard MIME type with EXTRA_STREAM lets any file type be sent.
        shareQqIntent.setType("*/*");
        // Event 185 is sent before the chooser opens, even if the launch then fails.
        EventDispatcher.getInstance().sendEvent(new Event(185, null));
        try {
            // The explicit QQ intent is still wrapped in a chooser; Throwable is caught so any
            // launch error becomes onFail.
            mContext.startActivity(Intent.createChooser(shareQqIntent, "分享"));
        } catch (Throwable e) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail(e.getMessage());
            }
        }
    }

    public void shareFileDirect(H5ShareBean mShareItem, Activity mContext) {
        shareFile(mShareItem, mContext);
    }

    /**
     * Compares canonical forms, so links and .. segments are resolved before checking that file
     * sits directly inside dir; an IOException propagates to the catch in shareFile.
     */
    private static boolean isDirectChild(File dir, File file) throws IOException {
        File parent = file.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(dir.getCanonicalFile());
    }

    public void shareToQqByContent(H5ShareBean shareItem, Activity mContext) {
        Bundle params = new Bundle();
        // contentType 3 sends plain text through an intent, 1 sends a local image through the SDK,
        // and 0 sends a link card with an optional image.
        switch (shareItem.contentType) {
            case 3:
                shareText(shareItem, mContext);
                break;
            case 1:
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", shareItem.shareImageDownloadLocalPath);
                params.putString("appName", "捣谷APP");
                String imagePath = params.getString("imageLocalUrl");
                File imageFile = new File(imagePath);
                long fileSize = imageFile.length();
                // 5242880 bytes is 5 × 1024 × 1024; File.length returns 0 for a missing file, so
                // that case passes this check.
                if (fileSize >= 5242880L) {
                    WenkuToast.show("分享失败！图片不能大于5M");
                    return;
                } else {
                    shareToQq(params, mContext);
                    break;
                }

            case 0:
                params.putInt("req_type", 1);
                params.putString("targetUrl", shareItem.webUrl);
                params.putString("title", shareItem.title);
                params.putString("summary", shareItem.desc);
                // A downloaded local image is preferred over the remote URL; if both are empty,
                // the card is sent without an image.
                if (!TextUtils.isEmpty(shareItem.shareImageDownloadLocalPath)) {
                    params.putString("imageLocalUrl", shareItem.shareImageDownloadLocalPath);
                } else if (!TextUtils.isEmpty(shareItem.imageUrl)) {
                    params.putString("imageUrl", shareItem.imageUrl);
                }
                params.putString("appName", "捣谷APP");
                shareToQq(params, mContext);
                break;
            default:
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail("contentType = " + shareItem.contentType + "为未知类型");
                }
                break;
        }
    }

    public void shareToQzoneByContent(H5ShareBean shareItem, Activity mContext) {
        Bundle params = new Bundle();
        ArrayList<String> imageUrls = new ArrayList<>();
        // Picks one image source in priority order: the local downloaded path, then base64 decoded
        // and written as PNG to SharePicPaths.sharePicPath, then imageUrl if isHttpUrl accepts it.
        // If none applies, the list stays empty.
        if (!TextUtils.isEmpty(shareItem.shareImageDownloadLocalPath)) {
            imageUrls.add(shareItem.shareImageDownloadLocalPath);
        } else if (!TextUtils.isEmpty(shareItem.imageBase64)) {
            Bitmap bitmap = BitmapUtil.decodeBase64ToBitmap(shareItem.imageBase64);
            if (bitmap != null) {
                imageUrls.add(BitmapUtil.saveBitmapAsPng(SharePicPaths.sharePicPath, bitmap));
            }
        } else if (!TextUtils.isEmpty(shareItem.imageUrl) && isHttpUrl(shareItem.imageUrl)) {
            imageUrls.add(shareItem.imageUrl);
        }
        switch (shareItem.contentType) {
            // Text and image both become a Qzone publish with req_type 3, carrying desc and the
            // collected images.
            case 3:
            case 1:
                params.putInt("req_type", 3);
                params.putString("summary", shareItem.desc);
                params.putStringArrayList("imageUrl", imageUrls);
                publishToQzone(params, mContext);
                break;
            case 0:
                params.putInt("req_type", 1);
                params.putString("title", shareItem.title);
                params.putString("summary", shareItem.desc);
                // With no webUrl the image URL becomes the link target; for example, an empty
                // webUrl and a set imageUrl send imageUrl as targetUrl.
                if (TextUtils.isEmpty(shareItem.webUrl)) {
                    params.putString("targetUrl", shareItem.imageUrl);
                } else {
                    params.putString("targetUrl", shareItem.webUrl);
                }
                params.putStringArrayList("imageUrl", imageUrls);
                shareToQzone(params, mContext);
                break;
            default:
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail("contentType = " + shareItem.contentType + "为未知类型");
                }
                break;
        }
    }
}
