/*
 * Memoizes class names per KClass: nameOf reads the shared mutable cache, and on a miss
 * computeName resolves the name, stores it and returns it.
 */
package classname

import kotlin.reflect.KClass
import naming.ClassNameComputer

@JvmField
var nameCache: MutableMap<KClass<*>, String> = ClassNameComputer.createCache()

fun KClass<*>.nameOf(): String {
    return nameCache[this] ?: computeName()
}

fun KClass<*>.computeName(): String {
    val name = ClassNameComputer.resolveName(this)
    nameCache[this] = name
    return name
}
