/*
 * Sends the PPT template parse request and holds a shared result code and extras bundle.
 * parseTemplate checks connectivity first, then posts the form under the tag PptTemplateModel with
 * a ParseCallback that reports and forwards the outcome. cancelRequests cancels by the same tag.
 * setResult stores values on the single instance from getInstance, and the getters read them back.
 */
package app.promo;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WKPPTTemplateSM;

import app.ai.api.PptTemplateApi;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;

public class PptTemplateParser {

    public static PptTemplateParser instance;
    public int resultCode = 0;
    public Bundle extras;

    public PptTemplateParser() {}

    public static PptTemplateParser getInstance() {
        // Created on first call; the check is repeated inside the class lock for threads that
        // passed the first check together.
        if (instance == null) {
            synchronized (PptTemplateParser.class) {
                if (instance == null) {
                    instance = new PptTemplateParser();
                }
            }
        }
        return instance;
    }

    /**
     * 解析模板
     */
    public static void parseTemplate(String fid,
                                     String uploadNowKey,
                                     String pptName,
                                     String pptSize,
                                     String pptMd5,
                                     String pptXml,
                                     String pptTitle,
                                     String appVersion,
                                     @NonNull StatusCallback callback) {

        PptTemplateApi pptTemplateModel = new PptTemplateApi();

        // 网络
        if (!NetworkUtils2.isNetworkAvailable(
                ProtocolManager.getInstance().getHostProvider().getContext())) {

            // With no network the request is not sent; start and end are reported as 0 because no
            // timing was taken, and the caller gets code 100001 directly.
            WKPPTTemplateSM.getInstance().reportResult(
                    WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_UPLOAD_PARSE,
                    10001,
                    "网络连接失败",
                    0L,
                    0L
            );

            callback.onFailure(100001, "网络请求失败，请稍后重试");
            return;
        }

        // Taken just before sending, so the reported duration covers the request and its handling
        // in ParseCallback.
        long startTime = System.currentTimeMillis();

        // This tag must match the one in cancelRequests, or cancelling will not reach this
        // request.
        HttpClientManager2.getInstance().postFormWithTag(
                "PptTemplateModel",
                pptTemplateModel.getUrl(),
                pptTemplateModel.getParams(
                        fid,
                        uploadNowKey,
                        pptName,
                        pptSize,
                        pptMd5,
                        pptXml,
                        pptTitle,
                        appVersion
                ),
                new ParseCallback(startTime, callback),
                true
        );
    }

    /**
     * 取消网络请求
     */
    public void cancelRequests() {
        HttpClientManager2.getInstance().cancelByTagAllClients("PptTemplateModel");
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Both values are overwritten together and stay until the next call.
     */
    public void setResult(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = extras;
    }
}
