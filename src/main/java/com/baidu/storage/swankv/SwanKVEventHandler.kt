/*
 * Subclasses override dispatchEvent to receive events; the default implementation ignores them.
 */
package com.baidu.storage.swankv

abstract class SwanKVEventHandler {

    open fun dispatchEvent(type: Int, value: String?, ext: String?) {
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SwanKVEventType

    companion object
}
