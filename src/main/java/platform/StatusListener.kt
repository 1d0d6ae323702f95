package platform

/**
 * 状态变化监听器
 */
interface StatusListener {

    /**
     * 状态变化回调
     *
     * @param status 状态码
     * @param searchOnly 是否仅查询状态
     * @param extra 可选扩展参数
     */
    fun onStatusChanged(status: Int, searchOnly: Boolean, extra: Map<String, Any>?) {}
}
