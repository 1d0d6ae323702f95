/*
 * Serializable singleton route target that SettingsRouteResolver returns by default.
 */
package com.baidu.chengpiankmp.settings

import kotlinx.serialization.Serializable
import creative.convert.RouteTarget

@Serializable
object RouteSetting : RouteTarget()
