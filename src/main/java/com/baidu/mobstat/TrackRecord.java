/*
 * Holds one tracked element's identity fields and counters and serializes them for output. toJson
 * builds a short-keyed JSON object from the fields plus the page, name and path strings passed in,
 * and attaches a sign from buildSign. The sign digests only the identifying fields: id, pageKey,
 * path, title, index, source and user. Count, times, description, params and content stay outside
 * the sign, so changing them through the setters keeps the sign.
 */
package com.baidu.mobstat;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackRecord {
    public String id;
    public String pageKey;
    public JSONArray path;
    public String title;
    public String index;
    public String source;
    public boolean user;
    public int count;
    public long time;
    public long duration;
    public long lastTime;
    public String desc;
    public String params;
    public String content;
    public JSONArray v5;

    public JSONObject toJson(String page, String name, String pathName) {
        JSONObject result = null;
        // The sign uses the stored pageKey and source, not the page and name arguments, so records
        // serialized under different page or name strings still share a sign when their stored
        // fields match.
        String sign = buildSign(this.id, this.pageKey, this.path, this.title, this.index, this.source, this.user);
        // An empty sign only arises when building it fails; the record is then dropped by
        // returning null.
        if (TextUtils.isEmpty(sign)) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", this.id);
            json.put("d", this.desc);
            json.put("p", page);
            json.put("path", pathName);
            Object v5Value = this.v5;
            // A null or empty v5 is written as an empty string rather than omitted.
            if (this.v5 == null || this.v5.length() == 0) {
                v5Value = "";
            }
            json.put("v5", v5Value);
            json.put("title", this.title);
            json.put("content", this.content);
            json.put("index", this.index);
            json.put("n", name);
            // Booleans are sent as 1 or 0, matching buildSign; duration and lastTime are not
            // written.
            json.put("user", this.user ? 1 : 0);
            json.put("c", this.count);
            json.put("t", this.time);
            json.put("ps", this.params);
            json.put("sign", sign);
            result = json;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Parameter order differs from field order: content comes right after title and before index,
     * so swapping adjacent String arguments compiles silently.
     */
    public TrackRecord(String id, String pageKey, JSONArray path, String title, String content, String index, String source, boolean user, int count, long time, long duration, long lastTime, String desc, String params, JSONArray v5) {
        this.id = id;
        this.pageKey = pageKey;
        this.path = path;
        this.title = title;
        this.index = index;
        this.source = source;
        this.user = user;
        this.count = count;
        this.time = time;
        this.duration = duration;
        this.lastTime = lastTime;
        this.desc = desc;
        this.params = params;
        this.content = content;
        this.v5 = v5;
    }

    // Digest of the identifying fields; empty when they cannot be serialized.
    public static String buildSign(String id, String page, JSONArray path, String title, String index, String name, boolean user) {
        String serialized;
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("p", page);
            json.put("path", path);
            json.put("title", title);
            json.put("index", index);
            json.put("n", name);
            json.put("user", user ? 1 : 0);
            // A JSON object's string is never empty, so an empty result here comes only from an
            // exception while building.
            serialized = json.toString();
        } catch (Exception e) {
            serialized = "";
        }
        if (TextUtils.isEmpty(serialized)) {
            return "";
        }
        // Bytes come from the platform default charset.
        return DigestHelper.ByteDigest.digest(serialized.getBytes());
    }

    public String getId() {
        return this.id;
    }

    public String getPageKey() {
        return this.pageKey;
    }

    public JSONArray getPath() {
        return this.path;
    }

    public String getTitle() {
        return this.title;
    }

    public String getIndex() {
        return this.index;
    }

    public String getSource() {
        return this.source;
    }

    public boolean getUser() {
        return this.user;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return this.time;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
