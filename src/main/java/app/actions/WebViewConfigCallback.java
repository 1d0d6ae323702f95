/*
 * Reads the cpNaWebViewConfig scene and copies the WebView renderer timeout and recovery flags
 * into WKConfig.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.CPWebViewConfigEntity;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

public class WebViewConfigCallback extends StatusCallback {
    private final AigcConfigPreloader preloader;

    public WebViewConfigCallback(AigcConfigPreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public void onSuccess(int status, String responses) {
        try {
            String wvConfigData = SceneDataParser.extractSceneData(responses, "cpNaWebViewConfig");
            CPWebViewConfigEntity config = JSON.parseObject(wvConfigData, CPWebViewConfigEntity.class);
            // There is no null check here: a null parse result throws at this line, the exception
            // is silently ignored, and all three settings keep their previous values.
            WKConfig.getInstance().webViewRendererResponsiveTimeout = config.rendererResponsiveTimeout;
            // Both flags are true only for the exact string "1"; null or any other value sets them
            // false.
            WKConfig.getInstance().webViewRendererTerminateIfTimeout = "1".equals(config.rendererTerminateIfTimeout);
            WKConfig.getInstance().recreateWebViewIfRendererGone = "1".equals(config.recreateWebViewIfRendererGone);
        } catch (Exception ignored) {
        }
    }
}
