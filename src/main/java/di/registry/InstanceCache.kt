package di.registry

import org.koin.core.Koin
import platform.CollectionFactory

/**
 * [InstanceCache] 保存一个以字符串为键的值映射，并可整体清空。
 *
 * @property koin 关联的 Koin 容器。
 */
internal class InstanceCache(val koin: Koin) {
    /**
     * 存储值的映射表，键为字符串标识符。
     */
    private val instances = CollectionFactory.newMap<String, Any>()

    /**
     * 清除所有缓存的值。
     */
    fun clear() {
        // 清空实例映射表
        instances.clear()
    }
}
