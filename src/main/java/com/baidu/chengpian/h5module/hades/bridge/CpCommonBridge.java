/*
 * Routes actions sent from an H5 page to native handlers. isHm reports whether an action name is
 * registered in action2Method. handle resolves the public method with that name by reflection,
 * caches it, and invokes it with the six bridge arguments. Most handlers log the call, take the
 * page's DocEditorBridge from the inherited getWKBasisView, read fields from the JSON params and
 * pass them to that bridge; a few act on their own through singletons such as PageActivityCache,
 * EventDispatcher, PermissionChecker or DocCompleteTipManager. A handler that returns a String
 * becomes the result of handle, while void handlers yield null. Most handlers catch their own
 * exceptions, so a malformed payload ends the call quietly.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.jalvilix.CpPlayActivity;
import com.baidu.chengpian.h5module.view.widget.CpDocEditShareHelper;
import com.baidu.chengpian.h5module.view.widget.CpWorkItemDialog;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.CpToastUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;

import app.aigc.host.PageActivityCache;

import app.account.ServiceRegistry;

import doctip.DocCompleteTipManager;

import app.permission.PermissionChecker;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stats2.ProtocolManager;

import service.web.panel.BasisView;
import service.web.system.bridge.HandlerMethod;

import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;

/**
 * getWKBasisView, getJsonString, log and transToServer come from CpBaseBridge. In this class
 * HANDLE_NAME appears only as a label in log calls.
 */
public class CpCommonBridge extends CpBaseBridge {

    public static final String HANDLE_NAME = "CpCommonBridge";

    /**
     * Registry of the action names this bridge answers. Each key must equal the name stored in its
     * HandlerMethod, and handle looks up a public method with exactly that name and the
     * six-parameter bridge signature. To add an action, add an entry here and a matching public
     * method; an entry without that method makes handle throw NoSuchMethodException. The
     * double-brace initializer builds an anonymous HashMap subclass per bridge instance, so each
     * instance keeps its own reflection cache in these HandlerMethod objects.
     */
    public Map<String, HandlerMethod> action2Method = new HashMap<String, HandlerMethod>() {{
        put("worksmoredialog", new HandlerMethod("worksmoredialog", null));
        put("uploadPictures", new HandlerMethod("uploadPictures", null));
        put("previewFile", new HandlerMethod("previewFile", null));
        put("naOperationModel", new HandlerMethod("naOperationModel", null));
        put("picturesVideoTaskNotice", new HandlerMethod("picturesVideoTaskNotice", null));
        put("updateEltaTiaParams", new HandlerMethod("updateEltaTiaParams", null));
        put("showCompleteBtn", new HandlerMethod("showCompleteBtn", null));
        put("openExternalLink", new HandlerMethod("openExternalLink", null));
        put("startVideoPolling", new HandlerMethod("startVideoPolling", null));
        put("endVideoPolling", new HandlerMethod("endVideoPolling", null));
        put("sendLoadingData", new HandlerMethod("sendLoadingData", null));
        put("pageGesture", new HandlerMethod("pageGesture", null));
        put("showCommonAlert", new HandlerMethod("showCommonAlert", null));
        put("currentVolume", new HandlerMethod("currentVolume", null));
        put("showPushPopup", new HandlerMethod("showPushPopup", null));
        put("markCurrentPageToNavStack", new HandlerMethod("markCurrentPageToNavStack", null));
        put("adjustNavStack", new HandlerMethod("adjustNavStack", null));
        put("makeToast", new HandlerMethod("makeToast", null));
        put("autoFocusAndShowKeybord", new HandlerMethod("autoFocusAndShowKeybord", null));
        put("registerNaNotification", new HandlerMethod("registerNaNotification", null));
        put("uploadFile", new HandlerMethod("uploadFile", null));
        put("payGoods", new HandlerMethod("payGoods", null));
        put("continuePayGoods", new HandlerMethod("continuePayGoods", null));
        put("renderFinished", new HandlerMethod("renderFinished", null));
        put("checkScreenCapture", new HandlerMethod("checkScreenCapture", null));
        put("startScreenCapture", new HandlerMethod("startScreenCapture", null));
        put("stopScreenCapture", new HandlerMethod("stopScreenCapture", null));
        put("checkPermission", new HandlerMethod("checkPermission", null));
        put("disableDocCompleteTip", new HandlerMethod("disableDocCompleteTip", null));
        put("jumpMakeSame", new HandlerMethod("jumpMakeSame", null));
        put("openApp", new HandlerMethod("openApp", null));
        put("notifyH5LoadMetrics", new HandlerMethod("notifyH5LoadMetrics", null));
        put("downloadHybridResource", new HandlerMethod("downloadHybridResource", null));
        put("getAllDownloadHybridResource", new HandlerMethod("getAllDownloadHybridResource", null));
        put("savePageData", new HandlerMethod("savePageData", null));
        put("getPageData", new HandlerMethod("getPageData", null));
        put("sendPageDataToOtherPage", new HandlerMethod("sendPageDataToOtherPage", null));
        put("showTagDialog", new HandlerMethod("showTagDialog", null));
        put("modifyNickname", new HandlerMethod("modifyNickname", null));
        put("getCsrfToken", new HandlerMethod("getCsrfToken", null));
        put("openAudioSelector", new HandlerMethod("openAudioSelector", null));
    }};

    @Override
    public boolean isHm(String action) {
        // Every entry is stored with a non-null HandlerMethod, so this is true exactly for the
        // keys put into action2Method above; the match is exact and case-sensitive, e.g.
        // "maketoast" is not handled.
        return action2Method.get(action) != null;
    }

    /**
     * 通过反射将action分发到同名的处理方法
     */
    public String handle(String action, boolean isSync, String callbackId, String callbackFunction,
                         JSONObject params, BasisView basisView) throws Exception {
        // The full params are logged on every call, before the action is checked against the
        // registry.
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + " ===handle==action===" + action
                + "===params===" + getJsonString(params));
        // An unknown action falls through to return null without reflection, so callers should
        // check isHm first when they need to tell unknown actions apart from void handlers.
        HandlerMethod handlerMethod = action2Method.get(action);
        if (handlerMethod != null) {
            SoftReference<Method> methodRef = handlerMethod.method;
            // The resolved Method sits behind a SoftReference, so the garbage collector may clear
            // it under memory pressure. In that case it is looked up again and cached anew, so the
            // first call and any call after a clear pay the reflection cost.
            if (methodRef == null || methodRef.get() == null) {
                // getMethod finds only public methods, so a handler must stay public and keep the
                // parameter types String, boolean, String, String, JSONObject, BasisView in that
                // order.
                Method method = CpCommonBridge.class.getMethod(handlerMethod.name, String.class, boolean.class,
                        String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.method = new SoftReference<>(method);
            }
            // Method.invoke returns null for the void handlers, so the cast yields null for them
            // and the returned text for checkPermission, getAllDownloadHybridResource, getPageData
            // and getCsrfToken. An exception thrown by a handler that does not catch its own
            // reaches the caller wrapped in an InvocationTargetException.
            return (String) handlerMethod.method.get().invoke(this, action, isSync, callbackId, callbackFunction,
                    params, basisView);
        }
        return null;
    }

    /**
     * description:保存页面状态到缓存
     */
    public void markCurrentPageToNavStack(String action, boolean isSync, String callbackId, String callbackFunction,
                                          JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===markCurrentPageToNavStack===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        // Any failure while reading params or talking to the view is printed and dropped, so the
        // page gets no error back.
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null && params != null) {
                String pageId = params.getString("pageId");
                String pageSubId = params.getString("subPageId");
                // The activity is registered under pageId only when the page supplies one. The
                // view's nav-stack entry is marked with subPageId even when that is null.
                if (pageId != null) {
                    PageActivityCache.getInstance().registerCurrentActivity(pageId);
                }
                mWKBasisView.markCurrentPageToNavStack(pageSubId);
            }
        } catch (Exception e) {
            // Exceptions are printed, not rethrown, so the page cannot tell whether the stack was
            // marked.
            e.printStackTrace();

        }
    }

    /**
     * description:调整页面栈
     */
    public void adjustNavStack(String action, boolean isSync, String callbackId, String callbackFunction,
                               JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===adjustNavStack===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null && params != null) {

                // Reads the target under backToPageId and backToSubPageId, keys that differ from
                // the pageId and subPageId read by markCurrentPageToNavStack.
                String pageId = params.getString("backToPageId");
                String subPageId = params.getString("backToSubPageId");
                // A missing or empty backToPageId makes the call do nothing. A present pageId with
                // a null subPageId is still passed on to backToPage.
                if (!TextUtils.isEmpty(pageId)) {
                    PageActivityCache.getInstance().backToPage(pageId, subPageId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * description:Toast 提示
     */
    public void makeToast(String action, boolean isSync, String callbackId, String callbackFunction,
                          JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===makeToast===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null && params != null) {
                // fastjson maps the params fields onto ToastConfig by property name. Unknown keys
                // are ignored, and a type mismatch throws into the empty catch, so no toast
                // appears.
                CpToastUtils.ToastConfig toastConfig = params.toJavaObject(CpToastUtils.ToastConfig.class);
                CpToastUtils.showConfigToast(toastConfig);
            }
        } catch (Exception e) {
        }
    }

    /**
     * description:自动聚焦并显示键盘
     */
    public void autoFocusAndShowKeybord(String action, boolean isSync, String callbackId, String callbackFunction,
                                        JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===autoFocusAndShowKeybord===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));

        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            // Unlike most handlers this does not check params, so a null params object is passed
            // to the view as is.
            if (mWKBasisView != null) {
                mWKBasisView.autoFocusAndShowKeyboard(params);
            }

        } catch (Exception e) {

        }
    }

    /**
     * 跳转做同款页面
     *
     *
     * "params":{
     * 		id:''
     *  }
     */
    public void jumpMakeSame(String action, boolean isSync, String callbackId, String callbackFunction,
                             JSONObject params, BasisView basisView) {
        log(HANDLE_NAME, action, isSync, callbackId, callbackFunction, params, basisView);
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null && params != null) {
                // getIntValue gives 0 when id is absent, so a missing id still calls jumpMakeSame
                // with 0. A non-numeric id throws and is dropped by the empty catch.
                mWKBasisView.jumpMakeSame(params.getIntValue("id"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开应用
     */
    public void openApp(String action, boolean isSync, String callbackId, String callbackFunction,
                        JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===openApp===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));

        // There is no try block here, so an exception from the view propagates out of handle.
        DocEditorBridge mWKBasisView = getWKBasisView(basisView);
        if (mWKBasisView != null) {
            mWKBasisView.openApp(callbackId, callbackFunction, params);
        }
    }

    /**
     * 视频任务通知
     *
     * "params":{
     * 		docId:''
     *  }
     */
    public void picturesVideoTaskNotice(String action, boolean isSync, String callbackId, String callbackFunction,
                                        JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===picturesVideoTaskNotice===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            String docId = params.getString("docId");
            if (mWKBasisView != null) {
                // If any CpPlayActivity is on the activity stack, the docId is delivered to it as
                // an Event with code 1000. Otherwise a scheme URL with the docId appended is
                // opened from the current page, so that activity is started instead.
                if (ActivityStackManager.getInstance().hasActivityNamed(CpPlayActivity.class.getSimpleName())) {
                    EventDispatcher.getInstance().sendEvent(new Event(1000, docId));
                } else {
                    String schemeUrl = "bdchengpian://chengpian/operation?type=1007&from=videoCompose&docId=" + docId;
                    // The page context is cast to Activity both to open the scheme and to set both
                    // transition animations to R.anim.none. A context that is not an Activity
                    // throws ClassCastException, which the empty catch drops.
                    ProtocolManager.getInstance().getHostProvider().openScheme((Activity) mWKBasisView.getPageContext(), schemeUrl);
                    ((Activity) mWKBasisView.getPageContext()).overridePendingTransition(R.anim.none, R.anim.none);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据buttonList设置原生操作按钮
     */
    public void naOperationModel(String action, boolean isSync, String callbackId, String callbackFunction,
                                 JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===naOperationModel===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));

        try {
            // The button list is read before any view lookup, so a null params object throws at
            // this point and is printed by the catch.
            JSONArray buttonListParams = params.getJSONArray("buttonList");
            ArrayList<String> buttonListTexts = new ArrayList<>();// 按钮文案
            ArrayList<String> listenerCallbacks = new ArrayList<>();// 点击回调
            // An absent or empty buttonList skips the view call entirely, so an earlier native
            // operation model is left as it was.
            if (buttonListParams != null && buttonListParams.size() > 0) {
                for (int i = 0; i < buttonListParams.size(); i++) {
                    JSONObject buttonItem = buttonListParams.getJSONObject(i);
                    // An item is kept only when both buttonText and handleButtonClick are
                    // non-empty, which keeps the two lists index-aligned. Example:
                    // [{buttonText:"A",handleButtonClick:"f"},{buttonText:"",handleButtonClick:"g"}]
                    // yields texts ["A"] and callbacks ["f"].
                    if (buttonItem != null && !TextUtils.isEmpty(buttonItem.getString("buttonText"))
                            && !TextUtils.isEmpty(buttonItem.getString("handleButtonClick"))) {
                        buttonListTexts.add(buttonItem.getString("buttonText"));
                        listenerCallbacks.add(buttonItem.getString("handleButtonClick"));
                    }
                }
                // If every item was filtered out, the view is still called, but with two empty
                // lists.
                DocEditorBridge mWKBasisView = getWKBasisView(basisView);
                if (mWKBasisView != null) {
                    mWKBasisView.naOperationModel(buttonListTexts, listenerCallbacks);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册native通知
     */
    public void registerNaNotification(String action, boolean isSync, String callbackId, String callbackFunction,
                                       JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===registerNaNotification===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            // Non-null params are passed whole; reading and storing the notification details
            // happens in the view.
            if (mWKBasisView != null && params != null) {
                mWKBasisView.registerNaNotification(params);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 预览文件
     */
    public void previewFile(String action, boolean isSync, String callbackId, String callbackFunction,
                            JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===previewFile===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            // The whole params object goes to the view, so which file fields are required is
            // decided there.
            if (mWKBasisView != null && params != null) {
                mWKBasisView.previewFile(params);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 拍摄或从相册中选定照片
     */
    public void uploadPictures(String action, boolean isSync, String callbackId, String callbackFunction,
                               JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===uploadPictures===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                // fastjson defaults apply to missing keys: max becomes 0, isSupportTakePhoto
                // false, confirmTextStyle 0, and tipMessage stays null. A null params throws and
                // is printed.
                mWKBasisView.uploadPictures(params.getIntValue("max"),
                        params.getBooleanValue("isSupportTakePhoto"),
                        params.getString("tipMessage"),
                        params.getIntValue("confirmTextStyle"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开作品更多操作弹窗
     *
     * "params":{
     *   'docName':'',    //作品名称
     *   'docId': '',     //作品ID
     *   'docType': '',   //作品类型
     *   'shareUrl': '',  //分享地址
     *   'isSupportShare':  //是否支持分享
     * }
     *
     * "callbacks":{
     *   "deleteSuccess":   //删除成功
     *   "reNameSuccess":   //重命名成功
     * }
     */
    public void worksmoredialog(String action, boolean isSync, String callbackId, String callbackFunction,
                                JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===worksmoredialog===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            String docName = params.getString("docName");
            String docId = params.getString("docId");
            String docType = params.getString("docType");
            String shareUrl = params.getString("shareUrl");
            // Sharing defaults to 1 when the key is absent. A value that cannot be read as an
            // integer is logged by the inner catch and also leaves the default, so only a readable
            // integer overrides it.
            int isSupportShare = 1;
            // The inner try keeps a bad isSupportShare value from dropping the whole dialog
            // through the outer catch.
            try {
                Integer isSupportShareValue = params.getInteger("isSupportShare");
                if (isSupportShareValue != null) {
                    isSupportShare = isSupportShareValue;
                }
            } catch (Exception e) {
                LogUtils2.error(e.toString());
            }
            // The WebView is captured once as final so the dialog callbacks report to the same
            // view that opened the dialog, even if they fire after this method returns.
            final WebView webView = mWKBasisView.getWebView();
            CpWorkItemDialog cpWorkItemDialog = new CpWorkItemDialog(mWKBasisView.getPageContext());
            cpWorkItemDialog.setData(docId, docName, docType, shareUrl, isSupportShare);
            // Delete and rename results are sent back to the page as calls to its deleteSuccess
            // and reNameSuccess functions with a {docId} payload. Share is handled natively and
            // does not notify the page.
            cpWorkItemDialog.setOnSelectListener(new CpWorkItemDialog.OnselectListener() {
                @Override
                public void deleteSuccess() {
                    // Each callback builds a fresh payload holding only the docId captured when
                    // the dialog was created.
                    JSONObject data = new JSONObject();
                    data.put("docId", docId);
                    WebViewUtils.callFeMethod(webView, "deleteSuccess", data, null);
                }

                @Override
                public void gotoShare() {
                    // The share helper is built from the same docName, shareUrl and docId that
                    // were passed to the dialog.
                    new CpDocEditShareHelper(mWKBasisView.getPageContext(), docName, shareUrl, docId).show();
                }

                @Override
                public void reNameSuccess() {
                    JSONObject data = new JSONObject();
                    data.put("docId", docId);
                    WebViewUtils.callFeMethod(webView, "reNameSuccess", data, null);
                }
            });
            cpWorkItemDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示通用弹窗
     *
     */
    public void showCommonAlert(String action, boolean isSync, String callbackId, String callbackFunction,
                                JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===showCommonAlert===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            // Missing keys come back as null and are passed on unchanged, so which buttons appear
            // is decided by the view from these nullable labels and click names.
            String title = params.getString("title");
            String content = params.getString("content");
            String left = params.getString("left");
            String leftClick = params.getString("leftClick");
            String right = params.getString("right");
            String rightClick = params.getString("rightClick");
            String center = params.getString("center");
            String centerClick = params.getString("centerClick");
            // handlerClick is forwarded as a raw JSONArray next to the named click handlers, and
            // may be null.
            JSONArray handlerClick = params.getJSONArray("handlerClick");
            if (mWKBasisView != null) {
                mWKBasisView.showCommonAlert(title, content, left, leftClick, right, rightClick, center, centerClick, handlerClick);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面手势
     *
     * "params": {
     *                    forbidBackGesture: 1 ｜ 0   // 1禁用，0 不禁用
     *             }
     */
    public void pageGesture(String action, boolean isSync, String callbackId, String callbackFunction,
                            JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===pageGesture===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                // Only the value 1 forbids the back gesture. 0, a missing key (read as 0) and any
                // other number such as 2 all pass false and leave the gesture allowed.
                mWKBasisView.forbidBackGesture(params.getIntValue("forbidBackGesture") == 1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 当前系统音量
     */
    public void currentVolume(String action, boolean isSync, String callbackId, String callbackFunction,
                              JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===currentVolume===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            // params is serialized and parsed again to fill an H5RequestCommand by field name.
            H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            // The bridge's own callbackFunction and callbackId are used only when the payload
            // names no callbackFun. Both fields are then overwritten together, so a payload with
            // callbackActionId but no callbackFun ends up with the bridge's callbackId.
            if (TextUtils.isEmpty(command.callbackFun)) {
                command.callbackFun = callbackFunction;
                command.callbackActionId = callbackId;
            }
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                mWKBasisView.currentVolume(command);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示推送引导弹窗
     */
    public void showPushPopup(String action, boolean isSync, String callbackId, String callbackFunction,
                              JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===showPushPopup===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            // A null params skips the popup entirely rather than forwarding null.
            if (mWKBasisView != null && params != null) {
                mWKBasisView.showPushPopup(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面渲染完成
     */
    public void renderFinished(String action, boolean isSync, String callbackId, String callbackFunction,
                               JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===renderFinished===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        // Takes no params and has no try block, so an exception from the view escapes handle.
        DocEditorBridge mWKBasisView = getWKBasisView(basisView);
        if (mWKBasisView != null) {
            mWKBasisView.renderFinished();
        }
    }

    /**
     * 上传文件
     */
    public void uploadFile(String action, boolean isSync, String callbackId, String callbackFunction,
                           JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===uploadFile===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        // params is forwarded even when null, and without a try block any failure escapes handle.
        DocEditorBridge mWKBasisView = getWKBasisView(basisView);
        if (mWKBasisView != null) {
            mWKBasisView.uploadFile(params);
        }
    }

    /**
     * 支付
     */
    public void payGoods(String action, boolean isSync, String callbackId, String callbackFunction,
                         JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===payGoods===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        DocEditorBridge mWKBasisView = getWKBasisView(basisView);
        // Parse and payment run only when both the view and params exist.
        if (mWKBasisView != null && params != null) {
            try {
                // Converts params into an H5RequestCommand and passes it to transToServer before
                // the view starts the payment. That order must stay, since payGoods receives the
                // command only after transToServer has had it.
                H5RequestCommand h5RequestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
                transToServer(h5RequestCommand);
                mWKBasisView.payGoods(h5RequestCommand);
            } catch (Exception e) {
            }
            mWKBasisView.uploadFile(params);
        }
    }

    /**
     * 继续支付
     */
    public void continuePayGoods(String action, boolean isSync, String callbackId, String callbackFunction,
                            JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===continuePayGoods===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        DocEditorBridge mWKBasisView = getWKBasisView(basisView);
        // Same steps as payGoods minus the trailing upload: parse the command, pass it to
        // transToServer, then hand it to continuePayGoods. A failure in any step is dropped by the
        // empty catch.
        if (mWKBasisView != null && params != null) {
            try {
                H5RequestCommand h5RequestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
                transToServer(h5RequestCommand);
                mWKBasisView.continuePayGoods(h5RequestCommand);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 检测是否有权限
     *
     * "params":{
     *      type:''    //
     *  }
     */
    public String checkPermission(String action, boolean isSync, String callbackId, String callbackFunction,
                                  JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===checkPermission===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        // The result goes back to the page synchronously as JSON text holding one status field.
        JSONObject resStr = new JSONObject();
        // status is 1 only when params exist, type equals 1 and WRITE_EXTERNAL_STORAGE is granted.
        // Every other case, including null params or a type such as 2, returns {"status":0}.
        if (params != null && params.getIntValue("type") == 1
                && PermissionChecker.getInstance().hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            resStr.put("status", 1);
            return resStr.toString();
        }
        resStr.put("status", 0);
        return resStr.toString();
    }

    /**
     * 关闭作品完成提示
     *
     * "params":{
     *      docId:''
     *  }
     */
    public void disableDocCompleteTip(String action, boolean isSync, String callbackId, String callbackFunction,
                                      JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===disableDocCompleteTip===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        // A present params with no docId still calls disableTip with null.
        if (params != null) {
            String docId = params.getString("docId");
            DocCompleteTipManager.getInstance().disableTip(docId);
        }
    }

    /**
     * 检测录屏权限与当前录屏状态
     */

    public void checkScreenCapture(String action, boolean isSync, String callbackId, String callbackFunction,
                                   JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===checkScreenCapture===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        // The callback id and function go to the view with params, so it can report the capture
        // state back on its own.
        DocEditorBridge mWKBasisView = getWKBasisView(basisView);
        if (mWKBasisView != null) {
            mWKBasisView.checkScreenCapture(callbackId, callbackFunction, params);
        }
    }

    /**
     * 开始录屏
     */
    public void startScreenCapture(String action, boolean isSync, String callbackId, String callbackFunction,
                                   JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===startScreenCapture===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        // Like checkScreenCapture, this leaves the reply to the view through the passed callback
        // id and function, and has no try block around the call.
        DocEditorBridge mWKBasisView = getWKBasisView(basisView);
        if (mWKBasisView != null) {
            mWKBasisView.startScreenCapture(callbackId, callbackFunction, params);
        }
    }

    /**
     * 停止录屏
     */
    public void stopScreenCapture(String action, boolean isSync, String callbackId, String callbackFunction,
                                  JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===stopScreenCapture===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        // Same shape as startScreenCapture. No state is kept in this bridge between the start and
        // stop calls.
        DocEditorBridge mWKBasisView = getWKBasisView(basisView);
        if (mWKBasisView != null) {
            mWKBasisView.stopScreenCapture(callbackId, callbackFunction, params);
        }
    }

    /**
     * 开启视频任务轮询
     *
     *
     * // 轮询任务id
     * params:{ taskId: xxx }
     */
    public void startVideoPolling(String action, boolean isSync, String callbackId, String callbackFunction,
                                  JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===startVideoPolling===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            // A null params gives an empty task id, so the event below is still sent, with "".
            // taskId is effectively final, so the lambda can capture it.
            String taskId = params != null ? params.getString("taskId") : "";
            // The event with code 1008 is sent from a task run after a 100 ms delay, not on this
            // call, so the handler returns before any listener sees it.
            TaskExecutor2.runDelayed(() -> startVideoPollingEvent(taskId), 100L);
        } catch (Exception e) {
        }
    }

    /**
     * 停止视频任务轮询
     *
     */
    public void endVideoPolling(String action, boolean isSync, String callbackId, String callbackFunction,
                                JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===endVideoPolling===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                // The view is told to stop at once. The 1009 event below is still scheduled when
                // no view is found, so listeners are notified either way.
                mWKBasisView.endVideoPolling();
            }
            // Sent after the same 100 ms delay as the start event, so a start then end issued
            // together reach listeners in that order.
            TaskExecutor2.runDelayed(() -> endVideoPollingEvent(), 100L);
        } catch (Exception e) {
        }
    }

    /**
     * Carries an empty string as data, unlike startVideoPollingEvent, which carries the task id.
     */
    private static void endVideoPollingEvent() {
        EventDispatcher.getInstance().sendEvent(new Event(1009, ""));
    }

    /**
     * Static and free of bridge state, so the delayed lambda keeps no reference to this bridge
     * instance.
     */
    private static void startVideoPollingEvent(String taskId) {
        EventDispatcher.getInstance().sendEvent(new Event(1008, taskId));
    }

    /**
     * loading数据
     */
    public void sendLoadingData(String action, boolean isSync, String callbackId, String callbackFunction,
                                JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===sendLoadingData===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));

        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            // The whole params object is forwarded, and a null params skips the call.
            if (mWKBasisView != null && params != null) {
                mWKBasisView.sendLoadingData(params);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 更新easybar数据
     *
     *
     * params：{
     *     eltaTiaParams:{}
     *  }
     */
    public void updateEltaTiaParams(String action, boolean isSync, String callbackId, String callbackFunction,
                                    JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===updateEltaTiaParams===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                // fastjson's getString turns a nested object into its JSON text, so the view
                // receives eltaTiaParams serialized as a string. A null params throws and is
                // printed.
                String eltatiaInfoParams = params.getString("eltaTiaParams");
                mWKBasisView.updateEltaTiaParams(eltatiaInfoParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示完成按钮
     *
     *
     */
    public void showCompleteBtn(String action, boolean isSync, String callbackId, String callbackFunction,
                                JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===showCompleteBtn===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                // Ignores params entirely; the call only triggers the view.
                mWKBasisView.showCompleteBtn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 打开外链
     */
    public void openExternalLink(String action, boolean isSync, String callbackId, String callbackFunction,
                                 JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===openExternalLink===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null && params != null) {
                // params is converted into a Map<String,String> through a TypeReference. A
                // conversion failure or a null view result is dropped by the empty catch.
                mWKBasisView.openExternalLink(JSON.parseObject(params.toJSONString(), new TypeReference<Map<String,String>>(){}));
            }
        } catch (Exception e) {
        }
    }

    // 通知H5加载指标
    public void notifyH5LoadMetrics(String action, boolean isSync, String callbackId, String callbackFunction,
                                    JSONObject params, BasisView basisView) {
        log(HANDLE_NAME, action, isSync, callbackId, callbackFunction, params, basisView);
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                // A missing time is read as 0 and a missing type as null, and both are still
                // reported.
                mWKBasisView.notifyH5LoadMetrics(params.getString("type"), params.getLongValue("time"));
            }
        } catch (Exception e) {
        }
    }
    // 下载Hybrid资源
    public void downloadHybridResource(String action, boolean isSync, String callbackId, String callbackFunction,
                                       JSONObject params, BasisView basisView) {
        log(HANDLE_NAME, action, isSync, callbackId, callbackFunction, params, basisView);
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null && params != null) {
                // version defaults to 0 when absent. resourceList must be present: when it is
                // missing, getJSONArray yields null, the toJavaList call throws, and the empty
                // catch drops the request. The callback id and function let the view answer later.
                mWKBasisView.downloadHybridResource(params.getString("resourceId"),
                        params.getIntValue("version"),
                        params.getJSONArray("resourceList").toJavaList(String.class), callbackId, callbackFunction);
            }
        } catch (Exception e) {
        }
    }
    // 获取当前所有下载过的Hybrid资源
    public String getAllDownloadHybridResource(String action, boolean isSync, String callbackId, String callbackFunction,
                                               JSONObject params, BasisView basisView) {
        log(HANDLE_NAME, action, isSync, callbackId, callbackFunction, params, basisView);
        try {
            // Returned synchronously to the page as JSON text taken from the ResourceCache
            // singleton, with no view involved.
            return app.cache.ResourceCache.getInstance().getAllResourcesJson();
        } catch (Exception e) {
            // 直接返回空内容， 保持返回类型一致
            return JSON.toJSONString(Collections.emptyList());
        }
    }

    // 保存页面的数据
    public void savePageData(String action, boolean isSync, String callbackId, String callbackFunction,
                             JSONObject params, BasisView basisView) {
        log(HANDLE_NAME, action, isSync, callbackId, callbackFunction, params, basisView);
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                // The data string is stored under subPageId. getPageData reads it back by the same
                // key, so both calls must use the same subPageId.
                String subPageId = params.getString("subPageId");
                String data = params.getString("data");
                mWKBasisView.savePageData(subPageId, data);
            }
        } catch (Exception e) {
        }
    }
    // 读取保存的页面数据
    public String getPageData(String action, boolean isSync, String callbackId, String callbackFunction,
                              JSONObject params, BasisView basisView) {
        log(HANDLE_NAME, action, isSync, callbackId, callbackFunction, params, basisView);
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                String subPageId = params.getString("subPageId");
                // Returns whatever the view holds for subPageId, which may be null.
                return mWKBasisView.getPageData(subPageId);
            }
        } catch (Exception e) {
        }
        // The empty string is returned when no view exists or reading fails, so the page cannot
        // tell these cases apart from empty stored data.
        return "";
    }

    // 发送数据给其他的页面
    public void sendPageDataToOtherPage(String action, boolean isSync, String callbackId, String callbackFunction,
                                        JSONObject params, BasisView basisView) {
        log(HANDLE_NAME, action, isSync, callbackId, callbackFunction, params, basisView);
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                // Takes the same subPageId and data keys as savePageData, but asks the view to
                // deliver the data to another page instead of storing it.
                String subPageId = params.getString("subPageId");
                String data = params.getString("data");
                mWKBasisView.sendPageDataToOtherPage(subPageId, data);
            }
        } catch (Exception e) {
        }
    }

    // 显示标签设置窗
    public void showTagDialog(String action, boolean isSync, String callbackId, String callbackFunction,
                              JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===showTagDialog===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                // The callback id and function are handed over so the dialog can report the chosen
                // tags later.
                mWKBasisView.showTagDialog(callbackId, callbackFunction, params);
            }
        } catch (Exception e) {
        }
    }
    // 修改昵称
    public void modifyNickname(String action, boolean isSync, String callbackId, String callbackFunction,
                               JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===modifyNickname===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        try {
            DocEditorBridge mWKBasisView = getWKBasisView(basisView);
            if (mWKBasisView != null) {
                // A null params is tolerated here: nickname and from are passed as null and the
                // view is still invoked.
                mWKBasisView.modifyNickname(params != null ? params.getString("nickname") : null,
                        params != null ? params.getString("from") : null, callbackId, callbackFunction);
            }
        } catch (Exception e) {
        }
    }
    /**
     * 获取Csrf Token
     */
    public String getCsrfToken(String action, boolean isSync, String callbackId, String callbackFunction,
                               JSONObject params, BasisView basisView) {
        log(HANDLE_NAME, action, isSync, callbackId, callbackFunction, params, basisView);
        JSONObject data = new JSONObject();
        try {
            // The value of WKConfig.getInstance().labelHint is returned under the key csrfToken.
            // If reading it throws, the empty object is returned instead.
            data.put("csrfToken", WKConfig.getInstance().labelHint);
        } catch (Exception e) {
        }
        return data.toJSONString();
    }

    /**
     * 打开音频选择器
     */
    public void openAudioSelector(String action, boolean isSync, String callbackId, String callbackFunction,
                                  JSONObject params, BasisView basisView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===openAudioSelector===------action:" + action
                + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction
                + "----params:" + getJsonString(params));
        DocEditorBridge mWKBasisView = getWKBasisView(basisView);
        if (mWKBasisView != null) {
            // No try block and no params check: params, possibly null, goes to the view, and any
            // exception escapes handle.
            mWKBasisView.openAudioSelector(callbackId, callbackFunction, params);
        }
    }

}
