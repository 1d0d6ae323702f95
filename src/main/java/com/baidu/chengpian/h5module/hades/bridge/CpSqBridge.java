/*
 * Dispatches H5 actions registered under the SearchBridge handle name, using the same lazy
 * reflective lookup as the other bridges. Two actions call through to the DocEditorBridge obtained
 * from the view. setForumAlarmCount instead broadcasts an event on the shared EventDispatcher.
 * Exceptions are printed or ignored, and handle returns null for every action.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Map;

import service.web.panel.BasisView;
import service.web.system.bridge.HandlerMethod;

public class CpSqBridge extends CpBaseBridge {
    public static final String HANDLE_NAME = "SearchBridge";
    public Map<String, HandlerMethod> action2Method = new CpSqBridge$1(this);

    @Override
    public String handle(String action, boolean sync, String callbackId, String callbackFunction, JSONObject params, BasisView mView) throws Exception {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + " ===handle==action===" + action + "===params===" + getJsonString(params));
        HandlerMethod hm = action2Method.get(action);
        if (hm != null) {
            if (hm.method == null || hm.method.get() == null) {
                // Handlers must be public and have exactly this six-parameter signature, or
                // getMethod throws NoSuchMethodException.
                Method m = CpSqBridge.class.getMethod(hm.name, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                hm.method = new SoftReference<>(m);
            }
            // The handlers return void, so invoke returns null and the cast yields null.
            return (String) hm.method.get().invoke(this, action, sync, callbackId, callbackFunction, params, mView);
        }
        return null;
    }


    @Override
    public boolean isHm(String action) {
        // Map values are never null, so only registered names return true.
        return action2Method.get(action) != null;
    }


    //region ---------------------搜查 bridge方法------------------------------

    public void callBall(String action, boolean sync, String callback, String callbackFunction, JSONObject params, BasisView mView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===callBall===" + ("------action:" + action) + ("----isSync:" + sync) + ("----callbackId:" + callback) + ("----callbackFunction:" + callbackFunction) + ("----params:" + getJsonString(params)));
        try {
            DocEditorBridge bView = getWKBasisView(mView);
            if (bView != null) {
                bView.callBall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setForumAlarmCount(String action, boolean sync, String callback, String callbackFunction, JSONObject params, BasisView mView) {
        log(HANDLE_NAME, action, sync, callback, callbackFunction, params, mView);
        try {
            // getInteger returns an Integer, so a missing total or null params throws when
            // unboxed. The empty catch then means no event is sent.
            int totalCount = params.getInteger("total");
            // 更新论坛提醒总数
            EventDispatcher.getInstance().sendEvent(new Event(1002, totalCount));
        } catch (Exception ignore) {
        }
    }

    public void openCommunityVideoDetail(String action, boolean sync, String callback, String callbackFunction, JSONObject params, BasisView mView) {
        log(HANDLE_NAME, action, sync, callback, callbackFunction, params, mView);
        try {
            DocEditorBridge bView = getWKBasisView(mView);
            if (bView != null) {
                // Defaults apply only when the key is absent. A key present with a null value
                // throws a NullPointerException on unboxing, which is printed, and nothing opens.
                // Example: {"pn":2} gives index 0 and pn 2.
                int index = params.containsKey("index") ? params.getInteger("index") : 0;
                int pn = params.containsKey("pn") ? params.getInteger("pn") : 1;
                // reqFrom is passed as the page argument.
                String page = params.getString("reqFrom");
                String from = params.getString("from");
                String query = params.getString("query");
                JSONObject videoDetail = params.getJSONObject("videoDetail");
                JSONArray videoList = params.getJSONArray("videoList");
                // The argument order differs from the read order: query comes before videoDetail
                // and videoList, and from comes last.
                bView.openCommunityVideoDetail(index, pn, page, query, videoDetail, videoList, from);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion
}
