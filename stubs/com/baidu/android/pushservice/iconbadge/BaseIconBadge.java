// Stand-in for the push SDK's launcher badge base (com.baidu.android.pushservice.iconbadge).
// Subclasses override the members their launcher supports; the stored count lives in ConfigStore.
package com.baidu.android.pushservice.iconbadge;

import android.content.ComponentName;
import android.content.Context;

import com.baidu.android.pushservice.util.ConfigStore;

import java.util.Collections;
import java.util.List;

public abstract class BaseIconBadge {
    public int getBadgeType() {
        return 0;
    }

    public List<String> getLauncherPackages() {
        return Collections.emptyList();
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isSupported(Context context) {
        return true;
    }

    public boolean isBadgeEnabled(Context context, ComponentName componentName) {
        return isEnabled();
    }

    public int getBadgeCount(Context context, ComponentName componentName) {
        return -1;
    }

    public void updateBadge(Context context, ComponentName componentName, int count) {
    }

    public void setBadgeNumber(Context context, ComponentName componentName, int count) {
        updateBadge(context, componentName, count);
    }

    public void onBadgeCountChanged(Context context, ComponentName componentName, int delta) {
        setBadgeNumber(context, componentName, IconBadgeManager.getBadgeCount(context) + delta);
    }

    public void saveBadgeCount(Context context, int count) {
        ConfigStore.putInt(context, "icon_badge_count", count);
    }
}
