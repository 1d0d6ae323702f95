package platform

import java.util.concurrent.ConcurrentHashMap

/**
 * Makes the collections that shared code keeps across threads.
 */
object CollectionFactory {
    /** A map safe for concurrent reads and writes; it holds no null keys or values. */
    fun <K : Any, V : Any> newMap(): MutableMap<K, V> = ConcurrentHashMap()
}
