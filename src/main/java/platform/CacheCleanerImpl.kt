package platform

import a0.j_2
import co.touchlab.kermit.Severity

class CacheCleanerImpl : CacheCleaner {
    /**
     * Nothing is cleared; logging the warning below is the only effect.
     */
    override fun clearCache() {
        val logger = j_2.c
        val tag = logger.c()
        val severity = Severity.Warn
        // 仅在日志最低级别允许时输出警告
        if (logger.a().a() <= severity) {
            logger.b(severity, tag, null, "CachePlatformService not initialized.")
        }
    }
}
