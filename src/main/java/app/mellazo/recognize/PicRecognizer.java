package app.mellazo.recognize;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.importmodule.ai.pic.model.MellaZoBean;
import com.baidu.chengpian.importmodule.ai.pic.model.MellaZoDivideBean;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.mellazo.ImageRecognitionParams;

/**
 * Sends one picture to the recognition service and reports the words found in it. A picture
 * without words, or a failed request, is reported as a crop-only result.
 */
public class PicRecognizer {

    /** The tag that the requests carry, so that they can be cancelled together. */
    public static final String TAG = "image_recognition";

    private static final int AR_TYPE = 1;

    public interface Callback {
        void onRecognitionResult(MellaZoBean result);

        void onCropResult(int index, Object resultBean);
    }

    public void recognize(String imagePath, Callback callback) {
        Bitmap bitmap = decode(imagePath);
        if (bitmap == null) {
            callback.onCropResult(-1, null);
            return;
        }
        ImageRecognitionParams params = new ImageRecognitionParams(bitmap, AR_TYPE);
        HttpClientManager2.getInstance().postFormWithTag(TAG, params.getApiUrl(), params.buildParams(),
                new ResponseCallback(callback), true);
    }

    private static Bitmap decode(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    private static class ResponseCallback extends StatusCallback {
        private final Callback callback;

        ResponseCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(int code, String result) {
            MellaZoBean bean = null;
            try {
                // A layout answer carries the words under ori_ocr with the reflowed text beside them.
                MellaZoDivideBean divided = JSON.parseObject(result, MellaZoDivideBean.class);
                if (divided != null && divided.mOriOcr != null && divided.mOriOcr.mWordsResult != null) {
                    bean = new MellaZoBean(divided);
                } else {
                    bean = JSON.parseObject(result, MellaZoBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean != null && bean.mWordsResult != null && !bean.mWordsResult.isEmpty()) {
                callback.onRecognitionResult(bean);
            } else {
                callback.onCropResult(-1, bean);
            }
        }

        @Override
        public void onFailure(int code, String result) {
            callback.onCropResult(-1, null);
        }
    }
}
