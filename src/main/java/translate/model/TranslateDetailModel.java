/*
 * Sends image translation requests, either one bitmap built into ImageRecognitionParams or a list
 * of image URLs built into ItemListParams. Both methods first check network availability and
 * report error code -1 when offline. Every request carries the same tag, so cancelRequests cancels
 * all pending ones together. retryCount is state kept for BatchTranslateCallback's retry loop.
 */
package translate.model;

import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import request.ImageRecognitionParams;

import request.ItemListParams;

import stats2.ProtocolManager;

import app.httpclient.HttpClientManager2;

import app.base.AiCheckBase;

import java.util.ArrayList;

public class TranslateDetailModel {

    /**
     * Counts consecutive failed batch attempts; it is reset to 0 on a batch success or once the
     * limit of 15 is reached, and it is shared by every batch request on this model.
     */
    public int retryCount = 0;

    public static int getRetryCount(TranslateDetailModel model) {
        return model.retryCount;
    }

    public static int setRetryCount(TranslateDetailModel model, int retryCount) {
        model.retryCount = retryCount;
        return retryCount;
    }

    public static int incrementRetryCount(TranslateDetailModel model) {
        // Postfix increment returns the old value, so with a count of 3 it returns 3 and leaves 4;
        // the batch callback ignores the returned value.
        return model.retryCount++;
    }

    public void cancelRequests() {
        HttpClientManager2.getInstance().cancelByTag("TranslateDetailModel");
    }

    public void translateImage(Bitmap image, int imageType, AiCheckBase callback) {

        // 网络非可用状态下，
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            // Offline, the bitmap is recycled here, so after this call the caller must not draw or
            // reuse it.
            if (null != image && !image.isRecycled()) {
                image.recycle();
            }
            if (null != callback) {
                callback.onError(-1, "网络异常，请稍后尝试");
            }
            return;
        }

        ImageRecognitionParams recognitionParams = new ImageRecognitionParams(image, imageType);
        // The tag must match the one in cancelRequests for these requests to be cancellable.
        HttpClientManager2.getInstance().postFormWithTag("TranslateDetailModel",
                recognitionParams.getUrl(),
                recognitionParams.buildParams(),
                new SingleTranslateCallback(this, callback),
                true);
    }

    public void translateImages(ArrayList<String> imageUrls, AiCheckBase callback) {
        // 网络非可用状态下，
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            if (null != callback) {
                callback.onError(-1, "网络异常，请稍后尝试");
            }
            return;
        }

        ItemListParams itemListParam = new ItemListParams(imageUrls);
        HttpClientManager2.getInstance().postFormWithTag("TranslateDetailModel",
                itemListParam.getUrl(),
                itemListParam.buildParams(),
                new BatchTranslateCallback(this, callback, imageUrls),
                true);
    }
}
