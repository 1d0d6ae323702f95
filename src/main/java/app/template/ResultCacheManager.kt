package app.template

import app.config.ConfigResponse
import cp.render.RenderCache
import org.json.JSONArray

/**
 * The scene configs of the last successful template answer, per business, in memory and
 * persisted.
 */
object ResultCacheManager {

    private val configs = mutableMapOf<String, List<ConfigResponse.ConfigItem>>()

    private fun key(businessId: String?) = "result_config-${businessId.orEmpty()}"

    @Synchronized
    fun save(businessId: String?, items: List<ConfigResponse.ConfigItem>?) {
        val list = items.orEmpty()
        configs[businessId.orEmpty()] = ArrayList(list)
        val array = JSONArray()
        list.forEach { array.put(it.rawJson) }
        RenderCache.putString(key(businessId), array.toString())
    }

    @Synchronized
    fun get(businessId: String?): List<ConfigResponse.ConfigItem> = configs[businessId.orEmpty()].orEmpty()

    @Synchronized
    fun clear(businessId: String?) {
        configs.remove(businessId.orEmpty())
        RenderCache.remove(key(businessId))
    }
}
