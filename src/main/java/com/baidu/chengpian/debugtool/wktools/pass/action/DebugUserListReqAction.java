/*
 * Supplies the fixed endpoint for the user list request, plus the host provider's common parameter
 * map, which is returned without extra entries.
 */
package com.baidu.chengpian.debugtool.wktools.pass.action;

import java.util.Map;

import stats2.ProtocolManager;

public class DebugUserListReqAction {

    public String buildRequestUrl() {
        return "http://debugtool.example:8000/automonitor/get_userlist";
    }

    public Map<String, String> buildFullParamsMap() {
        Map<String, String> paramMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return paramMap;
    }
}
