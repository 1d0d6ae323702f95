/*
 * Handles the result of an action upload: a response with code 0 is logged as a success, and a
 * failure is passed to ErrorReporter along with the original actions and device info.
 */
package com.baidu.mobads.action.report;

import android.text.TextUtils;

import com.baidu.mobads.action.http.HttpCallback;
import com.baidu.mobads.action.http.HttpResponse2;
import com.baidu.mobads.action.util.Logger2;

import org.json.JSONObject;

public final class ActionUploadCallback implements HttpCallback {
    private final JSONObject actions;
    private final JSONObject info;

    public ActionUploadCallback(JSONObject actions, JSONObject info) {
        this.actions = actions;
        this.info = info;
    }

    @Override
    public void onResponse(HttpResponse2 response) {
        response.clear();
        if (response.getCode() == 0) {
            String actionType = actions.optString("action_type");
            Logger2.logDebug(actionType + " 行为上报成功");
            // After a successful ACTIVATE_APP upload with no hash_imei, a permission and oaid
            // checklist is logged; optString returns an empty string for a missing key, so an
            // absent field triggers it too.
            if ("ACTIVATE_APP".equals(actionType) && TextUtils.isEmpty(info.optString("hash_imei"))) {
                Logger2.logInfo("imei为空，检查项：\n1、是否申请READ_PHONE_STATE权限，且申请之后调用百度的权限回调接口。\n2、android10及以上设备，且target sdk版本使用28及以上，请使用oaid。\n3、是否READ_PHONE_STATE权限选择了拒绝。\n");
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        Logger2.logInfo("上报行为数据时发生错误：" + e.getMessage());
        ErrorReporter.reportError(e, info, actions);
    }
}
