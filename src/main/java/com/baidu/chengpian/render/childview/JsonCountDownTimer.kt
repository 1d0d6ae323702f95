/*
 * Drives a JsonCountDownView once per second and reaches it through getTarget()?.get(), so once
 * that yields null the updates and events stop. The display gets whole seconds; the event gets
 * milliseconds.
 */
package com.baidu.chengpian.render.childview

import app.image2.WeakCountDownTimer

class JsonCountDownTimer(view: JsonCountDownView, millisInFuture: Long) : WeakCountDownTimer<JsonCountDownView>(view, millisInFuture, 1000L) {
    private val weakView get() = getTarget()


    override fun onFinish() {
        weakView?.get()?.updateTimeViews(0L)
        weakView?.get()?.sendCountDownEvent(0L, true)
    }

    override fun onTick(millisUntilFinished: Long) {
        weakView?.get()?.updateTimeViews(millisUntilFinished / 1000)
        weakView?.get()?.sendCountDownEvent(millisUntilFinished, false)
    }
}
