// Stands in for the shared-sign-in helpers of the maker's sign-in SDK (sapi2), which no registry serves.
// No other app shares a sign-in here, so the list of sharing apps is empty.
package com.baidu.sapi2.share;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    public static List<String> getInstalledApps(Context context) {
        return new ArrayList<>();
    }
}
