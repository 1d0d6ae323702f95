/*
 * Runs a no-argument block on its own thread; createThread builds, configures and optionally
 * starts it.
 */
package app.thread2

import composablefunctions.NullaryFunction

/**
 * BlockThread类继承自Thread，用于在新线程中执行传入的代码块。
 *
 * @property block 线程要执行的代码块。
 */
class BlockThread(private val block: NullaryFunction<Unit>) : Thread() {
    /**
     * 重写Thread的run方法，执行传入的代码块。
     */
    override fun run() {
        // Runs on the new thread only when start() is called; calling run() directly runs the
        // block on the caller's thread.
        block()
    }
}
