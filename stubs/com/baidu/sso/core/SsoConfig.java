// Stands in for the settings of the maker's carrier sign-in SDK (com.baidu.sso), which no registry serves.
// The SDK is never switched on here, so there is nothing to refresh; the per-mode flags are only kept.
package com.baidu.sso.core;

import android.content.Context;

public final class SsoConfig {
    private static final SsoConfig INSTANCE = new SsoConfig();
    private volatile boolean enabled;
    private volatile boolean modeOneFlag = true;
    private volatile boolean modeTwoFlag = true;
    private volatile boolean modeThreeFlag = true;
    private volatile boolean defaultModeFlag = true;

    private SsoConfig() {
    }

    public static SsoConfig getInstance() {
        return INSTANCE;
    }

    public static SsoConfig getInstance(Context context) {
        return INSTANCE;
    }

    public void setModeOneFlag(boolean flag) {
        modeOneFlag = flag;
    }

    public void setModeTwoFlag(boolean flag) {
        modeTwoFlag = flag;
    }

    public void setModeThreeFlag(boolean flag) {
        modeThreeFlag = flag;
    }

    public void setDefaultModeFlag(boolean flag) {
        defaultModeFlag = flag;
    }

    public boolean isEnabled(boolean defaultValue) {
        return enabled;
    }

    public void refresh(Context context, boolean force) {
    }
}
