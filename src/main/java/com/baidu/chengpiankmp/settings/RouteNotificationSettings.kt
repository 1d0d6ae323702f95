/*
 * Declares a stateless singleton RouteTarget marked @Serializable, so kotlinx.serialization can
 * encode it.
 */
package com.baidu.chengpiankmp.settings

import kotlinx.serialization.Serializable
import creative.convert.RouteTarget

@Serializable
object RouteNotificationSettings : RouteTarget()
