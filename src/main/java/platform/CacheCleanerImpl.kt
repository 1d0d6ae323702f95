/*
 * Implements clearCache by emitting a Warn-level message through the global Kermit Logger; it
 * holds and changes no cache state.
 */
package platform

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class CacheCleanerImpl : CacheCleaner {
    override fun clearCache() {
        val logger = Logger
        val tag = logger.tag
        val severity = Severity.Warn
        // 仅在日志最低级别允许时输出警告
        if (logger.config.minSeverity <= severity) {
            logger.processLog(severity, tag, null, "CachePlatformService not initialized.")
        }
    }
}
