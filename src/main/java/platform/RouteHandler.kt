package platform

/**
 * 页面路由跳转接口
 */
interface RouteHandler {
    /**
     * 执行页面路由跳转
     *
     * @param route 路由路径
     */
    fun exeRoute2(route: String)
}
