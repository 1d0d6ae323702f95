/*
 * Turns an H5ShareBean into a WeChat SendMessageToWX request and reports the outcome to the
 * listener held by the H5ShareController singleton. share picks a builder by contentType, each
 * builder maps directType to a scene through toWxScene, and the finished request goes out through
 * the shared IWXAPI. Results come back asynchronously: an intent passed to launchShareIntent is
 * handed to the SDK with this object as handler, which calls onResp. onResp turns the error code
 * into a success, cancel or fail callback and finishes host when it is an Activity.
 */
package app.share3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share4.H5ShareController;
import stats2.ProtocolManager;

import java.io.File;

public class WeChatShareExecutor extends BaseShareHandler implements IWXAPIEventHandler {

    /**
     * SDK handle created and registered in the constructor; every send, install check and intent
     * dispatch below goes through it.
     */
    public IWXAPI api;
    /**
     * When this holds an Activity, that Activity is finished as soon as any response arrives in
     * onResp; other values are ignored there.
     */
    public Object host;

    public WeChatShareExecutor() {
        // Uses the host's application context, and the false argument turns off the SDK's
        // signature check; registerApp is then called with the same app id before any request is
        // sent.
        api = WXAPIFactory.createWXAPI(
                ProtocolManager.getInstance().getHostProvider().getAppContext(),
                "YOUR_WECHAT_APP_ID",
                false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void launchShareIntent(Intent intent) {
        // Passing this as handler routes the decoded callback to onReq or onResp; a returning
        // intent that never reaches this call produces no listener callback.
        api.handleIntent(intent, this);
    }

    @Override
    public boolean isAppInstalled(Context context) {
        // The null guard makes this return false instead of throwing when api is absent.
        return api != null && api.isWXAppInstalled();
    }

    @Override
    public void shareDefault() {
        // Performs no sharing; it only detaches the SDK handle held in api.
        api.detach();
    }

    @Override
    public void share(H5ShareBean item, Activity activity, ShareListener mShareListener) {
        // Every failure, including exceptions thrown by a builder or by sendReq, goes to the
        // H5ShareController listener rather than to the caller; when that listener is null the
        // failure is silent.
        try {
            if (!api.isWXAppInstalled()) {
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail("未安装微信客户端");
                }
                return;
            }

            SendMessageToWX.Req request;
            // contentType 1 is an image, 3 is text, 2 is a mini program card, and any other value,
            // 0 included, falls through to a webpage link.
            if (1 == item.contentType) {
                request = buildImageReq(item);
            } else if(3 == item.contentType) {
                request = buildTextReq(item);
            } else if (2 == item.contentType) {
                request = buildMiniProgramReq(item);
            } else {
                request = buildWebpageReq(item);
            }

            // Builders return null for an unreadable image, a missing file, empty text or an
            // unknown directType, while the mini program builder always returns a request; the
            // bean is logged as JSON to show which field was at fault.
            if (request == null) {
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail("endMessageToWX.Req=null");
                }
                LogUtils2.d("commonShareAction_WXShareExecutor", "share:error:SendMessageToWX.Req=null----mShareItem" + JSON.toJSONString(item).toString());
                return;
            }

            // sendReq only hands the request off; the real outcome arrives later through onResp.
            api.sendReq(request);

        } catch (Exception e) {
            if (H5ShareController.getInstance().listener != null) {
                H5ShareController.getInstance().listener.onFail("分享失败" + e.getMessage());
            }
        }
    }

    /**
     * 构造一个用于请求的唯一标识
     *
     * @param type 分享的类型
     * @return 请求唯一标识
     */
    public final String createTransaction(@Nullable String type) {
        // Appends the current millisecond count to the type, so "img" gives "img" followed by the
        // digits and null gives only the digits; two calls with the same type in the same
        // millisecond produce the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public boolean canShareFile() {
        return true;
    }

    public boolean supportsWXFileApi() {
        // Compares the installed client's reported API level with a fixed threshold; toShareUri
        // uses the result to choose between a content URI and a raw path.
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * Channel codes map to SDK scenes: 12 to chat session, 11 to timeline, 13 to favorites; any
     * other code returns -1, which the image, webpage and text builders treat as failure.
     */
    public int toWxScene(int shareChannel) {
        switch (shareChannel) {
            case 12:
                return SendMessageToWX.Req.WXSceneSession;
            case 11:
                return SendMessageToWX.Req.WXSceneTimeline;
            case 13:
                return SendMessageToWX.Req.WXSceneFavorite;
            default:
                return -1;
        }
    }

    /**
     * Returns null when the file does not exist. If the client meets the API threshold, the file
     * is exposed through the app's FileProvider authority with read access granted to the WeChat
     * package, and the content URI string is returned; otherwise the path comes back unchanged.
     * getUriForFile throws for paths outside the provider's configured roots, and share catches
     * that as a failure.
     */
    public String toShareUri(@NonNull String localPath) {
        File file = new File(localPath);
        if (!file.exists()) {
            return null;
        }

        if (supportsWXFileApi() && canShareFile()) {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();

            Uri fileUri = FileProvider.getUriForFile(context,
                    "com.baidu.chengpian.fileProvider", file);
            context.grantUriPermission("com.tencent.mm",
                    fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            localPath = fileUri.toString();
        }
        return localPath;
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils2.d("commonShareAction_WXShareExecutor", "onRespopenid = " + resp.openId);
        // Only auth responses carry a code, which is just logged; the error code is still handled
        // below like any share result.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp sendResp = (SendAuth.Resp) resp;
            String code = sendResp.code;
            LogUtils2.d("commonShareAction_WXShareExecutor", code);
        }
        // The host Activity is finished before any listener callback runs, whether or not the
        // share succeeded.
        if (host != null && (host instanceof Activity)) {
            ((Activity) host).finish();
        }

        String result = "";
        // ERR_OK leads to onSuccess and ERR_USER_CANCEL to onCancel; denied auth and every other
        // code call onFail with the SDK's error string.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(com.baidu.chengpian.uniformcomponent.R.string.share_success);
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onSuccess();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(com.baidu.chengpian.uniformcomponent.R.string.share_cancel);
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onCancel();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(com.baidu.chengpian.uniformcomponent.R.string.share_fail);
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail(resp.errStr);
                }
                break;
            default:
                result = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(com.baidu.chengpian.uniformcomponent.R.string.share_fail);
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onFail(resp.errStr);
                }
                break;
        }

    }


    @SuppressWarnings("UnusedReturnValue")
    @Nullable
    public final SendMessageToWX.Req buildImageReq(H5ShareBean item) {
        // A downloaded local file is required: a null path returns null at once, so this builder
        // never shares an in-memory bitmap.
        if (item.shareImageDownloadLocalPath != null) {

            // Decoding the full image both proves the file is a readable image and supplies the
            // thumbnail source; a null decode from a missing or corrupt file aborts the request.
            Bitmap bmp = BitmapFactory.decodeFile(item.shareImageDownloadLocalPath);

            if (bmp == null) {
                return null;
            }

            WXImageObject imageObject;
            // With a non-empty path the image is passed by path or content URI through toShareUri
            // rather than as pixel data, and a null or empty result from toShareUri aborts the
            // request.
            if (!TextUtils.isEmpty(item.shareImageDownloadLocalPath)) {
                imageObject = new WXImageObject();
                String path = toShareUri(item.shareImageDownloadLocalPath);

                if (TextUtils.isEmpty(path)) {
                    return null;
                }
                imageObject.setImagePath(path);
            } else {
                imageObject = new WXImageObject(bmp);
            }

            WXMediaMessage msg = new WXMediaMessage();

            msg.mediaObject = imageObject;

            // The thumbnail is a fixed 150x150 scale, so a non-square image is stretched rather
            // than cropped.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);

            byte[] thumbData = BitmapUtils.compressBitmapToBytes(32, thumbBmp);

            // Thumbnail bytes above 64 KB (65536) are replaced by a bundled icon decoded at half
            // size; a 70000-byte thumbnail takes this branch, a 40000-byte one is used as is.
            if (thumbData.length > 64 * 1024) {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;
                options.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeResource(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources(),
                        R.drawable.ic_wx_share, options);
                msg.setThumbImage(bitmap);
            } else {
                msg.thumbData = thumbData;
            }

            // The full-size bitmap is recycled once the thumbnail exists, so it must not be
            // touched after this point.
            bmp.recycle();

            SendMessageToWX.Req request = new SendMessageToWX.Req();

            request.transaction = createTransaction("img");

            request.message = msg;

            // The scene is checked only after the message is built, so an unknown directType
            // discards that work and returns null.
            int scene = toWxScene(item.directType);
            if (scene == -1) {
                return null;
            }
            request.scene = scene;

            return request;
        }
        return null;

    }

    /**
     * <p/>
     * title: 微信小程序分享
     *
     */
    public final SendMessageToWX.Req buildMiniProgramReq(@NonNull H5ShareBean item) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = item.webUrl;
        // 小程序原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        // The mini program type is taken from the app-wide config, not from the bean.
        miniProgramObj.miniprogramType = WKConfig.getInstance().getReservedCode();
        // 小程序页面路径
        miniProgramObj.path = item.miniProgramPath;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // 小程序消息title
        msg.title = item.title;

        // Cover fallback order: the page's base64 cover first, then the downloaded local file,
        // then the launcher icon.
        Bitmap bitmap = BitmapUtil.decodeBase64ToBitmap(item.miniProgramInfoCoverBase64);

        if(bitmap == null && !TextUtils.isEmpty(item.shareImageDownloadLocalPath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only pass reads the image size without allocating pixels, so the sample
            // size can be computed against a 500x400 target before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(item.shareImageDownloadLocalPath,options);
            options.inSampleSize = BitmapUtils.calculateSampleSize(options.outWidth, options.outHeight,500,400);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(item.shareImageDownloadLocalPath,options);
        }

        if(bitmap == null) {
            bitmap = BitmapFactory.decodeResource(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources(), R.drawable.ic_launcher);
        }
        if(bitmap != null) {
            // No size check follows these bytes, unlike the 64 KB fallback in buildImageReq.
            byte[] output = BitmapUtils.compressBitmapToBytes(128, bitmap);
            msg.thumbData = output;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("miniProgram");
        req.message = msg;
        // An unknown directType falls back to the chat session scene here, which is why this
        // builder always returns a request.
        int scene = toWxScene(item.directType);
        if (scene == -1) {
            scene = SendMessageToWX.Req.WXSceneSession;
        }
        req.scene = scene;
        return req;
    }


    /**
     * 构建一个透传web网页的请求。
     *
     * @return 透传的请求
     */
    public final SendMessageToWX.Req buildWebpageReq(@NonNull H5ShareBean item) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = item.webUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = item.title;
        // 此处文本太长会被截取部分
        String desc = item.desc;
        // Descriptions over 1024 characters keep only the first 1024, so a 1500-character desc
        // keeps characters 0 to 1023; null or empty text passes through unchanged.
        if (!TextUtils.isEmpty(desc) && desc.length() > 1024) {
            desc = desc.substring(0, 1024);
        }
        msg.description = desc;
        Bitmap bmp;
        // A caller-supplied bitmap is used only if it is still live. Only a decoded bitmap is
        // recycled below, so the caller's own bitmap stays usable.
        if (item.imageBitmap != null && !item.imageBitmap.isRecycled()) {
            bmp = item.imageBitmap;
        } else if (TextUtils.isEmpty(item.shareImageDownloadLocalPath)) {
            // With no live caller bitmap and no local path, a bundled drawable becomes the
            // thumbnail source.
            bmp = BitmapFactory.decodeResource(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources(), R.drawable.ic_launcher_share_write_bg);
        } else {
            bmp = BitmapFactory.decodeFile(item.shareImageDownloadLocalPath);
        }
        if (null != bmp) {
            // A centered 150-pixel crop is tried first; if it returns null, the bitmap is scaled
            // to 150x150 instead, provided it has not been recycled.
            Bitmap thumbBmp = BitmapUtils.cropCenterThumbnail(bmp, 150);
            if (thumbBmp == null) {
                if (!bmp.isRecycled()) {
                    thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                }
            }
            if (thumbBmp != null) {
                byte[] output = BitmapUtils.compressBitmapToBytes(30, thumbBmp);
                msg.thumbData = output;
            }
            if (bmp != item.imageBitmap) {
                bmp.recycle();
            }

            // The thumbnail is recycled after its bytes are taken, unless it is already recycled
            // or is the caller's own bitmap.
            if (thumbBmp != null && !thumbBmp.isRecycled() && thumbBmp != item.imageBitmap) {
                thumbBmp.recycle();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = msg;
        // Unlike buildMiniProgramReq, an unknown directType returns null here, after the thumbnail
        // work is already done.
        int scene = toWxScene(item.directType);
        if (scene == -1) {
            return null;
        }
        req.scene = scene;
        return req;
    }

    /**
     * 构建一个文本分享的请求。
     *
     * @return 文本分享的请求
     */
    public final SendMessageToWX.Req buildTextReq(@NonNull H5ShareBean item) {
        // A null or empty desc yields null, which share reports as a failure; otherwise the same
        // text, cut to 1024 characters, fills both the text object and the message description.
        if (item != null && !TextUtils.isEmpty(item.desc)) {

            String desc = item.desc;
            if (!TextUtils.isEmpty(desc) && desc.length() > 1024) {
                desc = desc.substring(0, 1024);
            }

            WXTextObject textObject = new WXTextObject();
            textObject.text = desc;

            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = textObject;
            mediaMessage.description = desc;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransaction("text");
            req.message = mediaMessage;

            int scene = toWxScene(item.directType);
            if (scene == -1) {
                return null;
            }
            req.scene = scene;
            return req;
        }
        return null;
    }

}
