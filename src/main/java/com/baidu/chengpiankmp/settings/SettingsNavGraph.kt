/*
 * Adds both settings destinations to a navigation graph, binding each route type to its composable
 * content and leaving every transition null so the host's defaults apply.
 */
package com.baidu.chengpiankmp.settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.registerSettingsRoutes() {
    // Brings the route content lambdas below into scope unqualified.
    with(SettingsRouteComposables) {
        composable<RouteSetting>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            content = primaryRouteLambda,
        )
        composable<RouteNotificationSettings>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            content = notificationSettingsRouteLambda,
        )
    }
}
