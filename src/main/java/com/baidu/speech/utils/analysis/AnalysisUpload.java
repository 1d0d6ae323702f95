/*
 * Posts binary analysis payloads over HTTP to a monitoring endpoint and reads upload and debug
 * permission flags back from the JSON reply. A shared instance, created lazily by getInstance,
 * holds the context, a wrapping log counter, a cached data-collect version and both flags.
 * dataCallBack posts only while uploadPermission is true: it advances the counter, builds headers
 * from the context and appends a random UUID to the base URL. httpRequest then overwrites both
 * flags from each response line, so every reply controls whether later calls upload. setContext
 * must be called before uploading, because header building reads device and package details from
 * the context.
 */
package com.baidu.speech.utils.analysis;

import android.content.Context;

import com.baidu.speech.utils.ConfigUtil;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.Policy;
import com.baidu.speech.utils.Utility;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

public class AnalysisUpload {
    public static final String TAG = "AnalysisUpload";

    /** ANALYSIS URL */
    public static String ANALYSISURL = "https://monitor.example/slp/upload_monitor?log_sn=";

    /** HTTP Header key Content-Type */
    public static final String CONTEXT_TYPE = "Content-Type";

    /** HTTP Header key real */
    public static final String KEY_REAL = "real";

    /** HTTP Header key log id */
    public static final String KEY_LOG_ID = "log-id";

    /** HTTP Header key cuid */
    public static final String KEY_CUID = "uid";

    public static final String KEY_SDK_VERSION = "sdk-version";

    public static final String KEY_APP_NAME = "appname";

    public static final String KEY_OS = "os";

    public static final String KEY_DATA_COLLECT_VERSION = "data-collect-version";

    /**
     * Filled on the first getInstance call and returned by every later call.
     */
    public static AnalysisUpload analysisUpload;
    /** http下载 */
    public HttpURLConnection mDownloadConnection;

    public Context context;
    public String url;
    public int pid;
    public String uploadVersion = "";
    /**
     * Sent as the log-id header; setLogId advances it before each permitted upload.
     */
    public int LogId = 0;

    /**
     * Both default to false, so dataCallBack makes no request and returns 1 until
     * setUploadPermission grants uploads; httpRequest resets both flags from server replies.
     */
    public boolean uploadPermission = false;
    public boolean debugPermission = false;


    public AnalysisUpload() {
        mDownloadConnection = null;
    }

    public ExecutorService mThreadExecutor = Executors.newSingleThreadExecutor();

    public Runnable uploadPermissions = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Queues the runnable on the single-thread executor and returns true at once, without waiting
     * for the task.
     */
    public boolean checkIsUpload() {
        mThreadExecutor.execute(uploadPermissions);
        return true;
    }

    /**
     * Wraps after 65535: 65535 becomes 65536, then the next call sees 65536 > 65535 and resets to
     * 0, so the sent ids run 1..65536, 0, 1, and so on.
     */
    private void setLogId () {
        if (LogId >65535) {
            LogId = 0;
        } else {
            LogId ++;
        }
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Returns 1 when uploads are not permitted, and httpRequest's result (2 on HTTP 200, otherwise
     * 4) when they are. It returns 0 if an exception escapes from header or URL building.
     */
    public int dataCallBack(int audioFormat,byte[] data,int onceCodeCount,boolean is_saveRealText) {
        int ret = 0;
        try{
            if (uploadPermission) {
                setLogId();
                Map<String,String> header = buildHeader(context);
                // Each upload gets a fresh URL: the base ending in log_sn= plus a random UUID,
                // also stored in url.
                url = ANALYSISURL + UUID.randomUUID().toString();
                ret = httpRequest(url, header, data, true);
            } else {
                ret = 1;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static AnalysisUpload getInstance() {
        if(analysisUpload == null){
            analysisUpload = new AnalysisUpload();
        }
        return analysisUpload;
    }


    /**
     * Values are URL-encoded as UTF-8, except real, which is always "1", and the raw log id and
     * content type. The version comes from ConfigUtil only while the cached one is null or empty,
     * and is then reused.
     */
    final Map<String,String> buildHeader(Context context) {
        Map<String, String> httpHeader = new HashMap<String, String>();
        try {
            httpHeader.put(KEY_CUID, URLEncoder.encode(Policy.uid(context), "utf-8"));
            httpHeader.put(KEY_SDK_VERSION, URLEncoder.encode(Utility.getSdkVersion(), "utf-8"));
            httpHeader.put(KEY_APP_NAME, URLEncoder.encode(Utility.getPackageName(context), "utf-8"));
            httpHeader.put(KEY_OS, URLEncoder.encode(Utility.getOS(), "utf-8"));
            AnalysisInterceptor.getInstance();
            httpHeader.put(KEY_REAL, "1");
            httpHeader.put(KEY_LOG_ID, getLogId());
            if (this.uploadVersion == null || "".equals(this.uploadVersion)) {
                this.uploadVersion = ConfigUtil.getAnalyVersion();
            }
            httpHeader.put(KEY_DATA_COLLECT_VERSION, URLEncoder.encode(this.uploadVersion, "utf-8"));
            httpHeader.put(CONTEXT_TYPE, "application/octet-stream");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return httpHeader;
    }

    /**
     * Sends a chunked POST with a 3 s connect and 4 s read timeout. Returns 2 only on HTTP 200;
     * any other status or exception gives 4.
     */
    final int httpRequest(String url, Map<String, String> header, byte[] stream, boolean needStream){
        int res = 4;
        InputStream input = null;
        try {
            mDownloadConnection = (HttpURLConnection) new URL(url).openConnection();
            mDownloadConnection.setConnectTimeout(3000);
            mDownloadConnection.setReadTimeout(4000);
            for (Map.Entry<String, String> entry : header.entrySet()) {
                String key = entry.getKey();
                String headVal = entry.getValue();
                mDownloadConnection.setRequestProperty(key, headVal);
            }
            mDownloadConnection.setRequestMethod("POST");

            mDownloadConnection.setChunkedStreamingMode(0);
            mDownloadConnection.setDoInput(true);
            mDownloadConnection.setDoOutput(true);
            // Read only for the log line. Byte 1 is the low byte, byte 2 the next, byte 3 goes to
            // bits 16-23 and byte 4 to the top. For example, bytes 1..4 = 0x10, 0x02, 0, 0 give
            // 0x0210 = 528. A payload shorter than 5 bytes throws here and ends in the catch with
            // 4.
            int dataLen =  (  (   (stream[3] << 24 ) >>> 8 ) | (stream[4] << 24 ))+
                    ((stream[2]<<8)&0x0000ff00)+ (stream[1]&0x000000ff);	//根据协议组出发送byte数据长度
            LogUtil.i(TAG, new String[]{"httpRequest======"+ stream[0]+ "===dataLen：" +dataLen});
            if (stream.length > 0) {
                mDownloadConnection.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(mDownloadConnection.getOutputStream());
                wr.write(stream);
                wr.flush();
                wr.close();
            }
            input = mDownloadConnection.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));

            String line = null;
            // Each non-empty line must be a JSON object. A missing key reads as false, so a reply
            // without upload_permission stops later uploads. Malformed JSON throws and yields 4.
            while ((line = in.readLine()) != null) {
                if (line.length() > 0) {
                    LogUtil.i(TAG, new String[]{"httpRequest response "+line + ":"+url});
                    JSONObject jobj = new JSONObject(line);
                    boolean uploadPermission = jobj.optBoolean("upload_permission",false);
                    boolean debugPermission = jobj.optBoolean("debug_permission",false);
                    this.setUploadPermission(uploadPermission);
                    this.setDebugPermission(debugPermission);
                    AnalysisInterceptor.getInstance().externInitLocalAsrWpData();

                }
            }

            // For 4xx/5xx statuses, getInputStream above has already thrown, so those statuses
            // reach the catch rather than this check.
            int respCode = mDownloadConnection.getResponseCode();

            LogUtil.i(TAG, new String[]{"httpRequest response "+respCode});
            if (mDownloadConnection != null) {
                mDownloadConnection.disconnect();
            }
            in.close();
            input.close();
            if (respCode == HttpURLConnection.HTTP_OK) {
                res = 2;
            } else {
                res = 4;
            }

        } catch (SocketTimeoutException e) {
            LogUtil.i(TAG, new String[]{"SocketTimeoutException: " + e.toString()});
            e.printStackTrace();
            res = 4;
        } catch (SSLException sslCause) {
            LogUtil.i(TAG, new String[]{"SSLException: " + sslCause.toString()});
            sslCause.printStackTrace();
            res = 4;
        } catch (Exception e) {
            LogUtil.i(TAG, new String[]{"Exception: " + e.toString()});
            e.printStackTrace();
            res = 4;
        } finally {
            // Runs on every path, so the connection is released even when an exception skips the
            // disconnect above.
            if (mDownloadConnection != null) {
                mDownloadConnection.disconnect();
            }
        }
        return res;
    }

    public boolean getUploadPermission() {
        return uploadPermission;
    }

    public void setUploadPermission(boolean uploadPermission) {
        this.uploadPermission = uploadPermission;
    }

    public String getLogId() {
        return LogId + "";
    }

    public void setUploadVersion(String uploadVersion) {
        this.uploadVersion = uploadVersion;
    }

    /**
     * True only when uploads are also permitted.
     */
    public boolean getDebugPermission() {
        return uploadPermission && debugPermission;
    }

    public void setDebugPermission(boolean debugPermission) {
        this.debugPermission = debugPermission;
    }

    /**
     * Replaces the static base URL shared by every instance; dataCallBack appends the UUID
     * directly to it.
     */
    public void setUrl(String url) {
        this.ANALYSISURL = url;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
