package app.thread2

import composablefunctions.NullaryFunction

/**
 * 创建一个自定义 Thread 线程，执行指定的 block 代码
 *
 * @param start 是否在创建后立即启动线程
 * @param daemon 是否设置为守护线程
 * @param loader 线程的上下文类加载器，为 null 时不设置
 * @param name 线程名称，为 null 时不设置
 * @param priority 线程优先级，仅在大于 0 时设置
 * @param block 要在线程中执行的代码块
 * @return 创建的 Thread 线程
 */
fun createThread(
    start: Boolean = true,
    daemon: Boolean = false,
    loader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: NullaryFunction<Unit>
): Thread {
    return BlockThread(block).also {
        if (daemon) it.isDaemon = true
        // Zero or negative keeps the inherited priority.
        if (priority > 0) it.priority = priority
        if (name != null) it.name = name
        if (loader != null) it.contextClassLoader = loader
        // Started last because setDaemon throws IllegalThreadStateException once the thread is
        // alive.
        if (start) it.start()
    }
}
