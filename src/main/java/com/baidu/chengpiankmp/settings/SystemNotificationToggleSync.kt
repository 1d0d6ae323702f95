package com.baidu.chengpiankmp.settings

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import notification.SystemNotificationService

// Effect block of SystemNotificationSettings: registers a callback so that
// changes reported by the notification service update the toggle state.
internal fun systemNotificationToggleSync(
    notificationService: SystemNotificationService,
    checked: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    notificationService.setCallback { nextChecked ->
        checked.value = nextChecked
    }
}
