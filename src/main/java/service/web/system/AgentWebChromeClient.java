/*
 * Receives JavaScript prompt() calls whose message is a JSON array of bridge requests. It
 * dispatches each request by its handler name to a static method in JS_HANDLERS, or to
 * BasisView.onExtraBridge when no method is registered. Each method is invoked reflectively with
 * the action, sync flag, callback id, callback function, params and the BasisView, so setBasisView
 * should run before the page sends requests. Load progress is passed to the WebFlow set by
 * setWorkFlow, and the handler map is static and shared by every instance.
 */
package service.web.system;

import static service.web.constants.JsBridgeConstants.BRIDGE_JSON_NODE_ACTION;
import static service.web.constants.JsBridgeConstants.BRIDGE_JSON_NODE_ACTION_TYPE;
import static service.web.constants.JsBridgeConstants.BRIDGE_JSON_NODE_CALLBACK_FUNCTION;
import static service.web.constants.JsBridgeConstants.BRIDGE_JSON_NODE_CALLBACK_ID;
import static service.web.constants.JsBridgeConstants.BRIDGE_JSON_NODE_HANDLER;
import static service.web.constants.JsBridgeConstants.BRIDGE_JSON_NODE_PARAMS;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.LogUtils;
import component.toolkit.utils.logger.Logger;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;
import service.web.panel.WebFlow;
import service.web.system.bridge.CommonBridge;
import service.web.system.bridge.CommonUIBridge;
import service.web.system.bridge.CoreBridge;
import service.web.system.bridge.DebugBridge;
import service.web.system.bridge.FetchBridge;
import service.web.system.bridge.StorageBridge;

/**
 * 封装 Android Chrome 浏览器渲染页面行为有关的回调的封装
 * Js Prompt 的处理
 */
public class AgentWebChromeClient extends WebChromeClient{

    /**
     * Both fields stay null until their setters run; each use is null-checked except for passing
     * mBasisView into handler methods.
     */
    public WebFlow mWebFlow;//Activity的生命周期的透传
    public BasisView mBasisView;//中间层
    /**
     * Because this map is static, entries added through setJsHandlers affect every instance, and
     * keys match only on exact, case-sensitive names.
     */
    public final static Map<String, Method> JS_HANDLERS = new HashMap<>();

    static {
        //添加Js通信的Handler
        JS_HANDLERS.put("Common", CommonBridge.HANDLE_METHOD);
        JS_HANDLERS.put("CommonUI", CommonUIBridge.HANDLE_METHOD);
        JS_HANDLERS.put("Core", CoreBridge.HANDLE_METHOD);
        JS_HANDLERS.put("Debug", DebugBridge.HANDLE_METHOD);
        JS_HANDLERS.put("Fetch", FetchBridge.HANDLE_METHOD);
        JS_HANDLERS.put("Storage", StorageBridge.HANDLE_METHOD);
    }

    /**
     * Adds or replaces entries, so a name already present, such as "Core", then points to the new
     * method.
     */
    public static void setJsHandlers(Map<String, Method> newJs) {
        //新添加Handler
        JS_HANDLERS.putAll(newJs);
    }

    /**
     * JSBridge 通信入口，Jsonparams
     * @param view   WebView
     * @param url    WebView 地址
     * @param message  请求数据
     * @param defaultValue  默认值
     * @param result 返回结果
     * @return 始终为 true，表示已处理
     */
    @Override
    public boolean onJsPrompt(WebView view, final String url, final String message, String defaultValue, JsPromptResult result) {

        LogUtils2.log("-----JavascriptInterface--oldold--onJsPrompt------message=" + message);

        Logger.json("Web", "url=" + url, message);

        // prompt() takes one answer: the first value that a request of the array returns.
        String confirmValue = null;
        try{
            // If parsing fails or yields no array, the exception is caught below and null is
            // confirmed; an empty array also confirms null.
            JSONArray arr = JSON.parseArray(message);

            for (int i = 0; i < arr.size(); ++i) {
                JSONObject req = arr.getJSONObject(i);
                String handlerNode = req.getString(BRIDGE_JSON_NODE_HANDLER);
                String actionNode = req.getString(BRIDGE_JSON_NODE_ACTION);
                LogUtils.d("onJsPrompt", "action:" + actionNode);
                JSONObject extraInfoNode = null;
                // params is optional; if the node cannot be read as a JSON object, the error is
                // swallowed and the handler receives null.
                try {
                    extraInfoNode = req.getJSONObject(BRIDGE_JSON_NODE_PARAMS);
                } catch (Exception e) {
                }
                String callbackId = req.getString(BRIDGE_JSON_NODE_CALLBACK_ID);
                String callbackFunction = req.getString(BRIDGE_JSON_NODE_CALLBACK_FUNCTION);
                // Only a msgType of exactly "sync" counts as synchronous; a missing value or any
                // other value means asynchronous.
                boolean actionType = "sync".equals(req.getString(BRIDGE_JSON_NODE_ACTION_TYPE));
                Method handlerMd = JS_HANDLERS.get(handlerNode);
                String returnValue = null;
                // A registered method always takes priority over onExtraBridge for the same
                // handler name.
                if (handlerMd != null) {
                    try {
                        // The null receiver requires a static method with this six-argument
                        // signature; otherwise invoke throws and this request yields null.
                        Object ret = handlerMd.invoke(null, actionNode, actionType, callbackId, callbackFunction, extraInfoNode, mBasisView);
                        //返回JSBridge
                        if (ret instanceof String) {
                            returnValue = (String) ret;
                        }
                    } catch (Exception e) {

                        LogUtils2.log("-----JavascriptInterface--onJsPrompt--handlerMd.invoke--Exception----");
                    }
                } else {
                    //交给业务拓展通信处理
                    if(mBasisView != null)
                        returnValue = mBasisView.onExtraBridge(handlerNode, actionNode, actionType, callbackId, callbackFunction, extraInfoNode);
                }

                // Later requests still run but cannot replace an earlier answer: with results
                // null, "a" and "b", the prompt receives "a".
                if (confirmValue == null) {
                    confirmValue = returnValue;
                }
            }
            result.confirm(confirmValue);
        } catch (Exception ex) {
            // If a later request fails, the answer from an earlier request is still confirmed, so
            // the prompt gets an answer.
            result.confirm(confirmValue);
        }
        // Returning true tells WebView the prompt was handled, so no dialog is shown.
        return true;
    }

    /**
     * 监听页面载入进度，
     * @param view
     * @param newProgress
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (mWebFlow != null) {
            // The URL is read from the view at each progress step and passed along with the
            // percentage.
            mWebFlow.onProgressChanged(newProgress, view.getUrl());//中间层，交给状态向外面中
        }
    }

    /**
     * @param basisView 将公共的参数进行转移到BasicView
     */

    public void setBasisView(BasisView basisView)
    {
        mBasisView = basisView;
    }

    public void setWorkFlow(WebFlow workFlow)
    {
        mWebFlow = workFlow;
    }
}
