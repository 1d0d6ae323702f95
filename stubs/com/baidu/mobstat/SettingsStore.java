// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: when the tracking
// settings were last fetched and how often to fetch them. Nothing was ever fetched.
package com.baidu.mobstat;

import android.content.Context;

public final class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public long getLastUpdateTime(Context context) {
        return 0L;
    }

    public long getUpdateInterval(Context context) {
        return DAY_MS;
    }
}
