/*
 * Preloads API data for H5 pages before the page asks for it. A remote config lists pages and
 * their APIs. When a matching page is about to open, each API enabled for the app version is
 * requested, and a successful response is cached under a key built from its resolved parameters.
 * When the page later sends the same request with parameters that give the same key, a registered
 * callback gets the cached data. If the request is still in flight, the callback waits for it to
 * finish or for a three-second timeout. Each new page preload clears the cache, the waiting
 * callbacks and the current page.
 */
package service.web.system.preload;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;

import java.util.HashMap;
import java.util.Map;

import stats2.ProtocolManager;

import service.web.panel.BasisView;

import app.util5.TaskExecutor2;

/**
 * H5页面数据预加载Manager
 */

public class WKH5DataPreloadManager {

    public static final String TAG = "WKH5DataPreload";
    /**
     * Name of the template parameter whose value is sent as the sceneID in sync recall JSON
     * bodies.
     */
    public static final String KEY_SULA_SCENE_ID = "sceneID";

    public WKH5DataPreloadHelper mDataPreloadHelper;

    /**
     * Null until a config is stored. While it is null, every page lookup misses and nothing is
     * preloaded.
     */
    public WKH5DataPreloadConfigEntity mPreloadConfig;

    /**
     * The page chosen by the latest preload. Incoming H5 requests are matched only against this
     * page's APIs, and it is reset to null when a new preload starts.
     */
    public WKH5DataPreloadConfigEntity.PageEntity mCurrentPreloadPageConfig;

    /**
     * Entries are removed when read, so each cached response is handed out at most once.
     */
    public Map<String, String> mApiPreloadData;// key：Api缓存Key，value：预加载ApiData
    /**
     * Holds at most one waiting callback per key. Registering again with the same key replaces the
     * earlier callback, which is then never called.
     */
    public Map<String, WKPreloadDataCallback> mApiPreloadDataCallbacks;// key：Api缓存Key，value：拦截回调

    public WKH5DataPreloadManager() {
        mDataPreloadHelper = new WKH5DataPreloadHelper();

        mApiPreloadData = new HashMap<>();
        mApiPreloadDataCallbacks = new HashMap<>();
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single manager is
     * created lazily, and JVM class initialization makes sure this happens only once.
     */
    public static class SingletonHolder {
        public static final WKH5DataPreloadManager INSTANCE = new WKH5DataPreloadManager();

        private SingletonHolder() {
        }
    }

    public static WKH5DataPreloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void setPreloadConfig(WKH5DataPreloadManager manager, WKH5DataPreloadConfigEntity preloadConfig) {
        manager.mPreloadConfig = preloadConfig;
    }

    /**
     * These static entry points let the network and timeout callback classes reach the manager's
     * private handleResponse and callback logic through the manager they hold.
     */
    public static void dispatchResponse(WKH5DataPreloadManager manager, boolean success, String data,
            WKH5DataPreloadConfigEntity.APIEntity apiConfig, String apiKey, long apiPreloadStartTime) {
        manager.handleResponse(success, data, apiConfig, apiKey, apiPreloadStartTime);
    }

    public static void dispatchApiCallback(WKH5DataPreloadManager manager, String url, String apiKey) {
        manager.tryToExecuteApiPreloadDataCallback(url, apiKey);
    }

    /**
     * 页面预加载Api数据拦截回调函数
     */
    public interface WKPreloadDataCallback {
        /**
         * 拦截结果回调
         * @param status 0：拦截成功，-1:拦截失败
         * @param apiData 页面API加载数据
         */
        void onSuccess(int status, String apiData);
    }

    /**
     * 请求获取应用预加载配置列表
     */
    public void requestPreloadConfig() {

        SyncRecallRequestBase requestParams = new SyncRecallRequest("cpH5APIPreloadConfig");

        WKH5DataPreloadRequestHelper.postSulaJsonRequest(requestParams.getUrl(), requestParams.getEncodedBody(),
                new WKH5DataPreloadManager$1(this)
        );
    }

    /**
     * 当前预加载开关
     */
    public boolean isDataPreloadSwitch() {
        if (WKConfig.syncEnabled) {
            return true;
        }

        return false;
    }

    /**
     * 判定页面数据是否需要预加载
     */
    public boolean isPageApiDataPreload(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (!WKConfig.getInstance().isPreheatUrl(url)) {
            return false;
        }

        if (!isDataPreloadSwitch()) {//预加载功能开关
            return false;
        }

        if (!mDataPreloadHelper.isValidUrl(url)) {
            return false;
        }

        // Page URLs are compared in their debug-mapped form, the same mapping that is applied to
        // the configured page URLs.
        WKH5DataPreloadConfigEntity.PageEntity preloadPageConfig = findPreloadPageConfig(mDataPreloadHelper.getDebugUrl(url));//找到预加载页面配置
        if (preloadPageConfig == null || preloadPageConfig.apis == null) {
            return false;
        }

        String version = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getContextProvider().getAppContext());
        // True once any non-null API of the page lists the current version name. The config-wide
        // androidVersions list that tryToPreloadDataOfUrl checks is not consulted here.
        for (WKH5DataPreloadConfigEntity.APIEntity apiConfig : preloadPageConfig.apis) {
            if (apiConfig != null && WKH5DataPreloadParsers.VersionParser.fromVersions(apiConfig.androidVersions).contains(version)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 尝试请求页面的预加载模板数据
     */
    public void tryToPreloadDataOfUrl(@NonNull String url, BasisView basisView) {

        if (!WKConfig.getInstance().isPreheatUrl(url)) {
            LogUtils2.i(TAG, "tryToPreloadDataOfUrl() 拦截页面URL called with: url = [" + url + "]");
            return;
        }

        if (isDataPreloadSwitch() && mDataPreloadHelper.isValidUrl(url)) {//预加载功能开关
            String version = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getContextProvider().getAppContext());
            // The config-wide androidVersions list gates the whole preload. Each API is then
            // checked again against its own version list in preloadDataOfUrl.
            if (mPreloadConfig != null
                    && mPreloadConfig.androidVersions != null
                    && WKH5DataPreloadParsers.VersionParser.fromVersions(mPreloadConfig.androidVersions).contains(version)) {
                LogUtils2.d(TAG, "尝试请求页面预加载Api接口列表：" + url);
                /**
                 * 重置默认值，只保留当前页面相关的预加载数据
                 */
                clearApiPreloadData();
                preloadDataOfUrl(url, basisView);
            }
        }
    }

    /**
     * 尝试请求页面的预加载模板数据
     */
    public void tryToPreloadDataOfUrl(@NonNull String url) {
        tryToPreloadDataOfUrl(url, null);
    }

    /**
     * 重置默认值，只保留当前页面相关的预加载数据
     */
    private void clearApiPreloadData() {
        // Dropping both maps discards cached data and waiting callbacks from the previous page
        // before any new request goes out.
        mApiPreloadData.clear();
        mApiPreloadDataCallbacks.clear();

        mCurrentPreloadPageConfig = null;
    }

    /**
     * 根据页面url请求页面模板数据
     */
    private void preloadDataOfUrl(@NonNull String url, BasisView basisView) {
        WKH5DataPreloadConfigEntity.PageEntity preloadPageConfig = findPreloadPageConfig(mDataPreloadHelper.getDebugUrl(url));//找到预加载页面配置
        if (preloadPageConfig == null || preloadPageConfig.apis == null) {
            return;
        }
        // Stored before the API requests are built, because the template parsers read it while
        // resolving parameters and later interception matches against it.
        mCurrentPreloadPageConfig = preloadPageConfig;

        String version = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getContextProvider().getAppContext());
        //找到页面所有Api接口配置
        for (WKH5DataPreloadConfigEntity.APIEntity apiConfig : preloadPageConfig.apis) {
            if (WKH5DataPreloadParsers.VersionParser.fromVersions(apiConfig.androidVersions).contains(version)) {
                requestPreloadDataOfApiConfig(apiConfig, basisView);
            }
        }
    }

    /**
     * 找到页面的预加载配置
     */
    private WKH5DataPreloadConfigEntity.PageEntity findPreloadPageConfig(String url) {
        // Returns the first configured page whose base URL equals the loading one, ignoring case.
        // Its loadingUrl is written onto the shared config entity, so that object records the
        // latest loading URL.
        WKH5DataPreloadConfigEntity.PageEntity targetPreloadPageConfig = null;

        // pages is read without a null check. The config callback only stores configs that have a
        // pages list.
        if (mPreloadConfig != null && mPreloadConfig.pages.size() > 0) {
            WKH5DataPreloadParsers.URLParser urlParser = WKH5DataPreloadParsers.URLParser.fromUrl(url);

            for (WKH5DataPreloadConfigEntity.PageEntity pageConfig : mPreloadConfig.pages) {
                WKH5DataPreloadParsers.URLParser targetUrlParser = WKH5DataPreloadParsers.URLParser.fromUrl(mDataPreloadHelper.getDebugUrl(pageConfig.url));
                if (urlParser.baseUrl.equalsIgnoreCase(targetUrlParser.baseUrl)) {
                    targetPreloadPageConfig = pageConfig;
                    targetPreloadPageConfig.loadingUrl = url;
                    break;
                }
            }
        }


        return targetPreloadPageConfig;
    }

    /**
     * 根据请求的Api接口url去页面配置中获取预加载的配置
     * - 如果页面预加载配置中存在Api预加载配置且参数不对，为了保持降级的统一，都认为findApiConfig为null，不拦截
     * - 如果页面预加载配置中存在Api预加载配置且参数正确，才能获取到ApiConfig
     * 1. 判定Api的参数唯一Key是否一致
     */
    private WKH5DataPreloadConfigEntity.APIEntity getApiConfig(WKH5DataPreloadConfigEntity.PageEntity preloadPageConfig, String url, Map<String, Object> paramsObj) {
        // An entry matches only when the URL is equal ignoring case and the key rebuilt from the
        // incoming parameters equals the key stored when the preload was sent. For example, the
        // same API called with a different parameter value gives a different key and yields null,
        // so the page makes its own request.
        if (preloadPageConfig != null && url != null) {
            for (WKH5DataPreloadConfigEntity.APIEntity apiConfig : preloadPageConfig.apis) {
                if (url.equalsIgnoreCase(apiConfig.url)) {
                    Map<String, String> params = mDataPreloadHelper.convertParams(paramsObj);
                    String apiKey = mDataPreloadHelper.generatorApiPreloadDataUniqueKey(apiConfig, params);//获取拦截的Api实际参数的唯一Key
                    if (apiConfig.apiKey != null && apiConfig.apiKey.equals(apiKey)) {
                        return apiConfig;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 请求单个Api接口的预加载数据
     */
    public void requestPreloadDataOfApiConfig(WKH5DataPreloadConfigEntity.APIEntity apiConfig, BasisView basisView) {
        // Cleared first so that if this preload stops early, because of an invalid URL or a
        // template parse failure, getApiConfig cannot match it using a key left from an earlier
        // preload.
        apiConfig.apiKey = null;

        if (!mDataPreloadHelper.isValidUrl(apiConfig.url)) {
            return;
        }

        // The URL is replaced by its debug form on the config entity itself, and that is the form
        // getApiConfig later compares incoming URLs against.
        apiConfig.url = mDataPreloadHelper.getDebugUrl(apiConfig.url);

        LogUtils2.d(TAG, "预加载Api接口请求 - 【开始前】：" + apiConfig.url);

        final long apiPreloadStartTime = System.currentTimeMillis();//开始记录接口请求开始时间

        WKH5DataPreloadParsers.ApiConfigParser apiConfigParser = WKH5DataPreloadParsers.ApiConfigParser.fromApiConfig(apiConfig);
        Map<String, String> params = apiConfigParser.parseParams(mCurrentPreloadPageConfig, basisView);//解析模板列表中的参数配置
        Map<String, String> appendToUrlParams = apiConfigParser.parseAppendToUrlParams(mCurrentPreloadPageConfig, basisView);//解析模板列表中的拼接url配置
        if (!apiConfigParser.isParsedParamsSuccess) {
            LogUtils2.d(TAG, "预加载Api接口请求 -【结束:模版参数解析失败】：" + apiConfig.url);
            return;
        }

        LogUtils2.d(TAG, "预加载Api接口请求 - 【准备中】：" + apiConfig.url + "\n预加载Api接口请求参数：" + params);

        // The key is built from the template params, not the common params added below, so the
        // incoming request's converted params must produce this same key.
        String apiKey = mDataPreloadHelper.generatorApiPreloadDataUniqueKey(apiConfig, params);//获取拦截的Api实际参数的唯一Key
        apiConfig.apiKey = apiKey;

        LogUtils2.d(TAG, "预加载Api接口请求 - 【准备中】：" + apiConfig.url + "\n-获取缓存key：" + apiKey);

        boolean isSulaRequest = false;
        String sceneId = "";
        try {
            // Requests to the sync recall path send only a sceneID in a JSON body. The template
            // params supply just that value and are not merged into the request parameters.
            String path = Uri.parse(apiConfig.url).getPath();
            if (!TextUtils.isEmpty(path)
                    && "/gsula/sula/syncmrecall".equals(path)) {
                isSulaRequest = true;
                sceneId = params != null ? params.get(KEY_SULA_SCENE_ID) : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            sceneId = "";
        }

        Map<String, String> requestParams = mDataPreloadHelper.getCommonParams();
        if (!isSulaRequest) {
            requestParams.putAll(params);
        }

        //POST请求时将附加参数拼接到url
        StringBuilder appendUrlParams = new StringBuilder("");
        // Appended params apply only to POST. For example, {a=1, b=2} becomes "?a=1&b=2" once the
        // trailing ampersand is deleted, with key order taken from the map's iteration.
        if ("POST".equalsIgnoreCase(apiConfig.method)
                && apiConfigParser.isParsedAppendParamsSuccess
                && appendToUrlParams != null && appendToUrlParams.size() > 0) {
            appendUrlParams.append("?");

            for (String key : appendToUrlParams.keySet()) {
                appendUrlParams.append(key);
                appendUrlParams.append("=");
                appendUrlParams.append(appendToUrlParams.get(key));
                appendUrlParams.append("&");
            }

            //截取字符串去除最后一位&符号
            appendUrlParams.deleteCharAt(appendUrlParams.length() - 1);
        }
        /**
         * isFetching = true 代表请求进行中
         */
        apiConfig.isFetching = true;

        LogUtils2.d(TAG, "预加载Api接口请求 - 【开始】：" + apiConfig.url + appendUrlParams.toString() + "\n预加载Api接口完整请求参数：" + requestParams);

        // Both callbacks capture the key and start time, so handleResponse can cache the result
        // under the right key and log how long it took.
        if (isSulaRequest) {
            WKH5DataPreloadRequestHelper.postSulaJsonRequest(apiConfig.url + appendUrlParams.toString(), getSulaJsonStr(sceneId),
                    new WKH5DataPreloadManager$2(this, apiConfig, apiKey, apiPreloadStartTime)
            );
        } else {
            WKH5DataPreloadRequestHelper.request(apiConfig.method,
                    apiConfig.url + appendUrlParams.toString(),
                    requestParams,
                    new WKH5DataPreloadManager$3(this, apiConfig, apiKey, apiPreloadStartTime)
            );
        }
    }

    /**
     * Builds a fixed single-request body. For sceneId "abc" the result is
     * {"requests":[{"sceneID":"abc"}]}.
     */
    private String getSulaJsonStr(String sceneId) {
        StringBuilder jsonParams = new StringBuilder();
        jsonParams.append("{");
        jsonParams.append("\"requests\":");
        jsonParams.append("[");
        jsonParams.append("{");
        jsonParams.append("\"sceneID\":");
        jsonParams.append("\"" + sceneId + "\"");
        jsonParams.append("}");
        jsonParams.append("]");
        jsonParams.append("}");

        return jsonParams.toString();
    }

    /**
     * Data is cached only when the response wrapper reports success. On every path, isFetching is
     * cleared before any waiting callback is notified, and the finally block makes sure this
     * happens even if building or reading the response throws.
     */
    private void handleResponse(boolean success, String data, WKH5DataPreloadConfigEntity.APIEntity apiConfig, String apiKey, long apiPreloadStartTime) {

        if (success) {
            try {
                final long apiPreloadEndTime = System.currentTimeMillis();//记录接口请求完成时间
                WKH5DataPreloadRequestHelper.ApiDataPreloadResponse apiDataPreloadResponse = new WKH5DataPreloadRequestHelper.ApiDataPreloadResponse.Builder()
                        .apiDataResponse(data)
                        .apiDataRequestStartTime(apiPreloadStartTime)
                        .apiDataRequestEndTime(apiPreloadEndTime)
                        .build();
                if (apiDataPreloadResponse != null && apiDataPreloadResponse.isRequestSuccessful()) {
                    String apiPreloadData = apiDataPreloadResponse.generatorResponse();

                    LogUtils2.d(TAG, "预加载Api接口请求 - 【结束:缓存】：" + apiConfig.url
                            + "\n预加载Api接口结果缓存Key："
                            + apiKey + "\n预加载Api接口请求耗时："
                            + (apiPreloadEndTime - apiPreloadStartTime) + "毫秒\n预加载Api接口返回数据："
                            + apiPreloadData);
                    saveApiPreloadData(apiKey, apiPreloadData);
                } else {
                    LogUtils2.d(TAG, "预加载Api接口请求 -【结束:接口请求报错,code!=0或data==null】：" + apiConfig.url
                            + "\n预加载Api接口请求耗时："
                            + (apiPreloadEndTime - apiPreloadStartTime) + "毫秒\n预加载Api接口返回数据："
                            + data);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils2.d(TAG, "预加载Api接口请求 - 【结束:Response解析报错】：" + apiConfig.url + "\n预加载Api接口返回数据："
                        + data);
            } finally {
                apiConfig.isFetching = false;
                tryToExecuteApiPreloadDataCallback(apiConfig.url, apiKey);
            }
        } else {
            LogUtils2.d(TAG, "预加载Api接口请求 - 【结束:接口请求报错】：" + apiConfig.url);

            apiConfig.isFetching = false;
            tryToExecuteApiPreloadDataCallback(apiConfig.url, apiKey);
        }
    }

    /**
     * 预加载结果回调
     */
    private void tryToExecuteApiPreloadDataCallback(@NonNull String url, @NonNull String apiKey) {
        // The callback is removed before it is invoked, so each registration fires at most once,
        // whether it is triggered by the response, the timeout or a direct lookup. Reading the
        // data also removes it from the cache.
        WKPreloadDataCallback callback = mApiPreloadDataCallbacks.get(apiKey);
        if (callback != null) {
            mApiPreloadDataCallbacks.remove(apiKey);
            String preloadData = getApiPreloadData(apiKey);
            if (!TextUtils.isEmpty(preloadData)) {
                callback.onSuccess(0, preloadData);
                LogUtils2.d(TAG, "预加载Api接口拦截 - 「拦截成功」：" + url + "\n拦截请求回调数据：" + preloadData);
            } else {
                callback.onSuccess(-1, null);
                LogUtils2.d(TAG, "预加载Api接口拦截 - 「拦截失败:预加载Api缓存为空」：" + url);
            }
        }
    }

    /**
     * 拦截抢先请求返回
     */
    public boolean shouldInterceptH5RequestOfApiUrl(@NonNull String url, Map<String, Object> paramsObj) {
        // Only the global flag, the current page's matching API config and that API's version list
        // decide the result. The preheat list and the config-wide versions are not checked.
        if (WKConfig.syncEnabled) {//预加载功能开关
            String debugUrl = mDataPreloadHelper.getDebugUrl(url);
            WKH5DataPreloadConfigEntity.APIEntity apiConfig = getApiConfig(mCurrentPreloadPageConfig, debugUrl, paramsObj);
            if (apiConfig != null) {
                String version = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getContextProvider().getAppContext());
                return WKH5DataPreloadParsers.VersionParser.fromVersions(apiConfig.androidVersions).contains(version);
            }
        }

        return false;
    }

    /**
     * 监听拦截抢先请求返回的预加载数据，用于外层处理
     */
    public void tryToGetPreloadDataOfApiUrl(@NonNull String url, @Nullable Map<String, Object> paramsObj, @NonNull WKPreloadDataCallback callback) {
        String debugUrl = mDataPreloadHelper.getDebugUrl(url);

        LogUtils2.d(TAG, "预加载Api接口拦截 - 「拦截开始」：" + url + "\n预加载Api接口请求参数：" + paramsObj);

        WKH5DataPreloadConfigEntity.APIEntity apiConfig = getApiConfig(mCurrentPreloadPageConfig, debugUrl, paramsObj);//获取当前参数的Api配置
        if (apiConfig == null) {
            LogUtils2.d(TAG, "预加载Api接口拦截 - 「拦截失败:非预加载Api」：" + debugUrl + "\n预加载Api接口请求参数：" + paramsObj);
            callback.onSuccess(-1, null);
            return;
        }

        String apiKey = apiConfig.apiKey;

        // The callback is registered before the fetching check, so either the response handler or
        // the timeout task can find it under this key.
        mApiPreloadDataCallbacks.put(apiKey, callback);
        LogUtils2.d(TAG, "预加载Api接口拦截 - 「拦截中」：" + debugUrl + "\n预加载Api接口请求参数：" + paramsObj + "\n预加载Api接口缓存Key：" + apiKey);
        /**
         * 1. 不在请求中时
         * 直接回调缓存结果
         *
         * 2. 正在请求时
         * 开始拦截并在3s超时
         */
        if (apiConfig.isFetching) {
            executeApiPreloadDataCallbackIfTimeout(apiConfig, apiKey);
        } else {
            tryToExecuteApiPreloadDataCallback(apiConfig.url, apiKey);
        }
    }

    /**
     * If the response arrives first, handleResponse notifies and removes the callback. The timeout
     * task then finds isFetching false and does nothing, unless the same API has been requested
     * again in the meantime.
     */
    private void executeApiPreloadDataCallbackIfTimeout(@NonNull WKH5DataPreloadConfigEntity.APIEntity apiConfig, @NonNull String apiKey) {
        //延迟三秒钟执行，超过三秒视为超时
        TaskExecutor2.postDelayed(new WKH5DataPreloadManager$4(this, apiConfig, apiKey), 3000L);
    }

    /**
     * The argument is a cache key, not a request URL. The entry is removed on read, so a second
     * call with the same key returns null.
     */
    public String getApiPreloadData(@NonNull String url) {
        if (!TextUtils.isEmpty(url)) {
            String data = mApiPreloadData.get(url);
            mApiPreloadData.remove(url);
            return data;
        }

        return null;
    }

    public void saveApiPreloadData(@NonNull String url, @NonNull String data) {
        // Empty keys or data are ignored, so an empty response body never counts as a cache hit.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(data)) {
            mApiPreloadData.put(url, data);
        }
    }
}
