/*
 * Carries one text-to-speech request: the utterance, a read position into it, the stream id,
 * charset and source, a generated serial number, and a JSON payload of extra parameters. Callers
 * move position forward and read the unsent part through getTailText or getTailBytes; getHeadText
 * gives the part already passed. Parameters go to the payload's top level or to nested "offline"
 * and "online" objects. recordEvent appends timed entries to packageList, which the online object
 * holds under "package_infos". The payload and packageList methods lock on the instance, and
 * toJsonString serializes under the same lock.
 */
package com.baidu.tts.dispatch;

import android.text.TextUtils;

import com.baidu.tts.base.ParamBase;
import com.baidu.tts.tools.CommonUtility;
import com.baidu.tts.types.SynthesisSource;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SynthesisRequest extends ParamBase {
    public String utterance;
    public String prefix;
    /**
     * Volatile, so a position written by one thread is seen by readers on another; it indexes into
     * utterance, and the tail starts at it.
     */
    public volatile int position;
    public String streamId;
    public String charset;
    public SynthesisSource source;
    public String serialNumber;
    public JSONObject payload;
    public JSONArray packageList;
    public JSONObject currentEntry;

    /**
     * Each instance gets stream id "0", position 0, its own serial number, and an empty payload
     * and package list.
     */
    public SynthesisRequest() {
        this.streamId = "0";
        this.serialNumber = null;
        this.position = 0;
        this.serialNumber = CommonUtility.generateSerialNumber();
        this.payload = new JSONObject();
        this.packageList = new JSONArray();
    }

    public SynthesisRequest(String utterance, String streamId) {
        this();
        this.setUtterance(utterance);
        this.setStreamId(streamId);
    }

    public void setUtterance(String utterance) {
        this.utterance = utterance;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Prepends on every call, so a second call adds the prefix again; with prefix "A" and
     * utterance "bc", one call gives "Abc". A null or empty prefix leaves the utterance unchanged.
     */
    public void applyPrefix() {
        if (!TextUtils.isEmpty(this.prefix)) {
            this.utterance = this.prefix + this.utterance;
        }

    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setStreamId(String streamId) {
        if(streamId == null){
            streamId = "0";
        }
        this.streamId = streamId;
    }

    public void setSource(SynthesisSource source) {
        this.source = source;
    }

    public String getUtterance() {
        return this.utterance;
    }

    // Encodes the text from the current position on with the request charset
    public byte[] getTailBytes() {
        byte[] bytes = null;

        try {
            // A position past the utterance length makes substring throw, and a position equal to
            // the length gives empty bytes; an unsupported charset makes the method return null.
            String tail = this.utterance.substring(this.position);
            bytes = tail.getBytes(this.charset);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        return bytes;
    }

    public String getStreamId() {
        return this.streamId;
    }

    public SynthesisSource getSource() {
        return this.source;
    }

    public int getPosition() {
        return this.position;
    }

    public String getTailText() {
        // With utterance "hello" and position 2 this gives "llo"; once position reaches 5 it
        // returns null rather than an empty string.
        return this.utterance.length() > this.position ? this.utterance.substring(this.position) : null;
    }

    public String getHeadText() {
        // Uses the same bound as getTailText: position 2 on "hello" gives "he", but position 5
        // gives null, not the whole text.
        return this.utterance.length() > this.position ? this.utterance.substring(0, this.position) : null;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void putInfo(String key, Object value) {
        synchronized(this) {
            if(this.payload != null) {
                try {
                    this.payload.put(key, value);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    public void putOffline(String key, Object value) {
        synchronized(this) {
            if(this.payload != null) {
                try {
                    // Created on first use, so the payload has an "offline" key only after some
                    // offline value is set.
                    JSONObject offline = this.payload.optJSONObject("offline");
                    if(offline == null) {
                        offline = new JSONObject();
                        this.payload.put("offline", offline);
                    }

                    offline.put(key, value);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    public void putOnline(String key, Object value) {
        synchronized(this) {
            if(this.payload != null) {
                try {
                    JSONObject online = this.payload.optJSONObject("online");
                    // The first online value creates this object and attaches packageList itself,
                    // so events recorded later still appear under "package_infos" when the payload
                    // is serialized.
                    if(online == null) {
                        online = new JSONObject();
                        this.payload.put("online", online);

                        try {
                            online.put("package_infos", this.packageList);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                    online.put(key, value);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    // Appends an entry with the index and current time to the package list
    public void recordEvent(int id) {
        synchronized(this) {
            // Replaced on each call, so currentEntry refers to the latest entry, which is also the
            // last element of packageList.
            this.currentEntry = new JSONObject();

            try {
                this.currentEntry.put("tts_idx", id);
                this.currentEntry.put("query_etime", System.currentTimeMillis());
                this.packageList.put(this.currentEntry);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }
    }

    public String toJsonString() {
        synchronized(this) {
            return this.payload.toString();
        }
    }

    public String getPrefix() {
        return this.prefix;
    }
}
