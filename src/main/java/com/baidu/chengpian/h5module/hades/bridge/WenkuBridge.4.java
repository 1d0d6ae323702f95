package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.promo.PptTemplateParser;

import stats2.ProtocolManager;

import service.web.panel.BasisView;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

/**
 * Static handlers for calls from the web page. Each takes the bridge action, the sync flag, the
 * callback id and function, the page params, and the hosting view. Each reads the $ic hook once
 * into a local, so the same reference is both tested and invoked.
 */
public class WenkuBridge {
    // Hotfix hook: when set and it returns a non-null result, that result replaces the method's own work.
    public static Interceptable $ic;

    /**
     * Failures inside the body are printed and swallowed, so the page gets no error back from this
     * call.
     */
    public static void createDocResoult(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        // Each handler has its own id here. Any non-null hook result ends the call before logging
        // or work.
        if (interceptable != null && interceptable.invokeCommon(65607, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===createDocResoult===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            // "status" must be present. Without it this line throws, the catch swallows it, and
            // the view gets no result at all, neither success nor failure.
            int code = params.getJSONObject("status").getIntValue("code");
            params.getJSONObject("status").getString("msg");
            String docId = null;
            String docName = null;
            String file = null;
            // "data" is optional. When it is absent, docId, docName and file stay null and are
            // still passed to the view.
            if (params.getJSONObject("data") != null) {
                docId = params.getJSONObject("data").getString("docId");
                docName = params.getJSONObject("data").getString("docName");
                file = params.getJSONObject("data").getString("downloadLink");
            }
            // A status object without a "code" key reads as 0 through getIntValue, so it is
            // reported as success. Any nonzero code is reported as failure with the same, possibly
            // null, doc fields.
            if (code == 0) {
                if (wkBasisView != null) {
                    wkBasisView.createDocResultFE(true, docId, docName, file);
                }
            } else if (wkBasisView != null) {
                wkBasisView.createDocResultFE(false, docId, docName, file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void delPptClick(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65608, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===delPptClick===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.delPptClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void delPptTplProcess(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65609, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===delPptTplProcess===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            // Pending template requests are cancelled before event 298 is broadcast, so listeners
            // see the event only after cancellation was issued.
            PptTemplateParser.getInstance().cancelRequests();
            EventDispatcher.getInstance().sendEvent(new Event(298, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dialogConfirmation(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65610, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            // Any missing dialog field is passed to the view as null. This handler writes no log
            // line.
            String head = params.getString("head");
            String subhead = params.getString("subhead");
            String leftBtn = params.getString("leftBtn");
            String rightBtn = params.getString("rightBtn");
            String router = params.getString("router");
            if (wkBasisView != null) {
                wkBasisView.openRedTip(head, subhead, leftBtn, rightBtn, router);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void doSignInTask(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65611, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===doSignInTask===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        // Taps that come too close together are dropped before any work, and no callback is sent
        // for them.
        if (ClickUtils3.isRapidTap()) {
            return;
        }
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.doSignInTask(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void doVipExchange(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65612, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===doVipExchange===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        // This call is not wrapped in try, so an exception from the view reaches the bridge
        // caller.
        DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
        if (wkBasisView != null) {
            wkBasisView.doVipExchange();
        }
    }

    public static void doWebViewCssError(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65613, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        // Only logs. The report has no other effect.
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===doWebViewCssError===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
    }

    public static void downloadFile(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65614, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===downloadFile===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        // Same rapid-tap guard as sign-in. A dropped tap leaves the page without a callback.
        if (ClickUtils3.isRapidTap()) {
            return;
        }
        DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
        try {
            // Params are serialized and reparsed to get a typed command. Null params throw here
            // and the download is skipped.
            H5RequestCommand requestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            // Bridge callback values replace the ones parsed from params only when callbackFun is
            // non-empty. Otherwise whatever params carried is kept.
            if (!TextUtils.isEmpty(callbackFun)) {
                requestCommand.callbackFun = callbackFun;
                requestCommand.callbackActionId = callbackActionId;
            }
            wkBasisView.downloadAigcDoc(requestCommand);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void editPPT(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65615, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===editPPT===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.editPPT();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void editableToggle(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65616, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===editableToggle===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            // A missing "editStatus" is passed on as null.
            String editStatus = params.getString("editStatus");
            // getBooleanValue gives false when the key is absent.
            boolean noChangeConsTool = params.getBooleanValue("noChangeConsTool");
            if (wkBasisView != null) {
                wkBasisView.editableToggle(editStatus, noChangeConsTool);
            }
        } catch (Exception e) {
        }
    }

    public static void exeRouterAfterDelay(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65617, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===exeRouterAfterDelay===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            // "delay" is read as a boxed Long. A missing key fails on unboxing, the catch swallows
            // it, and nothing is scheduled.
            String str = params.getString("router");
            final long delay = params.getLong("delay");
            // These final copies exist only so the anonymous Runnable can capture them.
            final String router = str;
            final BasisView basisView = currentBasisView;
            // The view is looked up again when the task runs, not now. If it is gone after the
            // delay, the router is dropped without notice.
            TaskExecutor2.postDelayed(new Runnable() {
                public void run() {
                    DocEditorBridge wkBasisView = WenkuBridge.getWKBasisView(basisView);
                    if (wkBasisView != null) {
                        wkBasisView.exeRouterAfterDelay(router);
                    }
                }
            }, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void execPayLandingGoods(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65618, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        try {
            // The command is parsed before the view is resolved. A parse failure aborts the call
            // even when a view exists.
            H5RequestCommand h5RequestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                // The callback id and function are passed separately, not copied into the command.
                wkBasisView.execPayLandingGoods(h5RequestCommand, callbackActionId, callbackFun);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a hook result this always returns "", and params are only logged.
     */
    public static String fetchDocHistory(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // For handlers that return a string, a non-null hook result supplies the return value.
            InterceptResult interceptResult = interceptable.invokeCommon(65619, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian--isSync:" + isSync + "===fetchDocHistory=-----==--params:" + getJsonString(params));
        return "";
    }

    public static String fetchUserErise(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65620, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===fetchUserErise===------action:" + action + "----isSync:" + isSync + "----params:" + getJsonString(params));
        try {
            // An empty or missing stored value yields "" rather than an object. A stored value
            // "abc" yields {"erise":"abc"}: the string is embedded as a plain string, not as
            // parsed JSON.
            String jsonString = PrefsStore.getInstance().getString("key_home_user_erise", "");
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject eriseJson = new JSONObject();
                eriseJson.put("erise", jsonString);
                return eriseJson.toJSONString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String fetchUserInfo(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65621, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===fetchUserInfo===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        // Both flags default to 0 before the lookups. If a provider throws, the answer still has
        // both keys. If only the VIP check throws, the result is {"isLogin":1,"isVip":0} for a
        // logged-in user.
        JSONObject userInfo = new JSONObject();
        userInfo.put("isLogin", 0);
        userInfo.put("isVip", 0);
        try {
            // Flags are sent as 1 or 0, not as booleans.
            userInfo.put("isLogin", ProtocolManager.getInstance().getLoginProvider().isLogin() ? 1 : 0);
            userInfo.put("isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo.toJSONString();
    }

    public static void forceReload(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65622, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===forceReload=120==------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.forceReload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getBaiDuClient(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65623, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        try {
            // A missing "query" is passed on as null.
            String call = params.getString("query");
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.getBaiDuClient(call);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getBeanAward(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65624, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                // Only the callback id and function are forwarded. The params are not read.
                wkBasisView.getBeanAward(callbackActionId, callbackFun);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getChatParams(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65625, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getChatParams===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
        // Starts as an empty object, so "{}" is returned when no view is attached.
        JSON result = new JSONObject();
        try {
            if (wkBasisView != null) {
                result = wkBasisView.getChatParams();
            }
            return result.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            return result.toJSONString();
        }
    }

    public static String getDocDesc(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65626, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===getDocDesc===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
        // "{}" is returned when no view is attached. Unlike its neighbours, this handler does not
        // print exceptions.
        JSON result = new JSONObject();
        try {
            if (wkBasisView != null) {
                result = wkBasisView.getDocDesc();
            }
            return result.toJSONString();
        } catch (Exception e) {
            return result.toJSONString();
        }
    }

    public static void getElementPosition(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, final BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65627, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        // Null view or params returns silently, before any logging.
        if (currentBasisView == null || params == null) {
            return;
        }
        try {
            // "top" and "bottom" are required. A missing key throws on intValue and the call is
            // skipped.
            final int top = params.getInteger("top").intValue();
            final int bottom = params.getInteger("bottom").intValue();
            // A missing "key" is passed on as null.
            final String key = params.getString("key");
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.getElementPosition(top, bottom, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getElementPositionList(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65628, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getElementPositionList===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        // Unlike getElementPosition, this logs before the null guard, so rejected calls still
        // appear in the log.
        if (currentBasisView == null || params == null) {
            return;
        }
        try {
            JSONArray listParams = params.getJSONArray("list");
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            // A missing "list" array skips the call rather than passing null.
            if (!(wkBasisView == null || listParams == null)) {
                wkBasisView.getElementPositionList(listParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getGenParams(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65629, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getGenParams===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                // The view builds the whole string from the bridge arguments. "" is returned when
                // no view exists or it throws.
                return wkBasisView.getCommonParams(isSync, callbackActionId, callbackFun, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getInterception(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65630, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getInterception===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
        // "{}" is returned when no view is attached.
        JSON result = new JSONObject();
        try {
            if (wkBasisView != null) {
                result = wkBasisView.getInterception();
            }
            return result.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            return result.toJSONString();
        }
    }

    /**
     * Null input gives null, which string concatenation in the log lines prints as "null".
     */
    public static String getJsonString(JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65631, null, jsonObject);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        // Null input gives null rather than an empty string.
        return jsonObject != null ? jsonObject.toJSONString() : null;
    }

}
