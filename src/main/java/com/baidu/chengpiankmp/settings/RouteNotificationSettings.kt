package com.baidu.chengpiankmp.settings

import kotlinx.serialization.Serializable
import route.BaseRoute

@Serializable
object RouteNotificationSettings : BaseRoute()
