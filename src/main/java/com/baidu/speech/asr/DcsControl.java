/*
 * Wraps a native event-post core, loaded by type name through the SDK loader, so callers can
 * start, feed and cancel an upload session with named messages plus JSON options. postEvent parses
 * the JSON into mParams and builds a BDSMessage whose parameter map depends on the command. A
 * start message carries the URL, ids, keys, network state and data limits, while a data message
 * carries the payload and message id; either is then posted to the core. The core answers through
 * receiveCoreEvent, which hands the message to asrCallBack only once a listener has been set with
 * setListener, and results leave as JSON-plus-bytes events. hasCancel links both directions: a
 * cancel message suppresses callbacks until the next start.
 */
package com.baidu.speech.asr;

import android.content.Context;

import com.baidu.speech.IEventListener;
import com.baidu.speech.SpeechConstant;
import com.baidu.speech.core.BDSErrorDescription;
import com.baidu.speech.core.BDSMessage;
import com.baidu.speech.core.BDSParamBase;
import com.baidu.speech.core.BDSSDKLoader;
import com.baidu.speech.net.QuicEngine;
import com.baidu.speech.utils.CommonParam;
import com.baidu.speech.utils.ConfigUtil;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.Policy;
import com.baidu.speech.utils.Utility;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the core listener interface so the constructor can register this object to receive
 * native callbacks.
 */
public class DcsControl implements BDSSDKLoader.BDSCoreEventListener {

    public static final String TAG = "DcsControl";
    public Context context;

    /**
     * Native session handle obtained in the constructor; postEvent and release both depend on it,
     * and the constructor throws rather than leave it null.
     */
    public BDSSDKLoader.BDSSDKInterface m_Uploadcore;
    public IEventListener mListener;
    /**
     * Replaced on every postEvent call with the options parsed for that call, so no options carry
     * over from one message to the next.
     */
    public JSONObject mParams;
    /**
     * Set by a cancel message and cleared by a start message; while it is true, asrCallBack drops
     * every callback, so late results from a cancelled session never reach the listener.
     */
    public boolean hasCancel = false;

    /**
     * Status codes read from "cb.asr.status.int" in callbacks and matched by the switch in
     * asrCallBack.
     */
    public final static int EDcsEventPostPartial = 0;
    public final static int EDcsEventPostEnd = 1;
    public final static int EDcsEventPostError = 2;
    public final static int EDcsEventPostTTS = 3;

    /**
     * Upload URL chosen by the last start message; it is kept so that error callbacks can report
     * which URL the request went to.
     */
    public String mUrl = "";

    /**
     * 发送消息给core
     *
     * @param messageName 必填
     * @param jsonData    可为空
     * @param data        二进制数据, 可能为空
     */
    public BDSErrorDescription postEvent(String messageName, String jsonData, byte[] data) {
        // The readiness check comes before mParams is touched, so an uninitialized core returns
        // error code -1 and no state changes.
        if (!m_Uploadcore.instanceInitialized()) {
            BDSErrorDescription errorDescription = new BDSErrorDescription();
            errorDescription.errorCode = -1;
            errorDescription.errorDomain = 1;
            errorDescription.errorDescription = "JNI: ASR Core native layer is not initialized!";
            return errorDescription;
        }
        try {
            // Null or empty text gives an empty object, and malformed JSON falls back to one too,
            // so the opt lookups below always have a target and return their defaults.
            if (jsonData != null && !jsonData.equals("")) {
                mParams = new JSONObject(jsonData);
            } else {
                mParams = new JSONObject();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mParams = new JSONObject();
        }
        // A message name other than start, data or cancel passes through here with only its name
        // and no parameter map.
        if (m_Uploadcore.instanceInitialized()) {
            BDSMessage msg = new BDSMessage();

            msg.m_messageName = messageName;
            if (UPLOADER_CMD_START.equals(messageName)) {
                LogUtil.i(TAG,"startLcService network state (0 : not available) + %d"
                        , Utility.getWifiOr2gOr3G(context));

                hasCancel = false;
                // Bytes are attached only when present, and m_dataOffset is set to the full
                // length, so a 3200-byte buffer is posted with offset 3200.
                if (data != null && data.length > 0) {
                    msg.m_messageData = data;
                    msg.m_dataOffset = data.length;
                }

                msg.m_messageParams = new HashMap<String, BDSParamBase>();
                // Each optString below returns its given default, or an empty string when none is
                // given, if the key is missing, so every parameter is always placed in the map.
                String partnerId = mParams.optString("pid");
                mUrl = mParams.optString("decoder-server.url", "https://dueros-voice.baidu.com/dcs_event");
                String cuid = mParams.optString("decoder-server.uid", Policy.uid(context));
                String key = mParams.optString("key", Policy.app(context));
                msg.m_messageParams.put(UPLOADER_PRODUCT_ID, BDSParamBase.objectParam(partnerId, "java.lang.String"));
                msg.m_messageParams.put(ASR_PARAM_KEY_SAMPLE_RATE, BDSParamBase.intParam(16000));
                msg.m_messageParams.put(UPLOADER_URL, BDSParamBase.objectParam(mUrl, "java.lang.String"));

                // The chunk key prefers "decoder-server.key", then "key", then an empty string,
                // while "key" also feeds the app parameter with Policy.app as its fallback.
                String chunkKey = mParams.optString("decoder-server.key", mParams.optString("key", ""));
                msg.m_messageParams.put(ASR_PARAM_KEY_CHUNK_KEY, BDSParamBase.objectParam(chunkKey, "java.lang.String"));

                String dumi_client_id = mParams.optString("dumi_client_id");
                msg.m_messageParams.put(PARAM_DUMI_CLIENT_ID, BDSParamBase.objectParam(dumi_client_id, "java.lang.String"));

                String messageId = mParams.optString("messageId");
                msg.m_messageParams.put(PARAM_DCS_MESSAGEID, BDSParamBase.objectParam(messageId, "java.lang.String"));

                // Only the host part is published to CommonParam.REQUEST_URL; a URL that cannot be
                // parsed leaves the previous value in place, and the start message is still sent.
                try {
                    CommonParam.REQUEST_URL = new URL(mUrl).getHost();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // "decoder-server.agent.url" wins over "agent.url"; the result is stored globally
                // even when empty, but it is sent to the core only when non-empty.
                String agentUrl = mParams.optString("decoder-server.agent.url"
                        , mParams.optString("agent.url"
                                , ""));

                CommonParam.AGENT_URL = agentUrl;

                // The shared QUIC engine gets the uid and is initialised only when the configured
                // network type is below 3 and no external engine is in use, and this runs again on
                // every start message.
                int netType = ConfigUtil.getNetType();
                if (netType < 3 && !QuicEngine.USE_EXTERNAL_ENGINE) {
                    QuicEngine.getInstance().setCuid(cuid);
                    QuicEngine.getInstance().init(context);
                }

                if (!agentUrl.isEmpty()) {
                    msg.m_messageParams.put(ASR_PARAM_KEY_SERVER_AGENT_URL, BDSParamBase.objectParam(agentUrl, "java.lang.String"));
                }

                // -1 marks an absent log level, so the core keeps its own level unless the caller
                // sets one.
                int iLogLevel = mParams.optInt("log_level", -1);
                if (iLogLevel != -1) {
                    msg.m_messageParams.put(COMMON_PARAM_KEY_DEBUG_LOG_LEVEL, BDSParamBase.intParam(iLogLevel));
                }

                msg.m_messageParams.put(UPLOADER_CUID, BDSParamBase.objectParam(cuid, "java.lang.String"));
                // Without "decoder-server.glb" each start gets a fresh random UUID as its serial
                // number, which error callbacks may later return as "sn".
                String sn = mParams.optString("decoder-server.glb", UUID.randomUUID().toString());
                msg.m_messageParams.put(UPLOADER_SN_STRING, BDSParamBase.objectParam(sn, "java.lang.String"));
                msg.m_messageParams.put(ASR_PARAM_KEY_APP, BDSParamBase.objectParam(key, "java.lang.String"));
                msg.m_messageParams.put(ASR_PARAM_KEY_PLATFORM, BDSParamBase.objectParam("Android", "java.lang.String"));
                msg.m_messageParams.put(ASR_PARAM_KEY_SDK_VERSION, BDSParamBase.objectParam(Policy.ver(), "java.lang.String"));
                msg.m_messageParams.put(UPLOADER_NET_STATUS_KEY, BDSParamBase.intParam(Utility.getWifiOr2gOr3G(context)));


                String dcsData = mParams.optString("dcs_data");
                msg.m_messageParams.put(DCS_PARAM_KEY_DCS_DATA, BDSParamBase.objectParam(dcsData, "java.lang.String"));
                String dcsPam = mParams.optString("dcs_data_pam");
                msg.m_messageParams.put(DCS_PARAM_KEY_DCS_PAM, BDSParamBase.objectParam(dcsPam, "java.lang.String"));

                // Zero or negative values, including the -1 default, fall back to
                // SpeechConstant.DCS_EVENT_DATA_LEN; for example, max_data_len 0 gives the shared
                // default, while 4096 gives 4096.
                int DCS_EVENT_DATA_LEN = mParams.optInt("max_data_len", -1);
                DCS_EVENT_DATA_LEN = DCS_EVENT_DATA_LEN <= 0 ? SpeechConstant.DCS_EVENT_DATA_LEN : DCS_EVENT_DATA_LEN;
                msg.m_messageParams.put(DCS_PARAM_KEY_DCS_DATA_LEN, BDSParamBase.intParam(DCS_EVENT_DATA_LEN));
            }

            // A data message carries only the payload, message id, network state and data length
            // limit; the session parameters went out with the start message.
            if (UPLOADER_CMD_DATA.equals(messageName)) {
                if (data != null && data.length > 0) {
                    msg.m_messageData = data;
                    msg.m_dataOffset = data.length;
                }
                msg.m_messageParams = new HashMap<String, BDSParamBase>();

                String messageId = mParams.optString("messageId");
                msg.m_messageParams.put(PARAM_DCS_MESSAGEID, BDSParamBase.objectParam(messageId, "java.lang.String"));
                msg.m_messageParams.put(UPLOADER_NET_STATUS_KEY, BDSParamBase.intParam(Utility.getWifiOr2gOr3G(context)));

                String dcsData = mParams.optString("dcs_data");
                msg.m_messageParams.put(DCS_PARAM_KEY_DCS_DATA, BDSParamBase.objectParam(dcsData, "java.lang.String"));
                int DCS_EVENT_DATA_LEN = mParams.optInt("max_data_len", -1);
                DCS_EVENT_DATA_LEN = DCS_EVENT_DATA_LEN > 0 ? DCS_EVENT_DATA_LEN : SpeechConstant.DCS_EVENT_DATA_LEN;
                msg.m_messageParams.put(DCS_PARAM_KEY_DCS_DATA_LEN, BDSParamBase.intParam(DCS_EVENT_DATA_LEN));
                // A positive limit is written back into the shared SpeechConstant value, so later
                // messages that omit max_data_len reuse it; a data message with 8192 makes 8192
                // the default for the next start as well.
                if (DCS_EVENT_DATA_LEN > 0) {
                    SpeechConstant.DCS_EVENT_DATA_LEN = DCS_EVENT_DATA_LEN;
                }
            }

            // The flag is set before the message is posted, so callbacks that arrive meanwhile are
            // already suppressed.
            if (UPLOADER_CMD_CANCEL.equals(messageName)) {
                hasCancel = true;
            }

            // A non-zero return from the core becomes error code -2 with the returned value in its
            // text; on success the method returns null.
            int ret = m_Uploadcore.postMessage(msg);
            if (ret != 0) {
                BDSErrorDescription errorDescription = new BDSErrorDescription();
                errorDescription.errorCode = -2;
                errorDescription.errorDomain = 1;
                errorDescription.errorDescription = "JNI: readyParamsAsrStart Call to Native layer returned error! err( " + ret + " )";
                return errorDescription;
            }

        }
        return null;
    }

    /**
     * Convenience overload for messages without binary data.
     */
    public BDSErrorDescription postEvent(String messageName, String jsonData) {
        return postEvent(messageName, jsonData, null);
    }

    /**
     * Constructor
     *
     * @param context Application Context
     */
    public DcsControl(Context context) throws Exception {

        // Loads the native libraries, fetches the core by its type name and registers this object
        // as its listener; each failing step throws, so a constructed instance always has an
        // initialized core.
        this.context = context;

        // A loading failure is replaced by an exception with a fixed message rather than passed on
        // as thrown.
        try {
            BDSSDKLoader.loadLibraries();
        } catch (Exception e) {
            throw new Exception("Can not load so library");
        }

        m_Uploadcore = BDSSDKLoader.getSDKObjectForSDKType("DcsEventPostCore", context);
        if (m_Uploadcore == null) {
            throw new Exception("ASR core support is not linked in package");
        }

        // The listener is registered only after the core reports itself initialized.
        if (!m_Uploadcore.instanceInitialized()) {
            throw new Exception("Failed initialize ASR Core native layer");
        } else {
            m_Uploadcore.setListener(this);
        }
    }

    /**
     * Turns one core callback into a listener event; every outcome is sent as "dcs.partial" except
     * TTS results, which use "asr.tts-result", and messages with other names, or any message after
     * a cancel, are ignored.
     */
    private void asrCallBack(BDSMessage message, IEventListener listener) {
        if (message.m_messageName.equals("DCSEVENTPOST.callback")
                && !hasCancel) {

            // The status and message id parameters are cast without null checks, so every callback
            // with this name must carry both.
            int status = ((BDSParamBase.BDSIntParam) (message.m_messageParams.get("cb.asr.status.int"))).iValue;

            String dcsMessageid = (String) (((BDSParamBase.BDSObjectParam) (message.m_messageParams.get("cb.postevent.messageid.string"))).iValue);
            LogUtil.i(TAG, "dcsStatus= " + status + "DcsCallBack, dcsMessageid=" + dcsMessageid);
            switch (status) {
                case EDcsEventPostPartial:
                    Map<String, Object> params = new HashMap<>();
                    params.put("errorCode", "0");
                    params.put("dcsMessageid", dcsMessageid);
                    // A partial result without data is logged but produces no listener event.
                    byte[] data = message.m_messageData;
                    if (data != null) {
                        listener.onEvent("dcs.partial", new JSONObject(params).toString(), data, 0, data.length);
                        LogUtil.i(TAG, "DcsCallBack, third_data=" + new String(data));
                    }
                    break;
                case EDcsEventPostEnd:
                    // The end event carries no bytes, and isEnd set to true tells the listener
                    // that this message id is finished.
                    Map<String, Object> endParams = new HashMap<>();
                    endParams.put("errorCode", "0");
                    endParams.put("isEnd", true);
                    endParams.put("msg", "receive end");
                    endParams.put("dcsMessageid", dcsMessageid);
                    listener.onEvent("dcs.partial", new JSONObject(endParams).toString(), null, 0, 0);
                    break;
                case EDcsEventPostError:
                default:
                    // any status other than partial, end or TTS is reported as an error
                    int errorDomain = ((BDSParamBase.BDSIntParam) (message.m_messageParams.get("cb.error.domain.int16_t"))).iValue;
                    String errorDescription = (String) (((BDSParamBase.BDSObjectParam) (message.m_messageParams.get("cb.error.desc.string"))).iValue);
                    int errorCode = ((BDSParamBase.BDSIntParam) (message.m_messageParams.get("cb.error.code.int16_t"))).iValue;
                    String sn = "";
                    // The serial number is optional in error callbacks and defaults to an empty
                    // string.
                    if (null != message.m_messageParams.get("cb.asr.sn.string")) {
                        sn = (String) (((BDSParamBase.BDSObjectParam) (message.m_messageParams.get("cb.asr.sn.string"))).iValue);
                    }

                    Map<String, Object> param = new HashMap<>();
                    param.put("errorCode", "-1");
                    param.put("errorDomain", errorDomain);
                    // This second put of "errorCode" replaces the string "-1", so the listener
                    // receives the core's numeric code.
                    param.put("errorCode", errorCode);
                    param.put("errorDesc", errorDescription);
                    param.put("sn", sn);
                    param.put("dcsMessageid", dcsMessageid);
                    param.put("requestUrl", mUrl);
                    listener.onEvent("dcs.partial", new JSONObject(param).toString(), null, 0, 0);
                    break;

                case EDcsEventPostTTS:
                    // The TTS text is read from the same description key that error callbacks use
                    // and is passed on as origin_result, with an empty best_result.
                    String tts_result = (String) ((BDSParamBase.BDSObjectParam) (message.m_messageParams.get("cb.error.desc.string"))).iValue;
                    Map<String, Object> ttsParams = new HashMap<>();
                    ttsParams.put("errorCode", "0");
                    ttsParams.put("dcsMessageid", dcsMessageid);
                    ttsParams.put("result_type", "tts_result");
                    ttsParams.put("best_result", "");
                    ttsParams.put("origin_result", tts_result);
                    LogUtil.i(TAG, "tts_result ：" + tts_result);
                    byte[] ttsData = message.m_messageData;
                    // Without audio bytes no TTS event is sent.
                    if (ttsData != null) {
                        listener.onEvent("asr.tts-result", new JSONObject(ttsParams).toString(), ttsData, 0, ttsData.length);
                        LogUtil.d(TAG, "EDcsEventPostTTS1");
                    }
                    break;
            }
        }
    }

    @Override
    public void receiveCoreEvent(BDSMessage message, BDSSDKLoader.BDSSDKInterface sdk) {
        // Callbacks that arrive before setListener, or after it was given null, are dropped.
        if (mListener != null) {
            if (message != null) {
                asrCallBack(message, mListener);
            }

        }
    }

    /**
     * Unregisters from the core so no further callbacks reach this object; the core handle itself
     * stays assigned.
     */
    public void release() {

        m_Uploadcore.setListener(null);
    }

    public void setListener(IEventListener listener) {
        this.mListener = listener;
    }

    /**
     * Keys of the parameter map sent to the core; each suffix names the value type, matching the
     * intParam or objectParam call used for that key above.
     */
    public static final String UPLOADER_URL = "upl_param_key_url.string";
    public static final String UPLOADER_PRODUCT_ID = "pdt.string";
    public static final String UPLOADER_SN_STRING = "sn.string";
    public static final String UPLOADER_CUID = "uid.string";
    public static final String UPLOADER_NET_STATUS_KEY = "net.int";

    public static String PARAM_DCS_MESSAGEID = "messageId.string";

    public static String DCS_PARAM_KEY_DCS_DATA = "dcs_data.string";
    public static String DCS_PARAM_KEY_DCS_PAM = "chunk_param.string";
    public static String DCS_PARAM_KEY_DCS_DATA_LEN = "dcs_data_len.int";

    public static String PARAM_DUMI_CLIENT_ID = "dumi_client_id.string";

    public static String ASR_PARAM_KEY_APP = "asr_param_key_app.string";
    public static String ASR_PARAM_KEY_PLATFORM = "platform.string";
    public static String ASR_PARAM_KEY_SDK_VERSION = "ver.string";
    public static String ASR_PARAM_KEY_SAMPLE_RATE = "audio_sample_rate.int";
    public static String ASR_PARAM_KEY_CHUNK_KEY = "chunk_key.string";
    public static String ASR_PARAM_KEY_SERVER_AGENT_URL = "asr_param_key_server_agent_url.string";
    public static String COMMON_PARAM_KEY_DEBUG_LOG_LEVEL = "common_param_key_debug_log_level.int";

    /**
     * Message names for postEvent; only start, data and cancel get special handling, and config is
     * posted with its name alone.
     */
    public static final String UPLOADER_CMD_START = "eventpost.start";
    public static final String UPLOADER_CMD_DATA = "eventpost.data";
    public static final String UPLOADER_CMD_CANCEL = "eventpost.cancel";
    public static final String UPLOADER_CMD_CONFIG = "eventpost.config";

}
