package delegates

import kotlin.reflect.KProperty

/**
 * 可观察属性
 *
 * 自定义委托属性，在属性值改变时触发回调
 *
 * @param V 属性值类型
 * @param initialValue 初始值
 */
abstract class ObservableProperty<V>(initialValue: V) : ReadWriteDelegate<Any?, V> {
    private var value: V = initialValue

    /**
     * 属性变更后回调
     *
     * @param property 属性信息
     * @param oldValue 旧值
     * @param newValue 新值
     */
    abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)

    /**
     * 属性变更前回调
     *
     * @param property 属性信息
     * @param oldValue 旧值
     * @param newValue 新值
     * @return true 允许变更，false 拒绝变更
     */
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: V) {
        // There is no equality check, so assigning the current value again still runs both
        // callbacks.
        val oldValue = value
        // A false result from beforeChange keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, newValue)) return
        value = newValue
        // This runs after the value is stored, so reading the property inside afterChange gives
        // newValue.
        afterChange(property, oldValue, newValue)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
