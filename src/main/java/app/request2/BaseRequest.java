/*
 * Base for requests that send a JSON body: subclasses supply the URL, and toJson merges the host's
 * common parameters with the per-request extraParams.
 */
package app.request2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import stats2.ProtocolManager;

import org.json.JSONObject;

public abstract class BaseRequest {
    //待请求附加的多余的数据
    public Map<String, String> extraParams;

    /**
     * extraParams starts as an empty map, so callers can add entries right after construction.
     */
    public BaseRequest() {
        extraParams = new HashMap<>();
    }

    //把需要提交的数据转成json
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            //把需要的公共参数放进去
            for (Map.Entry entry : (Set<Map.Entry>) ProtocolManager
                    .getInstance()
                    .getHostProvider()
                    .getCommonParamsMap()
                    .entrySet()) {

                jsonObject.put((String) entry.getKey(), entry.getValue());
            }

            //把多余的数据放进去
            if (extraParams != null && !extraParams.isEmpty()) {
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    //获取接口url
    public abstract String getUrl();
}
