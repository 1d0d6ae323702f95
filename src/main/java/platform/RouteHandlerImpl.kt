package platform

import a0.j_2
import co.touchlab.kermit.Severity

class RouteHandlerImpl : RouteHandler {
    /**
     * No navigation happens; the route only appears on the second line of the warning.
     */
    override fun exeRoute2(route: String) {
        val logger = j_2.c
        val tag = logger.c()
        val severity = Severity.Warn
        // 仅在日志最低级别允许时输出警告
        if (logger.a().a() <= severity) {
            logger.b(
                severity, tag, null,
                "clientUpdatePlatformService not initialized.\n" +
                        " exeRoute(${route})。"
            )
        }
    }
}
