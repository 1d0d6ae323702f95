package p3;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import app.config3.ApiConfig;
import callback.JsonCallback;
import common.ResponseCallback;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Follows or unfollows a knowledge shop from the reader; the callback hears success only when the
 * server answers with status 0.
 */
public class ReaderHelper {

    /** followStatus 1 follows the shop, 0 unfollows it. */
    public void followShop(String shopId, String shopName, final int followStatus, final ResponseCallback callback) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("shopId", shopId == null ? "" : shopId);
        params.put("status", String.valueOf(followStatus));
        NetworkClient.getInstance().request(ApiConfig.ApiEndpoints.appcpHost + "naapi/shop/follow?", params,
                new JsonCallback() {
                    @Override
                    public void onSuccess(int statusCode, String body) {
                        if (callback == null) {
                            return;
                        }
                        try {
                            JSONObject status = JSON.parseObject(body).getJSONObject("status");
                            if (status != null && status.getIntValue("code") == 0) {
                                callback.onSuccess(statusCode, followStatus);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.onError(statusCode, body);
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        if (callback != null) {
                            callback.onError(statusCode, error);
                        }
                    }
                });
    }
}
