/*
 * Minimal boolean key-value store whose reads fall back to a default.
 */
package settings2

interface BooleanSettings {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
}
