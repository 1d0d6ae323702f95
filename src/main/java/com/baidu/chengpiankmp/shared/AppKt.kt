/*
 * Builds the app's root screen: Koin is started first, then the theme, a one-time strings reset
 * and the app state wrap the nav host.
 */
package com.baidu.chengpiankmp.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import com.baidu.chengpiankmp.ui.base.common.theme.CpTheme
import app.creative.data.LocalAppState
import strings.AppStringsStore

@Composable
fun AppEntry(title: String = "") {
    // Any failure here is logged rather than thrown, so the screen still composes.
    startKoinSafely()
    CpTheme {
        AppInit {
            val controller = LocalAppState.current.navController
            Box {
                AppNavHost(AppStringsStore.routeOf(title), controller)
            }
        }
    }
}
