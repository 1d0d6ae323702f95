/*
 * Looks up values in a JSON tree by dotted path, descending through nested objects from root.
 * getString and getJsonArray both build on resolvePath, turning misses or wrong types into a
 * default or a new empty array; getString first hands tagged resource paths to ImageUrlResolver
 * instead.
 */
package app.config

import app.image2.ImageUrlResolver
import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON 路径读取器类
 * 用于根据路径字符串从JSON对象中读取数据
 */
class JsonPathReader(json: JSONObject?) {
    /** JSON根对象  */
    @JvmField
    var root: JSONObject?

    @JvmField
    var fallbackKeys: Array<String?>

    init {
        this.root = json
        this.fallbackKeys = arrayOfNulls(0)
    }

    /**
     * 获取JSON数组
     * @param path JSON路径
     * @return JSONArray 路径指向的JSON数组，如果路径无效则返回空数组
     */
    fun getJsonArray(path: String?): JSONArray {
        val array = resolvePath(path)
        if (array is JSONArray) {
            return array
        }
        return JSONArray()
    }

    /**
     * 按路径读取字符串值；路径指向对象、数组或不存在时返回默认值
     */
    fun getString(path: String?, def_value: String?): String? {
        if (path == null) return def_value
        if (ImageUrlResolver.isTaggedResource(path)) {
            return ImageUrlResolver.resolveSource(path, def_value)
        }
        val value = resolvePath(path)
        // Other values are returned through toString, so a number 3 becomes "3".
        if (value == null || value is JSONObject || value is JSONArray) return def_value
        return value.toString()
    }

    /**
     * 获取JSON根对象
     * @return JSONObject 根对象
     */
    fun getRoot(): JSONObject? {
        return root
    }

    /**
     * 根据路径解析JSON值
     * @param path JSON路径字符串，使用点分隔，"@" 会被去掉
     * @return Object 路径指向的JSON值，如果无法解析则返回null
     */
    fun resolvePath(path: String?): Any? {
        // Every @ is removed before splitting, so "@a.b" and "a.b" both read root.a.b; any key
        // before the last that is not an object makes the result null.
        val cleanPath = path?.replace("@", "")
        val pathKeys = cleanPath?.split(".")

        var current: JSONObject? = root
        if (pathKeys != null) {
            for (i in pathKeys.indices) {
                val key = pathKeys[i]
                if (i == pathKeys.size - 1) {
                    return current?.opt(key)
                } else {
                    current = current?.optJSONObject(key)
                }
            }
        }
        return null
    }

}
