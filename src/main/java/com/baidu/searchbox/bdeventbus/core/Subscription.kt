package com.baidu.searchbox.bdeventbus.core

import callback.Callback

class Subscription(var subscriber: Any, var eventClass: Class<*>) {

    fun getCallback(): Callback<Any>? {

        return null
    }

    override fun equals(other: Any?): Boolean {
        return other is Subscription && subscriber == other.subscriber && eventClass.javaClass == other.eventClass.javaClass
    }

    /**
     * Uses the same two values equals compares, so equal subscriptions get equal hash codes.
     */
    override fun hashCode(): Int {
        return subscriber.hashCode() + eventClass.javaClass.hashCode()
    }
}
