@file:JvmName("AppInitKt")

package com.baidu.chengpiankmp.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.creative.data.LocalAppState
import app.creative.data.rememberAppState
import co.touchlab.kermit.Logger
import org.koin.core.KoinApplication
import strings.AppStringsStore

@Composable
fun AppInit(content: @Composable () -> Unit) {
    LaunchedEffect(Unit) {
    }

    // Runs once, on the first composition of AppInit, so the strings store is reset once, always
    // before content is drawn.
    remember { AppStringsStore.reset() }
    // The app state (its navigation controller) is handed down to the routes inside content.
    CompositionLocalProvider(LocalAppState provides rememberAppState()) {
        content()
    }
}

/**
 * Any Throwable from startup is logged and swallowed, so the UI still composes without Koin.
 */
fun startKoinSafely(extra: (KoinApplication.() -> Unit)? = null) {
    try {
        AppStartState.startKoinOnce(extra)
    } catch (t: Throwable) {
        Logger.a(t) { "onAppCreated" }
    }
}
