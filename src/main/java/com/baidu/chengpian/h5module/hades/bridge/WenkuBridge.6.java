package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.MLog;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.AppUtils;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import stats2.ProtocolManager;

import service.web.panel.BasisView;
import service.web.system.bridge.HandlerMethod;

/**
 * Static entry point for H5 bridge actions. An action is first looked up in action2Method, whose
 * entries name public static methods of this class; any other action goes to the Cp* sub-bridges.
 * Every handler takes the same six parameters in the same order, because handle() resolves them by
 * reflection with exactly that signature.
 */
public class WenkuBridge {
    /**
     * When this is set and invokeCommon returns non-null for a method's own id, that result
     * replaces the whole method body. Methods with a return value then return its objValue.
     */
    public static Interceptable $ic;
    public static final Map<String, HandlerMethod> action2Method;
    /**
     * The sub-bridge fields are dereferenced without null checks in handle(). Each one must
     * therefore be assigned before handle() receives an action that is not in action2Method, or a
     * NullPointerException escapes to the caller.
     */
    public static CpCommonBridge mCpCommonBridge;
    public static CpPicBookBridge mCpPicBookBridge;
    public static CpSqBridge mCpSqBridge;
    public static CpPPTPreviewBridge mCpPPTPreviewBridge;
    public static CpWordEditBridge mCpWordEditBridge;
    public static CpChatBridge mCpChatBridge;
    public static CpSyviRioBridge mCpSyviRioBridge;
    public static CpPPTThemeBridge mCpPPTThemeBridge;
    public static CpRoleChatBridge mCpRoleChatBridge;
    public static CpMelviRelBridge mCpMelviRelBridge;

    /**
     * Opens the tools page, but only for a logged-in user; a logged-out user is shown the login
     * prompt instead. Nothing happens when no DocEditorBridge is resolved for the view.
     */
    public static void gotoToolsPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65656, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===gotoToolsPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                // The login check comes after the bridge lookup, so without a bridge no login
                // prompt is shown either.
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    docEditorBridge.showNaLogin();
                    return;
                }
                if (extras != null) {
                    extras.getString("taskId");
                }
                docEditorBridge.gotoToolsPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike most handlers here, exceptions are swallowed without being printed.
     */
    public static void h5InitDone(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65657, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===h5InitDone===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.h5InitDone();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches one H5 action and returns its string result, or null when no handler claims it.
     * The map lookup wins over the sub-bridges, and the sub-bridges are asked in a fixed order
     * where the first isHm() match wins. Reordering them changes which bridge handles an action
     * that more than one of them accepts.
     */
    public static String handle(String action, boolean canCallback, String calId, String functionName, JSONObject jsonObject, BasisView basisView) throws Exception {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65658, null, new Object[]{action, Boolean.valueOf(canCallback), calId, functionName, jsonObject, basisView})) != null) {
            return (String) invokeCommon.objValue;
        }
        HandlerMethod handlerMethod = action2Method.get(action);
        if (handlerMethod != null) {
            MLog.d("hadesLog", "HANDLE_NAME:Chengpian ===handle==action===" + action + "===params===" + getJsonString(jsonObject));
            // Resolve the handler by name once and cache it softly
            if (handlerMethod.method == null || handlerMethod.method.get() == null) {
                // getMethod only finds public methods, and the primitive Boolean.TYPE must match
                // the boolean parameter exactly. A handler declared with Boolean, or with any
                // other parameter order, fails here with NoSuchMethodException, which propagates
                // out of handle().
                handlerMethod.method = new SoftReference<>(WenkuBridge.class.getMethod(handlerMethod.name, String.class, Boolean.TYPE, String.class, String.class, JSONObject.class, BasisView.class));
            }
            Method method = handlerMethod.method.get();
            // The null receiver requires the target to be static. Void handlers make invoke return
            // null, so handle() returns null for them. Exceptions thrown inside the handler arrive
            // wrapped in InvocationTargetException.
            Object obj = method.invoke(null, action, Boolean.valueOf(canCallback), calId, functionName, jsonObject, basisView);
            // A handler returning a non-String type would throw ClassCastException here.
            return (String) obj;
        } else if (mCpCommonBridge.isHm(action)) {
            return mCpCommonBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
        } else {
            if (mCpPicBookBridge.isHm(action)) {
                return mCpPicBookBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpSqBridge.isHm(action)) {
                return mCpSqBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpPPTPreviewBridge.isHm(action)) {
                return mCpPPTPreviewBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpWordEditBridge.isHm(action)) {
                return mCpWordEditBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpChatBridge.isHm(action)) {
                return mCpChatBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpSyviRioBridge.isHm(action)) {
                return mCpSyviRioBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpPPTThemeBridge.isHm(action)) {
                return mCpPPTThemeBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpRoleChatBridge.isHm(action)) {
                return mCpRoleChatBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpMelviRelBridge.isHm(action)) {
                return mCpMelviRelBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            return null;
        }
    }

    /**
     * Forwards the "hasContent" flag to the editor bridge.
     */
    public static void hasNoteEditContent(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65659, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===hasNoteEditContent===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            // This is read before the bridge lookup. A null extras, or a missing "hasContent" key
            // (null Boolean unboxed), throws, is printed, and skips the call even when a bridge
            // exists.
            boolean hasContent = extras.getBoolean("hasContent").booleanValue();
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.hasNoteEditContent(hasContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideAigcBall(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65660, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===hideAigcBall===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.hideAigcBall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes extras through unchanged. Exceptions, including those thrown by the bridge, are
     * swallowed without being printed.
     */
    public static void hookBackAction(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65661, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===hookBackAction===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.hookBackAction(extras);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as hookBackAction: extras are passed through unchanged and failures are silent.
     */
    public static void hookMaskAction(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65662, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===hookMaskAction===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.hookMaskAction(extras);
            }
        } catch (Exception e) {
        }
    }

    public static void invite(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65663, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===invite==invite==------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.invite();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a JSON object such as {"isAppInstalled":true} for the package named by "bundleId".
     * It returns an empty string when no bridge is resolved or when anything throws, so callers
     * must handle both shapes.
     */
    public static String isAppInstalled(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65664, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView})) != null) {
            return (String) invokeCommon.objValue;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===isAppInstalled===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            // A null extras throws here, before the bridge check, and ends in the empty-string
            // result.
            String bundleId = extras.getString("bundleId");
            if (docEditorBridge != null) {
                // The view's target must be a Context; otherwise the ClassCastException is caught
                // and "" is returned. A missing "bundleId" passes null to the check.
                boolean isAppInstalled = AppUtils.isApplicationAvilible((Context) panelView.getTarget(), bundleId);
                HashMap dataMap = new HashMap();
                dataMap.put("isAppInstalled", Boolean.valueOf(isAppInstalled));
                return JSON.toJSONString(dataMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void isYanbao(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65665, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===isYanbao===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            getWKBasisView(panelView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpContentSelectPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65666, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpContentSelectPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.jumpContentSelectPage(extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpPptLoadingPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65667, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpPptLoadingPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.jumpPptLoadingPage(extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "docId" and "title" are read before the bridge check. Missing keys are forwarded as null,
     * while a null extras throws and skips navigation.
     */
    public static void jumpPptPreviewPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65668, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpPptPreviewPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            String docId = extras.getString("docId");
            String title = extras.getString("title");
            if (docEditorBridge != null) {
                docEditorBridge.jumpPptPreviewPage(docId, title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpPptThemePage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65669, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpPptThemePage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            getWKBasisView(panelView);
            extras.getString("queryId");
            extras.getString("chatId");
            extras.getString("mdoutline");
            extras.getString("title");
            extras.getBoolean("isPrueTitleOutline").booleanValue();
            extras.getString("source");
            extras.getString("messageId");
            extras.getString("rebuildNum");
            if (extras.containsKey("apiVersion")) {
                extras.getInteger("apiVersion").intValue();
            }
            if (extras.containsKey("transExtJson")) {
                extras.getString("transExtJson");
            }
            extras.getString("mindmapFileCardQueryId");
            extras.getString("rebuild_idx");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpToFileSelectorPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65670, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpToFileSelectorPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.jumpToFileSelectorPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpToGenPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65671, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpToGenPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                // The six keys are passed positionally, so their order must follow the
                // jumpToCreatePptPage parameter list. Absent keys arrive as null.
                docEditorBridge.jumpToCreatePptPage(extras.getString("id"), extras.getString("styleId"), extras.getString("tplId"), extras.getString("templateBosUrl"), extras.getString("templateWidth"), extras.getString("templateHeight"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpToMindEditor(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65672, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpToMindEditor===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                // JSON keys are case-sensitive. The file id is read from the lowercase "fileid"
                // key, not "fileId".
                String md5sum = extras.getString("md5sum");
                String fileId = extras.getString("fileid");
                String sign = extras.getString("sign");
                String from = extras.getString("from");
                String extraJson = extras.getString("extraJson");
                docEditorBridge.jumpToMindEditor(md5sum, fileId, sign, from, extraJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpWordEditorFromIndustryReports(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65673, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpWordEditorFromIndustryReports===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.jumpWordEditorFromIndustryReports(extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the bridge handlers, this has no interception check, no logging and no null guard; a
     * null docEditorBridge throws NullPointerException to the caller.
     */
    public static void showGptToastLambda(DocEditorBridge docEditorBridge, String content, String source) {
        docEditorBridge.showGptToast(content, source);
    }

    /**
     * Logged at info level, as are the other mind* handlers, where the rest of this class logs at
     * debug level.
     */
    public static void mindCanClick(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65675, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.i("hadesLog", "HANDLE_NAME:Chengpian===mindCanClick===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            // A missing "status" key unboxes null and throws. The exception is printed and
            // mindCanClick is not called.
            boolean status = extras.getBoolean("status").booleanValue();
            if (docEditorBridge != null) {
                docEditorBridge.mindCanClick(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void mindCanSaveEditContent(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65676, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.i("hadesLog", "HANDLE_NAME:Chengpian===mindCanSaveEditContent===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            // A missing "isCanSave" key throws in the same way, so no save state is forwarded.
            boolean isCanSave = extras.getBoolean("isCanSave").booleanValue();
            if (docEditorBridge != null) {
                docEditorBridge.mindCanSaveEditContent(isCanSave);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void mindImportDataDone(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65677, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.i("hadesLog", "HANDLE_NAME:Chengpian===mindImportDataDone===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            // Only the value 1 counts as done; 0, 2 or any other integer is forwarded as false. A
            // missing "isDone" key unboxes null and throws before the bridge is looked up, so no
            // call is made.
            int isDone = extras.getInteger("isDone").intValue();
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.mindImportDataDone(isDone == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
