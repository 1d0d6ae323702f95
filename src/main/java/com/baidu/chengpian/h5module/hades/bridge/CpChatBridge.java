/*
 * Routes bridge calls that the page sends to the ChatBridge handle name into the chat editor.
 * handle looks the action up in action2Method, finds the public method of the same name by
 * reflection, and invokes it with the six bridge arguments. Each handler logs the call, asks the
 * inherited getWKBasisView for a DocEditorBridge, and forwards to it only when one is returned, so
 * a web view without one makes every action a no-op. Handlers that return String answer the page
 * with JSON text; void handlers make handle return null. Map entries and method names must stay in
 * step.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Map;

import service.web.panel.BasisView;
import service.web.system.bridge.HandlerMethod;

public class CpChatBridge extends CpBaseBridge {
    public static final String HANDLE_NAME = "ChatBridge"; // 协议中handleName

    // 方法名与实际函数映射
    public Map<String, HandlerMethod> action2Method = new CpChatBridgeActionMap(this);

    // 子类具体处理
    @Override
    public String handle(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) throws Exception {
        LogUtils2.d("hadesLog","HANDLE_NAME:" + HANDLE_NAME + " ===handle==action===" + action + "===params===" + getJsonString(params));
        // An unknown action gives a null entry and falls through to the null return, the same case
        // isHm reports as false.
        HandlerMethod hm = action2Method.get(action);
        if (hm != null) {
            // The Method is resolved on first use, and again whenever the garbage collector has
            // cleared the soft reference under memory pressure, so the cache can always be rebuilt
            // from the name.
            if (hm.method == null
                    || hm.method.get() == null) {
                // getMethod finds only public methods with exactly this six-parameter signature; a
                // map name without such a method makes handle throw NoSuchMethodException to its
                // caller.
                Method method = CpChatBridge.class.getMethod(hm.name,
                        new Class[]{String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class});
                hm.method = new SoftReference<Method>(method);
            }

            // Example: action getChatParams runs getChatParams and returns its JSON text. Action
            // callSkillPanel runs a void method, so invoke yields null and handle returns null.
            return (String) hm.method.get().invoke(this, action, isSync, callBackId, callBackFunc, params, webView);
        } else {
            return null;
        }
    }

    // 判断该handle是否能处理这个事件
    public boolean isHm(String action) {
        // True when the action has a map entry; it does not check that a matching method exists.
        return action2Method.get(action) != null;
    }

    public CpChatBridge() {
        super();
    }

    /**
     * Opens the editor's skill panel and ignores params.
     */
    public void callSkillPanel(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);
        try {
            // Exceptions here are caught and dropped without any log.
            DocEditorBridge basisView = this.getWKBasisView(webView);
            if (basisView != null) {
                basisView.callSkillPanel();
            }
        } catch (Exception e) {
        }
    }

    public void clearUploadFile(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);
        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            if (basisView != null) {
                basisView.clearUploadFile();
            }
        } catch (Exception e) {
        }
    }

    public void deepSeekEntry(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);
        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            // Null params skip the call, so the editor never receives a null object from this
            // handler.
            if (basisView != null && params != null) {
                basisView.deepSeekEntry(params);
            }
        } catch (Exception e) {
        }
    }

    public String getChatParams(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);
        DocEditorBridge basisView = this.getWKBasisView(webView);
        // Starts as an empty JSONObject, so if no editor is found, or the editor call throws
        // before the assignment, the page still gets "{}".
        JSON jsonObject = new JSONObject();

        try {
            if (basisView != null) {
                jsonObject = basisView.getChatParams();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toJSONString();
    }

    public String getShareData(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME, action, isSync, callBackId, callBackFunc, params, webView);
        DocEditorBridge basisView = this.getWKBasisView(webView);
        // Same empty-object default as getChatParams: no editor gives "{}".
        JSON jsonObject = new JSONObject();

        try {
            if (basisView != null) {
                jsonObject = basisView.getShareData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toJSONString();
    }

    public String getShareLayoutHeight(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);
        DocEditorBridge basisView = this.getWKBasisView(webView);
        // Same empty-object default: no editor gives "{}" instead of a height.
        JSON jsonObject = new JSONObject();

        try {
            if (basisView != null) {
                jsonObject = basisView.getShareLayoutHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toJSONString();
    }

    public void jumpPreviewPage(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        // Logs the call inline rather than through log.
        LogUtils2.d("hadesLog","HANDLE_NAME:" + HANDLE_NAME + "===jumpPreviewPage===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callBackId + "----callbackFunction:" + callBackFunc + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            if (basisView != null) {
                // The three keys are read as strings, and a missing key passes null on to the
                // editor. The web view's target is cast to Context, so a target of another type
                // throws ClassCastException, which is caught below.
                String b64 = params.getString("b64");
                String webUrl = params.getString("webUrl");
                String shareData = params.getString("shareData");
                basisView.jumpPreviewPage((Context) webView.getTarget(), b64, webUrl, shareData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onSharePicLoadDone(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        LogUtils2.i("hadesLog","HANDLE_NAME:" + HANDLE_NAME + "===onSharePicLoadDone===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callBackId + "----callbackFunction:" + callBackFunc + "----params:" + getJsonString(params));
        try {
            // getBoolean and getInteger return boxed values, so a missing isDone or clientHeight
            // throws NullPointerException on unboxing. Both are read before the editor lookup, so
            // the catch then skips the editor call.
            boolean isDone = params.getBoolean("isDone");
            int height = params.getInteger("clientHeight");
            DocEditorBridge basisView = this.getWKBasisView(webView);
            if (basisView != null) {
                basisView.onSharePicLoadDone(isDone, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void openInputBox(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);

        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            if (basisView != null) {
                // Params are forwarded even when null, unlike deepSeekEntry, setInputValue and
                // toggleKeyboard.
                basisView.openInputBox(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setH5InitInfo(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);

        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            if (basisView != null) {
                // Params are forwarded even when null.
                basisView.setH5InitInfo(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setHistoryUrl(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);

        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            // The url is read before the editor check, and a missing or empty url means
            // setHistoryUrl is not called.
            String url = params.getString("url");
            if (basisView != null && !TextUtils.isEmpty(url)) {
                basisView.setHistoryUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setInputValue(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);

        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            if (basisView != null && params != null) {
                basisView.setInputValue(params);
            }
        } catch (Exception e) {
        }

    }

    public void setRoleConfig(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);

        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            if (basisView != null) {
                // roleConfig is passed as a string, which is null when the key is absent.
                basisView.setRoleConfig(params.getString("roleConfig"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void toggleKeyboard(String action, boolean isSync, String callBackId, String callBackFunc, JSONObject params, BasisView webView) {
        this.log(HANDLE_NAME,action, isSync, callBackId, callBackFunc, params, webView);

        try {
            DocEditorBridge basisView = this.getWKBasisView(webView);
            // Null params skip the call; exceptions are dropped without logging.
            if (basisView != null && params != null) {
                basisView.toggleKeyboard(params);
            }
        } catch (Exception e) {
        }

    }
}
