// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

import org.json.JSONObject;

public class IsShowRealNameGuideResult extends SapiResult {
    public boolean isShowGuide;

    public static IsShowRealNameGuideResult parseFromJSONObject(JSONObject data) {
        IsShowRealNameGuideResult result = new IsShowRealNameGuideResult();
        if (data != null) {
            result.setResultCode(data.optInt("errno", -1));
            result.isShowGuide = data.optInt("show", 0) == 1;
        }
        return result;
    }
}
