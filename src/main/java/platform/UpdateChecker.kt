package platform

/**
 * 应用更新检查接口
 */
interface UpdateChecker {

    /**
     * 请求更新状态
     *
     * @param onResult 结果回调
     */
    fun requestUpdateStatus(onResult: (Boolean) -> Unit) {}

    /**
     * 执行更新检查
     */
    fun checkUpdate() {}
}
