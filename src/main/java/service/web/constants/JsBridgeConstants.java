/*
 * Holds the JSON key names that the prompt bridge reads from each request object, a HADES_VERSION
 * string, and event name strings for app and page lifecycle moments such as foreground, webview
 * appearing, login changes and pull refresh.
 */
package service.web.constants;

/**
 *  定义 Hades 版本号，方便客户端动态区分处理方式。
 *  定义 Native 在 Webview 生命周期调用 JS 的 callback 名称，方便 JS 端进行监听。
 */
public interface JsBridgeConstants {

    /*********************
     *           JS 通信 handler
     ********************/
    String BRIDGE_JSON_NODE_ACTION_TYPE = "msgType";
    /**
     * The handler value selects an entry in AgentWebChromeClient.JS_HANDLERS; a name with no entry
     * sends the request to BasisView.onExtraBridge instead.
     */
    String BRIDGE_JSON_NODE_HANDLER= "handler";
    String BRIDGE_JSON_NODE_ACTION = "action";
    String BRIDGE_JSON_NODE_PARAMS = "params";
    String BRIDGE_JSON_NODE_EVENT_DISPATCH_FUNCTION = "eventDispatchFunction";
    /**
     * callbackId and callbackFunction are passed unchanged to the handler method or to
     * onExtraBridge.
     */
    String BRIDGE_JSON_NODE_CALLBACK_ID = "callbackId";
    String BRIDGE_JSON_NODE_CALLBACK_FUNCTION = "callbackFunction";

    /********************
     *       Hades 版本
     ********************/
    String HADES_VERSION = "1.0.1";

    /*********************
     *      Web 生命周期
     ********************/
    String FLOW_ENTER_FOREGROUND = "applicationEnterForeground";
    String FLOW_ENTER_BACKGROUND = "applicationEnterBackground";
    String FLOW_RESUME = "webviewAppear";
    String FLOW_PAUSE = "webviewDisappear";
    String FLOW_LOGIN = "userLoginSuccess";
    String FLOW_LOGOUT = "userLogout";
    String FLOW_LOGIN_STATUS_CHANGE = "userLoginStatusChange";
    String FLOW_PULL_REFRESH = "trigerPullRefresh";
}
