/*
 * Builds WeChat OpenSDK share requests from a ShareContent and handles the SDK's responses to
 * them. share() checks that the client is installed, reads the inherited content field as a
 * ShareContent, records its shareType in shareScene, picks a build*Request method by displayMode
 * and sends the result through api. shareFile() sends a file message to a chat session instead. A
 * response Intent comes back through handleResult(), which stores the host and lets
 * api.handleIntent call onResp(). onResp() reports the outcome, notifies ShareManager, shows a
 * toast, posts an event and finishes the host Activity. The fields api, host, requestId and
 * shareScene carry state from the send to the response, so a response is attributed to the most
 * recent share() call.
 */
package app.share5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.io.IOException;

import stats2.ProtocolManager;

/**
 * 微信分享执行器，同时处理微信回调。
 */
public class WeChatShareExecutor extends ShareExecutor implements IWXAPIEventHandler {

    private static final String TAG = "WXShareExecutor";
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    /**
     * Created and registered once in the constructor; every send and install check goes through
     * it.
     */
    public IWXAPI api;
    /**
     * Set by handleResult so that onResp can finish it when it is an Activity.
     */
    public Object host;
    /**
     * Stored by share() and passed to AnalyticsReporter with the not-installed failure and with
     * any non-OK response in onResp.
     */
    public String requestId;

    /**
     * 分享场景，用于统计：1 为朋友圈，其它为好友
     */
    public int shareScene = 0;

    /**
     * Uses the host context from ProtocolManager, so no Activity is needed, and registers the app
     * id before any request can be sent.
     */
    public WeChatShareExecutor() {
        api = WXAPIFactory.createWXAPI(ProtocolManager.getInstance().
                getHostProvider().getContext(), WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
    }

    /**
     * Transaction id is the type prefix followed by the current time in milliseconds, so "img"
     * yields "img" plus the digits; a null type gives the digits alone, and two calls of one type
     * in the same millisecond get equal ids.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void handleResult(Intent data, Object host) {
        // The host must be stored before handleIntent, because onResp, called back from
        // handleIntent, reads it to finish the Activity.
        this.host = host;
        api.handleIntent(data, this);
    }

    @Override
    public boolean isInstalled(Context context) {
        // The context argument is not used; the answer comes only from the SDK client created in
        // the constructor.
        return api != null && api.isWXAppInstalled();
    }

    @Override
    public void share(int type, final Activity activity, String requestId) {
        this.requestId = requestId;
        // When the client is missing, the user gets a toast and the failure is reported with
        // requestId; no request is built.
        if (!api.isWXAppInstalled()) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), R.string.wx_not_installed);
            String errorMessage = ProtocolManager.getInstance().getHostProvider().getContext().getString(R.string.wx_not_installed);
            AnalyticsReporter.getInstance().reportAct(requestId, "分享失败", 0l, null, null, errorMessage);
            return;
        }
        // content is inherited from ShareExecutor and must hold a ShareContent, or this cast
        // throws ClassCastException.
        ShareContent shareContent = (ShareContent) content;
        // Read later by onResp and reportResult, which compare it with WXSceneTimeline to tell a
        // timeline share from a chat share.
        shareScene = shareContent.shareType;
        SendMessageToWX.Req request;
        // displayMode 2 builds an image, 3 plain text and 4 a mini program; any other value,
        // including 0, falls back to a webpage link.
        if (2 == shareContent.displayMode) {
            //图片
            request = buildImageRequest(shareContent);
        } else if (3 == shareContent.displayMode) {
            //纯文字
            request = buildTextRequest(shareContent);
        } else if (4 == shareContent.displayMode) {
            //小程序
            request = buildMiniProgramRequest(shareContent);
        } else {
            //网页连接（默认）
            request = buildWebpageRequest(shareContent);
        }

        LogUtils2.info("WXShareExecutor", "share:type:" + shareContent.displayMode);
        api.sendReq(request);
    }

    @Override
    public void shareText(int type, Activity activity) {

    }

    @Override
    public void shareFile(Activity activity) {
        // Unlike share(), a missing client only shows a toast with no analytics report, and
        // shareScene and requestId are not updated, so a later response is attributed to the
        // previous share() call.
        if (!api.isWXAppInstalled()) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), R.string.wx_not_installed);
            return;
        }
        ShareContent shareContent = (ShareContent) content;
        String path = shareContent.filePath;
        File shareFile = new File(path);
        if (!shareFile.exists()) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "分享失败：分享文章不存在");
            return;
        }

        String shareTitle = shareContent.title;

        String suffix = "";
        // If the path has no dot, substring(-1) throws, suffix stays empty and the catch logs
        // event 8218 and keeps the title unchanged; a null title also ends up there.
        try {
            suffix = path.substring(path.lastIndexOf("."));

            // Makes the title end with the file's extension. With path /d/report.pdf, "Report"
            // becomes "Report.pdf"; "v1.2" has suffix ".2", shorter than ".pdf", so it becomes
            // "v1.pdf"; "notes.docx" keeps ".docx" because it is not shorter.
            if (shareTitle.lastIndexOf(".") == -1) {
                shareTitle = shareTitle + suffix;
            } else {
                String titleSuffix = shareTitle.substring(shareTitle.lastIndexOf("."));
                titleSuffix = titleSuffix.length() < suffix.length() ? suffix : titleSuffix;
                shareTitle = shareTitle.substring(0, shareTitle.lastIndexOf(".")) + titleSuffix;
            }
        } catch (Exception e) {
            ProtocolManager.getInstance().getLogger().addAct("8218", "act_id", "8218", "path", path, shareTitle, shareTitle);
        }
        LogUtils2.debug("传递过来的title：" + shareContent.title + " \n文件的后缀名：" + suffix + " \n最终分享title：" + shareTitle);

        WXFileObject fileObject = new WXFileObject();
        // toShareUri yields either a content URI string or the plain path, depending on the
        // client's supported API level.
        fileObject.setFilePath(toShareUri(path));
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = fileObject;
        msg.title = shareTitle;
        msg.description = shareContent.summary;

        // The thumbnail is always the bundled ic_wx_share drawable scaled to 150x150 and
        // PNG-encoded, whatever the file type.
        Bitmap thumb = BitmapFactory.decodeResource(ProtocolManager.getInstance().getHostProvider().getContext().getResources(), R.drawable.ic_wx_share);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        msg.thumbData = ApkInstallHelper.bitmapToPngBytes(thumbBmp, true);
        thumb.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("file");
        req.message = msg;
        // Files always go to a chat session, whatever shareType says.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public boolean canGrantUriAccess() {
        return true;
    }

    public boolean supportsFileShare() {
        // Compares the client's reported API level with a fixed threshold; below it, toShareUri
        // hands over the plain file path.
        return api.getWXAppSupportAPI() >= 654314752;
    }

    /**
     * Returns null when the file does not exist. Otherwise, if the client passes supportsFileShare
     * and canGrantUriAccess (which here returns true), it builds a FileProvider content URI with
     * the fixed authority and grants read permission on it to the package com.tencent.mm before
     * the URI is sent; the grant lets that package open the file. Clients that fail the check get
     * the path string unchanged.
     */
    public String toShareUri(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        if (supportsFileShare() && canGrantUriAccess()) {
            Context context = ProtocolManager.getInstance().getHostProvider().getContext();
            String authority = "com.baidu.chengpian.fileProvider";
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        } else {
            return path;
        }
    }

    @NonNull
    public final SendMessageToWX.Req buildImageRequest(ShareContent shareContent) {

        WXImageObject imageObject;
        Bitmap imgBitmap = null;
        Bitmap longBitmap = null;
        // styleFlags 12 shares the picture with a center-cropped 150dp square thumbnail, and that
        // thumbnail is also the image data when filePath is empty.
        if (shareContent.styleFlags == 12) {
            Bitmap thumbBmp = BitmapFactory.decodeFile(shareContent.filePath);
            int length = DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getContext(), 150.0F);
            imgBitmap = ThumbnailUtils.extractThumbnail(thumbBmp, length, length);
            if (!TextUtils.isEmpty(shareContent.filePath)) {
                imageObject = new WXImageObject();
                imageObject.setImagePath(toShareUri(shareContent.filePath));
            } else {
                imageObject = new WXImageObject(imgBitmap);
            }
        } else {
            imageObject = new WXImageObject();
            imageObject.setImagePath(toShareUri(shareContent.filePath));
            // Other styles send the file by path and build a reduced preview of its top part;
            // inJustDecodeBounds reads only the dimensions without allocating pixels.
            BitmapFactory.Options optCompress = new BitmapFactory.Options();
            optCompress.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(shareContent.filePath, optCompress);

            try {
                int width = optCompress.outWidth;
                int windowWidth = DeviceUtils2.getWindowWidth(ProtocolManager.getInstance().getHostProvider().getContext());

                // Sample size is image width divided by window width, raised to 1 if smaller and
                // otherwise passed through ApkInstallHelper.nextPowerOfTwo, then multiplied by 4
                // below. Example: width 720 on a 1080 window gives 0, raised to 1, so inSampleSize
                // is 4.
                int sampleSize = width / windowWidth;
                if (sampleSize < 1) {
                    sampleSize = 1;
                } else {
                    sampleSize = ApkInstallHelper.nextPowerOfTwo(sampleSize);
                }
                int height = optCompress.outHeight;
                // Tall images are cut to twice their width so only the top region is decoded; a
                // 1000x5000 image decodes the 1000x2000 region at the top.
                if (height > width * 2) {
                    //长图
                    height = width * 2;
                }
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(shareContent.filePath, false);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize * 4;
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                longBitmap = decoder.decodeRegion(new Rect(0, 0, width, height), options);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The thumbnail source is the cropped thumbnail from the styleFlags 12 branch, else the
        // bundled drawable; a decoded region preview takes precedence over both.
        Bitmap thumbBmp = imgBitmap;
        if (thumbBmp == null) {
            thumbBmp = BitmapFactory.decodeResource(ProtocolManager.getInstance().getHostProvider().getContext().getResources(), R.drawable.ic_wx_share);
        }
        if (longBitmap == null) {
            longBitmap = Bitmap.createScaledBitmap(thumbBmp, 150, 150, true);
        }
        byte[] compressBytes = BitmapUtils.compressBitmapToBytes(32, longBitmap);
        // 64 * 1024 is 65536 bytes; above that, the bundled drawable decoded at half size is set
        // through setThumbImage instead of the compressed bytes.
        if (compressBytes.length > 64 * 1024) {
            // 缩略图数据超过 64K 时改用缩小的默认图
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ALPHA_8;
            options.inSampleSize = 2;
            Bitmap smallBitmap = BitmapFactory.decodeResource(ProtocolManager.getInstance().getHostProvider().getContext().getResources(), R.drawable.ic_wx_share, options);
            msg.setThumbImage(smallBitmap);
        } else {
            msg.thumbData = compressBytes;
        }
        thumbBmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // The scene comes straight from shareType, so one builder serves both chat and timeline
        // shares.
        req.scene = shareContent.shareType;
        return req;
    }

    /**
     * Wraps the link, the mini program id from extraKey and the page path from extraValue for a
     * chat session; compressBitmapToBytes gets 128 here, where the image and webpage builders pass
     * 32 and 30.
     */
    public final SendMessageToWX.Req buildMiniProgramRequest(ShareContent shareContent) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareContent.linkUrl;
        // 小程序原始id
        miniProgramObj.userName = shareContent.extraKey;
        // 小程序页面路径
        miniProgramObj.path = shareContent.extraValue;

        // 正式版:0
        miniProgramObj.miniprogramType = 0;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareContent.title;

        Bitmap thumbnail = shareContent.thumbnail;
        if (thumbnail == null) {
            //可为空
            thumbnail = BitmapFactory.decodeResource(ProtocolManager.getInstance().getHostProvider().getContext().getResources(), R.drawable.ic_launcher);
        }
        // Still checked because decodeResource can return null, in which case the message has no
        // thumbData.
        if (thumbnail != null) {
            byte[] compressBytes = BitmapUtils.compressBitmapToBytes(128, thumbnail);
            msg.thumbData = compressBytes;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    @NonNull
    public final SendMessageToWX.Req buildWebpageRequest(ShareContent shareContent) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.linkUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.title;
        String descriptiion = shareContent.summary;
        // A 1500-character summary keeps its first 1024 characters; null or empty summaries pass
        // through unchanged.
        if (!TextUtils.isEmpty(descriptiion) && descriptiion.length() > 1024) {
            // 截断到 1024 字符
            descriptiion = descriptiion.substring(0, 1024);
        }
        msg.description = descriptiion;

        Bitmap thumb;
        // An empty thumbPath uses the bundled default image; a thumbPath that fails to decode
        // leaves thumb null, and the message goes out without thumbData.
        if (TextUtils.isEmpty(shareContent.thumbPath)) {
            thumb = BitmapFactory.decodeResource(ProtocolManager.getInstance().getHostProvider().getContext().getResources(), R.drawable.ic_launcher_share_write_bg);
        } else {
            thumb = BitmapFactory.decodeFile(shareContent.thumbPath);
        }
        if (thumb != null) {
            Bitmap thumbBmp = BitmapUtils.cropCenterThumbnail(thumb, 150);
            // Falls back to a plain 150x150 scale when center cropping returns nothing, provided
            // the source has not been recycled.
            if (thumbBmp == null && !thumb.isRecycled()) {
                thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            }
            if (thumbBmp != null) {
                byte[] compressBytes = BitmapUtils.compressBitmapToBytes(30, thumbBmp);
                msg.thumbData = compressBytes;
            }
            // Both bitmaps are recycled once their bytes are in thumbData.
            thumb.recycle();
            if (thumbBmp != null && !thumbBmp.isRecycled()) {
                thumbBmp.recycle();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareContent.shareType;
        return req;
    }

    public final SendMessageToWX.Req buildTextRequest(ShareContent shareContent) {
        // A null content yields a null request.
        if (shareContent == null) {
            return null;
        }

        String descriptiion = shareContent.summary;
        if (!TextUtils.isEmpty(descriptiion) && descriptiion.length() > 1024) {
            // 截断到 1024 字符
            descriptiion = descriptiion.substring(0, 1024);
        }
        // 初始化一个WXTextObject对象
        WXTextObject textObject = new WXTextObject();
        textObject.text = descriptiion;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        // The truncated summary is both the text body and the description.
        msg.description = descriptiion;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = shareContent.shareType;
        return req;
    }

    /**
     * Sends ShareManager the result code chosen in onResp (1 success, 3 cancel, 2 auth denied, 0
     * other) with channel 0 for the timeline and 1 for any other scene.
     */
    public final void reportResult(int shareResult) {
        if (shareScene == SendMessageToWX.Req.WXSceneTimeline) {
            // 分享到朋友圈
            ShareManager.getInstance().reportFromHandler(shareResult, 0);
        } else {
            ShareManager.getInstance().reportFromHandler(shareResult, 1);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils2.debug(TAG, "onResp" + "openid = " + baseResp.openId);
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            LogUtils2.debug(TAG, "SendAuth response received");
        }

        String toastStr = "";
        // Each outcome reports a code, picks a toast text and, when ShareManager has a callback,
        // notifies it.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                toastStr = ProtocolManager.getInstance().getHostProvider().getContext().getString(com.baidu.chengpian.uniformcomponent.R.string.share_success);
                reportResult(1);
                if (ShareManager.getInstance().getCallback() != null) {
                    if (shareScene == SendMessageToWX.Req.WXSceneTimeline) {
                        //pyq
                        ShareManager.getInstance().notifyState(1);
                    } else {
                        //hy
                        ShareManager.getInstance().notifyState(0);
                    }
                    // When a callback is present the success toast is suppressed; cancel and
                    // failure toasts still show.
                    toastStr = "";
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                toastStr = ProtocolManager.getInstance().getHostProvider().getContext().getString(com.baidu.chengpian.uniformcomponent.R.string.share_cancel);
                reportResult(3);
                if (ShareManager.getInstance().getCallback() != null) {
                    ShareManager.getInstance().notifyFail();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                toastStr = ProtocolManager.getInstance().getHostProvider().getContext().getString(com.baidu.chengpian.uniformcomponent.R.string.share_fail);
                reportResult(2);
                if (ShareManager.getInstance().getCallback() != null) {
                    ShareManager.getInstance().notifyFail();
                }
                break;
            default:
                reportResult(0);
                toastStr = ProtocolManager.getInstance().getHostProvider().getContext().getString(com.baidu.chengpian.uniformcomponent.R.string.share_fail);
                if (ShareManager.getInstance().getCallback() != null) {
                    ShareManager.getInstance().notifyFail();
                }
                break;
        }

        if (!TextUtils.isEmpty(toastStr)) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), toastStr);
        }

        // Event 185 is posted for every response, whatever its outcome.
        EventDispatcher.getInstance().sendEvent(new Event(185, null));

        // An Activity received as host by handleResult is finished after each response.
        if (host != null && host instanceof Activity) {
            ((Activity) host).finish();
        }

        // 上报错误日志
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            // The failure report names the scene taken from shareScene and the SDK error code,
            // tied to requestId from the last share().
            String shareType = shareScene == SendMessageToWX.Req.WXSceneTimeline ? "微信朋友圈" : "微信好友";
            String errorText = "shareType:" + shareType +
                    ",errCode:" + baseResp.errCode;
            AnalyticsReporter.getInstance().reportAct(requestId, "分享失败", 0l, null, null, errorText);
        }
    }
}
