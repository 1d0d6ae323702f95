/*
 * Provides a back-icon lambda identical to NotificationSettingsBackIconComposables. It draws the
 * DrawableLookup back drawable with the same fixed content description.
 */
package com.baidu.chengpiankmp.settings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.painterResource
import resources.DrawableLookup
import resources.Drawables

object SettingScreenBackIconComposables {
    val backIconLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(DrawableLookup.lookupBack(Drawables)), contentDescription = "返回")
    }
}
