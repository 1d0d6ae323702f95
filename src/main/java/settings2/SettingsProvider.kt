package settings2

import android.content.Context
import com.russhwolf.settings.SharedPreferencesSettings

object SettingsProvider {
    private var appContext: Context? = null

    fun setAppContext(context: Context?) {
        appContext = context
    }

    fun getSettings(): BooleanSettings {
        // Throws NullPointerException until setAppContext has been given a non-null context.
        val context = appContext!!
        // Same file PreferenceManager uses for default preferences.
        val sharedPrefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        return SharedPreferencesSettings(sharedPrefs)
    }
}
