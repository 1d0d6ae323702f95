package platform

/**
 * 缓存清理接口
 */
interface CacheCleaner {

    /**
     * 清理缓存
     */
    fun clearCache() {}
}
