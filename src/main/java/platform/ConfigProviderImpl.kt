/*
 * Supplies a fixed baseUrl; every other member behaves like the interface defaults.
 */
package platform

class ConfigProviderImpl : ConfigProvider {
    override val baseUrl: String get() = "https://config.example/"

    override suspend fun fetchParams(param: String): Map<String, String> {
        return emptyMap()
    }

    override fun checkPermission(onResult: (Boolean) -> Unit) {
        // 默认实现为空
    }

}
