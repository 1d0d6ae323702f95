/*
 * Implements exeRoute2 by logging a Warn-level notice that contains the route, rather than
 * navigating anywhere.
 */
package platform

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class RouteHandlerImpl : RouteHandler {
    override fun exeRoute2(route: String) {
        val logger = Logger
        val tag = logger.tag
        val severity = Severity.Warn
        // 仅在日志最低级别允许时输出警告
        if (logger.config.minSeverity <= severity) {
            // The route is embedded verbatim, so an empty route logs "exeRoute()".
            logger.processLog(
                severity, tag, null,
                "clientUpdatePlatformService not initialized.\n" +
                        " exeRoute(${route})。"
            )
        }
    }
}
