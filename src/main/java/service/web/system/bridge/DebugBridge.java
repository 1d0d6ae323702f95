/*
 * Handles Debug actions from web pages: naLog writes a message to the debug log, naError reads its
 * message, and naAlert shows the message in a native alert dialog. handle maps the action name
 * through ACTION_2_METHOD and resolves the static method by reflection, again after its
 * SoftReference is cleared, then invokes it. All three handlers return void, so handle always
 * returns null.
 */
package service.web.system.bridge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;

public class DebugBridge {
    public static final String HANDLE_NAME = "Debug";

    /**
     * Reflective handle to this class's handle method, or null if getMethod threw.
     */
    public static final Method HANDLE_METHOD;
    public static final Map<String, HandlerMethod> ACTION_2_METHOD;

    public DebugBridge() {
    }

    static {
        Method m = null;
        try {
            m = DebugBridge.class.getMethod("handle", new Class[]{String.class, Boolean.TYPE, String.class, String.class, JSONObject.class, BasisView.class});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
        HANDLE_METHOD = m;

        ACTION_2_METHOD = new HashMap<String, HandlerMethod>() {
            {
                // Each key maps to a static method of the same name, which is looked up with the
                // six-argument bridge signature.
                put("naLog", new HandlerMethod("naLog", null));
                put("naError", new HandlerMethod("naError", null));
                put("naAlert", new HandlerMethod("naAlert", null));
            }
        };
    }

    public static String handle(String action, boolean hasCallback, String methodName, String type, JSONObject arg,
                                BasisView basisView) throws Exception {
        HandlerMethod handlerMethod = ACTION_2_METHOD.get(action);
        if (handlerMethod != null) {
            if (handlerMethod.method == null || handlerMethod.method.get() == null) {
                Method method = DebugBridge.class.getMethod(handlerMethod.name,
                        new Class[]{String.class, Boolean.TYPE, String.class, String.class, JSONObject.class, BasisView.class});
                handlerMethod.method = new SoftReference<Method>(method);
            }
            // Static call with a null receiver, so the void result arrives as null.
            return (String) handlerMethod.method.get().invoke(null, action, hasCallback, methodName, type, arg, basisView);
        }
        return null;
    }


    /**
     * h5日志打印接口，和标准的log对标
     */
    public static void naLog(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        String info = arg.getString("info");
        // Logged under the fixed tag DebugBridge. A missing info key logs null.
        LogUtils2.d("DebugBridge",info);
    }

    /**
     * h5错误提示接口，目前只读取info，不做其他处理
     */
    public static void naError(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        String info = arg.getString("info");
    }

    /**
     * h5 native alert提示接口
     */
    public static void naAlert(String action, boolean hasCallback, String methodName, String type, JSONObject arg, final BasisView basisView) {
        String info = arg.getString("info");

        // A null or empty info shows no dialog.
        if (!TextUtils.isEmpty(info)) {
            AlertDialog.Builder builder;
            // The dialog needs a Context, taken here from the view's WebView, so basisView and its
            // WebView must be non-null.
            builder = new AlertDialog.Builder(basisView.getWebView().getContext());
            builder.setTitle("警告");
            builder.setMessage(info);
            // The listener does nothing, so pressing the button only dismisses the dialog, as
            // AlertDialog buttons do by default.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }
    }


}
