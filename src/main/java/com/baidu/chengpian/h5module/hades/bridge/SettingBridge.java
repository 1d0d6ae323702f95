/*
 * Serves the Setting group of web-page actions: opening the photo album, album or camera, opening
 * the permission settings screen, vibrating the device and broadcasting an album refresh event.
 * handle resolves an action through ACTION_2_METHOD to a public static method of the same name,
 * caching the reflective lookup in a soft reference, and invokes it. The three media handlers need
 * a DocEditorBridge view and non-null parameters. They bind the parameters onto an
 * H5RequestCommand stamped with the caller's callback id and function before passing it on. Every
 * handler logs first and catches its own exceptions, so a failed action returns quietly.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Map;

import service.web.panel.BasisView;
import service.web.system.bridge.HandlerMethod;

public class SettingBridge {
    public static final String HANDLE_NAME = "Setting";
    /**
     * Looked up once when the class loads; a signature mismatch leaves it null after the stack
     * trace is printed.
     */
    public static final Method HANDLE_METHOD;

    static {
        Method method = null;
        try {
            Class[] params = {String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class};
            method = SettingBridge.class.getMethod("handle", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        HANDLE_METHOD = method;
    }

    /**
     * Each key must match a public static method below with the six-parameter handler signature;
     * an entry without one makes handle throw NoSuchMethodException.
     */
    public static final Map<String, HandlerMethod> ACTION_2_METHOD = new SettingBridge$1();

    public static String getJsonString(JSONObject paramsJson) {
        return paramsJson != null ? paramsJson.toJSONString() : null;
    }

    /**
     * instanceof is false for null, so a null view and a view of any other type both give null.
     */
    public static DocEditorBridge getWKBasisView(BasisView basisView) {
        return basisView instanceof DocEditorBridge ? (DocEditorBridge) basisView : null;
    }

    public static void gotoSettingPage(String action, boolean isSync, String callbackId, String callbackFunction,
                                       JSONObject paramsJson, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "====gotoSettingPage====" + "----action:" + action + "----" + "isSync:" + isSync + "----" + "callbackId:" + callbackId
                + "----" + "callbackFunction:" + callbackFunction + "----" + "params:" + getJsonString(paramsJson));

        try {
            // Needs no view or parameters; the arguments are only logged before the permission
            // settings screen is opened.
            PermissionsChecker.getInstance().openPermissionSetting();
        } catch (Exception e) {
        }
    }

    public static String handle(String action, boolean isSync, String callbackId, String callbackFunction,
                                JSONObject paramsJson, BasisView basisView) throws Exception {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + " ===handle==" + "action===" + action + "===" + "params===" + getJsonString(paramsJson));
        // Actions not in the table return null without any reflection.
        HandlerMethod hm = ACTION_2_METHOD.get(action);
        if (hm != null) {
            // 按 action 名反射查找同名静态方法，并用软引用缓存
            if (hm.method == null || hm.method.get() == null) {
                // Runs on first use and again whenever the garbage collector has cleared the soft
                // reference.
                Method m = SettingBridge.class.getMethod(hm.name,
                        new Class[]{String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class});
                hm.method = new SoftReference<Method>(m);
            }
            // The null receiver works because the targets are static; the void handlers make
            // invoke return null, and lookup or invocation failures propagate through handle's
            // throws clause.
            return (String) hm.method.get().invoke(null,
                    new Object[]{action, isSync, callbackId, callbackFunction, paramsJson, basisView});
        }
        return null;
    }

    public static void openAlbum(String action, boolean isSync, String callbackActionId, String callbackFun,
                                 JSONObject paramsJson, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "====openAlbum====" + "----action:" + action + "----" + "isSync:" + isSync + "----" + "callbackId:" + callbackActionId
                + "----" + "callbackFunction:" + callbackFun + "----" + "params:" + getJsonString(paramsJson));

        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView != null && paramsJson != null) {
                // The round trip through a JSON string lets fastjson bind the page parameters onto
                // H5RequestCommand fields; both callback fields are then overwritten from the
                // bridge arguments, not taken from the payload.
                H5RequestCommand h5RequestCommand = JSON.parseObject(paramsJson.toJSONString(), H5RequestCommand.class);
                h5RequestCommand.callbackFun = callbackFun;
                h5RequestCommand.callbackActionId = callbackActionId;
                wkBasisView.openAlbum(h5RequestCommand);
            }
        } catch (Exception e) {
        }
    }

    public static void openCamera(String action, boolean isSync, String callbackActionId, String callbackFun,
                                  JSONObject paramsJson, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "====openCamera====" + "----action:" + action + "----" + "isSync:" + isSync + "----" + "callbackId:" + callbackActionId
                + "----" + "callbackFunction:" + callbackFun + "----" + "params:" + getJsonString(paramsJson));

        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView != null && paramsJson != null) {
                H5RequestCommand h5RequestCommand = JSON.parseObject(paramsJson.toJSONString(), H5RequestCommand.class);
                h5RequestCommand.callbackFun = callbackFun;
                h5RequestCommand.callbackActionId = callbackActionId;
                // getIntValue gives 0 when limit is absent, so {"limit":2048} sets imageMaxSize to
                // 2048 while {} sets it to 0.
                h5RequestCommand.imageMaxSize = paramsJson.getIntValue("limit");
                // Camera results are always requested as Base64, overriding any value bound from
                // the payload.
                h5RequestCommand.convertToBase64 = true;
                wkBasisView.openCamera(h5RequestCommand);
            }
        } catch (Exception e) {
        }
    }

    public static void openPhotoAlbum(String action, boolean isSync, String callbackActionId, String callbackFun,
                                      JSONObject paramsJson, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "====openPhotoAlbum====" + "----action:" + action + "----" + "isSync:" + isSync + "----" + "callbackId:" + callbackActionId
                + "----" + "callbackFunction:" + callbackFun + "----" + "params:" + getJsonString(paramsJson));

        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView != null && paramsJson != null) {
                H5RequestCommand h5RequestCommand = JSON.parseObject(paramsJson.toJSONString(), H5RequestCommand.class);
                h5RequestCommand.callbackFun = callbackFun;
                h5RequestCommand.callbackActionId = callbackActionId;
                wkBasisView.openPhotoAlbum(h5RequestCommand);
            }
        } catch (Exception e) {
        }
    }

    public static void refreshDaoGuAlbum(String actionName, boolean isSync, String callbackActionId, String callbackFun,
                                         JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "====refreshDaoGuAlbum====" + "----action:" + actionName + "----" + "isSync:" + isSync + "----" + "callbackId:" + callbackActionId
                + "----" + "callbackFunction:" + callbackFun + "----" + "params:" + getJsonString(params));

        try {
            // Null params send an empty string; params without showDocId send null, since
            // getString returns null for a missing key; {"showDocId":"d1"} sends d1.
            String selectDocId = params != null ? params.getString("showDocId") : "";
            // The event goes through the shared EventDispatcher rather than the view, so this runs
            // even when basisView is not a DocEditorBridge.
            EventDispatcher.getInstance().sendEvent(new Event(355, selectDocId));
        } catch (Exception e) {
        }
    }

    public static void setVibration(String actionName, boolean isSync, String callbackActionId, String callbackFun,
                                    JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "====setVibration====" + "----action:" + actionName + "----" + "isSync:" + isSync + "----" + "callbackId:" + callbackActionId
                + "----" + "callbackFunction:" + callbackFun + "----" + "params:" + getJsonString(params));

        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView != null) {
                // If the page context is not an Activity, the cast throws and the catch drops the
                // error, so no vibration happens.
                ActivityUtil.vibrateDevice((Activity) wkBasisView.getPageContext());
            }
        } catch (Exception e) {
        }
    }
}
