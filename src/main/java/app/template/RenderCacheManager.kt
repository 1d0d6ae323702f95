package app.template

/**
 * The template stores of each business: getCache holds the classic store, getNewCache the store
 * used when a request asks for new_cache, which keeps core templates in memory.
 */
object RenderCacheManager {

    private val caches = mutableMapOf<String, TemplateCacheManager>()

    private val newCaches = mutableMapOf<String, TemplateStore>()

    @Synchronized
    fun getCache(businessId: String?): TemplateCacheManager =
        caches.getOrPut(businessId.orEmpty()) { TemplateCacheManager(businessId) }

    @Synchronized
    fun getNewCache(businessId: String?): TemplateStore =
        newCaches.getOrPut(businessId.orEmpty()) { TemplateStore(businessId) }

    /**
     * Drops both stores of one business; the persisted templates and change lists stay.
     */
    @Synchronized
    fun clear(businessId: String?) {
        caches.remove(businessId.orEmpty())?.clearAll()
        newCaches.remove(businessId.orEmpty())?.clear()
    }

    @Synchronized
    fun clearAll() {
        caches.values.forEach { it.clearAll() }
        newCaches.values.forEach { it.clear() }
        caches.clear()
        newCaches.clear()
    }
}
