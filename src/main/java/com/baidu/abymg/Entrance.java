/*
 * Gates native-library-backed decryption, tokens and requests behind one shared static init state.
 * Callers either call init (or initInner, which first sets TagConfig values), which starts a
 * thread that waits five seconds, runs initSync and fetches a token, or call decrypt,
 * getTokenWithoutReport, secRequest or sign directly, which run initSync themselves while initFlag
 * is still 0. These entry points then check the "sw" switch in the "ymg_tags" preferences, which
 * disable and enable toggle, and a TagCounter check. When a check fails they fall back to a
 * DeviceRiskHelper token, an empty result or a plain request. Tokens come from native nonce and
 * token calls fed by values kept in the "ymg_vars" preferences.
 */
package com.baidu.abymg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.baidu.abymg.nativeutil.NativeUtil;
import com.baidu.abymg.types.RespResult;
import com.baidu.abymg.types.Response;

import app.device.DeviceInfoCollector;
import app.device.DeviceRiskHelper;
import http.HttpRequester;
import report.TokenReporter2;
import app.tagcache.TagConfig;
import app.tagcache.TagCounter;

import java.util.Map;

public class Entrance {

    /**
     * Shared init state: 0 means not tried yet, 1 means the native library is ready, and -1 means
     * it failed or was turned off. The lazy entry points only call initSync while the value is 0,
     * so once it is -1 they never retry.
     */
    public static int initFlag;

    public static String ak = "";

    private Entrance() {}

    /**
     * Returns success false with an empty body unless init succeeded, the switch is on and
     * TagCounter.isActivePrimary is false. A native result of zero bytes, or an exception, also
     * leaves that failure result.
     */
    public static RespResult decrypt(Context ctx, byte[] respData) {
        RespResult r = new RespResult(false, new byte[0]);

        if (0 == initFlag) {
            initSync(ctx);
        }

        if (-1 == initFlag) {
            return r;
        }

        // The "sw" key defaults to 1, so the switch counts as on until disable writes 0.
        if (1 != ctx.getSharedPreferences("ymg_tags", Context.MODE_PRIVATE).getInt("sw", 1)) {
            return r;
        }
        if (TagCounter.isActivePrimary(ctx)) {
            return r;
        }
        try {
            byte[] data = NativeUtil.decryptBody(ctx, respData);
            if (0 == data.length) {
                return r;
            }
            r.setSuccess(true);
            r.setResp(data);
        } catch (Exception ignore) {
        }
        return r;
    }

    /**
     * apply writes to disk in the background, but later reads in this process already see 0.
     */
    public static void disable(Context context) {
        SharedPreferences p = context.getSharedPreferences("ymg_tags", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putInt("sw", 0);
        e.apply();
    }

    public static void enable(Context context) {
        SharedPreferences p = context.getSharedPreferences("ymg_tags", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putInt("sw", 1);
        e.apply();
    }

    /**
     * Same as sign with empty data, so the token is also reported through TokenReporter2.
     */
    public static String getToken(Context context) {
        return sign(context, "");
    }

    /**
     * Same steps as sign, but the token is not reported. For example, a native result of "1004" is
     * passed to buildToken rather than returned raw.
     */
    public static String getTokenWithoutReport(Context context) {
        if (0 == initFlag) {
            initSync(context);
        }

        if (-1 == initFlag) {
            return DeviceRiskHelper.buildToken(context, "1001");
        }

        try {
            if (1 != context.getSharedPreferences("ymg_tags", Context.MODE_PRIVATE).getInt("sw", 1)) {
                return DeviceRiskHelper.buildToken(context, "1002");
            }
            if (TagCounter.isActivePrimary(context)) {
                return DeviceRiskHelper.buildToken(context, "1003");
            }

            String dtk = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("i", "");
            String btk = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("b", "");
            String r = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("r", "");
            String f = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("f", "");
            String n = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("n", "");

            // The stored nonce "n" goes into the native call and the returned nonce replaces it,
            // so the next call builds on this one.
            String nn = NativeUtil.genOrUpdateNonce(context, "", dtk, btk, r, f, n);
            // save nn to sp
            SharedPreferences.Editor e = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
            e.putString("n", nn);
            e.apply();

            String abtk = NativeUtil.genAbtk(context, dtk, btk, r, f, nn);

            // The codes 1004 and 1005 and an empty string are turned into DeviceRiskHelper tokens;
            // any other native result is returned as it is.
            if ("1004".equals(abtk) || "1005".equals(abtk)) {
                abtk = DeviceRiskHelper.buildToken(context, abtk);
            }

            if ("".equals(abtk)) {
                abtk = DeviceRiskHelper.buildToken(context, "1006");
            }
            return abtk;
        } catch (Exception e) {
            return DeviceRiskHelper.buildToken(context, "1007");
        }
    }

    /**
     * Any supported ABI listed in EmulatorAbiList stops init; for example, a device reporting
     * "x86_64" sets initFlag to -1 and returns -1. A key that differs from the compared literal
     * also returns -1. A return of 1 only means the background thread was started, not that init
     * finished.
     */
    public static int init(Context context, String key) {
        try {
            EmulatorAbiList list = new EmulatorAbiList();
            for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
                if (list.contains(Build.SUPPORTED_ABIS[i])) {
                    initFlag = -1;
                    return -1;
                }
            }
            ak = key;

            if (!"YOUR_APP_KEY".equals(ak)) {
                initFlag = -1;
                return -1;
            }

            new Thread(() -> delayedInit(context)).start();
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Values are read with toString, so strings or numbers both work, and absent keys leave the
     * TagConfig defaults. A non-numeric value for one of the three integer keys throws
     * NumberFormatException out of this method before init runs.
     */
    public static int initInner(Context context, String appKey, Map map) {
        Object o;
        o = map.get("riskURL");
        if (o != null) {
            TagConfig.serverUrl = o.toString();
        }
        o = map.get("debug");
        if (o != null) {
            TagConfig.debugLogging = Boolean.parseBoolean(o.toString());
        }
        o = map.get("degradeTime");
        if (o != null) {
            TagConfig.expireMs = Integer.parseInt(o.toString());
        }
        o = map.get("postTime");
        if (o != null) {
            TagConfig.intervalMs = Integer.parseInt(o.toString());
        }
        o = map.get("degradeCount");
        if (o != null) {
            TagConfig.maxCount = Integer.parseInt(o.toString());
        }
        return init(context, appKey);
    }

    /**
     * The class lock keeps concurrent lazy callers from loading the native library twice, and a
     * flag already at 1 returns at once. This path checks TagCounter.isActiveSecondary, while the
     * other entry points check isActivePrimary.
     */
    public static void initSync(Context ctx) {
        synchronized (Entrance.class) {
            if (1 == initFlag) {
                return;
            }
            try {
                if (1 != ctx.getSharedPreferences("ymg_tags", Context.MODE_PRIVATE).getInt("sw", 1)) {
                    initFlag = -1;
                    return;
                }
                if (TagCounter.isActiveSecondary(ctx)) {
                    initFlag = -1;
                    return;
                }
                if (1 != NativeUtil.initNativeLib(ctx)) {
                    initFlag = -1;
                    return;
                }
                initFlag = 1;
            } catch (Exception ignore) {
                initFlag = -1;
            }
        }
    }

    /**
     * Runs off the caller's thread. After 5000 ms it initializes and calls getToken, which also
     * reports the token; an interrupt or any exception is swallowed.
     */
    private static void delayedInit(Context ctx) {
        try {
            Thread.sleep(5000L);
            initSync(ctx);
            getToken(ctx);
        } catch (Exception ignore) {
        }
    }

    public static void onDestroy() {
    }

    /**
     * Failed checks here do not end the call; they only clear doInner, so the request is still
     * sent with doInner false. If the first request throws, the method returns null.
     */
    public static Response secRequest(Context ctx, String url, String data, Map<String, String> headers,
                                      String method, String contentType, boolean retry) {
        if (0 == initFlag) {
            initSync(ctx);
        }

        boolean doInner = true;
        if (-1 == initFlag) {
            doInner = false;
        }

        if (TagCounter.isActivePrimary(ctx)) {
            doInner = false;
        }

        if (1 != ctx.getSharedPreferences("ymg_tags", Context.MODE_PRIVATE).getInt("sw", 1)) {
            doInner = false;
        }
        Response response = null;
        try {
            HttpRequester requester = new HttpRequester();
            response = requester.request(ctx, url, data, headers, method, contentType, doInner);
            boolean success = DeviceRiskHelper.processResponse(ctx, response);
            // The retry resends once with doInner false. Its response replaces the first
            // response.
            if (doInner && !success && retry) {
                response = requester.request(ctx, url, data, headers, method, contentType, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Only writes into DeviceInfoCollector.extras, so it works before init.
     */
    public static void setID(String k, String v) {
        DeviceInfoCollector.extras.put(k, v);
    }

    /**
     * The data string is used only as input to the nonce update; the returned token does not take
     * it directly.
     */
    public static String sign(Context context, String data) {
        if (0 == initFlag) {
            initSync(context);
        }

        if (-1 == initFlag) {
            return DeviceRiskHelper.buildToken(context, "1001");
        }

        try {
            if (1 != context.getSharedPreferences("ymg_tags", Context.MODE_PRIVATE).getInt("sw", 1)) {
                return DeviceRiskHelper.buildToken(context, "1002");
            }

            if (TagCounter.isActivePrimary(context)) {
                return DeviceRiskHelper.buildToken(context, "1003");
            }

            String didToken = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("i", "");
            String btoken = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("b", "");
            String r = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("r", "");
            String f = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("f", "");
            String n = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).getString("n", "");

            String nn = NativeUtil.genOrUpdateNonce(context, data, didToken, btoken, r, f, n);
            // save nn
            SharedPreferences.Editor e = context.getSharedPreferences("ymg_vars", Context.MODE_PRIVATE).edit();
            e.putString("n", nn);
            e.apply();

            String abtk = NativeUtil.genAbtk(context, didToken, btoken, r, f, nn);

            if ("1004".equals(abtk) || "1005".equals(abtk)) {
                abtk = DeviceRiskHelper.buildToken(context, abtk);
            }

            if ("".equals(abtk)) {
                abtk = DeviceRiskHelper.buildToken(context, "1006");
            }

            // Only the success path, including the converted failure codes, reaches the report;
            // the earlier fallbacks and the exception path return without reporting.
            TokenReporter2.report(context, abtk);
            return abtk;
        } catch (Exception e) {
            return DeviceRiskHelper.buildToken(context, "1007");
        }
    }
}
