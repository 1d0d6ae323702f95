/*
 * Dispatches Core actions from web pages with the same lookup-and-reflect pattern as the other
 * bridges, and eventBridgeInit is its only action. That handler stores the page's
 * eventDispatchFunction value on the BasisView under the same key. handle returns null both for
 * unknown actions and for this void handler.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;

public class CoreBridge {
    public static void eventBridgeInit(String action, boolean hasCallback, String methodName, String type, JSONObject arg, BasisView basisView) {
        // A missing key stores null under the name. arg must be non-null.
        basisView.putArg("eventDispatchFunction", arg.getString("eventDispatchFunction"));
    }

    public static String handle(String action, boolean hasCallback, String methodName, String type, final JSONObject arg, BasisView basisView) throws Exception {
        HandlerMethod handlerMethod = ACTION_2_METHOD.get(action);
        if (handlerMethod != null) {
            // The Method lookup waits until the first call and runs again whenever the
            // SoftReference has been cleared.
            if (handlerMethod.method == null || handlerMethod.method.get() == null) {
                Method method = CoreBridge.class.getMethod(handlerMethod.name, new Class[]{String.class, Boolean.TYPE, String.class, String.class, JSONObject.class, BasisView.class});
                handlerMethod.method = new SoftReference<Method>(method);
            }
            // The call is static with a null receiver, and the void result comes back as null.
            return (String) handlerMethod.method.get().invoke(null, action, hasCallback, methodName, type, arg, basisView);
        }
        return null;
    }

    public static final String HANDLE_NAME = "Core";

    public static final Method HANDLE_METHOD;
    public static final Map<String, HandlerMethod> ACTION_2_METHOD;


    static {
        Method m = null;
        try {
            m = CoreBridge.class.getMethod("handle", new Class[]{String.class, Boolean.TYPE, String.class, String.class, JSONObject.class, BasisView.class});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
        HANDLE_METHOD = m;
        ACTION_2_METHOD = new HashMap<String, HandlerMethod>() {
            {
                put("eventBridgeInit", new HandlerMethod("eventBridgeInit", null));
            }
        };
    }
}
