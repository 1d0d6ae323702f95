/*
 * Memoizes compute in two levels: a concurrent map keyed by Java class, then a per-class KeyCache
 * keyed by the list of argument types.
 */
package bridge

import app.task2.c_2
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

class ResultCache<T : Any>(
    private val compute: (key: KClass<Any>, params: List<KType>) -> c_2<T>
) : Resolver<T> {

    private val cache = ConcurrentHashMap<Class<*>, KeyCache<T>>()

    override fun getOrCompute(key: KClass<Any>, types: List<KType>): Result<c_2<T>> {
        // 定位到 key 的二级缓存
        val jClass = key.java // 获取 java.lang.Class<?>
        // Concurrent callers may each build a KeyCache here, but getOrPut on a ConcurrentMap
        // stores only one.
        val perKey = cache.getOrPut(jClass) { KeyCache<T>() }

        // 计算类型键
        val typesKey = types.map { TypeToken(it) }

        return perKey.getOrCompute(typesKey) {
            // runCatching turns any exception from compute into a failed Result instead of letting
            // it propagate.
            runCatching { compute(key, types) }
        }
    }
}
