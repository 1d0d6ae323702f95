package com.baidu.chengpian.qrcodeservicecomponent.zxing.camera;

import android.content.SharedPreferences;

/**
 * Whether the torch is on while scanning, as stored in the default preferences.
 */
public enum FrontLightMode {
    ON,
    AUTO,
    OFF;

    public static final String KEY_FRONT_LIGHT_MODE = "preferences_front_light_mode";

    public static FrontLightMode parse(String modeString) {
        return modeString == null ? OFF : valueOf(modeString);
    }

    public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
        return parse(sharedPrefs.getString(KEY_FRONT_LIGHT_MODE, OFF.toString()));
    }
}
