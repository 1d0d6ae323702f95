package delegates

import kotlin.reflect.KProperty

/**
 * 读写委托接口
 *
 * 提供属性的读取（getValue）和写入（setValue）能力
 *
 * @param T 持有属性的类型
 * @param V 属性值类型
 */
interface ReadWriteDelegate<T, V> : PropertyBase<T, V> {

    /**
     * 获取属性值
     *
     * @param thisRef 属性所属对象
     * @param property 属性信息
     * @return 属性值
     */
    operator fun getValue(thisRef: T, property: KProperty<*>): V

    /**
     * 设置属性值
     *
     * @param thisRef 属性所属对象
     * @param property 属性信息
     * @param value 新值
     */
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
