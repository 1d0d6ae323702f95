package com.baidu.chengpian.ctjservicecomponent.nlog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One named tracker of {@link NLog}: its options from start, the fields added to every record, and
 * the queue of records not yet saved. Saved records are kept as a JSON array under the tracker's
 * name in the "nlog_store" preferences, the newest {@link #MAX_STORED} at most.
 */
final class NLogTracker {
    static final int MAX_STORED = 1000;

    final String name;
    private final Map<String, Object> options;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final List<JSONObject> queue = new ArrayList<>();
    private int seq;

    NLogTracker(String name, Object[] params) {
        this.name = name;
        Map<String, Object> all = NLog.toMap(params);
        this.options = NLog.options(all);
        putFields(fields, all);
    }

    /** Changes or adds fields sent with every record of this tracker. */
    void update(Object[] params) {
        putFields(fields, NLog.toMap(params));
    }

    /**
     * Records one hit: the first argument is its type (event, appview, timing...), the rest are
     * key/value pairs or maps. With no arguments the queue is saved.
     */
    void send(Object[] params) {
        if (params.length == 0) {
            save(false);
            return;
        }
        String hitType = String.valueOf(params[0]);
        Map<String, Object> given = new LinkedHashMap<>();
        for (int i = 1; i < params.length; i++) {
            Object item = params[i];
            if (item instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) item).entrySet()) {
                    if (entry.getKey() != null) {
                        given.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
            } else if (item != null && i + 1 < params.length) {
                given.put(String.valueOf(item), params[i + 1]);
                i++;
            } else {
                i++;
            }
        }
        Map<String, Object> callOptions = NLog.options(given);
        Object time = callOptions.get("time");

        Map<String, Object> record = new LinkedHashMap<>();
        record.put("ht", hitType);
        record.put("time", time != null ? time : System.currentTimeMillis());
        record.put("seq", ++seq);
        putDeviceFields(record);
        record.putAll(fields);
        putFields(record, given);

        Map<String, Object> report = new LinkedHashMap<>();
        report.put("tracker", name);
        report.put("hitType", hitType);
        report.put("data", record);
        NLog.fire("onReport", report);

        JSONObject json = toJson(protocol(record));
        Log.d(NLog.TAG, name + " " + json);
        queue.add(json);
        boolean syncSave = Boolean.TRUE.equals(callOptions.get("syncSave"))
                || "true".equals(String.valueOf(callOptions.get("syncSave")));
        if (syncSave || queue.size() >= NLog.sendMaxLength()) {
            save(syncSave);
        }
    }

    /** Appends the queue to the stored records of this tracker; kept in memory while there is no context. */
    void save(boolean sync) {
        SharedPreferences prefs = NLog.prefs();
        if (prefs == null || queue.isEmpty()) {
            return;
        }
        JSONArray stored;
        try {
            stored = new JSONArray(prefs.getString(name, "[]"));
        } catch (JSONException e) {
            stored = new JSONArray();
        }
        List<Object> all = new ArrayList<>();
        for (int i = 0; i < stored.length(); i++) {
            all.add(stored.opt(i));
        }
        all.addAll(queue);
        int from = Math.max(0, all.size() - MAX_STORED);
        JSONArray kept = new JSONArray();
        for (int i = from; i < all.size(); i++) {
            kept.put(all.get(i));
        }
        int count = queue.size();
        queue.clear();
        SharedPreferences.Editor editor = prefs.edit().putString(name, kept.toString());
        if (sync) {
            editor.commit();
        } else {
            editor.apply();
        }
        Map<String, Object> saved = new LinkedHashMap<>();
        saved.put("tracker", name);
        saved.put("count", count);
        saved.put("stored", kept.length());
        NLog.fire("onFollow", saved);
    }

    /**
     * Renames fields by the tracker's protocolParameter option, whose keys are field names followed
     * by "="; a null value there leaves the field out.
     */
    private Map<String, Object> protocol(Map<String, Object> record) {
        Object mapping = options.get("protocolParameter");
        if (!(mapping instanceof Map)) {
            return record;
        }
        Map<?, ?> names = (Map<?, ?>) mapping;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : record.entrySet()) {
            String key = entry.getKey();
            String optionKey = key + "=";
            if (names.containsKey(optionKey)) {
                Object wire = names.get(optionKey);
                if (wire != null) {
                    out.put(String.valueOf(wire), entry.getValue());
                }
            } else {
                out.put(key, entry.getValue());
            }
        }
        return out;
    }

    private static void putFields(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            if (!entry.getKey().endsWith("=")) {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private static JSONObject toJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            try {
                // wrap gives null for types it cannot express; their text is kept instead.
                Object wrapped = JSONObject.wrap(value);
                json.put(entry.getKey(), wrapped != null ? wrapped : String.valueOf(value));
            } catch (JSONException e) {
                Log.w(NLog.TAG, "field " + entry.getKey() + " left out", e);
            }
        }
        return json;
    }

    private static void putDeviceFields(Map<String, Object> record) {
        Context context = NLog.context();
        record.put("appVer", appVersion(context));
        record.put("sysVer", Build.VERSION.RELEASE);
        record.put("model", Build.MODEL);
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        record.put("display", dm.widthPixels + "x" + dm.heightPixels);
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            record.put("operator", tm == null ? "" : tm.getNetworkOperatorName());
        } catch (RuntimeException e) {
            record.put("operator", "");
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            record.put("network", info == null || !info.isConnected() ? "none" : info.getTypeName().toLowerCase());
        } catch (RuntimeException e) {
            record.put("network", "");
        }
    }

    static String appVersion(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
