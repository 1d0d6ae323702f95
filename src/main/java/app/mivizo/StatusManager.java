/*
 * Asks the server for a status once per call and reports plain success or failure to a
 * StateListener, sending a tracking event for each outcome. One shared instance lives in a nested
 * holder class. requestStatus sends a GET built from a NewUserVipRequest. Only a 200 reply whose
 * "status" object has code 0 counts as success. Other 200 replies and parse errors are routed
 * through the callback's own onFailure, so failure handling lives in one place.
 */
package app.mivizo;

import app.api2.NewUserVipRequest;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.tab2.StateListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class StatusManager {
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is initialized on its first access, and class initialization
         * runs once, so every getInstance call returns this same object.
         */
        public final static StatusManager INSTANCE = new StatusManager();

        public static StatusManager getInstance() {
            return INSTANCE;
        }
    }

    public static StatusManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void requestStatus(final StateListener listener) {

        NewUserVipRequest vipRequest = new NewUserVipRequest();
        HttpClientManager2.getInstance().getWithParams(vipRequest.getUrl(),vipRequest.getParams(), new StatusCallback() {
            @Override
            public void onFailure(int statusCode, String response) {
                super.onFailure(statusCode, response);
                // The tracking event is sent only when a listener was supplied, so a null listener
                // also suppresses the statistics call.
                if (listener != null) {
                    listener.onFailure();
                    BdStatisticsService.getInstance().trackAction("8180");
                }
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                // A non-200 status that reaches onSuccess is dropped without notifying the
                // listener.
                if (statusCode==200) {
                    JSONObject statusObject = null;
                    try {
                        statusObject = JSON.parseObject(response).getJSONObject("status");
                        if (statusObject != null) {
                            if(statusObject.getIntValue("code")==0){
                                if (listener != null) {
                                    listener.onSuccess();
                                    BdStatisticsService.getInstance().trackAction("8179");
                                }
                            } else {
                                // Calling onFailure from here reuses the failure path, including
                                // super.onFailure and the "8180" event.
                                onFailure(statusCode, "");
                            }
                        } else {
                            onFailure(statusCode, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(statusCode, "");
                    }
                }
            }

        });
    }
}
