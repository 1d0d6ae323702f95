/*
 * Sends scan requests for an image string or a bitmap as form POSTs. Both are tagged
 * "NewScanModel", so cancel drops either kind. Each call first checks network availability; when
 * offline it reports code 100 straight to the AiCheckBase callback and sends nothing. Otherwise
 * ScanTextCallback or ScanBitmapCallback relays the response.
 */
package app.scan.model;

import android.graphics.Bitmap;

import app.base.AiCheckBase;
import app.httpclient.HttpClientManager2;

import camera3.ImageRecognitionRequest;
import camera3.WordSegmentRequest;

import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import stats2.ProtocolManager;

public class NewScanModel {

    public NewScanModel() {
    }

    public void cancel() {
        // Cancels every in-flight request from both scan methods, since they share this tag.
        HttpClientManager2.getInstance().cancelByTag("NewScanModel");
    }

    public void scanText(String imgStr, AiCheckBase callback) {
        // The check uses the host app context from ProtocolManager, and a failing check returns
        // before any request object is built.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            if (callback != null) {
                callback.onError(100, "网络异常，请稍后尝试");
            }

            return;
        }
        WordSegmentRequest request = new WordSegmentRequest(imgStr);
        HttpClientManager2.getInstance().postFormWithTag("NewScanModel",
                request.getUrl(), request.buildParams(),
                new ScanTextCallback(this, callback), true);
    }

    public void scanBitmap(Bitmap bitmap, int from, AiCheckBase callback) {
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            // When offline, the bitmap is recycled here, so the caller must not use it afterwards.
            // A null or already recycled bitmap is skipped.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (callback != null) {
                callback.onError(100, "网络异常，请稍后尝试");
            }

            return;
        }
        // Only on the online path does the bitmap go into the request, together with the from
        // value.
        ImageRecognitionRequest request = new ImageRecognitionRequest(bitmap, from);
        HttpClientManager2.getInstance().postFormWithTag("NewScanModel",
                request.getUrl(), request.buildParams(),
                new ScanBitmapCallback(this, callback), true);
    }

}
