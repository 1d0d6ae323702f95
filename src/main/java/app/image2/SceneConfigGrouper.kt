/*
 * Groups scene config items by the text before the first underscore in their scene. Each group's
 * raw JSON strings are written as one JSON array under "scene_config_<prefix>". For example,
 * "home_top" and "home_feed" both go to "scene_config_home". Any existing value under that key is
 * overwritten.
 */
package app.image2

import app.config.ConfigResponse
import cp.render.RenderCache
import org.json.JSONArray

object SceneConfigGrouper {
    fun groupByScenePrefix(dataSceneConfig: List<ConfigResponse.ConfigItem>) {
        if (dataSceneConfig.isEmpty()) return
        val grouped = HashMap<String, JSONArray>()
        for (item in dataSceneConfig) {
            val parts = item.scene.split("_")
            if (parts.isEmpty()) continue
            val prefix = parts[0] ?: ""
            var array = grouped[prefix]
            if (array == null) {
                array = JSONArray()
                grouped[prefix] = array
            }
            array.put(item.rawJson.toString())
        }
        for (prefix in grouped.keys) {
            val key = "scene_config_$prefix"
            RenderCache.putString(key, grouped[prefix].toString())
        }
    }
}
