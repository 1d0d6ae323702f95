package delegates

/**
 * 属性标记接口
 *
 * @param T 持有属性的类型
 * @param D 委托类型
 */
interface PropertyMarker<T, D>
