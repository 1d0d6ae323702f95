/*
 * Sends text or image knowledge queries over the network and reports the result through an
 * AiCheckBase callback. Both kinds of request are posted under one shared tag. Each query first
 * checks connectivity and, when offline, fails at once with code -1 instead of posting.
 */
package knowledge;

import android.graphics.Bitmap;

import app.mellazo.ImageRecognitionParams;
import app.mellazo.SearchParamsBuilder;
import app.base.AiCheckBase;
import app.httpclient.HttpClientManager2;

import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import stats2.ProtocolManager;

public class ArKnowledgeModel {

    /**
     * Drops every in-flight request under the shared tag, text and image alike.
     */
    public void cancel() {
        HttpClientManager2.getInstance().cancelByTag("ArKnowledgeModel");
    }

    public void queryKnowledge(String source, AiCheckBase callback) {
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            if (callback != null) {
                callback.onError(-1, "网络异常，请稍后尝试");
            }
            return;
        }

        SearchParamsBuilder builder = new SearchParamsBuilder(source);
        // A null callback is passed on as is, because TextQueryCallback checks for null before
        // each call.
        HttpClientManager2.getInstance().postFormWithTag("ArKnowledgeModel", builder.getApiUrl(), builder.buildParams(), new TextQueryCallback(this, callback), true);
    }

    public void uploadImage(Bitmap bmp, int searchType, AiCheckBase callback) {
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            // The bitmap is recycled even when nothing is sent, so the caller must not use it
            // after this call.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            if (callback != null) {
                callback.onError(-1, "网络异常，请稍后尝试");
            }
            return;
        }

        ImageRecognitionParams builder = new ImageRecognitionParams(bmp, searchType);
        // The image request uses the same tag as the text request, so a single cancel() stops
        // both.
        HttpClientManager2.getInstance().postFormWithTag("ArKnowledgeModel", builder.getApiUrl(), builder.buildParams(), new ImageQueryCallback(this, callback), true);
    }
}
