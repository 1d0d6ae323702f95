/*
 * A singleton preferences wrapper tied to one fixed preferences file name.
 */
package com.baidu.searchbox.download.center.clearcache

import app.prefs.SharedPreferencesWrapper

object ClearCacheModule : SharedPreferencesWrapper("com.baidu.searchbox.lib.clearcache")
