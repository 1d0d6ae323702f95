// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.utils.JsonUtils (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.utils;

import java.util.HashMap;
import org.json.JSONException;

public class JsonUtils {
    public static String toJson(Object value0) {
        return null;
    }

    public static HashMap fromJson(String text0, Class<HashMap> class1) throws JSONException {
        return null;
    }
}
