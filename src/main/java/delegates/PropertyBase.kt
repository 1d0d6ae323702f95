package delegates

/**
 * 基础属性接口
 *
 * @param T 持有属性的类型
 * @param V 属性值类型
 */
interface PropertyBase<T, V>
