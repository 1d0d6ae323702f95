/*
 * Configures and drives a native OTA service through JNI. start loads the native library, opens
 * its network, stores the listener and applies the JSON config, which builds the download
 * directory and passes path, pid, module, URL, device id, platform and algorithm versions to
 * native code. Only when that config succeeds does the static initialized flag turn true;
 * cancelDownload, checkLocalStatus, scheduleCheck, stop and the error, external, log and interval
 * setters return early until then. scheduleCheck runs the start task on the single-thread executor
 * when the interval has passed and posts message 100001, which OtaHandler keeps re-posting; stop
 * removes those messages and cancels the download.
 */
package ota.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.algota.IOTAEventListener;
import com.baidu.algota.OtaServiceJNI;
import ota.AppConfigManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util3.DeviceIdProvider;
import app.util3.SharedPrefsUtil;
import app.util3.DeviceInfoUtil;

public class OtaManager {

    public static final String TAG = "b";

    public Context context;
    public Handler handler;

    public ExecutorService executor;
    /**
     * Static and set only by a successful start; stop does not clear it, so the guarded calls keep
     * acting after a stop.
     */
    public static boolean initialized = false;

    public static OtaManager instance;

    public Runnable startTask;

    public String version;
    public String appVersion;
    public String otaDir;

    public static IOTAEventListener listener;
    /**
     * Defaults to 180000 ms; it is static, so OtaHandler reads the latest value on every re-post.
     */
    public static int intervalMillis  = 3 * 60 * 1000;

    public static AppConfigManager callback;

    /**
     * Collects app_version, location and later setExternal pairs; setExternal sends the whole
     * object to native code each time.
     */
    public JSONObject params;

    /**
     * Maps each configured algorithm name to its type; a repeated name keeps the last type.
     */
    public HashMap algorithmTypes;

    public OtaManager() {
        version = "1.0.2";
        params = new JSONObject();
        algorithmTypes = new HashMap();

        executor = Executors.newSingleThreadExecutor();
        handler = new OtaHandler(this, Looper.getMainLooper());
        startTask = new OtaStartTask(this);
    }

    public static String getTag() {
        return TAG;
    }

    public static ExecutorService getExecutor(OtaManager manager) {
        return manager.executor;
    }

    public static int getIntervalMillis() {
        return intervalMillis;
    }

    public static Handler getHandler(OtaManager manager) {
        return manager.handler;
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static OtaManager getInstance() {
        if (instance == null) {
            instance = new OtaManager();
        }
        return instance;
    }

    /**
     * 取消下载。未初始化时返回 -1，否则返回底层取消下载的结果。
     */
    public int cancelDownload() {
        if (!initialized) {
            return -1;
        }
        int ret = OtaServiceJNI.nativeCancelDownloader();
        return ret;
    }

    public void checkLocalStatus() {
        if (!initialized) {
            return;
        }
        OtaServiceJNI.nativeCheckLocalOtaStatus();
    }

    /**
     * Returns false on an empty root or module, a failed mkdirs, a nonzero native result or a
     * JSONException; native settings made before the failure stay applied.
     */
    public final boolean applyConfig(JSONObject jsonObject) {
        try {
            appVersion = jsonObject.optString("app_version");
            params.put("app_version", appVersion);

            String extLocation = jsonObject.optString("location");
            if (!extLocation.isEmpty()) {
                params.put("location", extLocation);
            }

            String otaRoot = jsonObject.optString("ota_root");
            String basePath = jsonObject.optString("ota_module");
            // optInt yields 0 when pid is absent, so mPid is never empty and the check below only
            // rejects an empty root or module.
            String mPid = String.valueOf(jsonObject.optInt("pid"));
            int result;

            if (otaRoot.isEmpty() || basePath.isEmpty() || mPid.isEmpty()) {
                return false;
            }

            // Adds a missing slash: root "/data/ota", module "alg" and pid 12 become
            // "/data/ota/alg" here and "/data/ota/alg/12/" further down.
            if (!otaRoot.endsWith("/") && otaRoot.length() > 0) {
                otaDir = otaRoot + "/";
                otaRoot = otaDir;
            }

            otaDir = otaRoot + basePath;
            File file = new File(otaDir);
            if (!file.exists()) {
                boolean isCreateOK = file.mkdirs();
                if (!isCreateOK) {
                    return isCreateOK;
                }
                // Readable and executable by everyone, writable only by the owner; the pid
                // directory below gets the same modes.
                file.setReadable(true, false);
                file.setWritable(true, true);
                file.setExecutable(true, false);
            }

            otaDir += "/" + mPid + "/";
            file = new File(otaDir);
            if (!file.exists()) {
                boolean isCreateOK = file.mkdirs();
                if (!isCreateOK) {
                    new StringBuilder().append("create filePath: ").append(otaDir).append(" failed");

                    return isCreateOK;
                }
                new StringBuilder().append("create ota=").append(isCreateOK).append(", path=").append(file.getPath());
                file.setReadable(true, false);
                file.setWritable(true, true);
                file.setExecutable(true, false);
            }

            /*
             * 设置OTA 下载保存目录
             */
            result = setPath(otaDir);
            // A nonzero status from the native path setter stops configuration before pid, URL or
            // algorithms are sent.
            if (result != 0) {
                return false;
            }

            /**
             * 设置 pid、模块、url、cuid 和平台等OTA参数
             */
            setPid(jsonObject.getInt("pid"));

            // The setPid call above uses getInt, which throws a JSONException for an absent pid,
            // so such a config fails after its "0" directory was already made.
            OtaServiceJNI.nativeSetModule(jsonObject.optString("ota_module"));

            // Falls back to the default update URL when ota_url is absent.
            setUrl(jsonObject.optString("ota_url", "https://upl.baidu.com/ota/update"));

            String deviceID = DeviceIdProvider.getDeviceId(context);
            setCuid(deviceID);

            String platform = DeviceInfoUtil.getPlatformLabel();
            setPlatform(platform);

            JSONArray jsonArray = jsonObject.optJSONArray("ota_algorithms");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject alg = jsonArray.optJSONObject(i);
                    String algName = alg.optString("name");
                    String algVersion = alg.optString("version");
                    algorithmTypes.put(algName, alg.optInt("type"));

                    new StringBuilder().append("algorithm, name = ").append(algName).append(", version = ").append(algVersion);

                    // Stops at the first algorithm the native side rejects; algorithms set before
                    // it remain set.
                    result = setAlgorithmType(algName, algVersion);
                    if (result != 0) {
                        return false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public final void initNetwork() {
        OtaServiceJNI.nativeInitNetwork();
    }

    /**
     * 设置相关的参数，进行OTA的初始化。
     * @return True if successful, otherwise false.
     */
    public boolean start(Context context, JSONObject jsonObject, IOTAEventListener otaListener, AppConfigManager config) {
        new StringBuilder().append("params=").append(jsonObject.toString());
        this.context = context;
        // Kept in a static field, so it is shared by every instance.
        callback = config;

        boolean result = true;
        // A failed library load or network init is only printed; start still stores the listener
        // and applies the config, so its result depends on applyConfig alone.
        try {
            // 1. init ota
            initOta();
        } catch (Throwable e) {
            new StringBuilder().append("error=").append(e.getMessage());
            e.printStackTrace();
        }

        // 2. set listener
        setListener(otaListener);

        // 3. apply the config
        result = applyConfig(jsonObject);

        if (!result) {
            return false;
        }
        initialized = true;
        return true;
    }

    public final void loadLibrary() throws IOException {
        try {
            System.loadLibrary("BaiduSpeechAlgOTA");
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IOException("Can not load BaiduSpeechSDKAlgOTA library");
        }
    }

    public final void initOta() throws Exception {
        try {
            loadLibrary();
        } catch (Throwable e) {
            throw new IOException("init ota failed");
        }
        // Network init runs only after the library has loaded; a load failure skips it.
        initNetwork();
    }

    /**
     * 设置OTA的状态事件监听
     * @param otaListener 参见 IOTAEventListener
     */
    public void setListener(IOTAEventListener otaListener) {
        listener = otaListener;
    }

    public int setAlgorithmType(String name, String version) {
        new StringBuilder().append("setAlgType, name: ").append(name).append(", version: ").append(version);
        int i = OtaServiceJNI.setAlgType(name, version);
        return i;
    }

    /**
     * 设置OTA 下载保存目录地址
     */
    public final int setPath(String path) {
        int i = OtaServiceJNI.nativeSetPath(path);
        return i;
    }

    /**
     * 设置OTA 的应用程序业务的PID
     */
    public final void setPid(int pid) {
        OtaServiceJNI.nativeSetPid(pid);

    }

    public final void setPlatform(String platform) {
        OtaServiceJNI.nativeSetPlat(platform);

    }

    /**
     * 设置OTA 发送到服务器的唯一标识。
     */
    public final void setCuid(String cuid) {
        OtaServiceJNI.nativeSetCuid(cuid);
    }

    /**
     * 设置OTA 服务器的URL地址。
     */
    public final void setUrl(String url) {
        OtaServiceJNI.nativeSetUrl(url);
    }

    /**
     * 设置OTA 的各个错误回馈时的回调码。
     */

    public void setErrorCode(int errorcode) {
        new StringBuilder().append("setErrorCode: ").append(errorcode);
        if (!initialized) {
            return;
        }
        OtaServiceJNI.nativeSetErrorCode(errorcode);
    }

    /**
     * 设置OTA 中使用到的一些外部参数字段。
     */
    public void setExternal(String key, String value) throws JSONException {
        new StringBuilder().append("setExternal, key: ").append(key).append(", value: ").append(value);
        if (!initialized) {
            return;
        }
        // A repeated key overwrites its earlier value; the full params object, including
        // app_version and location, is sent on each call.
        params.put(key, value);
        OtaServiceJNI.setExternal(params.toString());
    }

    /**
     * 设置OTA 的日志级别。
     */
    public void setLogLevel(int foceLevel) {
        if (!initialized) {
            return;
        }
        OtaServiceJNI.setLogLevel(foceLevel);
    }

    /**
     * 设置回调自动检测时间间隔，单位为秒，默认为3分钟
     */
    public void setIntervalSeconds(int time) {
        if (!initialized) {
            return;
        }
        // Values above 2147483 seconds overflow the int product; the new value affects only delays
        // computed after this call.
        intervalMillis = time * 1000;
    }

    /**
     * 间隔已到时立即执行一次检测，并安排下一次检测。
     */
    public void scheduleCheck() {
        if (!initialized) {
            return;
        }
        // The last run time persists in shared preferences, so the interval spans app restarts;
        // with no stored value it is 0 and the first call runs at once.
        long currentTimeMillis = SharedPrefsUtil.getLongPref(context, "localCurrentTimeMillts", 0);

        long l = System.currentTimeMillis();
        long st = l - currentTimeMillis;
        if (st > intervalMillis) {
            currentTimeMillis = l;
            SharedPrefsUtil.putLongPref(context, "localCurrentTimeMillts", currentTimeMillis);
            executor.execute(startTask);
        }
        // Example: interval 180000 and a last run 60000 ms ago give st 60000, so no run now and a
        // delay of 120000 ms.
        long dt = intervalMillis - st;
        new StringBuilder().append("starttime=").append(st).append(", delayedTime=").append(dt);
        // Each call posts one more 100001 message, and OtaHandler re-posts each one, so every call
        // starts its own repeating chain.
        handler.sendEmptyMessageDelayed(100001, dt);
    }

    /**
     * 停止定时检测并取消下载
     */
    public int stop() {
        if (!initialized) {
            return -1;
        }
        // Passing null removes every pending message and callback, ending all repeat chains before
        // the download is cancelled.
        handler.removeCallbacksAndMessages(null);
        return cancelDownload();
    }
}
