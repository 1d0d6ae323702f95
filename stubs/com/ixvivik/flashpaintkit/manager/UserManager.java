// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.manager.UserManager (not served by any registry): holds
// the SDK's user id, configuration and paint session with its history records, in memory. Until an id is set, no user
// is signed in.
package com.ixvivik.flashpaintkit.manager;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private String currentUserId = "";
    private String configParams = "";
    private String paintSessionId = "";
    private final List<JSONObject> historyRecords = new ArrayList<>();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setCurrentUserId(String userId) {
        currentUserId = userId == null ? "" : userId;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized boolean isCurrentUserIdValid() {
        return !TextUtils.isEmpty(currentUserId);
    }

    public synchronized void setConfigParams(String configParams) {
        this.configParams = configParams;
    }

    public synchronized String getConfigParams() {
        return configParams;
    }

    public synchronized void setPaintSessionId(String paintSessionId) {
        this.paintSessionId = paintSessionId;
    }

    public synchronized String getPaintSessionId() {
        return paintSessionId;
    }

    public synchronized void setPaintSessionHistoryRecords(JSONArray records) {
        historyRecords.clear();
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            if (record != null) {
                historyRecords.add(record);
            }
        }
    }

    public synchronized void appendHistoryRecord(JSONObject record) {
        historyRecords.add(record);
    }

    /** The records themselves: changing one changes what getPaintSessionHistoryRecords gives. */
    public synchronized Collection<JSONObject> getRawPaintSessionHistoryRecords() {
        return historyRecords;
    }

    public synchronized JSONArray getPaintSessionHistoryRecords() {
        return new JSONArray(historyRecords);
    }
}
