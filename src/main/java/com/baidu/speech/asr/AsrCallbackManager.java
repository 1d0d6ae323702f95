/*
 * Keeps per-request state for speech recognition sessions, keyed by the request id `sn`, and
 * reshapes the raw engine events handed to an ASRListener so that each session shows begin, end
 * and finish in order, each at most once. Every handleCallback overload funnels into the
 * ten-argument one, which switches on the event name. For each event it creates or updates an
 * AsrData record through addAsrRecord, then fills in any missing earlier stage with
 * trySendBegin/trySendEnd/trySendFinish before it forwards or rewrites the event. Finish and error
 * events close a session and prune old ones. Exit closes every open session and empties the map.
 * The map of records and the sent flags on each record are the shared state, and most paths read
 * and write them without locking beyond what ConcurrentHashMap gives per call.
 */
package com.baidu.speech.asr;

import android.text.TextUtils;

import com.baidu.speech.utils.AsrError;
import com.baidu.speech.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One process-wide instance, reached through getInstance. The map and the lists are public and
 * mutable, so any caller can change the state that handleCallback relies on.
 */
public class AsrCallbackManager  {

    public static final String TAG = "AsrCallbackManager";

    /**
     * Event names matched by the switch in the main handleCallback. "asr.start" is the one name in
     * this set that is only recorded and never passed on to the listener.
     */
    public static final String TYPE_REQUIRED_ASR_READY = "asr.ready";
    public static final String TYPE_REQUIRED_ASR_BEGIN = "asr.begin";
    public static final String TYPE_REQUIRED_ASR_END = "asr.end";
    public static final String TYPE_REQUIRED_ASR_FINISH = "asr.finish";
    public static final String TYPE_REQUIRED_ASR_EXIT = "asr.exit";
    public static final String TYPE_REQUIRED_ASR_START = "asr.start";

    // 以下阶段可能会回调
    public static final String TYPE_OPTIONAL_ASR_PARTIAL = "asr.partial";
    public static final String TYPE_OPTIONAL_ASR_ERROR = "asr.error";
    public static final String TYPE_OPTIONAL_ASR_CANCEL = "asr.cancel";
    /**
     * Reject events are not forwarded. They only store refusal details on an existing record, and
     * later end and error payloads carry those details.
     */
    public static final String TYPE_OPTIONAL_ASR_REJECT = "asr.reject";

    /**
     * Holds one record per sn. Entries are removed by clearAllSn, by the start and exit events,
     * and by clearItem once 20 or more records exist.
     */
    public ConcurrentHashMap<String, AsrData> mAsrRecordMap = new ConcurrentHashMap<>();
    /**
     * Each list holds, in order, the event names for one outcome, filled once in the constructor.
     * They are plain ArrayLists with no synchronization of their own.
     */
    public List<String> mPartialCallbackList = new ArrayList<>();
    public List<String> mEndCallbackList = new ArrayList<>();
    public List<String> mFinishCallbackList = new ArrayList<>();
    public List<String> mErrorCallbackList = new ArrayList<>();
    public List<String> mStartErrorCallbackList = new ArrayList<>();
    public List<String> mCancelCallbackList = new ArrayList<>();

    /**
     * Private, so the holder class below is the only place an instance is created.
     */
    private AsrCallbackManager() {
        mPartialCallbackList.add(TYPE_REQUIRED_ASR_READY);
        mPartialCallbackList.add(TYPE_REQUIRED_ASR_BEGIN);
        mPartialCallbackList.add(TYPE_OPTIONAL_ASR_PARTIAL);
        mEndCallbackList.add(TYPE_REQUIRED_ASR_READY);
        mEndCallbackList.add(TYPE_REQUIRED_ASR_END);
        mFinishCallbackList.add(TYPE_REQUIRED_ASR_READY);
        mFinishCallbackList.add(TYPE_REQUIRED_ASR_END);
        mFinishCallbackList.add(TYPE_REQUIRED_ASR_FINISH);
        mErrorCallbackList.add(TYPE_REQUIRED_ASR_READY);
        mErrorCallbackList.add(TYPE_REQUIRED_ASR_BEGIN);
        mErrorCallbackList.add(TYPE_REQUIRED_ASR_END);
        mErrorCallbackList.add(TYPE_OPTIONAL_ASR_ERROR);
        mErrorCallbackList.add(TYPE_REQUIRED_ASR_FINISH);

        // Added after finish, so the error sequence ends ready, begin, end, error, finish,
        // partial.
        mErrorCallbackList.add(TYPE_OPTIONAL_ASR_PARTIAL);
        mStartErrorCallbackList.add(TYPE_REQUIRED_ASR_READY);
        mStartErrorCallbackList.add(TYPE_REQUIRED_ASR_EXIT);
        mCancelCallbackList.add(TYPE_OPTIONAL_ASR_CANCEL);
    }

    /**
     * Uses the holder idiom: the JVM initializes AsrCallbackManagerHolder once, on first access,
     * so the instance is built lazily and only once.
     */
    public static AsrCallbackManager getInstance() {
        return  AsrCallbackManagerHolder.INSTANCE;
    }


    /**
     * Returns -1 when the sn has already sent finish and nothing is stored, 1 when a new record
     * was created, and 0 when an existing record was updated. For example, a first partial for "a"
     * returns 1, a second returns 0, and any call after finish returns -1.
     */
    public int addAsrRecord(String sn, int snIndex, int asrResultType, String asrResultJsonStr,
                              int dataType, String dataParam, byte[] data, int offset, int length) {
        LogUtil.d(TAG, "sn=" + sn + ", snIndex=" + snIndex);
        AsrData asrData = mAsrRecordMap.get(sn);
        // 已经处理过
        if (asrData != null && asrData.mIsSentFinish) {
            return -1;
        }
        int newRequest = 0;
        if(asrData == null) {
            LogUtil.i(TAG, "add query sn");
            asrData = putSnToMap(sn, snIndex, asrResultType);
            newRequest = 1;
        }
        // Stores the JSON only if it is non-empty and buffers bytes only if they are non-null and
        // non-empty, so the many calls here that pass "" and null change nothing but record
        // creation.
        asrData.updateData(asrResultJsonStr, dataType, dataParam, data, offset, length);
        return newRequest;
    }

    /**
     * Drops the sent flags too, so an sn seen again afterwards is treated as a brand-new session.
     */
    public void clearAllSn() {
        mAsrRecordMap.clear();
    }

    public boolean containsKey(String sn) {
        return  mAsrRecordMap.containsKey(sn);
    }




    /**
     * Sends "{}" as the payload.
     */
    public void handleCallback(
            final ASRListener asrListener, String sn, int snIndex, int asrResultType,
            String asrPramName) {
        handleCallback(asrListener, sn, snIndex, asrResultType,
                asrPramName, new JSONObject());
    }

    /**
     * Returns a JSON string built from asrErrorMsg, whose keys are then overwritten by the keys of
     * jsonObject. asrErrorMsg is parsed as an object, or else the first element of an array is
     * used. If it cannot be parsed, jsonObject alone is returned; if both are absent, the result
     * is "". Example: asrErrorMsg {"error":3,"sn":"x"} with jsonObject {"sn":"y"} gives
     * {"error":3,"sn":"y"}.
     */
    private String mergeJson(JSONObject jsonObject, String asrErrorMsg) {
        LogUtil.i(TAG, "jsonString=" + asrErrorMsg);
        if (!TextUtils.isEmpty(asrErrorMsg)) {
            JSONObject jsonObjectTemp = null;
            try {
                jsonObjectTemp = new JSONObject(asrErrorMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fallback for array payloads; an empty array leaves jsonObjectTemp null, so only
            // jsonObject is returned.
            if (jsonObjectTemp == null) {
                try {
                    JSONArray jsonArray = new JSONArray(asrErrorMsg);
                    if(jsonArray.length() > 0) {
                        jsonObjectTemp = jsonArray.getJSONObject(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jsonObjectTemp != null) {
                if (jsonObject != null) {
                    // Keys from jsonObject win over the same keys in the parsed message.
                    Iterator iterator = jsonObject.keys();
                    while(iterator.hasNext()){
                        String key = (String) iterator.next();
                        try {
                            jsonObjectTemp.put(key, jsonObject.get(key));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    LogUtil.i(TAG, "jsonObjectTemp.toString()=" + jsonObjectTemp.toString());
                    return jsonObjectTemp.toString();
                } else {
                    return jsonObjectTemp.toString();
                }
            } else if (jsonObject != null) {
                LogUtil.d(TAG, "jsonString1=" + jsonObject.toString());
                return jsonObject.toString();
            }
        } else if (jsonObject != null) {
            LogUtil.i(TAG, "jsonObject.toString()22=" + jsonObject.toString());
            return jsonObject.toString();
        } else {
            LogUtil.d(TAG, "jsonObject is null");
        }
        return "";
    }

    /**
     * Mutates jsonObject in place, copying every key of jsonObjectResults over it (the second
     * argument wins), and returns the merged text. It is the string-returning twin of
     * getMergeJsonObj.
     */
    private String mergeJsonObj(JSONObject jsonObject, JSONObject jsonObjectResults) {
        try {
            Iterator iterator = jsonObjectResults.keys();
            while(iterator.hasNext()){
                String key = String.valueOf(iterator.next());
                jsonObject.put(key, jsonObjectResults.opt(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * resultJson must not be null, since toString is called on it directly.
     */
    public void handleCallback(
            final ASRListener asrListener, String sn, int snIndex, int asrResultType,
            String asrPramName, JSONObject resultJson) {
        handleCallback(asrListener, sn, snIndex, asrResultType, asrPramName, resultJson.toString(), null, 0, 0);
    }

    public void handleCallback(
            final ASRListener asrListener, String sn, int snIndex, int asrResultType,
            String asrPramName, String asrResultJsonStr) {
        handleCallback(asrListener, sn, snIndex, asrResultType, asrPramName, asrResultJsonStr, null, 0, 0);
    }


    /**
     * Marks the event as not coming from offline recognition.
     */
    public void handleCallback(
            final ASRListener asrListener, String sn, int snIndex, int asrResultType,
            String asrPramName, String asrResultJsonStr, byte[] data, int offset, int length) {
        handleCallback(asrListener, sn, snIndex, asrResultType, asrPramName, asrResultJsonStr, data, offset, length, false);
    }

    /**
     * Only an sn that already has a record is updated; unknown sns are ignored rather than
     * creating a record.
     */
    public void handleReject(String sn, int asrReject, String rejectType, String state, String asrResult){
        AsrData asrData = mAsrRecordMap.get(sn);
        if(asrData == null){
            return;
        }
        asrData.updateRefuseInfo(asrReject, rejectType, state, asrResult);
    }

    /**
     * Creates a record only when none exists, so the snIndex and type from the first call stick
     * and later values are ignored.
     */
    public AsrData putSnToMap(String sn, int snIndex, int type) {
        if (!mAsrRecordMap.containsKey(sn)) {
            AsrData asrData = new AsrData(sn, snIndex, type);
            mAsrRecordMap.put(sn, asrData);
        }
        return mAsrRecordMap.get(sn);
    }

    /**
     * Replaces any existing record with a blank one (snIndex -1, decode type 0, no flags set), so
     * every stage can be sent again for this sn.
     */
    public void putSnToMapForce(String sn) {
        AsrData asrData = new AsrData(sn);
        mAsrRecordMap.put(sn, asrData);
    }

    private void sendCallback(String name, Integer value) {
    }

    private void sendCallback(String name, List<Integer> values) {
    }

    /**
     * asrPramName must not be null, because switching on a null String throws
     * NullPointerException. asrListener is called directly in every branch except start and
     * reject, so it must be non-null there. asrData is looked up before any branch adds a record,
     * and only the cancel and reject branches use it.
     */
    public void handleCallback(
            final ASRListener asrListener, String sn, int snIndex, int asrResultType, String asrPramName,
            String asrResultJsonStr, byte[] data, int offset, int length, boolean isFromOffline) {

        LogUtil.d(TAG, "name: " + asrPramName + ", sn: " + sn + ", snIndex: " + snIndex + ", params: " + asrResultJsonStr);
        AsrData asrData = mAsrRecordMap.get(sn);
        switch (asrPramName) {
            case AsrCallbackManager.TYPE_OPTIONAL_ASR_CANCEL:
                // Cancel does not create a record. When its payload is empty and a record exists,
                // the listener gets {"sn":…,"snIndex":…} instead.
                asrListener.onEvent(asrPramName,
                        TextUtils.isEmpty(asrResultJsonStr) && asrData != null
                                ? asrData.getBaseParams().toString() : asrResultJsonStr,
                        data, offset, length, isFromOffline);
                break;
            case AsrCallbackManager.TYPE_REQUIRED_ASR_READY:
                asrListener.onEvent(asrPramName, asrResultJsonStr, data, offset, length, isFromOffline);
                break;
            case AsrCallbackManager.TYPE_REQUIRED_ASR_BEGIN: {
                // Ensures a record exists, then forwards the engine's own begin and sets the flag,
                // so trySendBegin will not add a synthesized one later.
                addAsrRecord(sn, snIndex, asrResultType, "", -1, null, null, 0, 0);
                AsrData snRecord = mAsrRecordMap.get(sn);
                if (snRecord != null) {
                    asrListener.onEvent(asrPramName, asrResultJsonStr, data, offset, length, isFromOffline);
                    snRecord.mIsSentBegin = true;
                }
            }
            break;
            case AsrCallbackManager.TYPE_REQUIRED_ASR_START:
                // A new request wipes all earlier sessions before recording its own, so the flags
                // of previous requests no longer suppress anything.
                mAsrRecordMap.clear();
                addAsrRecord(sn, snIndex, asrResultType, "", -1, null, null, 0, 0);
                break;
            case AsrCallbackManager.TYPE_OPTIONAL_ASR_PARTIAL:
                // dataType 0 with null data buffers nothing. The call only guarantees a record, so
                // trySendBegin can emit a begin before the first partial if the engine never sent
                // one.
                addAsrRecord(sn, snIndex, asrResultType, "", 0, null, null, 0, 0);
                trySendBegin(asrListener, mAsrRecordMap.get(sn));
                asrListener.onEvent(asrPramName, asrResultJsonStr, data, offset, length, isFromOffline);
                break;
            case AsrCallbackManager.TYPE_OPTIONAL_ASR_REJECT: {
                // Missing fields fall back to 0 for asr_reject and "" for the strings. Malformed
                // JSON leaves the earlier refusal info untouched.
                if (asrData != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(asrResultJsonStr);
                        int asrReject = jsonObject.optInt("asr_reject", 0);
                        String rejectType = jsonObject.optString("reject_type");
                        String state = jsonObject.optString("state");
                        String asrResult = jsonObject.optString("asr_result");
                        asrData.updateRefuseInfo(asrReject, rejectType, state, asrResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case AsrCallbackManager.TYPE_REQUIRED_ASR_END: {
                // The end payload becomes the record's latest result, which the finish branch
                // later reads for its error code.
                addAsrRecord(sn, snIndex, asrResultType, asrResultJsonStr, -1, null, null, 0, 0);
                AsrData snRecord = mAsrRecordMap.get(sn);
                trySendBegin(asrListener, snRecord);
                boolean isEmptyRet = false;
                JSONObject jsonObject = new JSONObject();
                JSONObject errorJson = new JSONObject();
                try {
                    jsonObject = new JSONObject(asrResultJsonStr);
                    // If "results_recognition" is missing, optJSONArray returns null and the
                    // length call throws. That is caught below and, like malformed JSON, counts as
                    // an empty result.
                    int recognitionResultsLength = jsonObject.optJSONArray("results_recognition").length();
                    if (recognitionResultsLength == 0) {
                        isEmptyRet = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isEmptyRet = true;
                }
                // A non-empty result is re-sent as a partial tagged result_type "final_result",
                // with the refusal fields added. With no prior reject these are -1 and null, and
                // org.json's put with a null value removes the key, so reject_type, state and
                // asr_result are then absent.
                if (!isEmptyRet && snRecord != null) {
                    try {
                        jsonObject.put("asr_reject", snRecord.mIsRefuse);
                        jsonObject.put("reject_type", snRecord.mRejectType);
                        jsonObject.put("state", snRecord.mRefuseState);
                        jsonObject.put("asr_result", snRecord.mRefuseResult);
                        jsonObject.put("result_type", "final_result");
                        // get throws when the payload has no "error" key. Because this comes after
                        // the other puts, only errorJson is affected: it stays empty and the end
                        // event carries just sn and snIndex.
                        errorJson.put("error", jsonObject.get("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    asrListener.onEvent(AsrCallbackManager.TYPE_OPTIONAL_ASR_PARTIAL, jsonObject.toString(), null, 0, 0);
                }
                // End is forwarded only once per session; its payload is the base params plus any
                // "error" copied above.
                if (snRecord != null && (!snRecord.mIsSentEnd)) {
                    asrListener.onEvent(asrPramName, mergeJsonObj(snRecord.getBaseParams(), errorJson), data, offset, length, isFromOffline);
                    snRecord.mIsSentEnd = true;
                }
            }
            break;
            case AsrCallbackManager.TYPE_REQUIRED_ASR_FINISH: {
                // Begin and end are filled in first, so the listener never sees finish before
                // them.
                addAsrRecord(sn, snIndex, asrResultType, asrResultJsonStr, -1, null, null, 0, 0);
                AsrData snRecord = mAsrRecordMap.get(sn);
                trySendBegin(asrListener, snRecord);
                trySendEnd(asrListener, snRecord);
                //发送之前识别的结果
                if (null == snRecord) {
                    LogUtil.es(TAG, "TYPE_REQUIRED_ASR_FINISH asrData is null!");
                    break;
                }

                // Replays, as partial events, the buffers stored by updateData with dataType 0,
                // each with its full copied array from index 0.
                int dcsDataSize = snRecord.mDcsData.size();
                if (dcsDataSize > 0) {
                    //发送
                    for (int i = 0; i < dcsDataSize; i++) {
                        ASRMutiplyProcManager.ByteResult byteResult = snRecord.mDcsData.get(i);
                        if (byteResult.mData != null) {
                            asrListener.onEvent(AsrCallbackManager.TYPE_OPTIONAL_ASR_PARTIAL, byteResult.mParam, byteResult.mData, 0, byteResult.mData.length);
                        } else {
                            asrListener.onEvent(AsrCallbackManager.TYPE_OPTIONAL_ASR_PARTIAL, byteResult.mParam, byteResult.mData, 0, 0);
                        }
                    }
                }

                JSONObject resultJson = new JSONObject();
                try {
                    resultJson = new JSONObject(asrResultJsonStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // error starts at -1 and is read from the latest stored result. That is this
                // finish payload if it was non-empty, otherwise the end payload. optInt returns 0
                // when the key is absent, so a stored result without "error" takes the success
                // path, while an empty stored result keeps -1 and is treated as an error.
                int error = -1;
                String asrErrorMsg = snRecord.mAsrLatestResult;
                boolean isEmptyRet = false;
                try {
                    if (!TextUtils.isEmpty(asrErrorMsg)) {
                        JSONObject jsonObject = new JSONObject(asrErrorMsg);
                        error = jsonObject.optInt("error");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LogUtil.d(TAG, "error: " + error + ", asrErrorMsg: " + asrErrorMsg);
                // Only 0 and -3017 take the success path. Anything else keeps the stored result
                // and sets hasError.
                isEmptyRet = (error == 0 || error == -3017);
                boolean hasError = false;
                if (!isEmptyRet) {
                    hasError = true;
                    // The stored result is merged with the finish payload, and the finish
                    // payload's keys win.
                    asrErrorMsg = mergeJson(resultJson, asrErrorMsg);
                } else {
                    // On success the generated summary is the base, and any keys in the finish
                    // payload, such as its own "error", override it.
                    asrErrorMsg = mergeJson(resultJson, generateEndResult(sn, error));
                }

                if (!snRecord.mIsSentFinish) {
                    // Here the final boolean passed to onEvent is hasError, which is true only on
                    // the non-success path.
                    asrListener.onEvent(asrPramName, asrErrorMsg, null, 0, 0, hasError);
                    snRecord.mIsSentFinish = true;
                }
                // Prunes other finished sessions; the current sn is never removed by this call.
                clearItem(sn);
            }
            break;
            case AsrCallbackManager.TYPE_OPTIONAL_ASR_ERROR: {
                // Error payloads are not stored as the latest result; the empty string only
                // guarantees that a record exists.
                addAsrRecord(sn, snIndex, asrResultType, "", -1, null, null, 0, 0);
                AsrData snRecord = mAsrRecordMap.get(sn);

                trySendBegin(asrListener, snRecord);

                trySendEnd(asrListener, snRecord);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = new JSONObject(asrResultJsonStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the payload was not valid JSON, jsonObject is still empty, so the forwarded
                // payload becomes just the refusal fields, for example {"asr_reject":-1}.
                if (snRecord != null) {
                    try {
                        jsonObject.put("asr_reject", snRecord.mIsRefuse);
                        jsonObject.put("reject_type", snRecord.mRejectType);
                        jsonObject.put("state", snRecord.mRefuseState);
                        jsonObject.put("asr_result", snRecord.mRefuseResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    asrResultJsonStr = jsonObject.toString();
                }
                asrListener.onEvent(asrPramName, asrResultJsonStr, data, offset, length, isFromOffline);
                // Finish follows the error with the same payload. It is also sent when no record
                // exists, since nothing can then mark the session finished.
                if ((snRecord != null && (!snRecord.mIsSentFinish)) ||
                        snRecord == null) {
                    asrListener.onEvent(AsrCallbackManager.TYPE_REQUIRED_ASR_FINISH, asrResultJsonStr, null, 0, 0);
                    if (snRecord != null) {
                        snRecord.mIsSentFinish = true;
                    }
                }
                clearItem(sn);
            }
            break;
            case AsrCallbackManager.TYPE_REQUIRED_ASR_EXIT: {
                // 为尚未结束的请求补发 begin、end、finish
                Iterator it = mAsrRecordMap.keySet().iterator();
                while (it.hasNext()) {
                    String item = (String) it.next();
                    AsrData snRecord = mAsrRecordMap.get(item);
                    if (snRecord != null && (!snRecord.mIsSentFinish)) {
                        trySendBegin(asrListener, snRecord);
                        trySendEnd(asrListener, snRecord);
                        trySendFinish(asrListener, snRecord);
                    }
                }

                asrListener.onEvent(asrPramName, asrResultJsonStr, data, offset, length, isFromOffline);
                // Cleared after the exit event is forwarded, so later events for old sns start
                // from scratch.
                mAsrRecordMap.clear();
            }
            break;
            default: {
                // Any other event name is passed on unchanged, with no record bookkeeping.
                asrListener.onEvent(asrPramName, asrResultJsonStr, data, offset, length, isFromOffline);
            }
        }
    }

    /**
     * Emits the whole ready/begin/end/finish sequence with the same params and without touching
     * the map or any flags; exit is added only when isUserEmptySn is true.
     */
    public void sendAllCallback(final ASRListener asrListener, String params, boolean isUserEmptySn) {
        asrListener.onEvent(AsrCallbackManager.TYPE_REQUIRED_ASR_READY, params, null, 0, 0);
        asrListener.onEvent(AsrCallbackManager.TYPE_REQUIRED_ASR_BEGIN, params, null, 0, 0);
        asrListener.onEvent(AsrCallbackManager.TYPE_REQUIRED_ASR_END, params, null, 0, 0);
        asrListener.onEvent(AsrCallbackManager.TYPE_REQUIRED_ASR_FINISH, params, null, 0, 0);
        if (isUserEmptySn) {
            asrListener.onEvent(AsrCallbackManager.TYPE_REQUIRED_ASR_EXIT, params, null, 0, 0);
        }
    }

    /**
     * Returns 1 when a synthesized begin was sent and 0 otherwise, setting the flag so that each
     * session gets at most one begin from this path. The "flag":"append" key appears only on
     * events this class builds itself.
     */
    private int trySendBegin(final ASRListener asrListener, AsrData asrData) {
        if (asrListener != null && asrData != null && (!asrData.mIsSentBegin)) {
            JSONObject jsonObject = asrData.getBaseParams();
            addFlag(jsonObject);
            asrListener.onEvent(AsrCallbackManager.TYPE_REQUIRED_ASR_BEGIN, jsonObject.toString(), null, 0, 0);
            asrData.mIsSentBegin = true;
            return 1;
        }
        return 0;
    }

    private int trySendEnd(final ASRListener asrListener, AsrData asrData) {
        if (asrListener != null && asrData != null && (!asrData.mIsSentEnd)) {
            JSONObject jsonObject = asrData.getBaseParams();
            addFlag(jsonObject);
            asrListener.onEvent(AsrCallbackManager.TYPE_REQUIRED_ASR_END, jsonObject.toString(), null, 0, 0);
            asrData.mIsSentEnd = true;
            return 1;
        }
        return 0;
    }

    /**
     * The finish payload comes from getFinshParams, so a session closed this way always reports an
     * error code.
     */
    private int trySendFinish(final ASRListener asrListener, AsrData asrData) {
        if (asrListener != null && asrData != null && (!asrData.mIsSentFinish)) {
            JSONObject jsonObject = asrData.getFinshParams();
            addFlag(jsonObject);
            asrListener.onEvent(AsrCallbackManager.TYPE_REQUIRED_ASR_FINISH, jsonObject.toString(), null, 0, 0);
            asrData.mIsSentFinish = true;
            return 1;
        }
        return 0;
    }

    /**
     * Mutates and returns the same object; the caller passes a fresh one from getBaseParams, so
     * the record itself is unaffected.
     */
    private JSONObject addFlag (JSONObject jsonObject) {
        try {
            jsonObject.put("flag", "append");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private String getSnPrefix (String sn) {
        if (!TextUtils.isEmpty(sn)) {
            if (sn.length() < 10 || !sn.contains("-")) {
                return "";
            }
            if (!sn.contains("_")) {
                return sn;
            }
            return sn.split("_")[0];
        }
        return "";
    }

    /**
     * Runs only when 20 or more records exist, and then removes every finished record except the
     * one for sn. Unfinished records stay, so the map can hold more than 20. Example: 25 records
     * with 18 finished, including sn, leaves 8. An empty sn removes nothing.
     */
    private void clearItem(String sn) {
        if (mAsrRecordMap != null && mAsrRecordMap.size() >= 20) {
            Iterator it = mAsrRecordMap.keySet().iterator();
            while (it.hasNext()) {
                String item = (String) it.next();
                LogUtil.d(TAG, "clearItem sn: " + item);
                AsrData asrData = mAsrRecordMap.get(item);
                if (asrData != null && asrData.mIsSentFinish &&
                        !TextUtils.isEmpty(sn) && (!sn.equals(asrData.mSn))) {
                    // Removing during iteration is allowed on ConcurrentHashMap's key-set
                    // iterator.
                    mAsrRecordMap.remove(item);
                }
            }
        }
    }

    /**
     * Per-sn session state: the sent flags for begin, end and finish, the last non-empty result
     * JSON, the buffered data, and the latest refusal details.
     */
    public static class AsrData {
        public String mSn;
        /**
         * Stays -1 when the record comes from the single-argument constructor.
         */
        public int mSnIndex = -1;
        public int mDecodeType = 0;
        public boolean mIsSentBegin;
        public boolean mIsSentEnd;
        public String mSentLatestCallbackName;
        public boolean mIsSentFinish;
        public String mAsrLatestResult;
        /**
         * Buffers with dataType 0 go to mDcsData and are replayed as partials on finish; buffers
         * with any other dataType go to mTtsData.
         */
        public ArrayList<ASRMutiplyProcManager.ByteResult> mDcsData;
        public ArrayList<ASRMutiplyProcManager.ByteResult> mTtsData;
        public int mIsValid = -1;
        /**
         * -1 until a reject is recorded; end and error payloads copy this value into asr_reject.
         */
        public int mIsRefuse = -1;
        public String mRejectType;
        public String mRefuseState;
        public String mRefuseResult;

        public AsrData(String sn) {
            mDcsData = new ArrayList<ASRMutiplyProcManager.ByteResult>();
            mTtsData = new ArrayList<ASRMutiplyProcManager.ByteResult>();
            mSn = sn;
        }

        public AsrData(String sn, int snIndex, int type) {
            mDcsData = new ArrayList<ASRMutiplyProcManager.ByteResult>();
            mTtsData = new ArrayList<ASRMutiplyProcManager.ByteResult>();
            mSn = sn;
            mSnIndex = snIndex;
            mDecodeType = type;
        }

        /**
         * A new object is built on every call, so callers can add keys (flag, error) without
         * changing the record.
         */
        public JSONObject getBaseParams() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sn", mSn);
                jsonObject.put("snIndex", mSnIndex);
            } catch (Exception e) {
                LogUtil.es(TAG, "getBaseParams exception!");
            }
            return jsonObject;
        }

        /**
         * Decode type 1 or 5 yields error 10 with sub_error 10012; every other type yields error 3
         * with sub_error 3101. The descriptions come from AsrError, and sn and snIndex are then
         * merged on top.
         */
        public JSONObject getFinshParams() {
            JSONObject jsonObject = new JSONObject();
            try {
                if (mDecodeType == 1 || mDecodeType == 5) {
                    jsonObject.put("error", 10);
                    jsonObject.put("sub_error", 10012);
                    jsonObject.put("desc", AsrError.getDescFromCode(10012));
                }
                else {
                    jsonObject.put("error", 3);
                    jsonObject.put("sub_error", 3101);
                    jsonObject.put("desc", AsrError.getDescFromCode(3101));
                }
            } catch (Exception e) {
                LogUtil.es(TAG, "getBaseParams exception!");
            }
            return getMergeJsonObj(jsonObject, getBaseParams());
        }

        /**
         * Always copies the whole array from index 0. offset and length are only stored on the
         * ByteResult, and the finish replay uses 0 and the full copied length.
         */
        public void updateData(String asrResultJsonStr, int dataType, String dataParam, byte[] data, int offset, int length) {
            if (!TextUtils.isEmpty(asrResultJsonStr)) {
                mAsrLatestResult = asrResultJsonStr;
            }
            if (data != null && data.length > 0) {
                ASRMutiplyProcManager.ByteResult byteResult = new ASRMutiplyProcManager.ByteResult();
                byteResult.mParam = dataParam;
                byteResult.mOffset = offset;
                byteResult.mLength = length;
                //不能赋值引用
                byteResult.mData = new byte[data.length];
                System.arraycopy(data, 0, byteResult.mData, 0, data.length);
                if (dataType == 0) {
                    mDcsData.add(byteResult);
                } else {
                    mTtsData.add(byteResult);
                }
            }
        }

        /**
         * Overwrites all four fields, so only the most recent reject is reported.
         */
        public void updateRefuseInfo(int asrReject, String rejectType, String state, String asrResult) {
            mIsRefuse = asrReject;
            mRejectType = rejectType;
            mRefuseState = state;
            mRefuseResult = asrResult;
        }
    }

    /**
     * Its static field is initialized once, the first time getInstance touches this class.
     */
    public static class AsrCallbackManagerHolder {
        public static final AsrCallbackManager INSTANCE = new AsrCallbackManager();

        private AsrCallbackManagerHolder() {
        }
    }

    /**
     * Both success codes end up with the same desc, because this overload passes the success text
     * and the three-argument version replaces desc only when error is 0.
     */
    private String generateEndResult(String sn, int error) {
        return generateEndResult(sn, error, "Speech Recognize success.");
    }

    private String generateErrorResult(int error, String sn, int snIndex) throws Exception {
        String desc = AsrError.getDescFromCode(error);
        int mainError = error / 1000;
        JSONObject result = new JSONObject();
        JSONObject originResult = new JSONObject();
        originResult.put("sn", sn);
        originResult.put("snIndex", snIndex);
        originResult.put("error", mainError);
        originResult.put("desc", desc);
        originResult.put("sub_error", error);
        result.put("origin_result", originResult);
        result.put("error", mainError);
        result.put("desc", desc);
        result.put("sub_error", error);
        return result.toString();
    }

    /**
     * Produces {"error":error,"desc":desc,"origin_result":{"sn":sn,"err_no":0,"error":desc}}. Key
     * order is unspecified because HashMaps back both objects. Example: error -3017 with the
     * default desc gives "error":-3017 and "desc":"Speech Recognize success.".
     */
    private String generateEndResult(String sn, int error, String desc) {
        if (error == 0) {
            desc = "Speech Recognize success.";
        }
        Map<String, Object> result = new HashMap<>();
        result.put("error", error);
        result.put("desc", desc);
        Map<String, Object> originResult = new HashMap<>();
        originResult.put("sn", sn);
        originResult.put("err_no", 0);
        originResult.put("error", desc);
        result.put("origin_result", new JSONObject(originResult));
        return new JSONObject(result).toString();
    }


    /**
     * Copies every key of jsonObjectResults onto jsonObject, overwriting any that clash, and
     * returns that same mutated object. getFinshParams uses it to add sn and snIndex to the error
     * fields.
     */
    public static JSONObject getMergeJsonObj(JSONObject jsonObject, JSONObject jsonObjectResults) {
        try {
            Iterator iterator = jsonObjectResults.keys();
            while(iterator.hasNext()){
                String key = String.valueOf(iterator.next());
                jsonObject.put(key, jsonObjectResults.opt(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
