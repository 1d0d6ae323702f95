package transfer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.net.protocol.IHeartBeatReqListener;

import java.util.Map;

import app.config3.ApiConfig;
import callback.JsonCallback;
import netmodel.HeartBeatData;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Sends one heart beat of a PC import session and hands on what the computer has sent so far.
 */
public class HeartBeatLoader {

    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + ApiConfig.ApiEndpoints.syncBeatPath;
    }

    public void load(String token, IHeartBeatReqListener listener) {
        if (listener == null) {
            return;
        }
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("token", token == null ? "" : token);
        NetworkClient.getInstance().sendRequest(getUrl(), params, new JsonCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                HeartBeatData data = parse(body);
                if (data == null) {
                    listener.onHeartBeat();
                } else {
                    listener.onHeartBeatReply(data);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                listener.onHeartBeat();
            }
        });
    }

    /** The data of an answer whose status code is 0, else null. */
    static HeartBeatData parse(String body) {
        try {
            JSONObject root = JSON.parseObject(body);
            JSONObject status = root == null ? null : root.getJSONObject("status");
            if (status == null || status.getIntValue("code") != 0 || root.getJSONObject("data") == null) {
                return null;
            }
            return root.getJSONObject("data").toJavaObject(HeartBeatData.class);
        } catch (Exception e) {
            return null;
        }
    }
}
