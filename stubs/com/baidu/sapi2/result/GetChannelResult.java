// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

import org.json.JSONObject;

public class GetChannelResult extends SapiResult {
    public JSONObject dataJson;

    public boolean isSuccess() {
        return getResultCode() == 0;
    }

    public String getCaptcha() {
        return dataJson == null ? "" : dataJson.optString("captcha");
    }

    public String getChannelCode() {
        return dataJson == null ? "" : dataJson.optString("channel_code");
    }

    public String getChannelId() {
        return dataJson == null ? "" : dataJson.optString("channel_id");
    }
}
