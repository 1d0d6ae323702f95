package di.registry

import zalsatec.ItemInput
import module.ModuleDefinition
import org.koin.core.Koin
import platform.CollectionFactory
import util.name.NamedValue
import util.name.NamedValues

/**
 * KoinRegistry 类用于管理 Koin 依赖注入框架中的作用域及其标识。
 *
 * 该类维护作用域标识和作用域实例的注册信息，并提供加载、删除和清理这些注册信息的功能。
 *
 * @property koin 关联的 Koin 容器
 * @property modules 一组已注册的作用域标识
 * @property scopes 一个映射，按 ID 存储不同作用域的 ItemInput 实例
 * @property rootScope 根作用域
 */

class KoinRegistry(private val koin: Koin) {

    /**
     * 作用域标识集合，保存根作用域及已加载模块提供的标识。
     */
    val modules: MutableSet<NamedValue> = CollectionFactory.newSet()

    /**
     * 作用域映射，以作用域 ID 为键保存作用域实例。
     */
    private val scopes: MutableMap<String, ItemInput> = CollectionFactory.newMap()

    /**
     * 根作用域，ID 为 "_root_"，创建时即登记到标识集合和作用域映射中。
     */
    val rootScope = ItemInput(rootQualifier, "_root_", isRoot = true, koin = koin).also {
        // The root is registered at construction, so both collections hold it until reset.
        modules += it.qualifier()
        scopes[it.id()] = it
    }

    /**
     * 重置 Koin 注册表，清除所有作用域和模块。
     *
     * 重置操作将关闭所有作用域，清空作用域和模块的存储。
     */
    fun reset() {
        // Scopes are closed before clearing; once cleared they can no longer be reached.
        closeScopes()
        scopes.clear()
        // Also drops the root qualifier and root scope; nothing here re-adds them.
        modules.clear()
    }

    /**
     * 关闭所有注册的作用域。
     */
    fun closeScopes() {
        // Iterates over a snapshot, so scopes leaving the map during close don't break the loop.
        scopes.values.toTypedArray().forEach { it.close() }
    }

    /**
     * 删除指定的作用域。
     *
     * @param scope 要删除的作用域。
     */
    fun deleteScope(scope: ItemInput) {
        koin.d().e(scope)
        scopes.remove(scope.id())
    }

    /**
     * 将单个模块提供的作用域标识加入注册表。
     *
     * @param module 要加载的 Koin 模块的定义。
     */
    fun loadModule(module: ModuleDefinition) {
        modules += module.qualifiers()
    }

    /**
     * 加载多个模块到 Koin 注册表。
     *
     * @param modules 要加载的 Koin 模块集合。
     */
    fun loadModules(modules: Set<ModuleDefinition>) {
        modules.forEach(::loadModule)
    }

    companion object {
        /**
         * 根作用域的标识。
         */
        val rootQualifier = NamedValues.create("_root_")
        }
}
