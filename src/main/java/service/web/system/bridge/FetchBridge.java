/*
 * Dispatches a named bridge action to a static handler method of this class, found by reflection.
 * handle looks the action up in ACTION_2_METHOD, resolves the handler by name with the same
 * six-parameter signature, caches it in a SoftReference and invokes it statically. Both mapped
 * actions reach httpRequest, which passes the parameters and callback identifiers to a new
 * H5DataOfflineManager and runs it.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.LogUtils;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;
import service.web.system.offline.H5DataOfflineManager;

public class FetchBridge{

    public final static String HANDLE_NAME = "Fetch";

    //静态全局变量
    public static final Method HANDLE_METHOD;

    // Handlers are looked up by name via reflection, so they must stay public
    @SuppressWarnings("serial")
    public static final Map<String, HandlerMethod> ACTION_2_METHOD = new HashMap<String, HandlerMethod>(){
        {
            // Both actions share the handler name httpRequest, so GET and POST take the same path;
            // the method starts null so the first call resolves it.
            put("httpGet", new HandlerMethod("httpRequest", null));
            put("httpPost", new HandlerMethod("httpRequest", null));
        }
    };

    static {
        Method handleMethod;
        try {
            // getMethod matches public methods by exact parameter types, so this array must mirror
            // handle's signature, including the primitive boolean.
            Class<?>[] parameterTypes = { String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class };
            handleMethod = FetchBridge.class.getMethod("handle", parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // A failed lookup leaves HANDLE_METHOD null instead of failing class initialization.
            handleMethod = null;
        }
        HANDLE_METHOD = handleMethod;
    }

    public static String handle(String action, boolean isJsonp, String jsonpCallback, String callbackFunction, JSONObject params, BasisView basisView) throws Exception{
        HandlerMethod handlerMethod = ACTION_2_METHOD.get(action);
        if (handlerMethod != null) {

            // Resolve on first use, or again after the garbage collector cleared the soft
            // reference, and store it in the shared map entry for later calls.
            if (handlerMethod.method == null || handlerMethod.method.get() == null) {
                String handlerMethodName = handlerMethod.name;
                Class<?>[] parameterTypes = { String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class };
                Method method = FetchBridge.class.getMethod(handlerMethodName, parameterTypes);
                handlerMethod.method = new SoftReference<Method>(method);
            }
            // The receiver is null because handlers are static; httpRequest returns void, so
            // invoke yields null and handle returns null for both actions.
            return (String) handlerMethod.method.get().invoke(null, action, isJsonp, jsonpCallback, callbackFunction, params, basisView);
        }
        // Actions not in the map return null without raising an error.
        return null;
    }


    public static void httpRequest(String action, boolean isJsonp, String jsonpCallback, String callbackFunction, JSONObject params, BasisView basisView) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "  callbackFunction:" + callbackFunction +
                "  action:" + action + "  callbackId:" + jsonpCallback +
                "  httpRequest--js借助客户端发起请求，带上端基础参数---params:" + getJsonString(params));
        H5DataOfflineManager h5DataOfflineManager = new H5DataOfflineManager();
        // The manager needs params, action, view and both callback identifiers set before
        // executeData runs.
        h5DataOfflineManager.initParams(params).setAction(action).setBaseView(basisView)
                .setCallBackFunction(callbackFunction).setCallBackId(jsonpCallback);
        h5DataOfflineManager.executeData();
    }


    /**
     * Null params give a null string, so the log call above is safe to build.
     */
    public static String getJsonString(JSONObject params) {
        String propertiesStr = null;
        if (null != params) {
            propertiesStr = params.toJSONString();
        }
        return propertiesStr;
    }
}
