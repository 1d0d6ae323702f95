/*
 * Storage handler for a JavaScript bridge: handle looks up the action in ACTION_2_METHOD, resolves
 * the static method of the same name by reflection and invokes it with the request JSON and the
 * view. Key/value actions use the WEB_STORAGE_BRIDGE_PREFERENCES store through SPUtils or the
 * in-memory cacheMap, and they can answer synchronously by returning JSON. File and image actions
 * do their disk work on an IO thread through paired Processors and reply only through
 * BasisView.onJsCallback. Each file handler checks its location with getSafePath, which confines
 * it to <filesDir>/JSBridge.
 */
package service.web.system.bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import component.toolkit.utils.App;
import component.toolkit.utils.SPUtils;

import app.threadpool.ThreadPoolManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;

public class StorageBridge {
    public static final String HANDLE_NAME = "Storage";
    /**
     * Looked up once when the class loads; it holds null if the lookup fails.
     */
    public static final Method HANDLE_METHOD;

    public static final String WEB_STORAGE_BRIDGE_PREFERENCES = "WEB_STORAGE_BRIDGE_PREFERENCES";

    // 确保路径安全
    public static String getSafePath(String originalPath) {
        // Returns the canonical path when it lies inside <filesDir>/JSBridge, and null otherwise;
        // the file handlers test the result against null before they touch the disk.
        return sanitizePath(originalPath);
    }

    static {
        Method method;
        try {
            method = StorageBridge.class.getMethod("handle", String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
        } catch (NoSuchMethodException e) {
            method = null;
            e.printStackTrace();
        }
        HANDLE_METHOD = method;
    }

    public static final Map<String, HandlerMethod> ACTION_2_METHOD = new StorageBridge$1();

    public static String handle(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) throws Exception {
        // An unknown action returns null without any reflection.
        HandlerMethod handlerMethod = ACTION_2_METHOD.get(action);
        if (handlerMethod != null) {
            // The cached Method sits behind a SoftReference, which the garbage collector may clear
            // under memory pressure, so a missing reference or a cleared one triggers a fresh
            // lookup.
            if (handlerMethod.method == null || handlerMethod.method.get() == null) {
                String name = handlerMethod.name;
                // Throws NoSuchMethodException, which leaves through handle's throws clause, if
                // the map names a method that is absent or has another signature.
                Method method = StorageBridge.class.getMethod(name, String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
                handlerMethod.method = new SoftReference<>(method);
            }
            // A null receiver is used because the targets are static. For methods declared void,
            // invoke returns null, so handle yields null for deleteValueByKey and for the file and
            // image actions.
            Object result = handlerMethod.method.get().invoke(null, action, isSync, callbackId, callbackName, jsonObject, basisView);
            return (String) result;
        }
        return null;
    }

    /**
     * Null is the default here, so a missing key gives {"status":"fail"} and a stored string gives
     * success with "value". With isSync false the reply goes to onJsCallback and null is returned;
     * with isSync true the JSON string is returned for handle to pass back.
     */
    public static String getValueByKey(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        String name = jsonObject.getString("name");
        String value = SPUtils.getInstance(WEB_STORAGE_BRIDGE_PREFERENCES).getString(name, null);
        LogUtils2.d("hadesLog", "-----StorageBridge-----key:" + name + "  callbackFunction:" + callbackName + "  action:" + action + "  callbackId:" + callbackId + "  value:" + value);
        JSONObject result = new JSONObject();
        if (value != null) {
            result.put("status", "success");
            result.put("value", value);
        } else {
            result.put("status", "fail");
        }
        if (!isSync) {
            basisView.onJsCallback(callbackId, callbackName, result.toJSONString());
            return null;
        } else {
            return result.toJSONString();
        }

    }

    /**
     * Always reports success; async mode calls back only when a callbackId is given, and sync mode
     * returns the JSON.
     */
    public static String setValueByKey(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        String name = jsonObject.getString("name");
        String value = jsonObject.getString("value");
        SPUtils.getInstance(WEB_STORAGE_BRIDGE_PREFERENCES).put(name, value);
        JSONObject result = new JSONObject();
        result.put("status", "success");
        if (!isSync) {
            if (callbackId != null) {
                basisView.onJsCallback(callbackId, callbackName, result.toJSONString());
            }
            return null;
        } else {
            return result.toJSONString();
        }
    }

    /**
     * Declared void, so isSync is ignored and handle returns null; the success reply is sent only
     * when callbackId is non-null.
     */
    public static void deleteValueByKey(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        String name = jsonObject.getString("name");
        SPUtils.getInstance(WEB_STORAGE_BRIDGE_PREFERENCES).remove(name);
        if (callbackId != null) {
            JSONObject result = new JSONObject();
            result.put("status", "success");
            basisView.onJsCallback(callbackId, callbackName, result.toJSONString());
        }
    }

    /**
     * The IO step's return value becomes the callback's input, and isSync has no effect. Example:
     * path "/notes/" and name "a.txt" read <filesDir>/JSBridge/notes/a.txt.
     */
    public static void getFileByPath(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        ThreadPoolManager.getInstance().submitCallable(new StorageBridge$3(jsonObject)).ioThread()
                .submitCallback(new StorageBridge$2(callbackId, basisView, callbackName)).mainThread().build();
    }

    public static void setFileByPath(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        ThreadPoolManager.getInstance().submitCallable(new StorageBridge$5(jsonObject)).ioThread()
                .submitCallback(new StorageBridge$4(callbackId, basisView, callbackName)).mainThread().build();
    }

    public static void deleteFileByPath(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        ThreadPoolManager.getInstance().submitCallable(new StorageBridge$7(jsonObject)).ioThread()
                .submitCallback(new StorageBridge$6(callbackId, basisView, callbackName)).mainThread().build();
    }

    public static void getImageByPath(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        ThreadPoolManager.getInstance().submitCallable(new StorageBridge$9(jsonObject)).ioThread()
                .submitCallback(new StorageBridge$8(callbackId, basisView, callbackName)).mainThread().build();
    }

    /**
     * Glide does the loading and calls StorageBridge$10 when the bitmap is ready; no
     * ThreadPoolManager step is used here.
     */
    public static void setImageByPath(String action, boolean isSync, final String callbackId, final String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        String imgName = jsonObject.getString("name");
        String imgPath = jsonObject.getString("path");
        final String imgSrc = jsonObject.getString("src");
        final boolean overwrite = jsonObject.getBooleanValue("overwrite");
        // DiskCacheStrategy.ALL keeps both the source data and the decoded image in Glide's disk
        // cache, so a repeated src can be served without another download.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_bg)
                .error(R.drawable.ic_loading_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(App.getInstance().app).asBitmap().load(imgSrc).apply(options)
                .into(new StorageBridge$10(imgPath, imgName, overwrite, callbackId, basisView, callbackName));
    }

    public static void deleteImageByPath(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        ThreadPoolManager.getInstance().submitCallable(new StorageBridge$12(jsonObject)).ioThread()
                .submitCallback(new StorageBridge$11(callbackId, basisView, callbackName)).mainThread().build();
    }

    public static void getFileListByPath(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        ThreadPoolManager.getInstance().submitCallable(new StorageBridge$14(jsonObject)).ioThread()
                .submitCallback(new StorageBridge$13(callbackId, basisView, callbackName)).mainThread().build();
    }

    /**
     * The object store lives only in memory for the life of the process, apart from the preference
     * store. The field is public and not final, so the methods below check for null and
     * setObjectByKey recreates the map.
     */
    public static Map<String, String> cacheMap = new HashMap<>();

    /**
     * Reads "key" rather than "name". A key that holds null counts as missing: after
     * setObjectByKey with key "k" and no "value", this reports {"status":"fail"}.
     */
    public static String getObjectByKey(String action, boolean isSync, String callbackId, String callbackName, JSONObject jsonObject, final BasisView basisView) {
        String name = jsonObject.getString("key");
        String value = null;
        if (cacheMap != null && cacheMap.containsKey(name)) {
            value = cacheMap.get(name);
        }
        LogUtils2.d("hadesLog", "-----StorageBridge-----getObjectByKey---key:" + name + "  callbackFunction:" + callbackName + "  action:" + action + "  callbackId:" + callbackId + "  value:" + value);
        JSONObject result = new JSONObject();
        if (value != null) {
            result.put("status", "success");
            result.put("value", value);
        } else {
            result.put("status", "fail");
        }
        if (!isSync) {
            basisView.onJsCallback(callbackId, callbackName, result.toJSONString());
            return null;
        } else {
            return result.toJSONString();
        }
    }

    /**
     * An empty or null key is refused with fail; otherwise the value, which may be null, replaces
     * any earlier one.
     */
    public static String setObjectByKey(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        String name = jsonObject.getString("key");
        String value = jsonObject.getString("value");
        LogUtils2.d("hadesLog", "-----StorageBridge-----setObjectByKey---key:" + name + "  callbackFunction:" + callbackName + "  action:" + action + "  callbackId:" + callbackId + "  value:" + value);
        JSONObject result = new JSONObject();
        if (!TextUtils.isEmpty(name)) {
            if (cacheMap == null) {
                cacheMap = new HashMap<>();
            }
            cacheMap.put(name, value);
            result.put("status", "success");
        } else {
            result.put("status", "fail");
        }
        if (!isSync) {
            if (callbackId != null) {
                basisView.onJsCallback(callbackId, callbackName, result.toJSONString());
            }
            return null;
        } else {
            return result.toJSONString();
        }
    }

    public static String deleteObjectByKey(String action, boolean isSync, String callbackId, String callbackName, final JSONObject jsonObject, final BasisView basisView) {
        String name = jsonObject.getString("key");
        LogUtils2.d("hadesLog", "-----StorageBridge-----deleteObjectByKey---key:" + name + "  callbackFunction:" + callbackName + "  action:" + action + "  callbackId:" + callbackId);
        JSONObject result = new JSONObject();
        // Deleting a key that was never set still reports success; only an empty or null key
        // fails.
        if (!TextUtils.isEmpty(name)) {
            if (cacheMap != null && cacheMap.containsKey(name)) {
                cacheMap.remove(name);
            }
            result.put("status", "success");
        } else {
            result.put("status", "fail");
        }
        if (!isSync) {
            if (callbackId != null) {
                basisView.onJsCallback(callbackId, callbackName, result.toJSONString());
            }
            return null;
        } else {
            return result.toJSONString();
        }
    }

    /**
     * Canonicalises the path, resolving "." and ".." segments and, where the system supports it,
     * symbolic links, then accepts it only if it is the JSBridge folder itself or lies beneath it.
     * Example: <filesDir>/JSBridge/a/../b.txt becomes <filesDir>/JSBridge/b.txt and passes, while
     * <filesDir>/JSBridge/../x.txt becomes <filesDir>/x.txt and returns null.
     */
    public static String sanitizePath(String inputPath) {
        // 获取规范化路径（解析 . 与 .. 等路径段）
        String normalizedPath;
        String allowedDirectory;
        try {
            normalizedPath = new File(inputPath).getCanonicalPath();
            allowedDirectory = new File(App.getInstance().app.getApplicationContext().getFilesDir(), "JSBridge").getCanonicalPath();
        } catch (IOException e) {
            // An IO error during canonicalisation counts as rejection.
            return null;
        }

        // 确保路径在应用的允许范围内
        if (!normalizedPath.equals(allowedDirectory) && !normalizedPath.startsWith(allowedDirectory + File.separator)) {
            return null;
        }
        return normalizedPath;
    }
}
