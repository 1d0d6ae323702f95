/*
 * Logger fixed at Level.NONE whose print ignores everything it receives.
 */
package logging

import org.koin.core.logger.Level

class PrintLogger : Logger2(Level.NONE) {

    override fun print(level: Level, msg: String) {
        // Discards every message.
    }
}
