/*
 * Hosts the app's full-screen navigation graph, driven by the given controller, with its routes
 * added by registerSettingsRoutes.
 */
package com.baidu.chengpiankmp.shared

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.baidu.chengpiankmp.settings.registerSettingsRoutes

@Composable
fun AppNavHost(startDestination: Any, navController: NavHostController) {
    // The startDestination must match a route registered in the builder block, or NavHost cannot
    // build the graph.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize()
    ) {
        registerSettingsRoutes()
    }
}
