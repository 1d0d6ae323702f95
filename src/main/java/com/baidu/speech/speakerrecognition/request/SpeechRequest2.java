/*
 * Builds a multipart POST body from a SpeechRequest, sends it on a background thread, and reports
 * an integer code plus a payload to a Handler. The body is gzip-compressed JSON metadata followed
 * by raw audio. send() fills the JSON fields, compresses and frames them, then starts a
 * RequestThread. That thread posts through ProxyHttpClient, parses the JSON reply into an
 * EngineConfig, maps the outcome to codes 2100–2104 (plus 100 when params.finished), and posts a
 * Message. cancel() flags both objects and aborts the HTTP call; an aborted thread sends no
 * message, and params.finished selects both the request fields and the reply layout.
 */
package com.baidu.speech.speakerrecognition.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.baidu.android.common.net.ConnectManager;
import com.baidu.android.common.net.ProxyHttpClient;
import com.baidu.speech.speakerrecognition.publicutility.SpeechLogger;
import com.baidu.speech.speakerrecognition.utility.DeviceIdProvider;
import com.baidu.speech.speakerrecognition.utility.SharedConstants;
import com.baidu.speech.speakerrecognition.utility.SpeechHelper;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http request task
 */
public class SpeechRequest2 {
    public Context context;
    public SpeechRequest params; // http request params
    public Handler handler; // result handler
    public RequestThread requestThread; // send request task
    /**
     * Set by cancel(); send() checks it only after the thread object exists, so a cancel that
     * comes before send() still builds the body but never starts the thread.
     */
    public boolean cancelled;

    public SpeechRequest getParams() {
        return params;
    }

    /**
     * Initialize the basic parameters of HTTPRequest
     *
     * @param context
     * @param params  request parameters
     * @param handler Handler that receives the results
     */
    public SpeechRequest2(Context context, SpeechRequest params,
                          Handler handler) {
        this.cancelled = false;
        this.context = context;
        this.params = params;
        this.handler = handler;
    }

    /**
     * Builds the request body and starts the request thread
     */
    @SuppressLint("NewApi")
    public void send() {
        // Pack json
        JSONObject json_params = new JSONObject();

        try {

            // Only a priority of 1 or -1 adds the platform, version, user, uid and device fields;
            // any other value skips them.
            if (Math.abs(params.priority) == 1) {
                // pfm is the device info with "&1" appended on Wi‑Fi and "&3" otherwise.
                String pfm = SpeechHelper.deviceInfo()
                        + (SpeechHelper.isWifiConnected(context) ? "&1" : "&3");
                json_params.put("pfm", pfm);
                json_params.put("ver", "A2.3.1-15275+");
                json_params.put("user", params.appId);

                json_params.put("uid", DeviceIdProvider.getInstance().getCuid(context));

                JSONObject json_dev = new JSONObject();
                json_dev.put("os", Build.VERSION.RELEASE);
                json_dev.put("model", Build.MODEL);
                json_dev.put("brand", Build.BRAND);
                // Finished requests put channelCount into the device object as md5_type;
                // unfinished ones send secretKey and sampleRate as top-level sid and num instead.
                if (params.finished) {
                    json_dev.put("md5_type", params.channelCount);
                } else {
                    json_params.put("sid", params.secretKey);
                    json_params.put("num", params.sampleRate);
                }

                JSONObject json_dev_obj = new JSONObject();
                json_dev_obj.put("dev", json_dev);

                // The device object is wrapped as {"dev":{...}} and stored as serialized text, so
                // the dev field holds a JSON string rather than a nested object.
                json_params.put("dev", json_dev_obj.toString());
            }

            json_params.put("pdt", params.apiKey);

            if (params.finished) {
                json_params.put("glb", params.accessToken);
            } else {
                // Unfinished requests send retryCount combined with accessToken in glb, while
                // finished ones send the token alone.
                json_params.put("glb", params.retryCount + params.accessToken);
            }

            json_params.put("idx", params.priority);

            json_params.put("txt", params.language);
            // Mark fun
            int fun;
            // Finished requests add ptc "1001" and start fun at 0; others start at 805306368
            // (0x30000000).
            if (params.finished) {
                json_params.put("ptc", String.valueOf(1001));
                fun = 0;
            } else {
                fun = 805306368;
            }

            // Bit 0x10000 is always set, so fun is sent as "65536" when finished and "805371904"
            // otherwise.
            fun = fun | 0x10000;
            json_params.put("fun", String.valueOf(fun));

            // Return json
            json_params.put("rtn", "json");

        } catch (JSONException e) {
            // A JSON failure is only printed; the partly filled object is still compressed and
            // sent.
            e.printStackTrace();
        }

        String params_str = json_params.toString();
        SpeechLogger.logE("request params: " + params_str);

        // Compress json
        byte[] compressed_json_params = SpeechHelper.gzipCompress(params_str
                .getBytes());
        // Overwrite the first two bytes with 'u{'
        compressed_json_params[0] = 'u';
        // Replaces the two standard gzip magic bytes with 'u{'; the compressed output must be at
        // least two bytes long.
        compressed_json_params[1] = '{';

        // intro, ending
        byte[] intro = "\r\n----BD**VR++LIB\r\n".getBytes();
        byte[] ending = "\r\n----BD**VR++LIB--\r\n".getBytes();

        // Capacity is exactly the bytes appended below: the 21-byte ending, two 19-byte intros,
        // the compressed JSON and the audio. For example, 100 JSON bytes and 3200 audio bytes give
        // 3359. params.audioData must be non-null.
        int RequestBuffLen = ending.length;
        RequestBuffLen += intro.length * 2; // 2 divisions
        RequestBuffLen += compressed_json_params.length;
        RequestBuffLen += params.audioData.length;
        // Request data
        ByteArrayBuffer RequestBuff = new ByteArrayBuffer(RequestBuffLen);

        // Fill in the request data, field by field
        RequestBuff.append(intro, 0, intro.length); // Buffered intro
        RequestBuff.append(compressed_json_params, 0,
                compressed_json_params.length); // json
        RequestBuff.append(intro, 0, intro.length); // Buffered intro
        RequestBuff.append(params.audioData, 0, params.audioData.length); // audio
        RequestBuff.append(ending, 0, ending.length);

        // Form the request body
        ByteArrayEntity entity = new ByteArrayEntity(RequestBuff.toByteArray());
        // A multipart delimiter is "--" plus the boundary, which gives the "----BD**VR++LIB" lines
        // used as intro; the closing delimiter adds a trailing "--", matching the ending.
        entity.setContentType("multipart/form-data; boundary=--BD**VR++LIB");
        requestThread = new RequestThread(context, entity, handler);
        if (cancelled)
            return;
        requestThread.start();
    }

    /**
     * Safe to call before send() (it only sets the flag) or after it, when it also aborts the
     * running HTTP request.
     */
    public void cancel() {
        cancelled = true;
        if (requestThread != null)
            requestThread.cancel();
    }

    /**
     * Inner class, so it reads the enclosing params to choose the parser, the result codes and the
     * retry count it reports.
     */
    public class RequestThread extends Thread {
        public HttpPost request;
        public Context context;
        public Handler handler;
        /**
         * Filled by execute2 from the parsed reply; run reads it for codes 2100 and 2104.
         */
        public EngineConfig result;
        /**
         * Set by cancel(); execute2 turns an aborted call into -1, and sendResult drops messages
         * once it is set.
         */
        public boolean aborted;
        /**
         * Raw text of the last reply that parsing began on, shown in error logs.
         */
        public String lastResponse = "no response";

        public RequestThread(Context context, HttpEntity entity, Handler handler) {
            super();
            this.context = context;
            // Every request posts to the URL held in SharedConstants.sharedValue.
            this.request = new HttpPost(SharedConstants.sharedValue);
            this.request.setEntity(entity);
            SpeechLogger.logD("content-length: " + entity.getContentLength());
            this.handler = handler;
        }

        /**
         * Marks the request as aborted and aborts it on a separate thread
         */
        public void cancel() {
            aborted = true;
            // The abort runs on its own thread so the caller does not block. aborted is set first,
            // so the IOException that a blocked execute throws maps to -1 instead of an error
            // code.
            new Thread() {
                @Override
                public void run() {
                    try {
                        if (request != null) {
                            request.abort();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

        @Override
        public void run() {
            // -1 means the request was cancelled, so no message is sent.
            int retval = execute2();
            if (retval == -1) {
                return;
            }
            SpeechLogger.logD("http request task result: " + retval);
            // 2100 is success, 2101 a transport failure, 2102 an unreadable reply, and 2104 a
            // nonzero server err_no; any other value is a non-200 HTTP status.
            switch (retval) {
                case 2100:
                    SpeechLogger.logD("request success!");
                    retval = adjustCode(retval, params.finished);
                    // A negative priority gets the adjusted code with the parsed EngineConfig, its
                    // channelCount replaced by retryCount; otherwise only what=1 is sent, with no
                    // object.
                    if (params.priority < 0) {
                        result.channelCount = params.retryCount;
                        sendResult(retval, result);
                    } else
                        sendResult(1, null);
                    break;

                case 2101:
                case 2102: {
                    SpeechLogger.logE("request error!");
                    retval = adjustCode(retval, params.finished);
                    RequestParams2 errorInfo = new RequestParams2();
                    errorInfo.status = params.retryCount;
                    sendResult(retval, errorInfo);
                    break;
                }

                case 2103:
                default: {
                    SpeechLogger.logE("http status error! status code: "
                            + retval);
                    // Unexpected HTTP statuses are reported as 2103 (2203 when finished), with the
                    // real status kept in length; a 404 on a finished request gives code 2203 and
                    // length 404.
                    int code = adjustCode(2103, params.finished);
                    RequestParams2 errorInfo = new RequestParams2();
                    errorInfo.status = params.retryCount;
                    errorInfo.length = retval;
                    sendResult(code, errorInfo);
                    break;
                }

                case 2104: {
                    SpeechLogger.logE("server commits an error!");
                    retval = adjustCode(retval, params.finished);
                    RequestParams2 errorInfo = new RequestParams2();
                    errorInfo.status = params.retryCount;
                    // Copies err_no, recog_str and the server error text from the parsed reply
                    // into the error payload.
                    errorInfo.offset = result.bitDepth;
                    errorInfo.text = result.language;
                    errorInfo.token = result.modelPath;
                    sendResult(retval, errorInfo);
                    break;
                }
            }
        }

        /**
         * Executes the request and parses the response
         *
         * @return result code, -1 if aborted
         */
        private int execute2() {
            HttpResponse response;
            HttpEntity resEntity;
            int http_status = -2;

            ConnectManager conn_manager = new ConnectManager(this.context);
            ProxyHttpClient client = new ProxyHttpClient(this.context,
                    conn_manager);
            // Both the connect timeout and the socket read timeout are 30 seconds.
            HttpConnectionParams.setConnectionTimeout(client.getParams(), 30000);
            HttpConnectionParams.setSoTimeout(client.getParams(), 30000);

            try {
                response = client.execute(request);
                http_status = response.getStatusLine().getStatusCode();
                if (http_status != 200) {
                    return http_status;
                }

                resEntity = response.getEntity();
                // A reply without a Content-Type header makes this line throw, which the generic
                // catch maps to 2101, or -1 if aborted.
                String http_content_type = resEntity.getContentType().getValue();

                // Only the exact content type "text/json" is parsed; anything else is treated as a
                // bad reply (2102).
                if (http_content_type.equals("text/json")) {
                    if (params.finished) {
                        result = parseSpeakerResponse(EntityUtils.toString(resEntity, "utf-8"));
                    } else {
                        result = parseResponse(EntityUtils.toString(resEntity, "utf-8"));
                    }
                    if (result == null) {
                        SpeechLogger.logE("get bad response: " + lastResponse);
                        return 2102;
                    }
                    // Checked after parsing, so a request cancelled while its reply was read still
                    // ends as -1.
                    if (aborted) {
                        return -1;
                    } else {
                        // Any nonzero err_no, including the -3009 set during parsing, becomes
                        // 2104.
                        if (result.bitDepth.intValue() != 0)
                            return 2104;
                        return 2100;
                    }
                } else {
                    SpeechLogger.logE("parse error, content-type: "
                            + http_content_type);
                    return 2102;
                }

            } catch (ClientProtocolException e) {
                // Protocol errors give 2101 even when the request was aborted.
                return 2101;
            } catch (IOException e) {
                return aborted ? -1 : 2101;
            } catch (JSONException e) {
                SpeechLogger
                        .logE("get bad response, expect json, get: "
                                + lastResponse);
                return 2102;
            } catch (Exception e) {
                return aborted ? -1 : 2101;
            } catch (Throwable e) {
            } finally {
                // The client is closed on every path, including early returns.
                client.close();
            }

            // Reached only after a caught non-Exception Throwable, which is reported as a
            // transport failure.
            return 2101;
        }

        private void sendResult(int retval, Object result) {
            if (aborted)
                return;

            // normally send result
            Message msg = handler.obtainMessage(retval, result);
            msg.sendToTarget();
        }

        private EngineConfig parseResponse(String content) throws JSONException {
            return parseResponseBody(content, false);
        }

        private EngineConfig parseSpeakerResponse(String content)
                throws JSONException {
            return parseResponseBody(content, true);
        }

        private EngineConfig parseResponseBody(String content, boolean isOpt)
                throws JSONException {
            // Stored before parsing, so the JSONException log in execute2 can show the raw text.
            lastResponse = content;
            SpeechLogger.logE("get response: " + content);
            EngineConfig mp = new EngineConfig();
            JSONObject json = new JSONObject(content);
            // The reply must hold a "result" object with err_no, sn and idx, or a JSONException
            // leads to code 2102; "error" is optional and defaults to an empty string.
            json = json.getJSONObject("result");
            mp.bitDepth = json.getInt("err_no");
            mp.modelPath = json.optString("error");
            mp.engineName = json.getString("sn");
            mp.sampleRate = json.getInt("idx");

            // The speaker field is read only when err_no is 0, and it holds a JSON string that is
            // parsed a second time.
            if (isOpt) { // md5 and recog_str are nested in "speaker"
                if (mp.bitDepth == 0) {
                    String tmpSpeaker = json
                            .optString("speaker");
                    if (tmpSpeaker.length() > 0) {
                        json = new JSONObject(
                                json.getString("speaker"));
                        if (json.has("md5")) {
                            mp.vocabPath = json
                                    .optString("md5");
                        }
                        if (json.has("recog_str")) {
                            mp.language = json
                                    .optString("recog_str");
                        }
                        // An md5 of "-1" turns the reply into error -3009, so execute2 returns
                        // 2104 for it.
                        if (mp.vocabPath != null && mp.vocabPath.equals("-1")) {
                            // An md5 of "-1" is reported as error -3009
                            mp.bitDepth = -3009;
                        }
                    }
                }
            } else { // md5 and recog_str are at the top of "result"
                if (json.has("md5")) {
                    mp.vocabPath = json.optString("md5");
                }
                if (json.has("recog_str")) {
                    mp.language = json
                            .optString("recog_str");
                }
            }

            return mp;
        }

        /**
         * Finished requests shift every code by 100, so 2100 becomes 2200 and 2104 becomes 2204.
         */
        private int adjustCode(int retval, boolean finished) {
            return finished ? (retval + 100)
                    : retval;
        }
    }
}
