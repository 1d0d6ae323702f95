package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.model.bean.AigcInputTagEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import service.web.panel.BasisView;

/**
 * Bridge entry points for H5 calls. Every handler takes the same six arguments (action, isSync,
 * callbackId, callbackFunction, params, basisView) and first gives the Titan hook a chance to
 * handle the call. Most handlers swallow exceptions, so a bad payload usually makes the call a
 * silent no-op rather than an error.
 */
public class WenkuBridge {
    // Titan hotfix hook: when set, a patch may take over any of these calls.
    public static Interceptable $ic;

    public static String chartCheck(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each handler passes its own id, numbered in the order of the methods, from 65584
            // here to 65606 in copyWord. Keep each id tied to its method. A non-null result means
            // the hook handled the call, and its objValue becomes the return string.
            InterceptResult result = interceptable.invokeCommon(65584, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===chartCheck===----action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);

            if (docEditorBridge != null) {
                // getInteger returns an Integer, and unboxing it into int throws a
                // NullPointerException when "hasRange" or "rangeChange" is absent. A null params
                // fails the same way. The empty catch swallows both, so chartCheck is silently
                // skipped.
                int hasRange = params.getInteger("hasRange");
                int rangeChange = params.getInteger("rangeChange");
                docEditorBridge.chartCheck(hasRange, rangeChange);
            }
        } catch (Exception e) {

        }

        // Without the hook this handler always returns null, whether or not the editor bridge was
        // reached.
        return null;
    }


    public static String checkChannelNotificationIsOpen(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65585, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===checkChannelNotificationIsOpen===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        // The default is isOpen = 1. It is what gets returned when params is null, no bridge is
        // found, or the lookup throws, so a failure reports the channel as open.
        JSONObject json = new JSONObject();
        json.put("isOpen", 1);
        if (params != null) {
            try {
                // A missing "channelId" key yields null, which is passed on unchanged.
                String channelId = params.getString("channelId");
                DocEditorBridge docEditorBridge = getWKBasisView(basisView);
                if (docEditorBridge != null) {
                    int isOpen = docEditorBridge.checkChannelNotificationIsOpen(channelId);
                    json.put("isOpen", isOpen);
                    return json.toJSONString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json.toJSONString();
    }

    public static String checkNotificationIsOpen(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65586, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===checkNotificationIsOpen===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        JSONObject json = new JSONObject();
        // Same default as checkChannelNotificationIsOpen: any failure or missing bridge answers
        // isOpen = 1.
        json.put("isOpen", 1);
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                int isOpen = docEditorBridge.checkNotificationIsOpen();
                json.put("isOpen", isOpen);
                return json.toJSONString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toJSONString();
    }

    public static String checkSignInIsLogin(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65587, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===checkSignInIsLogin===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        JSONObject json = new JSONObject();
        // The default is 0, so an exception from the login provider reports "not logged in". This
        // is the opposite of the notification checks, which fall back to 1.
        json.put("isLogin", 0);
        try {
            int isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin() ? 1 : 0;
            json.put("isLogin", isLogin);
            return json.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toJSONString();
    }

    public static void chooseElementToAi(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        // Void handlers ignore the hook's value; any non-null InterceptResult stops the call.
        if (interceptable != null && interceptable.invokeCommon(65588, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===chooseElementToAi===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.chooseElementToAi(params);
            }
        } catch (Exception e) {

        }
    }

    public static void chooseTag(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65589, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===chooseTag===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wk = getWKBasisView(basisView);
            // params is parsed before the bridge is checked. A null params throws a
            // NullPointerException here, which is caught and printed, and chooseTag is skipped.
            AigcInputTagEntity data = JSON.parseObject(params.toJSONString(), AigcInputTagEntity.class);
            if (wk != null) {
                wk.chooseTag(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearAllTag(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65590, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clearAllTag===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.clearAllTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearGptFile(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65591, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clearGptFile===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.clearGptFile();
            }
        } catch (Exception e) {

        }
    }

    public static void clearHookBackAction(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65592, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clearHookBackAction===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.clearHookBackAction();
            }
        } catch (Exception e) {

        }
    }

    public static void clickAD(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65593, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clickAD==122=------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            // params is serialized and parsed again to bind it to H5RequestCommand. A null params
            // throws here and the click is dropped.
            H5RequestCommand data = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.clickAD(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void clickH5OperationPanel(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65594, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clickH5OperationPanel===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            String data = params.getString("data");
            // This reads the "action" key inside params, not the action argument of the handler.
            String resultType = params.getString("action");
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.clickH5OperationPanel(resultType, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void clickPPTAiAction(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65595, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clickPPTAiAction===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.clickPPTAiAction(params);
            }
        } catch (Exception e) {

        }
    }


    public static void clickRightBtn(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65596, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        try {
            // Unlike the other handlers, the log line sits inside the try, so a failure while
            // building it is caught too.
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clickRightBtn==124=------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
            H5RequestCommand data = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.clickRightBtn(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void closeCheckoutCounter(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65597, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===closeCheckoutCounter===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            // The flags (false, false) are the same pair closePage sends as noAnimation and
            // closeContainer, so this is an animated close without closing the container.
            BasisView wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.closeView(false, false);
            }
        } catch (Exception e) {
        }
    }

    public static void closePPTAiHelper(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65598, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===closePPTAiHelper===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.closePPTAiHelper();
            }
        } catch (Exception e) {

        }
    }

    public static void closePage(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65599, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===closePage==----action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        // When params is null, both flags stay false.
        boolean noAnimation = false;
        boolean closeContainer = false;
        if (params != null) {
            // getBooleanValue and getIntValue return false and 0 for a missing key, so an absent
            // key means the default behaviour.
            noAnimation = params.getBooleanValue("noAnimation");
            int  closeContainerInt = params.getIntValue("closeContainer");
            // Only the exact value 1 closes the container; any other number leaves it open.
            closeContainer = closeContainerInt == 1;
        }
        // This call is outside any try and basisView is not null-checked. A null view throws to
        // the caller instead of being swallowed as in the other handlers.
        basisView.closeView(noAnimation, closeContainer);
    }


    public static void closeTextAlert(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65600, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===closeTextAlert===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.closeTextAlert();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void closeWordAiIndustryReportsDialog(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65601, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===closeWordAiIndustryReportsDialog===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            BasisView wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.closeView(false, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void commonShareAction(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65602, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===commonShareAction===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                // A true result means the view fully handled the share, and the common share
                // handler must not run as well.
                if (wk.commonShareAction(callbackId, callbackFunction, params)) {
                    return;
                }
                // The view did not handle the share itself; fall back to the common share handler.
                ServiceRegistry.getInstance().getSettingsManager().shareAction(wk, params, callbackId, callbackFunction);
            }

        } catch (Exception e) {
        }
    }


    public static void continuePay(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65603, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===continuePay=114==------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        // The login check runs before the try, so an exception from the provider reaches the
        // caller. When not logged in, the call returns with no callback and no payment step.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }

        try {
            H5RequestCommand data = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.continuePay(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void continueVipService(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65604, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===continueVipService=108==------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        // Same login gate as continuePay: a logged-out user gets a silent return, and a provider
        // exception is not caught here.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            H5RequestCommand data = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wk = getWKBasisView(basisView);
            // The request is passed to transToServer before the bridge is checked, so it is sent
            // even when no DocEditorBridge is found.
            transToServer(data);
            if (wk != null) {
                wk.continueVipService(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyContent(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65605, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===copyContent==101=------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            H5RequestCommand data = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.copyContent(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void copyWord(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65606, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===copyWord===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wk = getWKBasisView(basisView);
            // params is read only after the bridge lookup. A null params throws here, and the
            // empty catch drops the copy without any log.
            String data = params.getString("data");
            String html = params.getString("html");
            String resultType = params.getString("action");
            if (wk != null) {
                wk.copyWord(data, html, resultType);
            }

        } catch (Exception e) {

        }
    }

}
