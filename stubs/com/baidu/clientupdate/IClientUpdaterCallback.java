// Stands in for com.baidu.clientupdate.IClientUpdaterCallback of the maker's client update SDK, which
// no registry serves.
package com.baidu.clientupdate;

import com.baidu.clientupdate.appinfo.ClientUpdateInfo;
import com.baidu.clientupdate.appinfo.RuleInfo;

import org.json.JSONObject;

public interface IClientUpdaterCallback {
    void onFetched(JSONObject response);

    void onCompleted(ClientUpdateInfo appInfo, RuleInfo ruleInfo);

    void onError(JSONObject response);

    void onException(JSONObject response);
}
