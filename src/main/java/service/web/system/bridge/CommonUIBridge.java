/*
 * Dispatches CommonUI actions from web pages to UI operations on a BasisView: the title,
 * right-side bar buttons, toasts, pull-to-refresh, sharing, closing, loading and error state, and
 * picture viewing. handle looks the action up in ACTION_METHOD and resolves the named static
 * method by reflection on first use. It caches that method behind a SoftReference in the shared
 * HandlerMethod entry, then invokes it with the caller's six arguments. Every handler returns
 * void, so handle returns null for known and unknown actions alike.
 */
package service.web.system.bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.LogUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;

public class CommonUIBridge {
    public CommonUIBridge() {
    }

    /**
     * Reads the title key and passes it on as it is. arg must be non-null, and a missing key
     * passes null to setTitle.
     */
    public static void setTitle(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        LogUtils.d("hadesLog", "-----HANDLE_LOG:CommonUI---------setTitle===对应action 4");
        basisView.setTitle(arg.getString("title"));
    }

    //设置顶部右边按钮
    public static void setBarButtons(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        LogUtils.d("hadesLog", "-----HANDLE_LOG:CommonUI---------setBarButtons");
        // Nothing is parsed here: the view gets the raw methodName, type and whole arg, and builds
        // the buttons itself.
        basisView.showTitleRightButtons(methodName, type, arg);
    }

    public static void nativeTips(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        try {
            LogUtils.d("hadesLog", "-----HANDLE_LOG:CommonUI---------nativeTips()");
            // A missing or empty tips string ends the call without a toast. A null arg throws
            // inside the try and is only printed, so the web call still completes normally.
            String tips = arg.getString("tips");
            if (TextUtils.isEmpty(tips)) {
                return;
            }
            WenkuToast.showCenterToast(tips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enableRefresh(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        LogUtils.d("hadesLog", "-----HANDLE_LOG:CommonUI---------enableRefresh()");
        basisView.enableRefresh();
    }

    public static void doShare(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        // All four share fields are read as strings and are null when the page leaves them out,
        // and doShare receives them unchanged. arg must be non-null here.
        String shareTitle = arg.getString("shareTitle");
        String shareDesc = arg.getString("shareDesc");
        String shareIconUrl = arg.getString("shareIconUrl");
        String shareUrl = arg.getString("shareUrl");
        LogUtils.d("hadesLog", "-----HANDLE_LOG:CommonUI---------doShare");
        basisView.doShare(shareTitle, shareDesc, shareIconUrl, shareUrl);
    }

    public static void onRefreshFinish(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        LogUtils.d("hadesLog", "-----HANDLE_LOG:CommonUI---------onRefreshFinish()");
        basisView.onRefreshFinish();
    }

    public static void closePage(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        LogUtils.d("hadesLog", "-----HANDLE_LOG:CommonUI---------closePage方法===对应action 16");
        // Both flags default to false, which is what the view receives when arg is null.
        boolean noAnimation = false;
        boolean closeContainer = false;
        if (arg != null) {
            noAnimation = arg.getBooleanValue("noAnimation");
            // closeContainer is set only for an integer value of exactly 1. A missing key reads as
            // 0, and 2 also leaves it false, so {closeContainer:1, noAnimation:true} closes the
            // container without animation.
            int closeContainerValue = arg.getIntValue("closeContainer");
            if (closeContainerValue == 1) {
                closeContainer = true;
            }
        }
        basisView.closeView(noAnimation, closeContainer);
    }

    public static void loadingControl(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        try {
            // Missing keys read as false, so an empty arg hides both the loading state and the
            // error state.
            boolean isShowLoading = arg.getBooleanValue("loading");
            boolean isShowError = arg.getBooleanValue("error");
            LogUtils.d("hadesLog", "-----HANDLE_LOG:CommonUI---------loadingControl（）----isShowLoading:" + isShowLoading + "isShowError:" + isShowError);
            // Both calls always run, loading first and failure second, so a page can show both
            // states at once or clear both.
            basisView.showLoading(isShowLoading);
            basisView.showLoadFail(isShowError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openPicture(String action, boolean hasCallback, String methodName, String type, final JSONObject arg, BasisView basisView) {
        try {
            String url = arg.getString("url");
            // A missing coordinate or size reads as 0. The values are passed as given, with no
            // check that width or height is positive.
            int x = arg.getIntValue("x");
            int y = arg.getIntValue("y");
            int w = arg.getIntValue("width");
            int h = arg.getIntValue("height");
            LogUtils.d("hadesLog", "-----HANDLE_LOG:CommonUI---------openPicture方法");
            basisView.openPicture(url, x, y, w, h);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String handle(String action, boolean hasCallback, String methodName, String type, final JSONObject arg, BasisView basisView) throws Exception {
        // An unknown action returns null without touching reflection.
        HandlerMethod handlerMethod = ACTION_METHOD.get(action);
        if (handlerMethod != null) {
            // The Method is looked up lazily by name with the shared six-argument signature. If
            // the SoftReference has been cleared, the next call looks it up again and stores a
            // fresh reference in the same map entry.
            if (handlerMethod.method == null || handlerMethod.method.get() == null) {
                Method method = CommonUIBridge.class.getMethod(handlerMethod.name, new Class[]{String.class, Boolean.TYPE, String.class, String.class, JSONObject.class, BasisView.class});
                handlerMethod.method = new SoftReference<Method>(method);
            }
            // Handlers are static, so the receiver is null. They return void, so invoke gives null
            // and the cast yields null. Exceptions a handler does not catch itself reach the
            // caller wrapped by reflection.
            return (String) handlerMethod.method.get().invoke(null, action, hasCallback, methodName, type, arg, basisView);
        }
        return null;
    }

    public static final String HANDLE_NAME = "CommonUI";
    public static final String HANDLE_LOG = "hadesLog";

    /**
     * The Method for this class's own handle, or null if the lookup in the static block threw.
     */
    public static final Method HANDLE_METHOD;
    public static final Map<String, HandlerMethod> ACTION_METHOD;


    static {
        Method m = null;
        try {
            m = CommonUIBridge.class.getMethod("handle", new Class[]{String.class, Boolean.TYPE, String.class, String.class, JSONObject.class, BasisView.class});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
        HANDLE_METHOD = m;
        // Keys are action names sent by the page, and values name the static method to call. Only
        // finishPullRefresh differs from its method, mapping to onRefreshFinish.
        ACTION_METHOD = new HashMap<String, HandlerMethod>() {
            {
                put("finishPullRefresh", new HandlerMethod("onRefreshFinish", null));
                put("enableRefresh", new HandlerMethod("enableRefresh", null));
                put("nativeTips", new HandlerMethod("nativeTips", null));
                put("setTitle", new HandlerMethod("setTitle", null));
                put("closePage", new HandlerMethod("closePage", null));
                put("setBarButtons", new HandlerMethod("setBarButtons", null));
                put("doShare", new HandlerMethod("doShare", null));
                put("loadingControl", new HandlerMethod("loadingControl", null));
                put("openPicture", new HandlerMethod("openPicture", null));
            }
        };
    }
}
