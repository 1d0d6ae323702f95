/*
 * Base logger whose level helpers all route through log, which passes a message to the subclass
 * print only when allowed.
 */
package logging

import org.koin.core.logger.Level

abstract class Logger2(
    private val level: Level,
) {

    fun getLevel(): Level = level

    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    fun info(msg: String) {
        log(Level.INFO, msg)
    }

    fun warn(msg: String) {
        log(Level.WARNING, msg)
    }

    fun error(msg: String) {
        log(Level.ERROR, msg)
    }

    fun log(lvl: Level, msg: String) {
        // Level is an enum, so this compares declaration order against the configured threshold.
        if (getLevel() <= lvl) {
            print(lvl, msg)
        }
    }

    abstract fun print(level: Level, msg: String)
}
