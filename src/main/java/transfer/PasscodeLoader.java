package transfer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.net.protocol.IPasscodeReqListener;

import app.config3.ApiConfig;
import callback.JsonCallback;
import netmodel.PasscodeData;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Asks the server for a new passcode (and session token) of the PC import.
 */
public class PasscodeLoader {

    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + ApiConfig.ApiEndpoints.syncTokenPath;
    }

    public void load(IPasscodeReqListener listener) {
        if (listener == null) {
            return;
        }
        listener.onPasscodeRequest();
        NetworkClient.getInstance().sendRequest(getUrl(), ProtocolManager.getInstance().getHostProvider().getCommonParamsMap(),
                new JsonCallback() {
                    @Override
                    public void onSuccess(int statusCode, String body) {
                        listener.onPasscodeReply(parse(body));
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        listener.onPasscodeReply(null);
                    }
                });
    }

    /** The data of an answer whose status code is 0, else null. */
    static PasscodeData parse(String body) {
        try {
            JSONObject root = JSON.parseObject(body);
            JSONObject status = root == null ? null : root.getJSONObject("status");
            if (status == null || status.getIntValue("code") != 0 || root.getJSONObject("data") == null) {
                return null;
            }
            return root.getJSONObject("data").toJavaObject(PasscodeData.class);
        } catch (Exception e) {
            return null;
        }
    }
}
