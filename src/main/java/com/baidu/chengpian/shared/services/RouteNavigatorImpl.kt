/*
 * Hands a route string to shelfManager.navigate with the current top activity; the route is
 * dropped when no activity is on the stack.
 */
package com.baidu.chengpian.shared.services

import app.account.ServiceRegistry
import app.util5.ActivityStackManager
import platform.RouteHandler

class RouteNavigatorImpl : RouteHandler {

    override fun exeRoute2(route: String) {
        val activity = ActivityStackManager.getInstance().topActivity
        if (activity != null){
            ServiceRegistry.getInstance().shelfManager.navigate(activity, route)
        }
    }
}
