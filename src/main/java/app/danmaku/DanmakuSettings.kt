/*
 * Exposes one boolean switch stored under a fixed key in the shared settings object, read and
 * written on every access.
 */
package app.danmaku

import settings2.SettingsProvider

object DanmakuSettings {
    private val prefs = SettingsProvider.getSettings()

    var isDanmakuEnabled: Boolean
        get() = prefs.getBoolean("kmp_danmaku_switch_status", true)
        set(value) {
            prefs.putBoolean("kmp_danmaku_switch_status", value)
        }
}
