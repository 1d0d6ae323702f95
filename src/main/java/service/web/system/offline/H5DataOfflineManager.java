/*
 * Bridges an H5 page's data request to native networking and answers the page through
 * BasisView.onJsCallback. initParams reads the page's JSON request, merges its data into the
 * common params and derives mOfflineUrlKey. The setters supply the callback id, function, action
 * and view. executeData may first answer from the PrefsStore cache, then uses a preload result or
 * sends a GET, POST or sula JSON request. initParams must run before executeData, because it fills
 * mDataUrl, mCommonParams and the cache key, and only the httpGet path writes results back into
 * the cache.
 */
package service.web.system.offline;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import component.net.NetHelper;
import component.net.callback.NetWorkCallback;
import component.toolkit.utils.App;
import component.toolkit.utils.LogUtils;
import component.toolkit.utils.NetworkUtils;

import app.util5.PrefsStore;

import java.util.Map;

import service.interfaces.ServiceTransfer;
import service.web.panel.BasisView;
import service.web.system.preload.WKH5DataPreloadManager;

/**
 * H5数据离线缓存管理：
 * 1.以url（及data参数）的md5作为缓存key
 * 2.如果读缓存且缓存不为空，先callbackjs，然后继续请求网络
 * 3.网络请求返回的时候，保存数据作为缓存
 */
public class H5DataOfflineManager {

    /**
     * Prefix joined with mOfflineUrlKey to form the PrefsStore key; saveResponse and
     * getCacheResponse build the same string, so a change here strands existing entries.
     */
    public static final String H5_DATA_CACHE_FOLDER = "h5_data_cache_folder_key";
    /**
     * sula请求 data 中的场景id字段
     */
    public static final String KEY_SULA_SCENE_ID = "sceneID";
    /**
     * Read from "disablePreload"; when true, executeData skips the preload manager and always goes
     * to httpRequest.
     */
    public boolean disableApiPreload;
    public String mDataUrl;
    /**
     * Compared exactly (case-sensitive) with "httpGet" and "httpPost" in httpRequest; for a
     * non-sula url, any other value sends no request and gives no callback.
     */
    public String mAction;
    /**
     * Built by getAddH5CommonParams and passed both to setSignature and as request params, so it
     * must be set before httpRequest runs.
     */
    public Map mCommonParams;
    // 是否需要缓存
    public boolean ifNeedCacheData;
    //0 使用url和data参数生成key，否则使用去掉参数的url生成key
    public int cacheKeyType;
    //是否读缓存
    public boolean ifReadCacheData;
    //缓存过期时间 单位秒
    public long expiredTime;
    //缓存key
    public String mOfflineUrlKey;
    //回调的id
    public String mCallBackId;
    //回调的js
    public String mCallBackFunction;
    //二次回调js方法
    public String mJsFunction;
    //二次回调js方法的id
    public String mJsFunctionId;
    //webView对象
    public BasisView mBasisView;
    //RPC数据字段
    public Map<String, Object> data;

    //标记callbackjs方法调用顺序
    public int callbackJsCount;

    /**
     * Count-based routing: the first call answers mCallBackId/mCallBackFunction, and every later
     * call prefers mJsFunction when set. For example, a cached reply followed by a network reply
     * gives call 1 to mCallBackFunction and call 2 to mJsFunction. The counter only advances when
     * mBasisView is set.
     */
    public void callbackJs(String param) {
        if (mBasisView == null) {
            return;
        }
        //调用顺序加1
        callbackJsCount++;
        if (callbackJsCount == 1) {//首次调用
            mBasisView.onJsCallback(mCallBackId, mCallBackFunction, param);
            LogUtils2.d("首页离线缓存callbackJs顺序", "mDataUrl:" + mDataUrl + "  -------callbackId:"
                    + mCallBackId + "  -------mCallBackFunction:" + mCallBackFunction
                    + "  -----第1次调用:" + callbackJsCount + "result:" + param);
        } else { //第二次调用时候，如果mJsFunction存在则使用mJsFunction回调。
            LogUtils2.d("首页离线缓存callbackJs顺序",
                    "mDataUrl:" + mDataUrl + "  -------mJsFunction:" + mJsFunction
                            + "-----第2次调用:" + callbackJsCount + "result:" + param);
            if (!TextUtils.isEmpty(mJsFunction)) {
                // A missing callbackID is sent as "" rather than null.
                mBasisView.onJsCallback(TextUtils.isEmpty(mJsFunctionId) ? "" : mJsFunctionId,
                        mJsFunction, param);
            } else {
                mBasisView.onJsCallback(mCallBackId, mCallBackFunction, param);
            }
        }
    }

    /**
     * @param isFromCache 是否来自缓存
     */
    public void callbackJs(String param, boolean isFromCache) {
        // With cache reading on, routing depends on the source rather than a count, and
        // callbackJsCount is never touched. Cached data goes to the callback id, and network data
        // goes to mJsFunction when present. With cache reading off, the count-based overload sends
        // the single network reply to the callback id.
        if (ifReadCacheData) {
            if (mBasisView == null) {
                return;
            }
            //来源于首页缓存并且是使用callbackid回调。。
            if (isFromCache) {
                mBasisView.onJsCallback(mCallBackId, mCallBackFunction, param);
            } else {
                if (!TextUtils.isEmpty(mJsFunction)) {
                    mBasisView.onJsCallback(TextUtils.isEmpty(mJsFunctionId) ? "" : mJsFunctionId,
                            mJsFunction, param);
                } else {
                    //mJsFunction不存在则使用callbackId回调
                    mBasisView.onJsCallback(mCallBackId, mCallBackFunction, param);
                }
            }
        } else {
            callbackJs(param);
        }
    }

    /**
     * 请求数据前设置cookies
     */
    public void setHttpCookies() {
        // Copies the common cookies into NetHelper before any request. A null or empty map leaves
        // the cookies unchanged.
        Map<String, String> stringMap =
                ServiceTransfer.$().getBaseApi().getCommonCookiesMap();
        if (stringMap != null && stringMap.size() > 0) {
            for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                NetHelper.getInstance().setCookie(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 执行数据请求
     */
    public void executeData() {
        // With no url, nothing is requested and the page gets no callback at all.
        if (TextUtils.isEmpty(mDataUrl)) {
            return;
        }

        setHttpCookies();
        //先读取缓存数据 进行首次回调
        if (ifReadCacheData) {
            // getCacheResponse returns "" on a miss, an expired entry or a parse failure, so this
            // one emptiness check covers all three cases. The key comes from mOfflineUrlKey, which
            // initParams sets.
            String cacheData = getCacheResponse();
            //是否有缓存
            if (!TextUtils.isEmpty(cacheData)) {
                callbackJs(cacheData, true);
                LogUtils.d("首页离线缓存", "mDataUrl:" + mDataUrl + "-走缓存--有数据------------------key："
                        + H5_DATA_CACHE_FOLDER + mOfflineUrlKey);
            } else {
                LogUtils.d("首页离线缓存", "mDataUrl:" + mDataUrl + "-走缓存--无数据----继续请求server----");
            }
        } else {
            LogUtils.d("首页离线缓存", "mDataUrl:" + mDataUrl + "-不走缓存-----------直接请求server-------");
        }
        // 无论数据请求是否有缓存 都进行请求网络。
        //获取是否连网状态：
        if (NetworkUtils.isNetworkConnected(App.getInstance().app.getApplicationContext())) {
            //如果连网进行接口请求
            LogUtils.d("首页离线缓存",
                    "mDataUrl:" + mDataUrl + "-联网请求-----------直接请求server-----");

            // 预加载判断使用去掉参数的url
            String url = mDataUrl;
            if (url != null && url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }
            if (!disableApiPreload
                    && WKH5DataPreloadManager.getInstance()
                            .shouldInterceptH5RequestOfApiUrl(url, data)) {
                WKH5DataPreloadManager.getInstance().tryToGetPreloadDataOfApiUrl(url, data,
                        new WKH5DataPreloadManager.WKPreloadDataCallback() {
                            @Override
                            public void onSuccess(int stageOfPreload, String resultOfPreload) {
                                // Only stage 0 with a non-null result counts as a preload hit. Any
                                // other stage falls back to httpRequest, so the page still gets a
                                // network answer.
                                if (stageOfPreload == 0 && resultOfPreload != null) {
                                    // 说明使用预加载成功
                                    callbackJs(resultOfPreload, false);
                                } else {
                                    // 使用预加载失败
                                    httpRequest();
                                }
                            }
                        });
            } else {
                httpRequest();
            }

        } else {
            //如果不连网接口接口请求
            JSONObject jsonObject = new JSONObject();
            // When offline, the page receives {"network":"fail"} as a non-cache answer. If the
            // cache already answered, this becomes the second reply.
            jsonObject.put("network", "fail");
            callbackJs(jsonObject.toJSONString(), false);
            LogUtils.d("首页离线缓存",
                    "mDataUrl:" + mDataUrl + "-不联网-----------直接请求server--------");
        }
    }

    /**
     * 获取H5请求公共参数 并生成缓存key
     */
    public Map<String, String> getAddH5CommonParams() {
        // Adds each data entry to the common params and records it as key material. Only non-empty
        // Strings, Booleans, Integers and Longs are kept; other types, such as nested maps or
        // doubles, are left out of both. Pairs are joined with no separator in the map's iteration
        // order. For example, data {page:2} appends "page2".
        Map<String, String> commonParams =
                ServiceTransfer.$().getBaseApi().getCommonParamsMap();
        StringBuilder h5Params = new StringBuilder();
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Object item = entry.getValue();
                if (item instanceof String) {
                    String itemStr = (String) item;
                    if (!TextUtils.isEmpty(itemStr)) {
                        commonParams.put(entry.getKey(), itemStr);
                        h5Params.append(entry.getKey()).append(itemStr);
                    }
                } else if (item instanceof Boolean) {
                    commonParams.put(entry.getKey(), item.toString());
                    h5Params.append(entry.getKey()).append(item.toString());
                } else if (item instanceof Integer) {
                    commonParams.put(entry.getKey(), item.toString());
                    h5Params.append(entry.getKey()).append(item.toString());
                } else if (item instanceof Long) {
                    commonParams.put(entry.getKey(), item.toString());
                    h5Params.append(entry.getKey()).append(item.toString());
                }
            }
        }
        LogUtils.d("HANDLE_NAME", "---h5Params:" + h5Params);
        if (cacheKeyType == 0) {
            mOfflineUrlKey = Md5Utils.md5Upper(mDataUrl + h5Params.toString());
        } else {
            if (mDataUrl.contains("?")) {
                String tempUrl =
                        mDataUrl.substring(0, mDataUrl.indexOf("?"));
                mOfflineUrlKey = Md5Utils.md5Upper(tempUrl);
            } else {
                mOfflineUrlKey = Md5Utils.md5Upper(mDataUrl);
            }
        }
        LogUtils.d("HANDLE_NAME",
                "--h5Params-mOfflineUrlKey:" + mOfflineUrlKey + "mDataUrl:" + mDataUrl);
        return commonParams;

    }

    /**
     * get请求
     */
    public void httpGet() {
        // The helper is started before the request and ended in onSuccess. The wrapped result it
        // generates is both sent to the page and stored.
        final H5DataOfflineRequestHelper requestHelper =
                new H5DataOfflineRequestHelper().startRequest();
        NetHelper.getInstance().doGet().url(mDataUrl).params(mCommonParams)
                .header("X-CSRF-Token", WKConfig.getInstance().labelHint).buildEvent()
                .backOnMain(true).enqueue(new NetWorkCallback<String>() {
                    @Override
                    public void onSuccess(String body) {
                        // With no callback id, the response is dropped entirely, including the
                        // cache write.
                        if (mCallBackId == null) {
                            return;
                        }
                        LogUtils2.d("hadesLog", mDataUrl + "  HANDLE_NAME:Fetch==端上调用js方法onJsCallback---result:" + body);
                        String result = requestHelper.endRequest().response(body).generatorResponse();
                        callbackJs(result, false);
                        try {
                            LogUtils.d("首页离线缓存1",
                                    "-网络请求成功-----------缓存数据-----key："
                                            + H5_DATA_CACHE_FOLDER + mOfflineUrlKey);
                            // Saving happens after the page has been answered, and its failure is
                            // caught, so a storage error never blocks the reply.
                            saveResponse(result);
                        } catch (Throwable e) {
                            LogUtils.d("首页离线缓存1",
                                    "-网络请求成功-----------缓存数据异常--------key："
                                            + H5_DATA_CACHE_FOLDER + mOfflineUrlKey);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (mCallBackId == null) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("network", "fail");
                        // A network failure is reported as a non-cache answer, routed like live
                        // data.
                        callbackJs(jsonObject.toJSONString(), false);
                    }
                });
    }

    /**
     * post请求
     */
    public void httpPost() {
        // The POST body is passed to the count-based callbackJs unwrapped and is not cached,
        // unlike httpGet.
        NetHelper.getInstance().doPost().url(mDataUrl).params(mCommonParams)
                .header("X-CSRF-Token", WKConfig.getInstance().labelHint).buildEvent()
                .backOnMain(true).enqueue(new NetWorkCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (mCallBackId == null) {
                            return;
                        }
                        callbackJs(response);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (mCallBackId == null) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("network", "fail");
                        callbackJs(jsonObject.toJSONString());
                    }
                });
    }

    /**
     * Posts a raw JSON body from getSulaJsonStr. Its callback handling matches httpPost, and
     * nothing is cached.
     */
    public void httpPostSulaJson(String json) {
        NetHelper.getInstance().doSulaPost().url(mDataUrl).json(json)
                .header("X-CSRF-Token", WKConfig.getInstance().labelHint).buildEvent()
                .backOnMain(true).enqueue(new NetWorkCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (mCallBackId == null) {
                            return;
                        }
                        callbackJs(response);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (mCallBackId == null) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("network", "fail");
                        callbackJs(jsonObject.toJSONString());
                    }
                });
    }

    public void httpRequest() {
        // The signature is computed over the url and mCommonParams before the request branch is
        // chosen.
        ServiceTransfer.$().getBaseApi().setSignature(mDataUrl, mCommonParams);

        // check sula 模式 start
        boolean isSulaPost = false;
        String sulaSceneId = "";
        try {
            Uri uri = Uri.parse(mDataUrl);
            String uriPath = uri.getPath();
            // Only this exact path switches to sula mode; the host and query are ignored.
            if (!TextUtils.isEmpty(uriPath)
                    && "/gsula/sula/syncmrecall".equals(uriPath)) { // 确定是sula服务模式
                isSulaPost = true;
                // If sceneID holds a non-String, the cast throws and the catch below leaves
                // isSulaPost true with sceneId "". A missing key yields null, and concatenation
                // turns that into the text "null" in the body.
                sulaSceneId = data != null ? (String) data.get(KEY_SULA_SCENE_ID) : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isSulaPost) { // sula渠道走json post请求
            httpPostSulaJson(getSulaJsonStr(sulaSceneId));
        } else {
            if ("httpGet".equals(mAction)) {
                httpGet();
            } else if ("httpPost".equals(mAction)) {
                httpPost();
            }
        }
    }

    /**
     * Reads the url first. The optional fields sit in separate try blocks, so a bad callback or
     * cacheKeyType does not stop the rest. Within the third block, a failure on one field skips
     * the fields after it. Missing booleans and longs read as false and 0 through fastjson's
     * *Value getters.
     */
    public H5DataOfflineManager initParams(JSONObject jsonObject) {

        mDataUrl = jsonObject.getString("url");
        try {
            // A missing "callback" leaves mJsFunction null, so replies fall back to the callback
            // id.
            mJsFunction = jsonObject.getString("callback");
            mJsFunctionId = jsonObject.getString("callbackID");
        } catch (Exception e) {

        }
        try {
            // A missing key returns a null Integer; unboxing it throws, the catch swallows it, and
            // cacheKeyType stays 0.
            cacheKeyType = jsonObject.getInteger("cacheKeyType");
        } catch (Exception e) {
        }

        try {
            ifReadCacheData = jsonObject.getBooleanValue("ifReadCacheData");
            ifNeedCacheData = jsonObject.getBooleanValue("ifNeedCacheData");
            expiredTime = jsonObject.getLongValue("expiredTime");
            disableApiPreload = jsonObject.getBooleanValue("disablePreload");
            JSONObject dataObject = jsonObject.getJSONObject("data");
            if (dataObject != null) {
                // Values keep fastjson's runtime types, which decide which ones
                // getAddH5CommonParams keeps.
                data = JSON.toJavaObject(dataObject, Map.class);
            }
        } catch (Exception e) {
        }

        // Must run last, because it reads data, mDataUrl and cacheKeyType set above.
        mCommonParams = getAddH5CommonParams();
        return this;
    }

    /**
     * Setters return this for chaining with initParams before executeData. A null callback id
     * makes every network callback return early.
     */
    public H5DataOfflineManager setCallBackId(String callbackId) {
        mCallBackId = callbackId;
        return this;
    }

    public H5DataOfflineManager setCallBackFunction(String func) {
        mCallBackFunction = func;
        return this;
    }

    public H5DataOfflineManager setAction(String action) {
        mAction = action;
        return this;
    }

    public H5DataOfflineManager setBaseView(BasisView basisView) {
        mBasisView = basisView;
        return this;
    }

    // ---------------缓存相关方法-------------------------------------------

    private void saveResponse(String response) {
        // Stores the response with expiredTime and the save time in milliseconds as JSON,
        // overwriting any earlier entry under the same key. Errors are printed and ignored.
        try {
            long currentTime = System.currentTimeMillis();
            String res = JSON.toJSONString(
                    new H5DataCacheModel(response, expiredTime, currentTime));
            // 生成key
            String cacheKey = H5_DATA_CACHE_FOLDER + mOfflineUrlKey;
            PrefsStore.getInstance(App.getInstance().app.getApplicationContext())
                    .saveString(cacheKey, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用来获取缓存response
     */
    private String getCacheResponse() {
        String response = "";
        String cacheKey = H5_DATA_CACHE_FOLDER + mOfflineUrlKey;
        try {
            String cacheResult =
                    PrefsStore.getInstance(App.getInstance().app.getApplicationContext())
                            .getString(cacheKey, "");
            // A missing or unparsable entry ends in a caught exception or an empty result, and the
            // method still returns "".
            H5DataCacheModel h5DataCacheModel = JSON.parseObject(cacheResult, H5DataCacheModel.class);
            // An expired entry is removed, so the next read misses too until a network result is
            // saved again.
            if (isExpired(h5DataCacheModel)) {
                // 缓存过期了，删除并使用网络
                PrefsStore.getInstance(App.getInstance().app.getApplicationContext())
                        .removeKey(cacheKey);
            } else {
                //包装缓存response
                H5DataOfflineRequestHelper requestHelper = new H5DataOfflineRequestHelper();
                response = requestHelper.response(h5DataCacheModel.cacheData).generatorCacheResponse();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    private String getSulaJsonStr(String sceneId) {
        // Builds the body by concatenation: sceneId "12" gives {"requests":[{"sceneID":"12"}]}.
        String jsonStr = "{\"requests\":[{\"sceneID\":\"" + sceneId + "\"}]}";
        return jsonStr;
    }

    private boolean isExpired(H5DataCacheModel h5DataCacheModel) {
        // A null model or an expiredTime of zero or less means the entry never expires.
        if (h5DataCacheModel == null || h5DataCacheModel.expiredTime <= 0) {
            return false;
        }
        // Elapsed time is truncated to whole seconds. For example, with a save at 1,000,000 ms and
        // expiredTime 60, a read at 1,060,500 gives 60 (not expired) and a read at 1,061,000 gives
        // 61 (expired).
        long currentTime = System.currentTimeMillis();
        // 缓存过期时间单位为秒
        return ((currentTime - h5DataCacheModel.currentTime) / 1000) > h5DataCacheModel.expiredTime;
    }
}
