/*
 * Base for the request classes in this package. Each subclass gives its URL and starts its
 * parameters from buildCommonParams, which gathers screen, version, channel, network, device and
 * launch data into a new HashMap. Subclasses then add their own keys. putSign and putChannelKey
 * write into a map the caller passes in. The enableEncode flag decides whether values wrapped in
 * encodeParam are URL-encoded, and getCommonParams always passes true. joinParams flattens the
 * common map into a query string.
 */
package app.request.naapi;

import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.commondialog.FreeDownloadPrivilege;
import app.commondialog.UserStateManager;
import app.config3.PageTracker;
import app.net.check.NetVerifyManager;
import app.stat2.StatisticsApi;
import app.util5.PrefsStore;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Util;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import stats2.ProtocolManager;

/**
 * 请求基类
 */
public abstract class NaapiRequestBase {

    /**
     * Full endpoint address; subclasses build it from configured hosts and paths or from fixed
     * URLs.
     */
    public abstract String getUrl();

    /**
     * The request's parameters; by default the common parameters alone.
     */
    public Map<String, String> getParams() {
        return getCommonParams();
    }

    /**
     * Keeps the last ten characters of time and uses the current epoch milliseconds when time is
     * null or empty. For example, 1234567890123 gives 4567890123. The input must have at least ten
     * characters for the substring to work.
     */
    public String getTimestampSuffix(String time) {
        if (TextUtils.isEmpty(time)) {
            time = String.valueOf(System.currentTimeMillis());
        }
        LogUtils2.d("NaapiRequestActionBase", "getIlleageTime:before:" + time);

        String timestamp = time.substring(time.length() - 10);
        LogUtils2.d("NaapiRequestActionBase", "getIlleageTime:after:" + timestamp);
        return timestamp;
    }

    /**
     * A logged-in user with a non-empty BDUSS gets it under "BDUSS". A logged-out user gets an
     * empty "BDUSS" value. A logged-in user with no BDUSS gets an empty map.
     */
    public static Map<String, String> getLoginParams() {
        Map<String, String> map = new HashMap<>();
        String bduss = ProtocolManager.getInstance().getLoginProvider().getBduss();
        boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
        if (isLogin) {
            if (!TextUtils.isEmpty(bduss)) {
                map.put("BDUSS", bduss);
            }
        } else {
            map.put("BDUSS", "");
        }


        return map;
    }

    /**
     * Copies the stored "userinfo_id" preference into channel_key, or an empty string when nothing
     * is stored.
     */
    public void putChannelKey(Map<String, String> map) {
        String channelKey = PrefsStore.getInstance(WKApplication.instance()).getString("userinfo_id", "");
        map.put("channel_key", channelKey);
    }


    /**
     * Writes the current milliseconds as "time". It then writes an MD5 "sign" over a fixed prefix,
     * the version name, BDUSS (empty when absent), the "3_"-prefixed channel id, the statistics
     * cuid, the last ten digits of that time and a fixed suffix. Changing any part or its order
     * changes the hash.
     */
    public void putSign(Map<String, String> map) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        map.put("time", timestamp);
        String channelId = "3_" + ChannelHelper.getInstance(WKApplication.instance()).getChannelId();
        String uId = ProtocolManager.getInstance().getLoginProvider().getBduss();
        uId = TextUtils.isEmpty(uId) ? "" : uId;

        String verCode = DeviceUtils2.getVersionName(WKApplication.instance());
        String tid = StatisticsApi.getCuid(WKApplication.instance());
        // The same timestamp already stored under "time" is reused here, so both values come from
        // one clock read.
        String illeageTime = getTimestampSuffix(timestamp);
        String verifyText = "113" + verCode + uId + channelId + tid + illeageTime + "SIGN_SALT_PLACEHOLDER";
        LogUtils2.d("NaapiRequestActionBase", "putSignTMap");
        String sign = Md5Util.md5(verifyText);
        map.put("sign", sign);
    }


    /**
     * 构建通用参数
     */
    public static Map<String, String> getCommonParams() {
        return buildCommonParams(true);
    }

    /**
     * Each call builds a new map, so callers can add keys without affecting other requests.
     */
    public static Map<String, String> buildCommonParams(boolean enableEncode) {
        Map<String, String> map = new HashMap<String, String>();

        Application ctx = WKApplication.instance();
        int dwidth = DeviceUtils2.getScreenWidth(ctx);
        int dheight = DeviceUtils2.getScreenHeight(ctx);
        String versionName = DeviceUtils2.getVersionName(ctx);

        // ua is "bd", width and height, followed by the model, version name and OS release when
        // each is non-empty, all joined by underscores. For example: bd_1080_2340_Pixel7_5.2.0_14.
        ArrayList<String> uaList = new ArrayList<String>();
        uaList.add("bd");
        uaList.add("" + dwidth);
        uaList.add("" + dheight);
        String mobileModel = Build.MODEL;
        if (!TextUtils.isEmpty(mobileModel)) {
            // Spaces and ampersands are removed so the model cannot add extra separators to ua or
            // to an &-joined query.
            mobileModel = mobileModel.replace(" ", "").replace("&", "");
            uaList.add(mobileModel);
        }

        if (!TextUtils.isEmpty(versionName)) {
            uaList.add(versionName);
        }
        String osVersion = Build.VERSION.RELEASE;

        if (!TextUtils.isEmpty(osVersion)) {
            uaList.add(osVersion);
        }

        ChannelHelper utils = ChannelHelper.getInstance(ctx);

        map.put("from", encodeParam("3_" + utils.getChannelId(), enableEncode));
        map.put("ua", encodeParam(StringFormatUtils.joinWithSeparator(uaList, "_"), enableEncode));
        // app_ua gets the stripped model, or the raw Build.MODEL value when that value is empty.
        map.put("app_ua", encodeParam(mobileModel, enableEncode));
        // screen puts height before width, the reverse of ua: 2340_1080 for a 1080 by 2340
        // display.
        map.put("screen", encodeParam("" + dheight + "_" + dwidth, enableEncode));
        map.put("Bdi_bear", encodeParam(NetworkUtils2.getDetailedNetworkType(WKApplication.instance()), enableEncode));
        map.put("nettype", encodeParam(NetworkUtils2.getNetworkTypeName(WKApplication.instance()), enableEncode));
        map.put("app_ver", encodeParam(versionName, enableEncode));
        map.put("sys_ver", encodeParam(osVersion, enableEncode));

        // These fixed identifiers are never passed through encodeParam.
        map.put("pid", "1");
        map.put("bid", "1");
        map.put("opid", "wk_na");
        // The OAID is read once for hw_oaid and again for oaid. Each key is set only when its own
        // read is non-empty.
        String oaid = DeviceUtils2.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            map.put("hw_oaid", oaid);
        }
        String oaid2 = DeviceUtils2.getOaid();
        if (!TextUtils.isEmpty(oaid2)) {
            map.put("oaid", oaid2);
        }
        String aid = DeviceUtils2.getAid();
        if (!TextUtils.isEmpty(aid)) {
            map.put("c3_aid", aid);
        }
        map.put("fr", encodeParam("3", enableEncode));

        // cuid and signCuid are added only when mainPageEnabled is set. signCuid hashes the raw
        // cuid, not the encoded one, between a fixed prefix and suffix.
        if (WKConfig.getInstance().mainPageEnabled) {
            String cuid = encodeParam(StatisticsApi.getCuid(ctx), enableEncode);
            LogUtils2.print("----------------通用参数验证cuid----cuid——encode-获取cuid:" + cuid);
            map.put("cuid", cuid);
            String cuidSign = Md5Util.md5("113" + StatisticsApi.getCuid(ctx) + "CUID_SALT_PLACEHOLDER");
            map.put("signCuid", cuidSign);
            LogUtils2.d("权限排查","--------------------1--权限排查 ：0");
        }

        //WK渠道号
        map.put("channel", utils.getChannelId());
        // channel and wapRefer are stored unencoded. channel is the bare channel id, while "from"
        // carries it with the "3_" prefix.
        map.put("wapRefer", WKConfig.getInstance().wapRefer);
        // Launch values are optional, so any exception from the host provider is swallowed and the
        // rest of the map is still built.
        try {
            //启动入口
            String launchRefer = ProtocolManager.getInstance().getHostProvider().getLaunchRefer();
            if (!TextUtils.isEmpty(launchRefer)) {
                map.put("launchRefer", launchRefer);
            }
            //渠道参数
            String launchSource = ProtocolManager.getInstance().getHostProvider().getLaunchSource();
            if (!TextUtils.isEmpty(launchSource)) {
                map.put("launchSource", launchSource);
            }
        } catch (Exception e) {
        }

        map.put("channelType", FreeDownloadPrivilege.getInstance().getAutoChannelType());
        map.put("wk_New_Behavior", UserStateManager.getInstance().getUserStateCode());

        map.put("vendor", Build.MANUFACTURER);
        // phone_model is always encoded with Uri.encode, whatever enableEncode says.
        map.put("phone_model", Uri.encode(Build.MODEL));
        map.put("api_level", Build.VERSION.SDK_INT + "");
        map.put("density", "" + DeviceUtils2.getDensityDpi(ctx));

        //上报渠道号
        if (!TextUtils.isEmpty(PageTracker.source)) {
            map.put("package_id", PageTracker.source);
        }

        // fourth_category is encoded even when enableEncode is false.
        if (!TextUtils.isEmpty(PageTracker.scene)) {
            map.put("fourth_category", encodeParam(PageTracker.scene, true));
        }

        //发送手机性能分
        map.put("device_score", String.valueOf(PageTracker.scrollRatio));
        //发送手机档位
        map.put("device_level", PageTracker.loadState);

        NetVerifyManager.getInstance();
        return map;
    }

    /**
     * Joins the common entries as key=value pairs separated by "&", with no leading "&". The order
     * follows HashMap iteration, so it is unspecified. With enableEncode false, values are joined
     * raw.
     */
    public static String joinParams(boolean enableEncode) {
        int i = 0;
        String paramString = "";
        for (Map.Entry<String, String> entry : buildCommonParams(enableEncode).entrySet()) {
            i++;
            if (i == 1) {
                paramString = entry.getKey() + "=" + entry.getValue();
            } else {
                paramString = paramString + "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        return paramString;
    }

    /**
     * With enableEncode false, the content is returned unchanged.
     */
    public static String encodeParam(String content, boolean enableEncode) {
        return enableEncode ? FileNameUtils.urlEncode(content) : content;
    }
}
