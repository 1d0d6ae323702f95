package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.Interceptable;

import stats2.ProtocolManager;

import service.web.panel.BasisView;
import app.util5.TaskExecutor2;

/**
 * Static handlers for calls arriving from the H5 page. Every handler shares the signature (action,
 * isSync, actionId, callBackFun, params, basisView) and opens with the Titan hook check. Each hook
 * uses its own consecutive id, from 65729 through 65752, so a patch can tell the methods apart. A
 * new handler needs a new id, and existing ids must not be renumbered.
 */
public class WenkuBridge {
    // Titan hotfix hook; a non-null result from invokeCommon replaces the method body.
    public static Interceptable $ic;

    public static void searchPageDisplayUbcData(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        // The id 65729 identifies this method to the hook. The argument array must list the
        // parameters in declaration order, because a patch reads them by position.
        if (interceptable != null && interceptable.invokeCommon(65729, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===searchPageDisplayUbcData===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            // These defaults feed the event when params is null. With pos left as "", parseInt
            // throws below, and the event is still reported with an empty resultTag.
            String pos = "";
            String item_Desc = "";
            String page = "search_result";
            String query = "";
            if (null != params) {
                item_Desc = params.getString("value");
                params.getString("docId");
                pos = params.getString("pos");
                query = params.getString("source");
            }
            // resultTag is either empty or holds a complete "item" array, never a partial one.
            // "item" is the last key put, so any earlier failure leaves the object as {}.
            org.json.JSONObject resultTag = new org.json.JSONObject();
            try {
                org.json.JSONArray itemArray = new org.json.JSONArray();
                org.json.JSONObject obj = new org.json.JSONObject();
                // For pos "3" the tag becomes
                // {"item":[{"pos":3,"ext":{"rdc_ext":{},"gr_ext":{}}}]}.
                obj.put("pos", Integer.parseInt(pos));
                org.json.JSONObject extObj = new org.json.JSONObject();
                extObj.put("rdc_ext", new org.json.JSONObject());
                extObj.put("gr_ext", new org.json.JSONObject());
                obj.put("ext", extObj);
                itemArray.put(obj);
                resultTag.put("item", itemArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The query argument carries the "source" value from params. The item description
            // carries "value". The page is always "search_result" and the type is always "list".
            ProtocolManager.getInstance().getEventReporter().onEvent("5926", page, "list", query, item_Desc, resultTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void searchWord(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65730, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===searchWord===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        // The work is deferred to TaskExecutor2, so this method returns before the search runs.
        // Exceptions are caught inside run() because no caller is left to receive them. The null
        // checks also happen on the executor, so a task is scheduled even when params is null.
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DocEditorBridge wkBasisView = getWKBasisView(basisView);
                    // Both params and the resolved view must be present before the call is
                    // forwarded.
                    if (params == null || wkBasisView == null) return;
                    wkBasisView.searchWord(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void selectPicture(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65731, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===selectPicture===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.selectPictureFromH5(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void selectRangeChange(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65732, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===selectRangeChange===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            String index = params.getString("index");
            String length = params.getString("length");
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            // Index and length are forwarded as the raw strings from params, without being parsed.
            // A missing key passes null through.
            wkBasisView.selectRangeChange(index, length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void selectSlideType(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65733, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===selectSlideType===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            String type = params.getString("type");
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.selectSlideType(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * params is round-tripped through JSON text to bind it to H5RequestCommand. A null params
     * throws at toJSONString and lands in the catch, so nothing is sent.
     */
    public static void sendADLog(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65734, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendADLog==121=------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            // Parsing happens before the view lookup. A malformed payload therefore ends the call
            // even when a view exists.
            H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendADLog(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendAiDocTitle(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65735, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendAiDocTitle===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            String title = params.getString("title");
            if (wkBasisView == null) return;
            wkBasisView.sendAiDocTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendCatalogs(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65736, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendCatalogs===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendCatalogs(params.getString("catalogs"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendChatParams(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65737, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===sendChatParams===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (null == wkBasisView) return;
            wkBasisView.sendChatParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendDataDone(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65738, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        // params is not read here. The only condition for sendDataDone is that the view resolves.
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===jumpToFileSelectorPage===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendDataDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendDislikeDocId(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65739, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendDislikeDocId===----action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        // This early return handles null params before the try. Later handlers rely on the catch
        // instead.
        if (params == null) return;
        try {
            String docId = params.getString("docId");
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendDislikeDocId(docId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendFile(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65740, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===shareFile===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        // Repeated taps inside ClickUtils3's rapid-tap window are dropped before any parsing, so
        // one burst of taps sends at most one document.
        if (ClickUtils3.isRapidTap()) return;
        DocEditorBridge wkBasisView = getWKBasisView(basisView);
        try {
            H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            // Callback fields are copied from the bridge call only when callBackFun is non-empty.
            // Otherwise the command keeps whatever callbackFun and callbackActionId values were
            // parsed from params.
            if (!TextUtils.isEmpty(callBackFun)) {
                command.callbackFun = callBackFun;
                command.callbackActionId = actionId;
            }
            // This is routed to sendAigcDoc with the command carrying the callback details.
            wkBasisView.sendAigcDoc(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendLog(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65741, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendLog===----action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            // Only the "actID" string and the nested "params" object are forwarded. Other keys in
            // params are ignored.
            wkBasisView.sendLog(params.getString("actID"), params.getJSONObject("params"));
        } catch (Exception e) {
        }
    }

    public static void sendLogAfterClickBack(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65742, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendLogAfterClickBack===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            // The view lookup acts only as a gate here; the view itself is not used. When it
            // resolves, the WKConfig singleton's keyJson is replaced with this params object,
            // which may be null, and the previous value is lost.
            WKConfig.getInstance().keyJson = params;
        } catch (Exception e) {
        }
    }

    public static void sendMountedLog(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65743, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendMountedLog===----action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            // The payload shape is the same as sendLog, "actID" plus a nested "params" object, but
            // it is forwarded to sendMountedLog.
            wkBasisView.sendMountedLog(params.getString("actID"), params.getJSONObject("params"));
        } catch (Exception e) {
        }
    }

    public static void sendPPT(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65744, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendPPT===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendPPT();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendPPTOutline(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65745, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendPPTOutline===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            // The call is skipped when params is null, so sendPPTOutline always receives an
            // object.
            if (params == null || wkBasisView == null) return;
            wkBasisView.sendPPTOutline(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendPPTOutlineToChat(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65746, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendPPTOutlineToChat===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            // params is passed as received here, without the null check that sendPPTOutline
            // applies.
            wkBasisView.sendPPTOutlineToChat(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendReloadText(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65747, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendReloadText===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            // Only the text field of the bound command reaches the view. Other fields parsed from
            // params are discarded.
            H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendReloadText(command.text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendToEditorByNa(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65748, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendToEditorByNa===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendToEditorByNa(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAILoadingStatus(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65749, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===setAILoadingStatus===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            // fastjson's getBoolean returns a Boolean object, and the value is null when "isShow"
            // is absent.
            wkBasisView.setAILoadingStatus(params.getBoolean("isShow"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAutoReload(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65750, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===setAutoReload=5007==------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.setAutoReload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setContainerFrame(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65751, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===setContainerFrame===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            // The four values are fastjson Integer lookups and are passed as received. A missing
            // key yields null for that position.
            wkBasisView.setContainerFrame(params.getInteger("left"), params.getInteger("top"), params.getInteger("width"), params.getInteger("height"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCreatePanelStatus(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65752, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===setCreatePanelStatus===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (params == null || wkBasisView == null) return;
            // Only status 1 maps to true; any other number maps to false. A missing "status" gives
            // a null Integer, and comparing it to 1 unboxes it and throws. That exception is
            // caught, so setCreatePanelStatus is not called at all in that case.
            wkBasisView.setCreatePanelStatus(params.getInteger("status") == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
