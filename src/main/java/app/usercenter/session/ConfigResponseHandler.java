/*
 * Handles the HTTP reply to the user-center config request. It extracts the "cpUserCenterConfigFl"
 * scene data from the response body, parses it into UsercenterItemConfig with fastjson and
 * delivers it to the caller's FlagResultCallback. Parse failures are logged, not thrown.
 */
package app.usercenter.session;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.ExceptionLogger;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;
import com.baidu.chengpian.usercenter.entity.UsercenterItemConfig;

import app.account3.ResultCallback.FlagResultCallback;

import app.download.StatusCallback;

/**
 * 配置响应处理器
 * 解析服务端返回的用户中心配置数据
 */
public class ConfigResponseHandler extends StatusCallback {

    private final UserCenterConfigLoader loader;
    private final FlagResultCallback<UsercenterItemConfig> callback;

    public ConfigResponseHandler(UserCenterConfigLoader loader,
                                 FlagResultCallback<UsercenterItemConfig> callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            // The scene key is the same one UserCenterConfigLoader puts in its SyncRecallRequest.
            String configJson = SceneDataParser.extractSceneData(
                    response, "cpUserCenterConfigFl");
            UsercenterItemConfig config = JSON.parseObject(configJson,
                    UsercenterItemConfig.class);
            // If parsing yields null, the callback is not invoked at all. When a config is
            // delivered, the flag is always false here.
            if (config != null) {
                callback.onResultWithFlag(config, false);
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON, is only reported with its message, and the
            // callback is again left uncalled.
            ExceptionLogger.getInstance().reportException(
                    "JSONException", "getConfigData", e.getMessage());
        }
    }
}
