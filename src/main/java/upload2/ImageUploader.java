/*
 * Uploads a local image and reports the resulting URL or an error through a ResultCallback. upload
 * first tries to Base64-encode the file with ImageUploadAction. If that gives an empty string, it
 * logs the failure, loads the image as a bitmap with Glide, saves it as a JPEG in the upload
 * directory and uploads that file instead. Both routes end in a form POST whose JSON reply
 * ServerResponseCallback turns into a URL or an error. The same action instance is carried from
 * the encode attempt to the request.
 */
package upload2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtil;
import com.baidu.cpgc.bean.UploadImageBean;
import com.baidu.cpgc.tab.activity.PublishActivity;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;

import app.download.StatusCallback;
import app.forum.publish.ImageUploadAction;
import app.httpclient.HttpClientManager2;
import app.stats3.ErrorLogger;
import stats2.ProtocolManager;
import stats2.ResultCallback;

public class ImageUploader {

    /**
     * Only an empty encoding counts as failure here; it is reported with code -3 and the action's
     * error message before the fallback starts.
     */
    public void upload(String filePath, final ResultCallback resultCallback) {
        final ImageUploadAction map = new ImageUploadAction();
        String base64String = map.encodeImage(filePath, true);
        if ("".equals(base64String)) {
            ErrorLogger.reportFailure("base64", -3, map.getErrorMessage());
            // The saved JPEG path reaches UploadFileCallback.onSuccess, which uploads it; load or
            // save errors go straight to the caller.
            downloadToFile(filePath, new UploadFileCallback(map, resultCallback));
        } else {
            uploadFile(map, resultCallback, filePath);
        }
    }

    private void uploadFile(ImageUploadAction map, final ResultCallback resultCallback, String filePath) {
        //执行网络请求
        HttpClientManager2.getInstance().postFormWithTag("ImageUploadModel",
                map.getUrl(),
                map.buildParams(filePath),
                new ServerResponseCallback(resultCallback),
                true);
    }

    /**
     * Turns the HTTP result into ResultCallback calls; with a null caller callback, results are
     * dropped.
     */
    private final class ServerResponseCallback extends StatusCallback {
        private ResultCallback callback;

        public ServerResponseCallback(ResultCallback resultCallback) {
            callback = resultCallback;
        }

        @Override
        public void onFailure(int errorCode, String responseString) {
            // Base class handling runs first, then the HTTP code and body pass through unchanged.
            super.onFailure(errorCode, responseString);
            if (callback != null) {
                callback.onError(errorCode, responseString);
            }
        }

        @Override
        public void onSuccess(int statusCode, String responseString) {
            // Success needs status.code 0 and non-null data, so code 0 with null data still ends
            // in onError(0, default text). A nonzero code is forwarded with the server message, or
            // the default text when that message is empty. A parse exception is logged and
            // reported with code 0.
            try {
                if (callback != null) {
                    UploadImageBean imageBean = JSON.parseObject(responseString, UploadImageBean.class);
                    if (imageBean != null && imageBean.status != null) {
                        if (imageBean.status.code == 0 && imageBean.data != null) {
                            callback.onSuccess(statusCode, imageBean.data.url);
                        } else {
                            callback.onError(imageBean.status.code,
                                    !TextUtils.isEmpty(imageBean.status.msg) ? imageBean.status.msg : "上传失败");
                        }
                    } else {
                        callback.onError(0, "上传失败");
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
                if (callback != null) {
                    callback.onError(0, e.getMessage());
                }
            }
        }
    }

    /**
     * Receives the saved JPEG path as its success value and uploads it with the original action;
     * errors pass through with their code.
     */
    private class UploadFileCallback extends ResultCallback {
        private ImageUploadAction action;
        private ResultCallback callback;

        public UploadFileCallback(ImageUploadAction a, ResultCallback c) {
            this.action = a;
            this.callback = c;
        }

        @Override
        public void onSuccess(int code, Object json) {
            uploadFile(action, callback, (String) json);
        }

        @Override
        public void onError(int code, Object errorMsg) {
            if (callback != null) {
                callback.onError(code, errorMsg);
            }
        }
    }


    /**
     * Glide target that writes the decoded bitmap to a new JPEG and reports its absolute path, or
     * -2 if saving fails and -1 if decoding fails.
     */
    private class BitmapTarget extends SimpleTarget<Bitmap> {
        private ResultCallback callback;
        private String url;

        public BitmapTarget(ResultCallback c, String u) {
            callback = c;
            url = u;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
            try {
                FileUtil.createDirectoryIfAbsent(PublishActivity.UPLOAD_PHOTO_DIR);
                String compressPath = getUploadPath();
                File f = new File(compressPath);
                FileOutputStream fOut = new FileOutputStream(f);
                // The stream is flushed and closed before the path is reported, so the upload
                // reads a complete file.
                resource.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();
                if (callback != null) {
                    callback.onSuccess(0, f.getAbsoluteFile().getAbsolutePath());
                }
            } catch (Exception e) {
                LogUtil.d("ImageUploadModel", "compress image error:" + e.getMessage());
                if (callback != null) {
                    callback.onError(-2, "图片压缩存储失败:" + e.getMessage());
                }
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            LogUtil.d("ImageUploadModel", "load image failed:" + url);
            if (callback != null) {
                callback.onError(-1, "图片解码失败");
            }
        }
    }


    private void downloadToFile(String url, final ResultCallback resultCallback) {
        // The original file path is parsed as a Uri (a path without scheme becomes a file Uri),
        // and BitmapTarget receives the loaded bitmap or the failure.
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = Uri.fromFile(new File(url));
        }
        // Loads through the host's application context, so the request is not bound to an Activity
        // lifecycle.
        com.bumptech.glide.Glide.with(ProtocolManager.getInstance().getHostProvider().getAppContext()).asBitmap().load(uri).into(new BitmapTarget(resultCallback, url));
    }

    private String getUploadPath() {
        // The name is chengpian_<current millis>.jpg inside UPLOAD_PHOTO_DIR.
        return PublishActivity.UPLOAD_PHOTO_DIR + File.separator + "chengpian_" + System.currentTimeMillis() + ".jpg";
    }
}
