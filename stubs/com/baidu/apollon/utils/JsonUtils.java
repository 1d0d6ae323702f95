// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.utils.JsonUtils (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.utils;

import java.util.HashMap;
import org.json.JSONException;

public class JsonUtils {
    public static String toJson(Object object) {
        return null;
    }

    public static HashMap fromJson(String json, Class<HashMap> type) throws JSONException {
        return null;
    }
}
