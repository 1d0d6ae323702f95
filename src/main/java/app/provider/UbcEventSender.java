/*
 * Sends analytics events through the UBCManager that ServiceLocator returns on every call. The
 * detailed form uses buildEventJson to pack its non-empty string fields and optional ext object
 * into a fresh JSON object, tags it as a display event and sends it. The JSON form passes the
 * caller's object through unchanged. Any exception is printed and swallowed, so reporting never
 * throws to callers.
 */
package app.provider;

import android.text.TextUtils;

import com.baidu.ubc.UBCManager;

import service.ServiceLocator;

import org.json.JSONObject;

import stats2.EventReporter;

public class UbcEventSender implements EventReporter {
    @Override
    public void reportDetailedEvent(String eventId, String from, String page, String source, String value, JSONObject ext) {
        try {
            final UBCManager manager = (UBCManager) ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
            JSONObject json = buildEventJson(from, page, source, value, ext);
            // This is added after building, so a "type" key is present even when every other field
            // was empty.
            json.put("type", "display");
            manager.onEvent(eventId, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportJsonEvent(String eventId, JSONObject ext) {
        try {
            final UBCManager manager = (UBCManager) ServiceLocator.getService(UBCManager.SERVICE_REFERENCE);
            manager.onEvent(eventId, ext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Null and empty strings are left out rather than stored; for example, from="home" and page=""
     * yield {"from":"home"}.
     */
    public final JSONObject buildEventJson(String from, String page, String source, String value, JSONObject ext) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(from)) {
                json.put("from", from);
            }
            if (!TextUtils.isEmpty(page)) {
                json.put("page", page);
            }
            if (!TextUtils.isEmpty(source)) {
                json.put("source", source);
            }
            if (!TextUtils.isEmpty(value)) {
                json.put("value", value);
            }
            if (ext != null) {
                json.put("ext", ext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
