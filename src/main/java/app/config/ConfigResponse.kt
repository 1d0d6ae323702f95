/*
 * Parses a JSON response into a status code, a message and three lists: templates, config items
 * and preset configs. parse reads the code and msg from the status object. It then reads the
 * template, config and presetConfig arrays under data and passes every object element to the
 * matching nested class's parse. Each call resets all three lists first, so a later parse replaces
 * earlier results, and isSuccess is true only when the parsed code is 0.
 */
package app.config

import org.json.JSONArray
import org.json.JSONObject

class ConfigResponse {
    /**
     * Stays -1 before parse, or when status or its code is missing, so isSuccess then reports
     * false.
     */
    private var statusCode: Int = -1
    private var message: String = ""
    /**
     * parse assigns a new list here instead of clearing it, so a list read before a later parse
     * keeps its old items, while templates and presetConfigs are emptied in place.
     */
    var configs: MutableList<ConfigItem> = ArrayList()
        private set
    val templates: MutableList<Template> = ArrayList()
    val presetConfigs: MutableList<PresetConfig> = ArrayList()

    fun isSuccess(): Boolean {
        return this.statusCode == 0
    }

    fun parse(json: JSONObject?): ConfigResponse {
        // A null object leaves every field, including earlier results, untouched.
        if (json == null) return this

        val status = json.optJSONObject("status")
        this.statusCode = if (status != null) status.optInt("code", -1) else -1
        this.message = status?.optString("msg", "") ?: ""

        val data = json.optJSONObject("data")
        val templateListJson = data?.optJSONArray("template")
        this.templates.clear()
        if (templateListJson != null) {
            for (i in 0..<templateListJson.length()) {
                val obj = templateListJson.optJSONObject(i)
                // Elements that are not objects are skipped, so an array like [{...}, 5] yields
                // one template.
                if (obj != null) {
                    this.templates.add(Template().parse(obj))
                }
            }
        }

        this.configs = ArrayList()
        val configListJson = data?.optJSONArray("config")
        if (configListJson != null) {
            var i = 0
            while (i < configListJson.length()) {
                val obj = configListJson.optJSONObject(i)
                if (obj != null) {
                    this.configs.add(ConfigItem().parse(obj))
                }
                i++
            }
        }

        this.presetConfigs.clear()
        val presetListJson = data?.optJSONArray("presetConfig")
        if (presetListJson != null) {
            var i = 0
            while (i < presetListJson.length()) {
                val preset = presetListJson.optJSONObject(i)
                val config = if (preset != null) PresetConfig().parse(preset) else null
                if (config != null) {
                    this.presetConfigs.add(config)
                }

                i++
            }
        }

        return this
    }

    /**
     * Missing keys leave scene and templateId empty and the four JSON fields null.
     */
    class Template {
        var scene: String = ""
            private set
        var templateId: String = ""
            private set
        var modifyList: JSONArray? = null
            private set
        var replaceAll: JSONObject? = null
            private set
        var addList: JSONArray? = null
            private set
        var deleteList: JSONArray? = null
            private set

        fun parse(jsonObject: JSONObject): Template {
            this.scene = jsonObject.optString("scene")
            this.templateId = jsonObject.optString("templateId")
            this.modifyList = jsonObject.optJSONArray("modify")
            this.replaceAll = jsonObject.optJSONObject("replaceAll")
            this.addList = jsonObject.optJSONArray("add")
            this.deleteList = jsonObject.optJSONArray("delete")
            return this
        }
    }

    /**
     * Keeps the whole source object in rawJson alongside the scene it read.
     */
    class ConfigItem {
        var rawJson: JSONObject
            private set
        var scene: String
            private set
        private var dataValue: String
        private var dataField: String

        init {
            this.rawJson = JSONObject()
            this.scene = ""
            this.dataValue = ""
            this.dataField = ""
        }

        fun parse(jsonObject: JSONObject): ConfigItem {
            this.rawJson = jsonObject
            this.scene = jsonObject.optString("scene")
            this.dataValue = jsonObject.optString("data_value")
            this.dataField = jsonObject.optString("data_field")
            return this
        }
    }

    class PresetConfig {
        var scene: String = ""
            private set
        var presetTemplateId: String = ""
            private set

        fun parse(jsonObject: JSONObject): PresetConfig {
            this.scene = jsonObject.optString("scene")
            // The key ends in a capital ID, unlike the templateId key that Template reads.
            this.presetTemplateId = jsonObject.optString("presetTemplateID")
            return this
        }
    }
}
