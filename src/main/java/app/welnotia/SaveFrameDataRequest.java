/*
 * Turns a frame data JSON object into parameters for the save frame data request by adding each
 * field as a string to the host's common parameters. Its URL is appcpHost plus a fixed path.
 */
package app.welnotia;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class SaveFrameDataRequest {
    public SaveFrameDataRequest() {

    }

    public Map<String, String> getParams(JSONObject frameData) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // Any exception, such as from a null frameData, is logged and dropped, and the map is
        // returned with whatever keys were put before it.
        try {
            params.put("chatId", frameData.getString("chatId"));
            // num is read as a Long, so String.valueOf turns a missing num into the text "null".
            params.put("num", String.valueOf(frameData.getLong("num")));
            params.put("urlKey", frameData.getString("urlKey"));

            params.put("originalUrlKey", frameData.getString("originalUrlKey"));
            params.put("compareUrlKey", frameData.getString("compareUrlKey"));

            // getIntValue gives 0 for an absent key, so a missing width, height or denoising is
            // sent as "0".
            params.put("width", String.valueOf(frameData.getIntValue("width")));
            params.put("height", String.valueOf(frameData.getIntValue("height")));
            params.put("denoising", String.valueOf(frameData.getIntValue("denoising")));
            params.put("style", frameData.getString("style"));
            params.put("prompt", frameData.getString("prompt"));
            params.put("isRefined", String.valueOf(frameData.getBoolean("isRefined")));
            params.put("uid", frameData.getString("uid"));
            params.put("styleName", frameData.getString("styleName"));
            params.put("actId", frameData.getString("actId"));
        } catch (Exception e) {
            LogUtils2.d("SaveDataAction", "e:" + e.getMessage());
        }

        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/draw/saveyixinframedata";
    }
}
