/*
 * Resolves settings-module route entities to navigation targets by submodule.
 */
package com.baidu.chengpiankmp.settings

import creative.convert.RouteEntity
import creative.convert.RouteHandler
import creative.convert.RouteTarget

object SettingsRouteResolver : RouteHandler {
    override val module = "settings"

    override fun handle(entity: RouteEntity): RouteTarget {
        // Any submodule other than "notification" falls back to RouteSetting.
        return when (entity.submodule) {
            "notification" -> RouteNotificationSettings
            else -> RouteSetting
        }
    }
}
