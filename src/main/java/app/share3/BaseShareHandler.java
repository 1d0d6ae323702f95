/*
 * Abstract base for per-app share handlers. Subclasses supply share, intent launch, install check
 * and default share. The helpers here copy text to the clipboard, save a downloaded image into the
 * public Pictures directory, download a video through ShareVideoManager and launch an app by
 * package. The album and video helpers report to a ResultCallback, always guarded against a null
 * callback. openApp depends on the subclass's isAppInstalled, so each handler's own install check
 * decides whether a launch is attempted.
 */
package app.share3;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareVideoManager;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import java.io.File;

import stats2.ResultCallback;

/**
 * 分享处理基类
 */
public abstract class BaseShareHandler {

    /**
     * 执行分享操作
     *
     * @param shareBean 分享数据
     * @param activity 当前Activity
     * @param listener 分享回调监听器
     */
    public abstract void share(H5ShareBean shareBean, Activity activity, ShareListener listener);

    /**
     * 启动分享Intent
     *
     * @param intent 分享Intent
     */
    public abstract void launchShareIntent(Intent intent);

    /**
     * 检查目标应用是否已安装
     *
     * @param context 上下文
     * @return 应用是否已安装
     */
    public abstract boolean isAppInstalled(Context context);

    /**
     * 默认的分享处理
     */
    public abstract void shareDefault();

    /**
     * 复制内容到剪贴板
     *
     * @param context 上下文
     * @param content 要复制的内容
     */
    public void copyToClipboard(Context context, String content) {
        try {
            // Empty or null content leaves the clipboard untouched. Any exception, such as the one
            // a null context causes, is swallowed, so the caller gets no feedback either way.
            if (!TextUtils.isEmpty(content)) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("wenku", content);
                clipboard.setPrimaryClip(clip);
            }

        } catch (Exception e) {
        }
    }

    /**
     * 保存图片到相册
     *
     * @param shareBean 分享数据
     * @param activity 当前Activity
     * @param callback 结果回调
     */
    public void saveImageToAlbum(H5ShareBean shareBean, final Activity activity, final ResultCallback callback) {
        try {
            if (shareBean != null && !TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath)) {

                // The millisecond timestamp keeps repeated saves from overwriting each other, for
                // example chengpian_share_1700000000000.png.
                final String fileName = "chengpian_share_" + System.currentTimeMillis() + ".png";
                FileUtil.saveImageToGallery(new File(shareBean.shareImageDownloadLocalPath), null,fileName);

                // The path is rebuilt from the public Pictures directory and fileName. Both the
                // scan broadcast and the MediaStore check below use this rebuilt path, not a value
                // returned by saveImageToGallery.
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + fileName;

                // The ACTION_MEDIA_SCANNER_SCAN_FILE broadcast asks the system media scanner to
                // index the new file.
                Uri uri = Uri.parse("file://" + path);
                Intent updateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                activity.sendBroadcast(updateIntent);



                // Success is decided by a MediaStore lookup made immediately after the broadcast.
                // On success the callback receives the source local path, not the gallery path.
                if (FileUtil.isImageInMediaStore(path)) {
                    if (callback != null) {
                        callback.onSuccess(0, shareBean.shareImageDownloadLocalPath);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(-1, "保存至相册失败");
                    }
                }
            } else {
                // A null bean or an empty local path gets the same code -1 and message as an
                // exception does.
                if (callback != null) {
                    callback.onError(-1, "保存至相册失败");
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(-1, "保存至相册失败");
            }
        }
    }

    /**
     * 分享视频（需要下载视频后分享）
     *
     * @param shareBean 分享数据
     * @param activity 当前Activity
     * @param callback 结果回调
     */
    public void shareVideo(H5ShareBean shareBean, final Activity activity,  ResultCallback callback) {
        // A non-empty videoUrl is required. The activity reference is set on the ShareVideoManager
        // singleton before the download is requested.
        if (shareBean != null && !TextUtils.isEmpty(shareBean.videoUrl)) {
            // 视频分享需要先下载
            ShareVideoManager.getInstance().setActivityRef(activity);
            // VideoDownloadCallback turns the download listener's results into callback.onSuccess
            // with the local video path, or onError with code -1.
            ShareVideoManager.getInstance().shareVideo(shareBean, new VideoDownloadCallback(this,callback));
        } else {
            if (callback != null) {
                callback.onError(-1, "视频链接为空");
            }
        }
    }

    /**
     * 判断是否是http(s)链接
     */
    public boolean isHttpUrl(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return filePath.startsWith("http://") || filePath.startsWith("https://");
    }

    /**
     * 检查是否支持指定的分享类型
     *
     * @param contentType 分享类型
     * @return 是否支持
     */
    public boolean isSupportedType(int contentType) {
        // Every content type counts as supported unless a subclass overrides this.
        return true;
    }

    /**
     * 打开指定应用
     *
     * @param context 上下文
     * @param packageName 包名
     * @return 是否成功打开
     */
    public boolean openApp(Context context, String packageName) {
        // The install check comes from the subclass and does not look at packageName, so the
        // handler's own package decides whether the launch goes ahead.
        if (!isAppInstalled(context)) {
            return false;
        }
        
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // which yields false. Exceptions from startActivity are printed and also yield false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
