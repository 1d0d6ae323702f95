/*
 * Listener with a single no-argument onUpdate callback, extending IBaseListener.
 */
package com.baidu.chengpian.render.interfaces

interface IEditTextUpdateListener: IBaseListener {
    fun onUpdate()
}
