/*
 * Wraps a navigation host controller in one state object.
 */
package app.creative.data

import androidx.navigation.NavHostController

internal class AppState(val navController: NavHostController)
