/*
 * Holds tracking settings parsed from a JSON config string's "sv" object: closed, area and
 * duration, plus a loaded flag. TrackEvents checks isClosed before forwarding events.
 */
package com.baidu.mobstat;

import android.text.TextUtils;

import org.json.JSONObject;

public class TrackConfig {
    public static final TrackConfig instance = new TrackConfig();
    public volatile boolean loaded = false;
    public boolean closed = false;
    /**
     * Defaults apply until a config supplies values; an area of 50 gives a ratio of 0.5.
     */
    public float area = 50.0f;
    public long duration = 500;

    public static TrackConfig getInstance() {
        return instance;
    }

    public void parseConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            try {
                // If "sv" is not a JSON object, the cast throws and the outer catch keeps the
                // previous values.
                JSONObject sv = (JSONObject) new JSONObject(config).opt("sv");
                if (sv != null) {
                    int close = sv.optInt("close");
                    String areaValue = sv.optString("area");
                    String durationValue = sv.optString("duration");
                    // A missing "close" reads as 0, so such a config reopens tracking.
                    this.closed = close != 0;
                    if (!TextUtils.isEmpty(areaValue)) {
                        try {
                            this.area = Float.valueOf(areaValue).floatValue();
                        } catch (Exception e) {
                        }
                    }
                    if (!TextUtils.isEmpty(durationValue)) {
                        // An unparsable duration throws to the outer catch after closed and area
                        // are already updated.
                        this.duration = Long.valueOf(durationValue).longValue();
                    }
                }
            } catch (Exception e) {
            }
            // Set for any non-empty string, even one that failed to parse.
            this.loaded = true;
        }
    }

    public TrackConfig() {
    }

    public boolean isClosed() {
        return this.closed;
    }

    // Area percentage clamped to 0..100, returned as a fraction.
    public float getAreaRatio() {
        // Example: 150 gives 1.0, and -5 gives 0.0.
        float areaPercent = this.area;
        if (areaPercent < 0.0f) {
            areaPercent = 0.0f;
        } else if (areaPercent > 100.0f) {
            areaPercent = 100.0f;
        }
        return areaPercent / 100.0f;
    }

    public long getDuration() {
        return this.duration;
    }
}
