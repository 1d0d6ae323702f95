/*
 * Raises the error for a composition local read without a provider.
 */
package app.creative.data

internal object CompositionLocalErrors {
    fun reportMissing(name: String): Nothing {
        error("CompositionLocal $name not present")
    }
}
