// Stand-in for the push SDK's broadcast launcher badge (com.baidu.android.pushservice.iconbadge):
// sends the common BADGE_COUNT_UPDATE broadcast.
package com.baidu.android.pushservice.iconbadge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BroadcastIconBadge extends BaseIconBadge {
    public boolean canHandleAction(Context context, String action) {
        try {
            return !context.getPackageManager().queryBroadcastReceivers(new Intent(action), 0).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void updateBadge(Context context, ComponentName componentName, int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", componentName.getPackageName());
        intent.putExtra("badge_count_class_name", componentName.getClassName());
        context.sendBroadcast(intent);
    }
}
