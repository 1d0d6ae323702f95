/*
 * Declares the configuration contract with a default for every member, so an implementation
 * overrides only what it needs. The defaults report disabled, not debug, and ready, and return
 * empty strings and maps. The default checkPermission never calls its callback.
 */
package platform

/**
 * 配置提供接口
 */
interface ConfigProvider {

    /**
     * 获取额外参数
     */
    fun getExtraParams(): Map<String, String> = emptyMap()

    /**
     * 是否启用调试模式
     */
    val isDebugMode: Boolean get() = false

    /**
     * 是否启用服务
     */
    fun isEnabled(): Boolean = false

    /**
     * The default ignores the value, so isEnabled keeps returning false unless both methods are
     * overridden.
     */
    fun setEnabled(value: Boolean) {}

    /**
     * 是否展示入驻协议；querySettleAgreementVisible 把当前值交给 onResult
     */
    fun isSettleAgreementVisible(): Boolean = false

    /**
     * Calls onResult synchronously before returning, so overriding isSettleAgreementVisible alone
     * changes what it reports.
     */
    fun querySettleAgreementVisible(onResult: (Boolean) -> Unit) = onResult(isSettleAgreementVisible())

    /**
     * 获取基础URL
     */
    val baseUrl: String get() = ""

    /**
     * 获取应用唯一标识ID
     */
    val appId: String get() = ""

    /**
     * 获取参数
     */
    suspend fun fetchParams(param: String): Map<String, String> = emptyMap()

    /**
     * 检查并请求授权，结果通过 onResult 回调
     */
    fun checkPermission(onResult: (Boolean) -> Unit) {}

    /**
     * 当前配置是否已准备就绪
     */
    val isReady: Boolean get() = true

    /**
     * 显示提示信息
     */
    fun showMessage(text: String) {}
}
