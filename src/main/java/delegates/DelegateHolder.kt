package delegates

/**
 * 委托属性持有者
 */
object DelegateHolder
