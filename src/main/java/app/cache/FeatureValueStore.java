/*
 * Keeps per-app feature values as one nested JSON object, app key to an object of feature key to
 * string, stored as a single string in PrefsStore. Each putValue and getValue reads and parses the
 * whole stored string through getStoreData; putValue then edits the parsed copy, trims it and
 * writes it all back with saveStoreData. Both public accessors are synchronized on the instance,
 * so their read-modify-write sequences do not interleave.
 */
package app.cache;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.util5.PrefsStore;

public final class FeatureValueStore {
    public static volatile FeatureValueStore instance;

    /**
     * Lazily creates the shared instance with double-checked locking; the field is volatile so
     * other threads see a fully built object.
     */
    public static FeatureValueStore getInstance() {
        if (instance == null) {
            synchronized (FeatureValueStore.class) {
                if (instance == null) {
                    instance = new FeatureValueStore();
                }
            }
        }
        return instance;
    }

    public FeatureValueStore() {
    }
    
    /* 最大存储空间限制为100条记录 */
    private static final int MAX_ENTRIES = 100;
    private static final String KEY_FEATURE_VALUE_STORE = "feature_value_store_data";

    public synchronized void putValue(String appKey, String featureKey, String featureValue) {
        // Empty or null keys are ignored without writing anything.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(featureKey)) {
            return;
        }
        JSONObject storeData = getStoreData();

        // 获取特定应用的数据存储对象
        JSONObject appData = storeData.optJSONObject(appKey);
        if (appData == null) {
            appData = new JSONObject();
        }
        try {
            // A null value is stored as "", so getValue cannot tell a stored null from a missing
            // key.
            appData.put(featureKey, featureValue != null ? featureValue : "");
            // Removing then re-adding the app key moves it to the end of the insertion order that
            // Android's JSONObject keeps, so the trim loop below drops the apps written longest
            // ago first.
            storeData.remove(appKey);
            storeData.put(appKey, appData);
        } catch (JSONException ignored) {
            // On a JSON error nothing is saved and the stored data stays as it was.
            return;
        }
        
        // Drops the first key in iteration order until at most 100 app objects remain; with 101
        // apps exactly one is removed.
        while (storeData.length() > MAX_ENTRIES) {
            Iterator<String> keys = storeData.keys();
            if (!keys.hasNext()) {
                break;
            }
            storeData.remove(keys.next());
        }

        saveStoreData(storeData);
    }

    public synchronized String getValue(String appKey, String featureKey) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(featureKey)) {
            return "";
        }

        JSONObject storeData = getStoreData();
        JSONObject appData = storeData.optJSONObject(appKey);

        if (appData != null) {
            return appData.optString(featureKey, "");
        }

        return "";
    }

    public final void saveStoreData(JSONObject storeData) {
        PrefsStore.getInstance().saveString(KEY_FEATURE_VALUE_STORE, storeData.toString());
    }

    public final JSONObject getStoreData() {
        String dataStr = PrefsStore.getInstance().getString(KEY_FEATURE_VALUE_STORE, "");

        // Missing or unparseable data yields an empty object, and the next putValue then
        // overwrites the stored string.
        if (TextUtils.isEmpty(dataStr)) {
            return new JSONObject();
        }

        try {
            return new JSONObject(dataStr);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
