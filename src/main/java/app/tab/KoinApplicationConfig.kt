package app.tab

import org.koin.core.KoinApplication

/**
 * Runs the caller's extra configuration, if any, on this application.
 */
fun KoinApplication.applyExtraConfig(extra: (KoinApplication.() -> Unit)?) {
    extra?.invoke(this)
}
