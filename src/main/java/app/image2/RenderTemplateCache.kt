/*
 * Persists rendering data through RenderCache string entries. A cached JSON string is stored under
 * "business-scene". The "sp_template_id" entry holds a JSON array of {scene, templateIdList}
 * records, and saveTemplateIdList uses it to remember the latest scene saved for each business.
 * Bundled fallback JSON is read from assets under cp_render_json.
 */
package app.image2

import android.content.Context
import cp.render.RenderCache
import org.json.JSONArray
import org.json.JSONObject

object RenderTemplateCache {

    fun getCachedJson(business: String?, scene: String?): JSONObject? {
        try {
            // Returns null both when nothing is cached and when the stored text is not valid JSON.
            val data = RenderCache.getString("$business-$scene", "")
            if (data != null && data.isNotEmpty()) {
                return JSONObject(data)
            }
        } catch (_: Exception) {
        }
        return null
    }

    fun loadTemplateList(): JSONArray {
        return try {
            // An unset entry reads as "", which fails to parse, so a fresh index is an empty
            // array.
            JSONArray(RenderCache.getString("sp_template_id", ""))
        } catch (_: Exception) {
            JSONArray()
        }
    }

    fun findTemplateIdList(allJsonArr: JSONArray, scene: String): String? {
        for (i in 0 until allJsonArr.length()) {
            val obj = allJsonArr.optJSONObject(i)
            if (obj != null && scene == obj.optString("scene")) {
                return obj.optString("templateIdList")
            }
        }
        // A miss returns an empty string rather than null, and callers test for both with
        // isNullOrEmpty.
        return ""
    }

    fun saveTemplateList(allJson: String) {
        RenderCache.putString("sp_template_id", allJson)
    }

    fun saveTemplateIdList(business: String?, scene: String?, templateIdList: String?) {
        if (business.isNullOrEmpty() || scene.isNullOrEmpty() || templateIdList.isNullOrEmpty()) return
        val allJsonArr = loadTemplateList()
        // The index record is keyed by business and stores the scene in its templateIdList field.
        // For example, saving business "a" with scene s1 and then s2 removes "a-s1", records "a"
        // with "s2", and writes "a-s2", so only one scene per business stays cached.
        val oldScene = findTemplateIdList(allJsonArr, business)
        if (!oldScene.isNullOrEmpty()) {
            RenderCache.remove("$business-$oldScene")
        }
        upsertTemplateIdList(allJsonArr, business, scene)
        RenderCache.putString("$business-$scene", templateIdList)
    }

    fun loadRenderJson(context: Context, business: String?, scene: String?): JSONObject? {
        if (business.isNullOrEmpty() || scene.isNullOrEmpty()) return null
        val path = "cp_render_json/${business}_$scene.json"
        // Malformed or missing asset text makes the parse fail, and the method returns null.
        val jsonStr = AssetUtils.readAssetText(context, path)
        return try {
            JSONObject(jsonStr)
        } catch (_: Exception) {
            null
        }
    }

    fun loadRenderJsonByName(context: Context, name: String?): JSONObject? {
        if (name.isNullOrEmpty()) return null
        val path = "cp_render_json/$name.json"
        val jsonStr = AssetUtils.readAssetText(context, path)
        return try {
            JSONObject(jsonStr)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Changes the array in place and then rewrites the whole index, so it must receive the array
     * most recently loaded, or other records would be lost.
     */
    fun upsertTemplateIdList(allJsonArr: JSONArray, scene: String, templateIdList: String) {
        var found = false
        for (i in 0 until allJsonArr.length()) {
            val obj = allJsonArr.optJSONObject(i)
            if (obj != null && scene == obj.optString("scene")) {
                obj.put("templateIdList", templateIdList)
                found = true
                break
            }
        }
        if (!found) {
            val newObj = JSONObject()
            newObj.put("scene", scene)
            newObj.put("templateIdList", templateIdList)
            allJsonArr.put(newObj)
        }
        val allJson = allJsonArr.toString()
        saveTemplateList(allJson)
    }
}
