/*
 * Dispatches named actions from a web page's bridge calls to static handler methods by reflection.
 * handle looks up the action in ACTION2_METHOD, resolves the named public method with the shared
 * six-parameter signature on first use, caches it behind a SoftReference and invokes it
 * statically. A value-producing handler returns its JSON string when isSync is true; otherwise it
 * passes the string to view.onJsCallback with the caller's callbackId and callbackFunction and
 * returns null. Handlers read host state through ServiceTransfer, ProtocolManager, App and the
 * BasisView passed in.
 */
package service.web.system.bridge;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.statusbar.StatusBarHelper;

import stats2.ProtocolManager;

import service.interfaces.ServiceTransfer;
import service.web.panel.BasisView;

public class CommonBridge {
    public static final String HANDLE_NAME = "Common";

    /**
     * Reflective handle to the handle dispatcher below, resolved once at class load; it stays null
     * if the lookup throws, because the exception is only printed.
     */
    public static final Method HANDLE_METHOD;

    /**
     * Maps each action name sent by the page to a HandlerMethod holding the name of the static
     * method to run; several keys differ from their method names, for example nativeLog runs
     * nativeStatistics. The cached Method starts as null and is filled by handle.
     */
    public static final Map<String, HandlerMethod> ACTION2_METHOD;

    static {
        Method method = null;
        try {
            method =
                    CommonBridge.class.getMethod(
                            "handle",
                            String.class,
                            boolean.class,
                            String.class,
                            String.class,
                            JSONObject.class,
                            BasisView.class);
        } catch (NoSuchMethodException e) {
            // A failed lookup does not stop class initialization; HANDLE_METHOD is simply left
            // null.
            e.printStackTrace();
        }
        HANDLE_METHOD = method;

        // Each name given here must match a public static method of this class with exactly the
        // (String, boolean, String, String, JSONObject, BasisView) signature, or handle throws
        // NoSuchMethodException when that action first arrives.
        ACTION2_METHOD =
                new HashMap<String, HandlerMethod>() {
                    {
                        put("nativeLog", new HandlerMethod("nativeStatistics", null));
                        put("copyContent", new HandlerMethod("nativeClip", null));
                        put("getPastboard", new HandlerMethod("getNativeClip", null));
                        put("commonStatus", new HandlerMethod("nativeCommonParams", null));
                        put("deviceStatus", new HandlerMethod("nativeDeviceParams", null));
                        put("loginStatus", new HandlerMethod("nativeLoginStatus", null));
                        put("appFullStatus", new HandlerMethod("appFullStatus", null));
                        put("signCuid", new HandlerMethod("nativeSignCuid", null));
                        put("exeRouter", new HandlerMethod("exeRoute", null));
                        put("tryLogin", new HandlerMethod("tryLogin", null));
                        put("getNACommanParams", new HandlerMethod("getNACommanParams", null));
                        put("getScreenInfo", new HandlerMethod("getScreenInfo", null));
                        put("hideSoftInput", new HandlerMethod("hideSoftInput", null));
                        put("getLuncherRefer", new HandlerMethod("getLuncherRefer", null));
                        put("getPageCommonParams", new HandlerMethod("getPageCommonParams", null));
                    }
                };
    }

    /**
     * Records a statistics event from params.dataDic, which is converted to a Map and passed to
     * addAct with an empty first argument. It never answers the page, and any exception, including
     * a null params, is caught and printed.
     */
    public static void nativeStatistics(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        try {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Common===nativeLog=-----==--5004params:" + getJsonString(params));
            JSONObject jsonObject = params.getJSONObject("dataDic");
            Map dataMap = null;
            if (jsonObject != null) {
                dataMap = JSONObject.toJavaObject(jsonObject, Map.class);
            }
            // A missing or non-object dataDic means nothing is recorded.
            if (dataMap == null) {
                return;
            }

            ServiceTransfer.$().getCtj().addAct("", dataMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies params.str to the system clipboard, using the app package name as the clip label, and
     * shows a centered toast. A missing or empty str does nothing. No value is returned and no
     * callback is made.
     */
    public static void nativeClip(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        // params must be non-null here; unlike nativeStatistics there is no catch, so a failure
        // reaches handle's caller wrapped by invoke.
        String content = params.getString("str");
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager clipboard =
                    (ClipboardManager)
                            App.getInstance()
                                    .app
                                    .getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboard != null) {
                clipboard.setPrimaryClip(
                        ClipData.newPlainText(App.getInstance().app.getPackageName(), content));
                WenkuToast.showCenterToast("成功复制到剪贴板");
            }
        }
    }

    /**
     * Returns the text of the first clipboard item as {"content": text}. When the clipboard is
     * empty or the first item has no text, it returns null and, in async mode, never calls back,
     * so the page receives no answer at all.
     */
    public static String getNativeClip(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        ClipboardManager clipboard =
                (ClipboardManager)
                        App.getInstance().app.getSystemService(Context.CLIPBOARD_SERVICE);
        // 检查剪贴板是否有内容
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && item.getText() != null) {
                CharSequence content = item.getText();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("content", content.toString());

                // In async mode view must be non-null, since onJsCallback is called on it without
                // a check.
                if (isSync) {
                    return jsonObject.toJSONString();
                } else {
                    view.onJsCallback(
                            callbackId, callbackFunction, jsonObject.toJSONString());
                }
            }
        }
        return null;
    }

    /**
     * Same sync/async pattern as the four handlers after it: one string from the base API is
     * either returned directly or delivered through onJsCallback, never both.
     */
    public static String nativeCommonParams(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        // false is passed as-is to getCommonParamsJsonString; getNACommanParams passes the same
        // value.
        String json =
                ServiceTransfer.$()
                        .getBaseApi()
                        .getCommonParamsJsonString(false);
        String result = null;
        if (isSync) {
            result = json;
        } else {
            view.onJsCallback(callbackId, callbackFunction, json);
        }
        return result;
    }

    /**
     * Returns the base API's device-parameter JSON by the same sync/async rule as
     * nativeCommonParams.
     */
    public static String nativeDeviceParams(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        String json =
                ServiceTransfer.$()
                        .getBaseApi()
                        .getDeviceParamsJsonString();
        String result = null;
        if (isSync) {
            result = json;
        } else {
            view.onJsCallback(callbackId, callbackFunction, json);
        }
        return result;
    }

    /**
     * Returns the base API's login-status JSON by the same sync/async rule.
     */
    public static String nativeLoginStatus(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        String json =
                ServiceTransfer.$()
                        .getBaseApi()
                        .getLoginStatusJsonString();
        String result = null;
        if (isSync) {
            result = json;
        } else {
            view.onJsCallback(callbackId, callbackFunction, json);
        }
        return result;
    }

    /**
     * Returns the base API's full app-parameter JSON by the same sync/async rule.
     */
    public static String appFullStatus(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        String json =
                ServiceTransfer.$()
                        .getBaseApi()
                        .getAppFullParamsJsonString();
        String result = null;
        if (isSync) {
            result = json;
        } else {
            view.onJsCallback(callbackId, callbackFunction, json);
        }
        return result;
    }

    /**
     * Returns the base API's signed-cuid JSON by the same sync/async rule.
     */
    public static String nativeSignCuid(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        String json =
                ServiceTransfer.$()
                        .getBaseApi()
                        .getSignCuidJsonString();
        String result = null;
        if (isSync) {
            result = json;
        } else {
            view.onJsCallback(callbackId, callbackFunction, json);
        }
        return result;
    }

    /**
     * Asks the view to route. A non-empty pageParams takes precedence and the whole params object
     * is forwarded; otherwise a non-empty url string is forwarded. With neither present nothing
     * happens, and this method itself never calls back.
     */
    public static void exeRoute(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Common===exeRoute=-----5005==--params:" + getJsonString(params));
        if (!TextUtils.isEmpty(params.getString("pageParams"))) {
            view.exeRoute(params, callbackId, callbackFunction);
        } else if (!TextUtils.isEmpty(params.getString("url"))) {
            String url = params.getString("url");
            view.exeRoute(url, callbackId, callbackFunction);
        }
    }

    /**
     * Stores the callback id and function on the view before starting login, so the view still
     * holds them when it later answers the page. isSync is ignored and the result is always null.
     */
    public static void tryLogin(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        view.putArg("callbackId", callbackId);
        view.putArg("callbackFunction", callbackFunction);
        view.tryLogin();
    }

    /**
     * Wraps the common-parameter string under the key commonParams. Because a String is put, it is
     * embedded as an escaped string rather than a nested object: for a value {"a":1} the response
     * is {"commonParams":"{\"a\":1}"}.
     */
    public static String getNACommanParams(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Common--isSync:" + isSync + "===getNACommanParams=-----5000==--params:" + getJsonString(params));
        String commanParams = ServiceTransfer.$()
                .getBaseApi()
                .getCommonParamsJsonString(false);
        JSONObject commandParamsJson = new JSONObject();
        commandParamsJson.put("commonParams", commanParams);
        String response = commandParamsJson.toString();
        LogUtils2.d("hadesLog","---getNACommanParams----HANDLE_NAME:Common--isSync" + isSync + "----response" + response);
        if (isSync) {
            return response;
        } else {
            view.onJsCallback(callbackId, callbackFunction, response);
        }
        return null;
    }

    /**
     * Reports bar heights in dp as JSON: the status bar height is measured with the application
     * context, the system bottom navigation bar height is measured from the view's Activity,
     * navBarHeight is a fixed 48 and safeAreaInsetBottom a fixed 0.
     */
    public static String getScreenInfo(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {

        LogUtils2.d("hadesLog", "HANDLE_NAME:Common--isSync:" + isSync + "===getScreenInfo=-----==--params:" + getJsonString(params));

        int navBarHeight = 0;
        int statusHeight =
                StatusBarHelper.getStatusBarHeight(App.getInstance().app);
        // If there is no view or target, or the target is not an Activity (the cast then throws
        // and the empty catch swallows it), sysBottomNavBarHeight stays 0.
        if (view != null && view.getTarget() != null) {
            try {
                navBarHeight =
                        StatusBarHelper.getNavigationBarHeight((Activity) view.getTarget());
            } catch (Exception e) {

            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put(
                "statusBarHeight",
                DeviceUtils2.pxToDp(
                        ProtocolManager.getInstance().h5GetHostProvider().getAppContext(), statusHeight));
        map.put("navBarHeight", 48); // 导航栏高度
        map.put(
                "sysBottomNavBarHeight",
                DeviceUtils2.pxToDp(
                        ProtocolManager.getInstance().h5GetHostProvider().getAppContext(), navBarHeight));
        map.put("safeAreaInsetBottom", 0); // 安全区底部高度

        // 使用fastjson进行JSON字符串转换
        String response = JSON.toJSONString(map);

        LogUtils2.log("hades1------getScreenInfo：" + response + "   action:" + action);

        // Unlike the handlers above, a null view falls through to returning the response, so an
        // async call with no view gets the JSON as a return value instead of a callback.
        if (!isSync && view != null) {
            view.onJsCallback(callbackId, callbackFunction, response);
            return null;
        }
        return response;
    }

    /**
     * Hides the soft keyboard only when the view's target is an Activity; otherwise it does
     * nothing. It never returns a value or calls back.
     */
    public static void hideSoftInput(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Common--isSync:" + isSync + "===hideSoftInput=-----==--params:" + getJsonString(params));
        if (view != null && view.getTarget() != null && view.getTarget() instanceof Activity) {
            ActivityUtil.hideSoftKeyboard((Activity) view.getTarget());
        }
    }

    /**
     * Returns {"luncherRefer":..., "luncherSource":...} from the host provider. fastjson leaves
     * out null map values by default, so a missing value is absent from the JSON rather than null.
     */
    public static String getLuncherRefer(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        try {
            String luncherRefer = ProtocolManager.getInstance()
                    .h5GetHostProvider().getLuncherRefer();
            String luncherSource = ProtocolManager.getInstance()
                    .h5GetHostProvider().getLuncherSource();

            LogUtils2.d("hadesLog", "HANDLE_NAME:Common--isSync:" + isSync + "===getLuncherRefer=-----5000==--params:" + getJsonString(params) + "  action:" + action
                            + "  luncherRefer:" + luncherRefer + "  luncherSource:" + luncherSource);

            Map<String, String> result = new HashMap();
            result.put("luncherRefer", luncherRefer);
            result.put("luncherSource", luncherSource);
            String response = JSON.toJSONString(result);

            LogUtils2.log("hades1------getLuncherRefer：" + response + "   action:" + action);

            // A null view also yields a direct return rather than a callback, as in getScreenInfo.
            if (isSync || view == null) {
                return response;
            } else {
                view.onJsCallback(callbackId, callbackFunction, response);
                return null;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Returns the view's page parameters string by the sync/async rule. With a null view, or if
     * getPageCommonParams or the callback throws, it returns null and the page gets no answer.
     */
    public static String getPageCommonParams(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Common===getPageCommonParams===----action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId
                        + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        if (view != null) {
            try {
                String pageCommonParamsStr = view.getPageCommonParams();
                if (isSync) {
                    return pageCommonParamsStr;
                }
                view.onJsCallback(callbackId, callbackFunction, pageCommonParamsStr);
                return null;
            }catch (Exception e){}
        }
        return null;
    }

    /**
     * Null-tolerant serializer used only to build log messages, so logging never throws on a
     * missing params.
     */
    public static String getJsonString(JSONObject json) {
        return json != null ? json.toJSONString() : null;
    }

    /**
     * Dispatches an action: unknown actions return null. Void handlers come back from invoke as
     * null, so the String cast holds for every entry. Lookup failures and handler exceptions
     * propagate to the caller, the latter wrapped in InvocationTargetException by invoke.
     */
    public static String handle(
            String action,
            boolean isSync,
            String callbackId,
            String callbackFunction,
            JSONObject params,
            BasisView view)
            throws Exception {
        HandlerMethod handlerMethod = ACTION2_METHOD.get(action);
        if (handlerMethod != null) {
            // The Method is looked up again both before first use and after the garbage collector
            // has cleared the SoftReference, so the cache never has to be rebuilt by hand.
            if (handlerMethod.method == null || handlerMethod.method.get() == null) {
                String methodName = handlerMethod.name;
                Method method =
                        CommonBridge.class.getMethod(
                                methodName,
                                String.class,
                                boolean.class,
                                String.class,
                                String.class,
                                JSONObject.class,
                                BasisView.class);
                handlerMethod.method = new SoftReference<>(method);
            }
            // null is the receiver because every mapped handler is static; the arguments are
            // passed through unchanged in the shared order.
            return (String)
                    handlerMethod.method.get().invoke(
                            null,
                            action,
                            isSync,
                            callbackId,
                            callbackFunction,
                            params,
                            view);
        }
        return null;
    }
}
