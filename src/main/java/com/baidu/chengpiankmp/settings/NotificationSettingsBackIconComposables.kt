/*
 * Holds one composable lambda that draws an Icon with the back drawable, resolved from Drawables
 * through DrawableLookup, and a fixed content description.
 */
package com.baidu.chengpiankmp.settings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.painterResource
import resources.DrawableLookup
import resources.Drawables

object NotificationSettingsBackIconComposables {
    val backIconLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(DrawableLookup.lookupBack(Drawables)), contentDescription = "返回")
    }
}
