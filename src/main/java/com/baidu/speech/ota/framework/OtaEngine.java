/*
 * Wraps a shared OTA manager in a process-wide singleton that tracks local algorithm model files,
 * reports their versions and relays OTA events. initOta checks the caller's parameters and builds
 * a JSON request whose ota_algorithms array pairs each algorithm name with the version read from
 * its model file header. It records each name-to-path pair in pathMap, then starts the manager
 * with this object and an inner listener. That listener forwards each event first to the single
 * outer callback and then to every registered listener. pathMap is the shared state: several
 * setters fill it, and the version queries read it back through getVersion.
 */
package com.baidu.speech.ota.framework;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.algota.IOTAEventListener;
import com.baidu.speech.utils.ConfigUtil;
import com.baidu.speech.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import ota.AppConfigManager;
import ota.sdk.OtaManager;

import app.util3.Utf8Decoder;

/**
 * Hands itself to OtaManager.start as the AppConfigManager, so the manager can call back into this
 * singleton.
 */
public class OtaEngine implements AppConfigManager {

    public static final String TAG = OtaEngine.class.getSimpleName();

    /**
     * Maps an algorithm name such as wak, vad, aec or offline_asr to its local model path. It is
     * synchronized because initOta, the setters and copyFromModelPool can write it while the
     * version queries read it.
     */
    public Map<String, String> pathMap = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Only the value 1 makes isSilentUpdate return true.
     */
    public int mSilentUpdate;
    public volatile boolean modelReady = false;
    public String otaFilePath = "";
    /**
     * Built in the constructor and passed to the manager in initOta, so events can only arrive
     * after initOta has run.
     */
    public IOTAEventListener mOtaInnerListener;
    public int mMaxModelBufSize = 100; // max algorithm model dat header length
    public OtaEventCallback mOtaOuterListener = null;

    /**
     * Holds listeners added through registerListener, which ignores null and duplicate entries.
     */
    public List<IOTAEventListener> mListeners;

    public int initOta(Context context, Map<String, String> paramMap,
                       OtaEventCallback otaCallback) {
        // Delegates with null algorithm and external maps, so the full overload's algorithm-map
        // check returns -2.
        return initOta(context, paramMap, null, null, otaCallback);
    }

    /**************************************************************
     *
     * 启动OTA的入口
     * @param context: android上下文
     * @param paramMap OTA的各种参数：必须包含pid，ota_url，ota_root
     * @param algResMap： 算法名到本地资源路径的映射，比如: offline_asr, wak, aec等
     * @param externalMap： 自定义信息，逐项通过setExternal设置
     * @param otaCallback: OTA下载的回调函数
     * @return 0： 成功；-1：paramMap为空；-2：algResMap为空；-3：缺少必要参数
     * **************************************************************
     */
    public int initOta(Context context, Map<String, String> paramMap,
                       Map<String, String> algResMap, Map<String, String> externalMap,
                       OtaEventCallback otaCallback) {
        LogUtil.d(TAG, "initOta switch: " + ConfigUtil.isEnableAlgOta());

        LogUtil.d(TAG, "initOta paramMap: " + paramMap);
        LogUtil.d(TAG, "initOta algResMap: " + algResMap);
        LogUtil.d(TAG, "initOta externalMap: " + externalMap);
        if (paramMap == null || paramMap.size() == 0) {   // 检查OTA通用字段
            return -1;
        }
        if (algResMap == null || algResMap.size() == 0) { // 检查本地自定义算法字段
            return -2;
        }
        // All three keys must be present, otherwise nothing is started and the result is -3.
        if (!paramMap.containsKey("pid") || !paramMap.containsKey("ota_url") || !paramMap.containsKey("ota_root")) {
            LogUtil.e(TAG, "can't find key params: " + paramMap.toString());
            return -3;
        } else {
            if (!paramMap.containsKey("ota_module")) {
                // This default is written into the caller's own map, so the caller sees the added
                // ota_module entry afterwards.
                paramMap.put("ota_module", "speech-asr");
            }
        }
        mOtaOuterListener = otaCallback;
        // Built after the ota_module default is added, so the request JSON includes it.
        JSONObject paramJson = new JSONObject(paramMap);  // OTA 标准入参的json
        if (algResMap.size() > 0) {          // 设置自定义请求内容的json
            try {
                JSONArray arr = new JSONArray();
                java.util.Iterator<String> it = algResMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String path = algResMap.get(key);
                    // A missing, unreadable or unknown-type file yields an empty version, and the
                    // algorithm is still listed.
                    String version = getVersion(key, path);
                    JSONObject item = new JSONObject();
                    item.put("name", key);
                    item.put("version", version);
                    arr.put(item);
                    // pathMap is filled before the manager starts, so later version queries see
                    // these paths.
                    setAlgPath(key, path);      // set update algorithm local resource file path and name path
                }
                // If any entry throws, the whole ota_algorithms array is dropped and only the
                // error is logged.
                paramJson.put("ota_algorithms", arr);
            } catch (Exception e) {
                LogUtil.e(TAG, "gen alg res info error!");
            }
        }
        LogUtil.d(TAG, "initOta init param=" + paramJson);
        OtaManager.getInstance().start(context, paramJson, mOtaInnerListener, this);  // 启动OTA
        // 设置OTA检查更新时间，单位为s，默认360s
        int interval = 0;
        try {
            // A missing key passes null to parseInt, which throws. That exception is caught,
            // leaving 0, so the timer falls back to 360 s. For example, "abc" gives 360 and "600"
            // gives 600.
            interval = Integer.parseInt(paramMap.get("ota_request_interval"));
        } catch (Exception e) {
            LogUtil.e(TAG, "get interval error, default interval: " + interval);
        }
        setRequestTimer(interval <= 0 ? 360 : interval);

        if (externalMap != null && externalMap.size() > 0) {
            Iterator<String> it = externalMap.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                setExternal(key, externalMap.get(key));
            }
        }

        // The manager is started regardless of the switch. Only the immediate check waits on it.
        if (ConfigUtil.isEnableAlgOta()) {
            startOtaRequest();  // 立即发起一次OTA请求
        }
        return 0;
    }

    private OtaEngine() {

        mOtaInnerListener = new IOTAEventListener() {
            @Override
            public void onEvent(String event_name, String params) {
                if (mOtaOuterListener != null) {
                    mOtaOuterListener.onEvent(event_name, params);
                }
                // Iterates over a copy, so a listener may register or unregister during dispatch
                // without disturbing this loop.
                for (IOTAEventListener listener : new ArrayList<IOTAEventListener>(mListeners)) {
                    listener.onEvent(event_name, params);
                }
            }
        };
        mListeners = Collections.synchronizedList(new ArrayList<IOTAEventListener>());
    }

    /*
     * 获取dat文件的version
     *
     * 读取dat文件头部，按算法类型解析版本信息：
     * aks、vad、wak：取第3个空格后连续的可打印字符
     * aec、nnns、offline_asr：取开头连续的非空白可打印字符
     *
     * @param name: algorithm name key
     * @param path: algorithm dat file path
     */
    public String getVersion(String name, String path) {
        LogUtil.d(TAG, "name = " + name + ", path = " + path);
        InputStream in = null;
        // Empty or null paths, including unmapped names passed in by getDatFileVersion, give an
        // empty version without opening anything.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String string = "";
        try {
            byte buff[] = new byte[100];
            // The lazy first group takes the text before the first "://" as the scheme. Paths
            // without "://" are opened as plain files.
            Pattern pattern = Pattern.compile("(.*?)://(.*)");
            Matcher matcher = pattern.matcher(path);
            if (matcher.find()) {
                String scheme = matcher.group(1);
                String file = matcher.group(2);
                LogUtil.v(TAG, "file = " + file);
                if (scheme.equalsIgnoreCase("file")) {
                    in = new FileInputStream(file);

                } else if (scheme.equalsIgnoreCase("asset") || scheme.equalsIgnoreCase("assets")) {
                    String separator = (file.startsWith("/") ? "" : "/");
                    in = getClass().getResourceAsStream("/assets" + separator + file);

                } else if (scheme.equalsIgnoreCase("res")) {
                    in = getClass().getResourceAsStream(file);
                }

                // An unknown scheme, or a resource that cannot be found, leaves the stream null.
                // The resulting IOException is caught below, and the method returns an empty
                // string.
                if (in == null) {
                    throw new IOException("bad data source");
                }

            } else {
                in = new FileInputStream(path);
            }

            // Reads at most 100 bytes in one call. A short read leaves the rest of the buffer as
            // zero bytes, which both parsers treat as a stop character.
            in.read(buff, 0, 100);
            char[] data = Utf8Decoder.decodeUtf8(buff);
            StringBuffer sb = new StringBuffer();
            // Collects the token after the third space and stops at a character outside 32 to 126.
            // For example, header "A B C v12 x" counts three spaces and appends "v12". The next
            // space raises the count to 4, so nothing more is appended.
            if (name.equals("aks") || name.equals("vad") || name.equals("wak")) { // 取第3个空格后，连续的可打印字符
                int spaceNumLocal = 0;
                for (int index = 0; index < data.length; index++) {
                    char asciiValue = data[index];
                    if (spaceNumLocal >= 3) {
                        if (asciiValue < 32 || asciiValue > 126) {
                            break;
                        }
                    }
                    if (spaceNumLocal == 3 && asciiValue != ' ') {
                        sb.append(data[index]);
                    }
                    if (data[index] == ' ') {
                        spaceNumLocal++;
                    }
                }
            } else if (name.equals("aec") || name.equals("nnns") || name.equals("offline_asr")) { // 取第一个空格，前面的全部字母和数字
                // Here a space (32) also stops the scan, so header "v12 x" gives "v12". Algorithm
                // names outside both groups get an empty version.
                for (char asciiValue : data) {
                    if (asciiValue < 33 || asciiValue > 126) {
                        break;
                    } else {
                        sb.append(asciiValue);
                    }
                }
            }
            string = sb.toString();
            LogUtil.d(TAG, "algorithm name: " + name + " , version: " + string);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        return string;
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * guarantees a single instance across threads.
     */
    public static class OtaEngineHolder {
        public final static OtaEngine INSTANCE = new OtaEngine();

        private OtaEngineHolder() {
        }
    }

    public static OtaEngine getInstance() {
        return OtaEngineHolder.INSTANCE;
    }

    /**
     * This call and the next do nothing while the algorithm OTA switch in ConfigUtil is off.
     */
    public void cancelDownloader() {
        if (!ConfigUtil.isEnableAlgOta()) {
            return;
        }
        OtaManager.getInstance().cancelDownload();
    }

    public void checkLocalOtaStatus() {
        if (!ConfigUtil.isEnableAlgOta()) {
            return;
        }
        OtaManager.getInstance().checkLocalStatus();
    }

    /**
     * @param event_name algorithm name
     * @return local path of the algorithm, or an empty string if not set
     */
    public String getAlgPath(String event_name) {
        // An unmapped name, or one mapped to null, comes back as an empty string rather than null.
        String path = pathMap.get(event_name);
        if (path == null) {
            return "";
        } else {
            return path;
        }
    }

    /**
     * Rereads every mapped file on each call and returns entries as "name: version; " in HashMap
     * iteration order, for example "wak: v12; vad: ; ".
     */
    public String getAllAlgVersion() {
        StringBuilder ret = new StringBuilder();
        Set<String> set = pathMap.keySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String version = getVersion(key, pathMap.get(key));
            ret.append(key).append(": ").append(version).append("; ");
        }
        String ret_version = ret.toString();
        return ret_version;
    }

    /**
     * An empty file name falls back to the path mapped for the algorithm name. If no path is
     * mapped, getVersion receives null and returns an empty string.
     */
    public String getDatFileVersion(String abstract_name, String dat_file_name) {
        String dat_file = "";
        if (dat_file_name.isEmpty()) {
            dat_file = pathMap.get(abstract_name);
        } else {
            dat_file = dat_file_name;
        }
        String version = getVersion(abstract_name, dat_file);
        return version;
    }

    public String getOtaFilePath() {
        return otaFilePath;
    }

    public boolean isModelReady() {
        return modelReady;
    }

    public boolean isSilentUpdate() {
        return mSilentUpdate == 1;
    }

    /**
     * Among modes 0 to 7, the accepted values 4 to 7 are those with bit 2 set. Unlike
     * setErrorCode, this call does not check the OTA switch.
     */
    public void otaSetAecError() {
        int mode = ConfigUtil.getOtaMode();
        if (mode == 4 || mode == 5 || mode == 6 || mode == 7) {
            OtaManager.getInstance().setErrorCode(10044);
        }
    }

    /**
     * 设置在线wak和vad的状态码信息
     *
     * @param category  错误类别
     * @param errorCode 错误码
     */
    public void otaSetWakVadErrorCode(int category, int errorCode) {
        // The two checks are independent, but their category values differ, so at most one code is
        // set per call.
        if (enableOtaWak()) {
            if (category == 38 && errorCode == 6) {
                setErrorCode(10046);
            }
        }
        if (enableOtaVad()) {
            if (category == 20 && errorCode == 1) {
                setErrorCode(10042);
            }
        }
    }

    /**
     * 注册Listener
     *
     * @param listener OTA事件回调接口
     */
    public void registerListener(IOTAEventListener listener) {
        LogUtil.i(TAG, "registering listener: " + listener);
        // The contains and add steps are separate calls on the synchronized list.
        if (listener != null && !mListeners.contains(listener)){
            mListeners.add(listener);
            LogUtil.i(TAG, "registered add listener: " + listener);
        }
    }

    /**
     * 暂未实现，调用无任何效果。
     */
    public void send(String funcName, String abstractName, byte[] srcUrl, int dstUrl, int priority) {
    }

    /**
     * 映射dat文件的本地路径
     *
     * @param event_name : 本地dat文件名字，比如vad,wak,aec等
     * @param path       : 本地dat文件对应的路径
     */
    public void setAlgPath(String event_name, String path) {
        // Overwrites any earlier path for the same name. A null path later reads back as an empty
        // string from getAlgPath.
        pathMap.put(event_name, path);
    }

    public void setAlgType(String name, String type) {
        OtaManager.getInstance().setAlgorithmType(name, type);
    }

    /**
     * Reported only while the algorithm OTA switch is on. The parameter is passed on as the error
     * code itself.
     */
    public void setErrorCode(int category) {
        if (!ConfigUtil.isEnableAlgOta()) {
            return;
        }
        OtaManager.getInstance().setErrorCode(category);
    }

    public void setExternal(String key, String value) {
        try {
            OtaManager.getInstance().setExternal(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置OTA SDK的日志输出等级
     *
     * @param log_level 日志等级
     */
    public void setLogLevel(int log_level) {
        OtaManager.getInstance().setLogLevel(log_level);
    }

    /**
     * 检查在线更新时间间隔，不大于0时忽略
     *
     * @param interval_universal 单位为s
     */
    public void setRequestTimer(int interval_universal) {
        LogUtil.d(TAG, "current interval: " + interval_universal);
        // Zero or negative intervals are ignored, so the manager keeps its current interval.
        if (interval_universal <= 0) {
            return;
        }
        OtaManager.getInstance().setIntervalSeconds(interval_universal);
    }

    public void startOtaRequest() {
        if (!ConfigUtil.isEnableAlgOta()) {
            return;
        }
        OtaManager.getInstance().scheduleCheck();
    }

    /**
     * 停止OTA服务。
     *
     * @return OTA SDK返回的结果码
     */
    public int stopOta() {
        return OtaManager.getInstance().stop();
    }

    /**
     * 注销Listener
     *
     * @param listener OTA事件回调接口
     */
    public void unregisterListener(IOTAEventListener listener) {
        LogUtil.i(TAG, "unregisterListener listener: " + listener);
        // Removing a listener that is not registered, or null, does nothing.
        if (listener != null && mListeners.contains(listener)) {
            mListeners.remove(listener);
            LogUtil.i(TAG, "unregisterListener remove listener: " + listener);
        }
    }

    /**
     * 更新aec、wak、vad算法的本地路径
     *
     * @param wakModelDat wak模型文件路径
     * @param vadModelDat vad模型文件路径
     */
    public void updateAllAlgPath(String wakModelDat, String vadModelDat) {
        // Each path is stored only when it is non-empty, so an empty argument keeps the previously
        // mapped path.
        String aecModelDat = ConfigUtil.getAecModelFile();

        if (!TextUtils.isEmpty(aecModelDat)) {
            setAlgPath("aec", aecModelDat);
        }
        if (wakModelDat != null && !TextUtils.isEmpty(wakModelDat)) {
            setAlgPath("wak", wakModelDat);
        }
        if (vadModelDat != null && !TextUtils.isEmpty(vadModelDat)) {
            setAlgPath("vad", vadModelDat);
        }
    }

    /**
     * Only updates pathMap. The versions already sent to the manager in initOta are not resent.
     */
    public void updateOtaInfo(Map<String, String> algResMap) {
        if (algResMap == null || algResMap.size() == 0) {
            return;
        }
        LogUtil.d(TAG, "updateOtaInfo algResMap=" + algResMap.toString());
        Set<String> keys = algResMap.keySet();
        Iterator it = keys.iterator();
        String j_key;
        while (it.hasNext()) {
            j_key = (String) it.next();
            String path = algResMap.get(j_key);
            // 路径为空则不存入
            if (!TextUtils.isEmpty(path)) {
                setAlgPath(j_key, path);
            }
        }
    }

    /**
     * 将模型池目录下的文件复制到目标目录，并记录已知模型文件的路径
     *
     * @param forceCopy   目标文件已存在时是否覆盖
     * @param path        源目录
     * @param destination 目标目录
     */
    private void copyFromModelPool (boolean forceCopy, String path, String destination) {
        // Target names are built as destination plus file name with no separator added, so
        // destination needs a trailing slash. For example, "/data/m/" plus "dvad.mdl" gives
        // "/data/m/dvad.mdl".
        LogUtil.d(TAG, "copyFromModelPool src=" + path + ", dst=" + destination);
        FileInputStream localFileInputStream = null;
        FileOutputStream localFileOutputStream = null;

        File filePath = new File(destination);
        if (!filePath.exists()) {
            // If the target directory cannot be created, nothing is copied and no path is
            // recorded.
            if (!filePath.mkdirs()) {
                return;
            }
            // A newly created directory is made readable and executable by everyone and writable
            // by its owner.
            filePath.setReadable(true, false);
            filePath.setWritable(true);
            filePath.setExecutable(true, false);
        }

        File oldFile = new File(path);
        File[] fileList = oldFile.listFiles();

        try {
            for (File file : fileList) {
                String tmpDest = destination + file.getName();

                LogUtil.d("copyFromModelPool", "3 = " + tmpDest);
                // isNewFile is true when the target already exists. Such a file is copied only
                // when forceCopy is set.
                boolean isNewFile = new File(tmpDest).exists();
                if (forceCopy || !isNewFile) {
                    localFileInputStream = new FileInputStream(file);
                    localFileOutputStream = new FileOutputStream(tmpDest);

                    int bytesRead;
                    byte[] buffer = new byte[1024];
                    // read returns -1 at end of file, which ends the loop after the final partial
                    // buffer is written.
                    while ((bytesRead = localFileInputStream.read(buffer, 0, 1024)) >= 0) {
                        localFileOutputStream.write(buffer, 0, bytesRead);
                    }

                    // 复制完成后重新设置文件的读写权限
                    File config = new File(tmpDest);
                    // The file is readable and executable by all users but writable only by the
                    // owner, matching the directory permissions set above.
                    config.setReadable(true, false);
                    config.setWritable(true);
                    config.setExecutable(true, false);
                }

                // Known model names are recorded whether or not the file was copied this time, so
                // a pre-existing target still gets its path mapped.
                if (file.getName().equals("dvad.mdl")) {
                    pathMap.put("vad", destination + "dvad.mdl");
                } else if (file.getName().equals("model_aec.mdl")) {
                    pathMap.put("aec", destination + "model_aec.mdl");
                } else if (file.getName().equals("nnns.mdl")) {
                    pathMap.put("nnns", destination + "nnns.mdl");
                } else if (file.getName().equals("esis_usr_aks.pkg")) {
                    pathMap.put("aec", destination + "esis_usr_aks.pkg");
                } else if (file.getName().equals("model.syllab.new")) {
                    pathMap.put("offline_asr", destination + "model.syllab.new");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (localFileOutputStream != null) {
                    localFileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (localFileInputStream != null) {
                        localFileInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Among modes 0 to 7, the accepted values are those with bit 1 set.
     */
    private boolean enableOtaVad() {
        int currentMode = ConfigUtil.getOtaMode();
        switch (currentMode) {
            case 2:
            case 3:
            case 6:
            case 7:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Among modes 0 to 7, the accepted values are the odd ones, those with bit 0 set.
     */
    private boolean enableOtaWak() {
        int currentMode = ConfigUtil.getOtaMode();
        switch (currentMode) {
            case 1:
            case 3:
            case 5:
            case 7:
                return true;
            default:
                break;
        }
        return false;
    }
}
