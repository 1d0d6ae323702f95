/*
 * Pairs a subscriber with an event class; two subscriptions are equal when both match, and
 * hashCode sums both hashes to agree with equals.
 */
package com.baidu.searchbox.bdeventbus.core

import composablefunctions.UnaryFunction

class Subscription(var subscriber: Any, var eventClass: Class<*>) {

    fun getCallback(): UnaryFunction<Any, Unit>? {

        return null
    }

    override fun equals(other: Any?): Boolean {
        return other is Subscription && subscriber == other.subscriber && eventClass == other.eventClass
    }

    override fun hashCode(): Int {
        return subscriber.hashCode() + eventClass.hashCode()
    }
}
