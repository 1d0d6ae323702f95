package model;

import org.json.JSONObject;

/**
 * One report item parsed from the JSON text handed to the report entry points.
 */
public class ReportRecord {
    public final String raw;
    public final JSONObject body;
    public final long time;

    public ReportRecord(String raw, JSONObject body) {
        this.raw = raw;
        this.body = body;
        this.time = System.currentTimeMillis();
    }
}
