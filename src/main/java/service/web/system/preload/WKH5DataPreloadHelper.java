/*
 * Prepares the inputs that H5 data preloading uses. Bridge parameters become string maps, and the
 * string-map form feeds the key generator. That generator hashes a URL with its sorted query
 * parameters into an MD5 key. The API-entry overload drops hyphen-marked parameters first and then
 * hands off to the URL overload. User and common parameter maps come from app-wide singletons.
 */
package service.web.system.preload;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import stats2.ProtocolManager;

import service.interfaces.ServiceTransfer;

public class WKH5DataPreloadHelper {

    public static final String TAG = "WKH5DataPreload";

    @NonNull
    public Map<String, String> convertParams(Map<String, Object> bridgeParams) {
        // Each value is converted with toString and null values stay null. A null or empty input
        // gives an empty map, never null.
        Map<String, String> params = new HashMap<>();
        if (bridgeParams != null && bridgeParams.size() > 0) {
            for (Map.Entry<String, Object> entry : bridgeParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : null);
            }
        }

        return params;
    }

    @NonNull
    public String generatorApiPreloadDataUniqueKey(@NonNull String url, Map<String, String> params) {
        // With no params, only the bare URL is hashed.
        String paramString = url;
        if (params != null) {
            // The natural-order TreeMap makes the hashed URL independent of insertion order: {b=2,
            // a=1} and {a=1, b=2} reach the parser as a then b. A null key makes compareTo throw.
            Map<String, String> namedParam = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
            namedParam.putAll(params);
            WKH5DataPreloadParsers.URLParser parser = WKH5DataPreloadParsers.URLParser.fromUrl(url);
            parser.appendQueryParameters(namedParam);
            paramString = parser.url;
        }

        return Md5Utils.md5String(paramString, true);
    }

    @NonNull
    public String generatorApiPreloadDataUniqueKey(@NonNull WKH5DataPreloadConfigEntity.APIEntity api, Map<String, String> params) {
        // The removal changes the caller's map in place. api.params is iterated without a null
        // check, so it must be non-null whenever url is non-empty and params is given.
        if (!TextUtils.isEmpty(api.url) && params != null) {
            // Parameters whose configured key carries a hyphen are left out of the key
            for (JSONObject jObject : api.params) {
                String key = jObject.getString("key");
                if (WKH5DataPreloadParsers.ApiConfigParser.paramKeyContainsHyphen(key)) {
                    params.remove(WKH5DataPreloadParsers.ApiConfigParser.getParamKeyWithoutHyphen(key));
                }
            }
        }

        return generatorApiPreloadDataUniqueKey(api.url, params);
    }

    @NonNull
    public Map<String, String> getUserInfo() {
        Map<String, String> userInfo = new HashMap<>();
        // Both values come from the same VIP check: a VIP gets isVip "1" and payType "2", anyone
        // else gets "0" and "1".
        userInfo.put("isVip", WKConfig.getInstance().isVip() ? "1" : "0");
        userInfo.put("payType", WKConfig.getInstance().isVip() ? "2" : "1");

        return userInfo;
    }

    @NonNull
    public Map<String, String> getCommonParams() {
        return ServiceTransfer.$().getBaseApi().getCommonParamsMap();
    }

    @NonNull
    public Map<String, String> getNACommonParams() {
        // The two extra entries go into the map that getCommonParams returned, not into a new map.
        final Map<String, String> commonParams = getCommonParams();
        commonParams.put("isIOS", "0");
        commonParams.put("docHistoryString",ProtocolManager.getInstance().getHostProvider().isTrueDefault());

        return commonParams;
    }

    public String getDebugUrl(@NonNull String url) {
        return url;
    }

    public boolean isValidUrl(@NonNull String url) {
        // An empty string fails before the regex runs. Any other string must match Android's
        // WEB_URL pattern in full.
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

}
