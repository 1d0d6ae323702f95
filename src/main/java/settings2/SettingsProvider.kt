/*
 * Holds an application Context and, on each getSettings call, wraps the SharedPreferences file
 * named after the package in a BooleanSettings; setAppContext must run first.
 */
package settings2

import android.content.Context

object SettingsProvider {
    private var appContext: Context? = null

    fun setAppContext(context: Context?) {
        appContext = context
    }

    fun getSettings(): BooleanSettings {
        // Throws NullPointerException if setAppContext was never called or was given null.
        val context = appContext!!
        val sharedPrefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        return object : BooleanSettings {
            override fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPrefs.getBoolean(key, defaultValue)

            override fun putBoolean(key: String, value: Boolean) {
                // apply updates memory at once and writes to disk in the background without
                // reporting failure.
                sharedPrefs.edit().putBoolean(key, value).apply()
            }
        }
    }
}
