package app.settings.res

// Receiver for the settings module's drawable resource accessors.
object SettingsDrawables
