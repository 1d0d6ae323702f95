/*
 * Serves two page actions. checkNotificationIsOpen returns a JSON string whose "isOpen" value
 * comes from the DocEditorBridge. closeVideoPage closes that bridge's view and schedules a
 * follow-up task. handle dispatches by action name through reflection on public methods with the
 * six-parameter bridge signature, caching each Method in its HandlerMethod.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;
import service.web.system.bridge.HandlerMethod;

import app.util5.TaskExecutor2;

public class CpPicBookBridge extends CpBaseBridge {

    public static final String HANDLE_NAME = "PicBookBridge";

    /**
     * Both entries must name public methods of this class. Dispatching closeVideoPage returns null
     * because it is void, while checkNotificationIsOpen returns its JSON text.
     */
    public Map<String, HandlerMethod> action2Method = new HashMap<String, HandlerMethod>() {
        {
            put("checkNotificationIsOpen", new HandlerMethod("checkNotificationIsOpen", null));
            put("closeVideoPage", new HandlerMethod("closeVideoPage", null));

        }
    };

    public CpPicBookBridge() {
    }

    public String checkNotificationIsOpen(String action, boolean isSync, String currentUrl, String callbackName, JSONObject params, BasisView mcView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===checkNotificationIsOpen===------"
                + "action:" + action
                + "----isSync:" + isSync
                + "----callbackId:" + currentUrl
                + "----callbackFunction:" + callbackName
                + "----params:" + getJsonString(params)
                + "");

        JSONObject json = new JSONObject();
        // isOpen starts at 1, so the page receives {"isOpen":1} when no DocEditorBridge is found
        // or the call throws.
        json.put("isOpen", 1);

        try {
            DocEditorBridge wkBasisView = getWKBasisView(mcView);
            if (wkBasisView != null) {
                // The bridge's int result is written through unchanged, overwriting the default.
                int result = wkBasisView.checkNotificationIsOpen();
                json.put("isOpen", result);
                return json.toJSONString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json.toJSONString();
    }

    /**
     * 关闭视频播放页面
     */
    public void closeVideoPage(String action, boolean isSync, String currentUrl, String callbackName, JSONObject params, BasisView mcView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===closeVideoPage===------"
                + "action:" + action
                + "----isSync:" + isSync
                + "----callbackId:" + currentUrl
                + "----callbackFunction:" + callbackName
                + "----params:" + getJsonString(params)
                + "");
        try {
            DocEditorBridge wkBasisView = getWKBasisView(mcView);
            if (wkBasisView != null) {
                // closeView runs immediately with (true, false). CloseViewTask is then handed to
                // TaskExecutor2 with the same bridge and a delay argument of 300.
                wkBasisView.closeView(true, false);

                TaskExecutor2.executeDelayed(new CloseViewTask(wkBasisView), 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public String handle(String action, boolean isSync, String currentUrl, String callbackName, JSONObject params, BasisView mcView) throws Exception {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + " ===handle==action===" + action +
                "===params===" + getJsonString(params) + "");
        HandlerMethod hm = action2Method.get(action);
        if (hm != null) {
            if (hm.method == null || hm.method.get() == null) {
                Class[] parameterTypes = new Class[]{String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class};
                // Lookup goes through CpPicBookBridge.class, not getClass(), so methods declared
                // only in a subclass are not found.
                Method dc = CpPicBookBridge.class.getMethod(hm.name, parameterTypes);
                hm.method = new SoftReference<Method>(dc);
            }
            Method f = hm.method.get();
            // Method.invoke wraps any exception a handler throws in InvocationTargetException,
            // which handle passes on to its caller.
            String res = (String) f.invoke(this, action, isSync, currentUrl, callbackName, params, mcView);
            return res;
        }
        return null;
    }

    @Override
    public boolean isHm(String action) {
        return action2Method.get(action) != null;
    }
}
