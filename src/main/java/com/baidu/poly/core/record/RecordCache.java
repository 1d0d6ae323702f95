/*
 * Persists JSON records as one array in a file in the app's files directory; addRecord keeps at
 * most 100, dropping the oldest. Loading deletes the file, so whoever loads owns the records and
 * must write back what it keeps. Reads and writes lock on the class.
 */
package com.baidu.poly.core.record;

import com.baidu.poly.settle.SettleResultListener;
import com.baidu.poly.thread.ThreadPoolUtil;
import com.baidu.poly.util.AppContextHolder;
import com.baidu.poly.util.FileUtil2;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordCache {
    // Reads the cached records and deletes the cache file after a successful parse
    public static JSONArray loadRecords() {
        synchronized (RecordCache.class) {
            File cacheFile = new File(AppContextHolder.getContext().getFilesDir(),
                    "poly_cashier_commission_record_cache.json");
            if (!cacheFile.exists()) {
                return null;
            }
            JSONArray loadedRecords;
            try {
                loadedRecords = new JSONArray(FileUtil2.readFile(cacheFile));
            } catch (JSONException e) {
                // An unparseable file is left in place and reported as null.
                return null;
            }
            cacheFile.delete();
            return loadedRecords;
        }
    }

    public static void writeRecords(JSONArray jSONArray) {
        synchronized (RecordCache.class) {
            if (jSONArray == null) {
                return;
            }
            // Null or empty arrays write nothing; after a load has deleted the file, this leaves
            // no cache at all.
            if (jSONArray.length() == 0) {
                return;
            }
            FileUtil2.writeFile(jSONArray.toString(),
                    new File(AppContextHolder.getContext().getFilesDir(), "poly_cashier_commission_record_cache.json"));
        }
    }

    public static void addRecord(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        try {
            // Stamps the record with the current time in whole seconds, as a string. A failed put
            // is ignored and the record is still stored.
            jSONObject.put("operateTime", String.valueOf(System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
        }
        JSONArray loadRecords = loadRecords();
        if (loadRecords == null) {
            loadRecords = new JSONArray();
        }
        loadRecords.put(jSONObject);
        // Adding to an array of 100 gives 101 and removes index 0, the oldest, keeping 100.
        if (loadRecords.length() > 100) {
            loadRecords.remove(0);
        }
        writeRecords(loadRecords);
    }

    public static void saveRecords(JSONArray jSONArray) {
        writeRecords(jSONArray);
    }

    public static void uploadAsync(SettleResultListener settleResultListener) {
        ThreadPoolUtil.execute(new RecordUploadTask(settleResultListener));
    }
}
