package com.baidu.chengpian.bdreader.base.model;

import android.content.Context;
import android.provider.Settings;

import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;

/**
 * The reader's brightness: a progress from 0 (darkest) to 100 (full), and whether night mode is
 * on. Built from a context, it takes the system screen brightness.
 */
public class BrightnessModel {

    public boolean night;
    public int progress;

    public BrightnessModel(boolean night, int progress) {
        this.night = night;
        this.progress = Math.max(0, Math.min(100, progress));
    }

    public BrightnessModel(Context context) {
        this(ReaderThemeConfig.nightMode, systemProgress(context));
    }

    private static int systemProgress(Context context) {
        if (context == null) {
            return 100;
        }
        try {
            int value = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            return value * 100 / 255;
        } catch (Settings.SettingNotFoundException e) {
            return 100;
        }
    }
}
