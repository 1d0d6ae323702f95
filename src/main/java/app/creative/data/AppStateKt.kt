/*
 * Builds the app state around a navigation controller with rememberAppState and shares it down the
 * composition through LocalAppState, which composables read after a provider sets it.
 */
@file:JvmName("AppStateKt")

package app.creative.data

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/**
 * Reading this with no provider above throws an error, because the default factory calls
 * reportMissing.
 */
internal val LocalAppState: ProvidableCompositionLocal<AppState> =
    staticCompositionLocalOf { CompositionLocalErrors.reportMissing("LocalAppState") }

@Composable
internal fun rememberAppState(
    controller: NavHostController = rememberNavController()
): AppState {
    // A new state is created only when the controller changes.
    return remember(controller) { AppState(controller) }
}
