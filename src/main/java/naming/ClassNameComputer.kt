package naming

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/** Works out the full names of classes for the class-name cache. */
object ClassNameComputer {
    /** A map that several threads may read and fill at once. */
    fun createCache(): MutableMap<KClass<*>, String> = ConcurrentHashMap()

    /** The class's JVM name, e.g. "java.lang.String". */
    fun resolveName(kClass: KClass<*>): String = kClass.java.name
}
