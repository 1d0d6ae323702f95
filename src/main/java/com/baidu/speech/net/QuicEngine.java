/*
 * Holds one process-wide Turbonet network engine and builds it through reflection. init reads the
 * static turbonetParams map, which getTurbonetParams fills with defaults and setTurbonetParams
 * merges caller entries into. It passes those values and fixed settings to the engine's Builder,
 * builds the engine and attaches a network-quality listener. The static preconnect, host and
 * address fields must be set before init, because their values reach the builder only then. Once
 * built, the engine backs host lookup in getDnsResult, on-demand quality stats and shutdownEngine;
 * the instance also keeps two ASR engines keyed by their current id.
 */
package com.baidu.speech.net;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.speech.asr.ASREngine;
import com.baidu.speech.utils.CommonParam;
import com.baidu.speech.utils.LogUtil;
import com.baidu.turbonet.net.TurbonetEngine;
import com.baidu.turbonet.net.WebSocket;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Turbonet Engine
 */
public final class QuicEngine {

    public final static String TAG = QuicEngine.class.getSimpleName();
    public static boolean USE_EXTERNAL_ENGINE = false;
    public final static int WEBSOCKETOPEN = 10;
    public final static int WEBSOCKETFAILURE = 12;
    public final static int WEBSOCKETCLOSE = 13;
    public final static int WEBSOCKETCLOSERROR = 14;
    public final static int WEBSOCKETMESSAGE = 21;
    /**
     * Read and written only through the static accessors below; setPreConnectHost also rebuilds
     * preConnectUrl from it.
     */
    public static String preConnectHost;
    // setting this to true tells the engine to use a test preconnect url
    public static boolean useTestUrl = false;
    /**
     * Copied into turbonetParams under addPreconnPrefixes on every getTurbonetParams call, so a
     * change here takes effect at the next init.
     */
    public static String preConnectUrl = "https://speech.example|2,https://quic-speech.example|1,";
    public static String quicHost = "quic-speech.example";

    /**
     * Shared static store of builder options; raw-typed, so each value must have the type init
     * casts it to (Boolean flags, String texts, Integer dnsStartDelay) or init fails inside its
     * catch.
     */
    public static HashMap turbonetParams = new HashMap();

    // Turbonet Engine 内部参数设置
    public static String TcpVipTB = "203.0.113.10";
    public static String TcpVipTN = "203.0.113.20";
    public static String QuicVipTB = "203.0.113.10";
    public static String QuicVipTN = "203.0.113.20";
    public static String[] protocol = new String[]{"websocket"};

    /**
     * Set once in the constructor; stays null if the engine class is not on the classpath, and
     * later reflective calls on it then throw into their own catch blocks.
     */
    public Class TurbonetEngineCls;
    /**
     * Null until init builds an engine or setTurbonetEngine injects one; a non-null value makes
     * init return at once.
     */
    public Object TurbonetEngineObj;
    /**
     * Becomes true only after every init step succeeds, and is reset only when the engine's
     * shutdown call succeeds.
     */
    public boolean hasInit;
    public String mCuid;
    public Context mContext;

    public final static int TYPE_ENGINE_LEFT = 1;// engine id for asrEngineLeft
    public final static int TYPE_ENGINE_RIGHT = 2;// engine id for asrEngineRight

    public String libraryPath;// 加速sdk so库文件

    public WebSocket mWebSocket;
    public String url_sn;

    public SampleNetworkQualityListener sampleNetworkQualityListener = null;

    public int reconnect = 3;

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    public static volatile QuicEngine mInstance;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static QuicEngine getInstance() {
        if (mInstance == null) {
            synchronized (QuicEngine.class) {
                if (mInstance == null) {
                    mInstance = new QuicEngine();
                }
            }
        }
        return mInstance;
    }

    public ASREngine asrEngineLeft;
    public ASREngine asrEngineRight;

    /**
     * Private so getInstance is the only way to obtain the engine holder.
     */
    private QuicEngine() {
        TurbonetEngineCls = null;
        TurbonetEngineObj = null;
        hasInit = false;
        mCuid = "";
        libraryPath = "";
        mWebSocket = null;
        sampleNetworkQualityListener = null;
        reconnect = 3;
        // 初始化 TurbonetEngineCls
        try {
            TurbonetEngineCls = Class.forName("com.baidu.turbonet.net.TurbonetEngine");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getPreConnectHost() {
        return preConnectHost;
    }

    public static void setPreConnectHost(String preHost) {
        preConnectHost = preHost;
        preConnectUrl = "https://" + preHost + "|2,https://quic-speech.example|1,";
    }

    /**
     * 获取加速quic encode之后的URL
     */
    public URL getTurbonetUrl(String url, boolean useQuic) throws MalformedURLException {
        URL resultUrl = null;
        if (useQuic) {
            URL oldUrl = new URL(url);
            String host = oldUrl.getHost();
            url = url.replace(host, quicHost) + "_qc";
            resultUrl = new URL(url);
        } else {
            resultUrl = new URL(url);
        }
        LogUtil.i(TAG, "getTurbonetUrl url=" + url + " ,isQuic=" + useQuic);
        return resultUrl;
    }

    public static HashMap getTurbonetParams() {
        // The flag keys and setForcedQuicHints are filled only when absent, so values stored
        // under them by setTurbonetParams reach init. addPreconnPrefixes and addBdnsBackupHosts
        // are overwritten on every call.
        if (!turbonetParams.containsKey("enableBaiduDns")) {
            turbonetParams.put("enableBaiduDns", true);
        }
        if (!turbonetParams.containsKey("enableQuic")) {
            turbonetParams.put("enableQuic", true);
        }
        if (!turbonetParams.containsKey("enablePreconn")) {
            turbonetParams.put("enablePreconn", true);
        }
        turbonetParams.put("addPreconnPrefixes", preConnectUrl);
        if (!turbonetParams.containsKey("setForcedQuicHints")) {
            turbonetParams.put("setForcedQuicHints", "quic-speech.example:443");
        }
        turbonetParams.put("addBdnsBackupHosts", "speech.example|" + TcpVipTB + ";" + TcpVipTN + "," +
                "quic-speech.example|" + QuicVipTB + ";" + QuicVipTN + "," +
                "test-speech.example|" + TcpVipTB + ";" + TcpVipTN + ",");
        return turbonetParams;
    }

    /**
     * Copies each caller entry into the static map, overwriting same-named keys; the caller's map
     * is not kept.
     */
    public void setTurbonetParams(HashMap turbonetParams) {
        for (String key : (Set<String>) turbonetParams.keySet()) {
            QuicEngine.turbonetParams.put(key, turbonetParams.get(key));
        }
    }

    public void setCuid(String cuid) {
        LogUtil.i(TAG, "cuid = " + cuid);
        mCuid = cuid;
    }

    public void setLibraryPath(String path) {
        libraryPath = path;
    }

    /**
     * Any id other than TYPE_ENGINE_RIGHT, including unknown ids, returns the left engine, which
     * may be null.
     */
    public ASREngine getAsrEngine(int id) {
        LogUtil.e(TAG, "getAsrEngine " + id);
        return id == TYPE_ENGINE_RIGHT ? asrEngineRight : asrEngineLeft;
    }

    /**
     * The slot is chosen by the engine's current id at call time; an engine whose id is neither 1
     * nor 2 is not stored, and a null argument throws.
     */
    public void setAsrEngine(ASREngine asrEngine) {
        LogUtil.e(TAG, "setAsrEngine id :" + asrEngine.getCurrentId());
        if (asrEngine.getCurrentId() == TYPE_ENGINE_LEFT) {
            this.asrEngineLeft = asrEngine;
        } else if (asrEngine.getCurrentId() == TYPE_ENGINE_RIGHT) {
            this.asrEngineRight = asrEngine;
        }

    }

    /**
     * Returns "" when no engine has been built or when the reflective resolveHost call fails for
     * any reason; otherwise returns whatever String the engine reports.
     */
    public String getDnsResult(String url) {
        String ipAddress = "";
        Object turbonetEngineObj = QuicEngine.getInstance().getTurbonetEngine();
        if (turbonetEngineObj != null) {
            try {
                LogUtil.d(TAG, "getDnsResult start:" + System.currentTimeMillis());

                Method resolveHost = TurbonetEngineCls.getDeclaredMethod("resolveHost",
                        String.class, boolean.class, int.class);
                ipAddress = (String) resolveHost.invoke(TurbonetEngineObj,
                        url, false, 500);
                LogUtil.d(TAG, "getDnsResult end:" + System.currentTimeMillis());
                LogUtil.d(TAG, "getDnsResult ipAddress:" + ipAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ipAddress;
    }

    /**
     * Locks on the instance, so a caller waits while init or shutdownEngine is running.
     */
    public Object getTurbonetEngine() {
        synchronized (this) {
            return TurbonetEngineObj;
        }
    }

    /**
     * Lets a caller supply an engine directly; init then returns without building one, and no
     * quality listener is attached.
     */
    public void setTurbonetEngine(Object turbonetEngine) {
        TurbonetEngineObj = turbonetEngine;
    }

    /**
     * 加速引擎初始化，设置加速相关参数
     *
     * @param context
     */

    public void init(Context context) {
        synchronized (this) {
            if (null != TurbonetEngineObj || null == context || hasInit) {
                return;
            }
            // Keeps the application context, not the caller's, so the long-lived singleton does
            // not hold an Activity.
            mContext = context.getApplicationContext();
            try {
                final Class TurbonetEngineConfig = Class.forName("com.baidu.turbonet.net.TurbonetEngine$Builder");
                final Object mTurbonetEngineConfig = TurbonetEngineConfig.getDeclaredConstructor(Context.class).newInstance(mContext);
                // getTurbonetParams has just filled any missing flag keys, so the null defaults below
                // apply only to keys it does not set.
                HashMap turbonetParams = getTurbonetParams();
                // A value stored under a flag key that is not a Boolean throws ClassCastException
                // here, which aborts the whole init through the outer catch.
                Boolean enableBaiduDns = turbonetParams.get("enableBaiduDns") == null ? true : (Boolean) turbonetParams.get("enableBaiduDns");
                Boolean enableQuic = turbonetParams.get("enableQuic") == null ? true : (Boolean) turbonetParams.get("enableQuic");
                Boolean enablePreconn = turbonetParams.get("enablePreconn") == null ? true : (Boolean) turbonetParams.get("enablePreconn");
                String setForcedQuicHints = (String) (turbonetParams.get("setForcedQuicHints") == null ? "quic-speech.example:443" : turbonetParams.get("setForcedQuicHints"));
                String addPreconnPrefixes = (String) (turbonetParams.get("addPreconnPrefixes") == null ? QuicEngine.preConnectUrl : turbonetParams.get("addPreconnPrefixes"));
                TurbonetEngineConfig.getDeclaredMethod("setAppName", String.class).invoke(mTurbonetEngineConfig, "vse");
                TurbonetEngineConfig.getDeclaredMethod("setAppVersion", String.class).invoke(mTurbonetEngineConfig, "1.0");
                TurbonetEngineConfig.getDeclaredMethod("setAppCuid", String.class).invoke(mTurbonetEngineConfig, mCuid);
                TurbonetEngineConfig.getDeclaredMethod("enableBaiduDns", boolean.class).invoke(mTurbonetEngineConfig, enableBaiduDns);
                TurbonetEngineConfig.getDeclaredMethod("enableQuic", boolean.class).invoke(mTurbonetEngineConfig, enableQuic);
                TurbonetEngineConfig.getDeclaredMethod("setForcedQuicHints", String.class).invoke(mTurbonetEngineConfig, setForcedQuicHints);
                TurbonetEngineConfig.getDeclaredMethod("enablePreconn", boolean.class).invoke(mTurbonetEngineConfig, enablePreconn);
                TurbonetEngineConfig.getDeclaredMethod("addPreconnPrefixes", String.class).invoke(mTurbonetEngineConfig, addPreconnPrefixes);
                TurbonetEngineConfig.getDeclaredMethod("enableNetworkQualityEstimator", boolean.class, String.class).invoke(mTurbonetEngineConfig, true, "");
                if (!TextUtils.isEmpty(libraryPath)) {
                    TurbonetEngineConfig.getDeclaredMethod("setLibraryName", String.class).invoke(mTurbonetEngineConfig, libraryPath);
                }
                if (!TextUtils.isEmpty(CommonParam.REQUEST_URL)) {
                    StringBuilder preconnectUrl = new StringBuilder();
                    preconnectUrl.append("https://");
                    preconnectUrl.append(CommonParam.REQUEST_URL);
                    preconnectUrl.append("|2,https://quic-speech.example|1,");
                    LogUtil.d(TAG, "addPreconnPrefixes:" + preconnectUrl.toString());
                    TurbonetEngineConfig.getDeclaredMethod("addPreconnPrefixes",
                            String.class).invoke(mTurbonetEngineConfig, preconnectUrl.toString());
                } else if (useTestUrl) {
                    TurbonetEngineConfig.getDeclaredMethod("addPreconnPrefixes",
                            String.class).invoke(mTurbonetEngineConfig, "https://test-speech.example|2,https://quic-speech.example|1,");
                } else {
                    TurbonetEngineConfig.getDeclaredMethod("addPreconnPrefixes",
                            String.class).invoke(mTurbonetEngineConfig, addPreconnPrefixes);
                }
                // Http DNS
                String bceHttpdnsAccountName = (String) turbonetParams.get("accountId");
                String bceHttpdnsSecretKey = (String) turbonetParams.get("dnsSecret");
                String bceHttpdnsService = (String) turbonetParams.get("dnsTag");
                int startDelay = turbonetParams.get("dnsStartDelay") == null ? 0 : (int) turbonetParams.get("dnsStartDelay");
                TurbonetEngineConfig.getDeclaredMethod("enableBceHttpDns", String.class, String.class, String.class).invoke(
                        mTurbonetEngineConfig, bceHttpdnsAccountName, bceHttpdnsSecretKey, bceHttpdnsService);
                TurbonetEngineConfig.getDeclaredMethod("setHttpDnsStartDelay", int.class).invoke(
                        mTurbonetEngineConfig, startDelay);
                // Proxy
                if (!TextUtils.isEmpty(CommonParam.AGENT_URL)) {
                    try {
                        URL url = new URL(CommonParam.AGENT_URL);
                        String host = InetAddress.getByName(url.getHost()).getHostAddress();
                        int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
                        TurbonetEngineConfig.getDeclaredMethod("setProxyForApp", Proxy.Type.class, String.class, int.class).invoke(
                                mTurbonetEngineConfig, Proxy.Type.HTTP, host, port);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // customized configuration
                String baiduCustomizeConfig = "{" +
                        "  \"conn\": {" +
                        "    \"preconnect_first_start_delay\": 500," +
                        "    \"maintain_check_interval\": 7210," +
                        "  }," +
                        "  \"bdns\": {" +
                        "    \"label\": \"vse\"," +
                        "    \"force_http_dns_to_v2\": true," +
                        "  },"+
                        "\"ssl\": {" +
                        "\"zero_rtt_enabled\": false," +
                        "}," +
                        "  \"nq\": {" +
                        "     \"network_quality_enabled\": true," +
                        "     \"watch_all\": true," +
                        "     \"rejudge_interval_sec\": 10," +
                        "     \"weak_window_sec\": 30," +
                        "     \"weak_min_cnt\": 10," +
                        "     \"probe_enabled\": false," +
                        "     \"weak_policy_tcp_retrans_enable\": true," +
                        "     \"weak_policy_tcp_retrans_percentage\": 30," +
                        "     \"weak_policy_tcp_recv_len_enable\": false," +
                        "     \"weak_policy_http_ttfb_enable\": true," +
                        "     \"weak_policy_http_ttfb_threshold_ms\": 800," +
                        "     \"weak_policy_http_ttfb_percentage\": 30," +
                        "     \"weak_policy_tcp_rtt_enable\": true," +
                        "     \"weak_policy_tcp_rtt_threshold_ms\": 500," +
                        "     \"weak_policy_tcp_rtt_percentage\": 30," +
                        "     \"debug_log\": false," +
                        "  }," +
                        "}";
                TurbonetEngineConfig.getDeclaredMethod("applyBaiduConfiguration", String.class).invoke(
                        mTurbonetEngineConfig, baiduCustomizeConfig);
                // Built from the same four static address fields as getTurbonetParams, so they
                // must be set before init to take effect.
                TurbonetEngineConfig.getDeclaredMethod("addBdnsBackupHosts",
                        String.class).invoke(mTurbonetEngineConfig, "speech.example|" + TcpVipTB + ";" + TcpVipTN + "," +
                                "quic-speech.example|" + QuicVipTB + ";" + QuicVipTN + "," +
                                "test-speech.example|" + TcpVipTB + ";" + TcpVipTN + ",");
                // The engine is stored before the listener steps, so a later failure leaves
                // TurbonetEngineObj set with hasInit false, and the next init returns early.
                TurbonetEngineObj = TurbonetEngineConfig.getDeclaredMethod("build").invoke(mTurbonetEngineConfig);
                // 设置网络质量变化监听接口
                ExecutorService NQExecutor = Executors.newSingleThreadExecutor();
                try {
                    sampleNetworkQualityListener = new SampleNetworkQualityListener(NQExecutor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the listener could not be created, init still succeeds but skips the QUIC
                // interceptor and the quality listener, and onNetworkQualityStats does nothing.
                if (sampleNetworkQualityListener != null) {
                    ((TurbonetEngine) TurbonetEngineObj).startAltQuicInterceptor();
                    ((TurbonetEngine) TurbonetEngineObj).addNetworkQualityListener(sampleNetworkQualityListener);
                }
                LogUtil.d(TAG, "turbonet init successfully");
                hasInit = true;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "turbonet lib init failed ");
            }
        }
    }

    /**
     * 请求即时网络质量
     */

    public void onNetworkQualityStats() {
        // Works only after init has built both the engine and the listener; otherwise the request
        // is silently skipped.
        if (TurbonetEngineObj != null && sampleNetworkQualityListener != null) {
            ((TurbonetEngine) TurbonetEngineObj).getNetworkQualityStats(sampleNetworkQualityListener);
        }
    }

    /**
     * Clears the engine reference even when the shutdown call throws, so later getTurbonetEngine
     * calls return null in both cases.
     */
    public void shutdownEngine() {
        synchronized (this) {
            if (TurbonetEngineObj == null) {
                return;
            }
            try {
                TurbonetEngineCls.getDeclaredMethod("shutdown").invoke(TurbonetEngineObj);
                hasInit = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            TurbonetEngineObj = null;
        }
    }

}
