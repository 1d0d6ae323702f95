package com.baidu.chengpiankmp.settings

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import platform.UpdateChecker

// Effect block of SystemNotificationSettings: registers a callback so that
// changes reported by the notification service update the toggle state.
internal fun systemNotificationToggleSync(
    notificationService: UpdateChecker,
    checked: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    notificationService.requestUpdateStatus { nextChecked ->
        checked.value = nextChecked
    }
}
