// Stand-in for the maker's speech synthesis SDK, which no registry serves: base of the SDK's
// parameter holders; T is the holder's own type.
package com.baidu.tts.dispatch;

import com.baidu.tts.base.ParamBase;

public class BaseParams<T extends BaseParams<T>> extends ParamBase {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
