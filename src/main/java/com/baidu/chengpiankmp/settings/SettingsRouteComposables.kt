/*
 * Each lambda has the shape of an AnimatedContentScope extension taking a NavBackStackEntry. Each
 * ignores the entry and renders SettingsRoute or NotificationSettingsRoute, so neither screen
 * receives route arguments.
 */
package com.baidu.chengpiankmp.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object SettingsRouteComposables {
    val primaryRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _: NavBackStackEntry ->
            SettingsRoute()
        }

    val notificationSettingsRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { _: NavBackStackEntry ->
            NotificationSettingsRoute()
        }
}
