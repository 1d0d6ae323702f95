package app.render2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Settings of one render business: its context, its numbers and the settings object (default
 * image, core types, named colours) that the renderer reads.
 */
public interface CacheSettings {
    Context getContext();

    int getIntOrDefault(String id, Integer def);

    JSONObject buildParams(String fileUri, ArrayList<String> pages);

    /**
     * A named colour from the settings object, given there as "#RRGGBB" or "#AARRGGBB"; a name the
     * settings don't hold, or a value that doesn't parse, gives defaultColor.
     */
    default int getColorValue(String name, int defaultColor) {
        if (TextUtils.isEmpty(name)) {
            return defaultColor;
        }
        JSONObject params = buildParams(null, null);
        String value = params != null ? params.optString(name) : null;
        if (TextUtils.isEmpty(value) || !value.startsWith("#")) {
            return defaultColor;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
