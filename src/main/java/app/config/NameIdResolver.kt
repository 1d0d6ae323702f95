/*
 * Picks an element's key from JSON, preferring "name" over "id", and recognizes those two key
 * names.
 */
package app.config

import android.text.TextUtils
import org.json.JSONObject

object NameIdResolver {
    
    fun getNameOrId(data: JSONObject?, fallback: String = ""): String {
        if (data == null) return ""
        var nameOrId = data.optString("name", fallback)
        // A non-empty fallback stops the id lookup when name is missing.
        if (nameOrId.isNullOrEmpty()) {
            nameOrId = data.optString("id", fallback)
        }
        return nameOrId
    }

    fun isNameOrIdKey(key: String): Boolean {
        return TextUtils.equals("id", key) || TextUtils.equals("name", key);
    }
}
