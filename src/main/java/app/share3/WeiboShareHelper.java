/*
 * Shares H5 page content to Weibo through the Weibo open SDK. The constructor builds the cache
 * directory path and creates and registers the SDK client. share then routes by content type:
 * types 5 and 6 only check whether the Weibo app is installed and report the result (type 6 copies
 * desc to the clipboard first), while other types build a WeiboMultiMessage from image and text
 * parts and hand it to the SDK. The host returns the share screen's result by passing its intent
 * to launchShareIntent, which dispatches to WeiboShareCallback. Every reported outcome goes to the
 * listener on the H5ShareController singleton.
 */
package app.share3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import app.config3.StoragePaths;
import app.share4.H5ShareController;
import stats2.ProtocolManager;

import component.toolkit.utils.AppUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

public class WeiboShareHelper extends BaseShareHandler {
    public IWBAPI wbApi;
    public String cacheDir;

    public WeiboShareHelper(Activity activity){
        // cacheDir sits under StoragePaths.downloadRoot, and saveImageToCache deletes and
        // recreates it on each copy.
        cacheDir = StoragePaths.downloadRoot + File.separator + "WeiboCache";
        initWeiboApi();
    }

    private void initWeiboApi() {
        try {
            // 初始化微博开放平台SDK
            if(wbApi == null) {
                // 创建微博实例
                AuthInfo authInfo = new AuthInfo(ProtocolManager.getInstance().getContextProvider().getAppContext(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write," +
                        "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                        "follow_app_official_microblog,invitation_write");
                wbApi = WBAPIFactory.createWBAPI(ProtocolManager.getInstance().getContextProvider().getAppContext());
                // 注册微博到第三方应用
                wbApi.registerApp(ProtocolManager.getInstance().getContextProvider().getAppContext(), authInfo);
            }
        } catch (Exception e) {
            // If createWBAPI throws, wbApi stays null, so isAppInstalled returns false and both
            // launchShareIntent and sendMultiMessage do nothing.
            LogUtils2.e(e.toString());
        }
    }

    @Override
    public void launchShareIntent(Intent intent) {
        // doResultIntent parses the intent from the Weibo share screen and calls back into a fresh
        // WeiboShareCallback.
        if (wbApi != null && intent != null) {
            wbApi.doResultIntent(intent, new WeiboShareCallback(this));
        }
    }

    @Override
    public boolean isAppInstalled(Context context) {
        return wbApi != null && wbApi.isWBAppInstalled();
    }

    @Override
    public void shareDefault() {

    }

    @Override
    public void share(H5ShareBean shareBean, Activity activity, final ShareListener listener) {

        // A null activity is reported before the content type is read, so shareBean is not touched
        // in that case.
        if (activity == null) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("分享失败，activity为Null");
            }
            return;
        }

        // Any exception from the branches, including a NullPointerException when shareBean is
        // null, becomes a generic failure message.
        try {
            int contentType = shareBean.getContentType();
            if (contentType == 5) {
                openWeiboApp(activity);
            } else if (contentType == 6) {
                // Type 6 puts desc on the clipboard before the install check, and the toast
                // appears only when showSuccessToast is set.
                DeviceUtils2.copyToClipboard(activity, shareBean.getDesc());
                if (shareBean.showSuccessToast) {
                    WenkuToast.show("链接复制成功，即将跳转微博");
                }
                openWeiboApp(activity);
            } else {
                sendMultiMessage(shareBean, activity);
            }
        } catch (Exception e) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("分享失败，请重试");
            }
        }
    }

    /**
     * 保存分享图片到本地
     */
    public final String saveImageToCache(H5ShareBean shareBean) {
        try {
            // For example, a path like /sdcard/x/a.jpg contains no "WeiboCache", so it is copied
            // to cacheDir/weibo_<millis>.jpg. A path that already contains it is returned as is,
            // so the directory wipe cannot delete the file being shared.
            if (!TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath) && !shareBean.shareImageDownloadLocalPath.contains("WeiboCache")) {
                StorageUtils2.deleteDirectory(cacheDir);
                FileUtil.createDirectoryIfAbsent(cacheDir);
                String filePath = cacheDir + File.separator + "weibo_" + System.currentTimeMillis() + ".jpg";
                FileUtil.copyFileToPath(new File(shareBean.shareImageDownloadLocalPath), filePath);
                return filePath;
            }
        } catch (Exception e) {

        }
        // An empty path, or a copy that throws, falls through to here and returns the original
        // path unchanged.
        return shareBean.shareImageDownloadLocalPath;
    }


    /**
     * 构建图片消息对象
     */
    public final ImageObject buildImageObject(H5ShareBean shareBean) {
        ImageObject imageObject = new ImageObject();

        // Image sources are tried in order: the local path, then a bitmap that has not been
        // recycled, then the launcher icon.
        if (!TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath)) {
            imageObject.setImagePath(saveImageToCache(shareBean));
        } else if (shareBean.imageBitmap != null && !shareBean.imageBitmap.isRecycled()) {
            imageObject.setImageData(shareBean.imageBitmap);
        } else {
            // 使用应用启动图标作为默认图片
            Bitmap defaultBitmap = BitmapFactory.decodeResource(
                    ProtocolManager.getInstance().getContextProvider().getAppContext().getResources(),
                    R.drawable.ic_launcher);
            imageObject.setImageData(defaultBitmap);
        }

        return imageObject;
    }

    /**
     * 构建文本消息对象
     */
    public final TextObject buildTextObject(H5ShareBean shareBean) {
        TextObject textObject = new TextObject();

        String text = "";
        // Example: title "A", empty desc and webUrl "u" give "A\nu". Title and desc each end with
        // a newline, so a missing URL leaves a trailing newline.
        text += TextUtils.isEmpty(shareBean.title) ? "" : shareBean.title + "\n";
        text += TextUtils.isEmpty(shareBean.desc) ? "" : shareBean.desc + "\n";
        text += TextUtils.isEmpty(shareBean.webUrl) ? "" : shareBean.webUrl;

        textObject.text = text;

        return textObject;
    }

    public void openWeiboApp(Activity activity) {
        // The install check goes by package name through AppUtils rather than through wbApi, so it
        // still works when SDK setup failed.
        boolean isInstalledWeibo = AppUtils.isApplicationAvilible(activity, "com.sina.weibo");
        if (isInstalledWeibo) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onSuccess();
            }
        } else {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("打开微博APP失败");
            }
        }
    }

    /**
     * 发送多消息（图文）
     */
    public final void sendMultiMessage(H5ShareBean shareBean, Activity activity) {
        // Returns without notifying any listener, so the caller gets no success or failure in this
        // case.
        if (wbApi == null) {
            return;
        }

        // 创建多消息对象
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // The image is attached only when Weibo is installed and there is a path or a bitmap. The
        // launcher icon fallback is reached here only when the path is empty and the bitmap is
        // recycled.
        if (isAppInstalled(activity) && (!TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath) || shareBean.imageBitmap != null)) {
            // 添加图片
            weiboMessage.imageObject = buildImageObject(shareBean);
        }

        // Text is added only when desc is non-empty, even though buildTextObject also uses title
        // and webUrl. A bean with a title and URL but no desc therefore sends no text.
        if (!TextUtils.isEmpty(shareBean.desc)) {
            // 添加文本
            weiboMessage.textObject = buildTextObject(shareBean);
        }

        // 发送请求消息到微博，唤起微博分享页面
        wbApi.shareMessage(activity, weiboMessage, false);
    }
}
