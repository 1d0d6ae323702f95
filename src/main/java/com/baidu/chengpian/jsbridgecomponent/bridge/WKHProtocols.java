/*
 * Exposes a class's public static methods to JavaScript in a WebView. initWKHProtocols registers
 * each eligible method in mMethodsMap under a signature built from its name and parameter types,
 * and returns the signatures. callNativeFun then looks a signature up, converts the JSON
 * arguments, invokes the method and turns its result into a string with getReturn. The map
 * persists across calls, so several classes can be registered in it.
 */
package com.baidu.chengpian.jsbridgecomponent.bridge;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WKHProtocols {

    /**
     * 存放Java 方法
     */
    public HashMap<String, Method> mMethodsMap;

    /**
     * Returns null unless the first parameter is WebView, and that parameter adds no suffix; for
     * example foo(WebView, String, int, WKHCallback) yields foo_S_N_F, and any unlisted type adds
     * _P.
     */
    public static String genJavaMethodSign(Method method) {
        String methodName = method.getName();
        Class[] methodParams = method.getParameterTypes();

        int length = methodParams.length;
        //参数校验
        if (length < 1 || methodParams[0] != WebView.class) {
            return null;
        }

        Class paramClazz = null;
        for (int j = 1; j < length; ++j) {
            paramClazz = methodParams[j];
            if (paramClazz == java.lang.String.class) {
                methodName += "_S";
            } else if (paramClazz == int.class || paramClazz == long.class
                    || paramClazz == float.class || paramClazz == double.class) {
                methodName += "_N";
            } else if (paramClazz == boolean.class) {
                methodName += "_B";
            } else if (paramClazz == JSONObject.class) {
                methodName += "_O";
            } else if (paramClazz == WKHCallback.class) {
                methodName += "_F";
            } else {
                methodName += "_P";
            }
        }
        return methodName;
    }

    /**
     * A null result becomes the text null; strings only get each double quote backslash-escaped;
     * boxed numbers, booleans and JSONObject use their string form; anything else is serialized
     * with fastjson.
     */
    private String getReturn(Object retObj) {
        if (retObj == null) {
            return "null";
        }

        if (retObj instanceof java.lang.String) {
            return "" + ((String) retObj).replace("\"", "\\\"");
        } else if (retObj instanceof java.lang.Integer
                || retObj instanceof java.lang.Long
                || retObj instanceof java.lang.Boolean
                || retObj instanceof java.lang.Float
                || retObj instanceof java.lang.Double
                || retObj instanceof JSONObject) {
            return String.valueOf(retObj);
        } else {
            return JSON.toJSONString(retObj);
        }
    }

    public String initWKHProtocols(String injectName, Class<?> injectedCls) {
        try {
            // An empty name throws into the catch below, so the method returns an empty string
            // instead of failing.
            if (TextUtils.isEmpty(injectName)) {
                throw new Exception("injected name can not be null");
            }

            if (mMethodsMap == null) {
                mMethodsMap = new HashMap<>();
            }

            Method[] methods = injectedCls.getDeclaredMethods();
            Method method;
            String sign;
            StringBuilder sb = new StringBuilder();
            int size = methods.length;
            for (int i = 0; i < size; ++i) {
                method = methods[i];
                // Exact equality means a method with any extra modifier, such as final or
                // synchronized, is skipped.
                if (method.getModifiers() == (Modifier.STATIC | Modifier.PUBLIC)) {
                    sign = genJavaMethodSign(method);
                    // When overloads collide, such as int and long parameters both giving _N, the
                    // first one met is kept, and entries from earlier calls are never replaced.
                    if (sign != null && mMethodsMap.get(sign) == null) {
                        mMethodsMap.put(sign, method);
                    }
                }
            }

            // Lists every signature in the map, earlier registrations included, in HashMap order
            // with commas only between entries.
            Set<String> signs = mMethodsMap.keySet();
            Iterator<String> it = signs.iterator();
            int j = 0;
            while (it.hasNext()) {
                sb.append(it.next());
                ++j;
                if (j < mMethodsMap.size()) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public String callNativeFun(
            WebView webView,
            String methodSign,
            JSONArray args,
            String callbackFunName,
            String callbackActionId) {
        try {
            int size = args.length();
            // Slot 0 holds the WebView, matching the first parameter genJavaMethodSign requires;
            // argument i goes to slot i + 1.
            Object[] params = new Object[size + 1];
            params[0] = webView;
            for (int i = 0; i < size; ++i) {
                Object o = args.get(i);
                if (o instanceof java.lang.Integer) {
                    params[i + 1] = (Integer) o;
                } else if (o instanceof java.lang.String) {
                    // A string argument must be JSON object text; the callback name and id are
                    // merged in and it is passed on as a string, while non-JSON text throws and
                    // the whole call returns the text null.
                    JSONObject jsonObject = new JSONObject((String) o);
                    jsonObject.put("callbackFun", callbackFunName);
                    jsonObject.put("callbackActionId", callbackActionId);
                    params[i + 1] = jsonObject.toString();
                } else if (o instanceof java.lang.Double) {
                    params[i + 1] = (Double) o;
                } else if (o instanceof java.lang.Float) {
                    params[i + 1] = (Float) o;
                } else if (o instanceof java.lang.Long) {
                    params[i + 1] = (Long) o;
                } else if (o instanceof java.lang.Boolean) {
                    params[i + 1] = (Boolean) o;
                }
            }

            // Arguments of any other type leave their slot null; an unknown signature, a parameter
            // mismatch or an exception thrown by the method all end in the text null.
            Method method = mMethodsMap.get(methodSign);
            if (method == null) {
                return getReturn(null);
            }
            // The receiver is null because only static methods are registered.
            return getReturn(method.invoke(null, params));
        } catch (Exception e) {
            e.printStackTrace();
            return getReturn(null);
        }
    }
}
