/*
 * Sets the app's launcher icon badge count for the listed launcher packages. It prefers a
 * broadcast-based badge when that badge can handle the badge-count update action, and otherwise
 * writes rows in a badge content provider. updateBadge queries the provider for this package's
 * rows and updates each one's count by _id. It inserts a new row with package and class when no
 * row matches the component's class; buildBadgeValues supplies the ContentValues for both cases.
 * Each method defers to the static interceptor $ic whenever it returns a result.
 */
package com.baidu.android.pushservice.iconbadge;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Arrays;
import java.util.List;

public class SamsungLauncherBadge extends BaseIconBadge {
    /**
     * Projection for the provider query: column 0 (_id) is read by index and class is read by
     * name. The static initializer assigns it on every path except the one that calls
     * invokePostClinit.
     */
    public static String[] QUERY_COLUMNS;
    public static final String TAG = "i";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Broadcast-based badge that updateBadge tries before falling back to the provider.
     */
    public BroadcastIconBadge intentBadge = new BroadcastIconBadge();

    // Titan hotfix hook for the class initializer
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1313990713,
                    "Lcom/baidu/android/pushservice/iconbadge/i;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // When the low flag bit is set, the post-init callback runs in place of the
                // default QUERY_COLUMNS assignment.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1313990713, "Lcom/baidu/android/pushservice/iconbadge/i;");
                } else {
                    QUERY_COLUMNS = new String[]{"_id", "class"};
                }
            } else {
                QUERY_COLUMNS = new String[]{"_id", "class"};
            }
        } else {
            QUERY_COLUMNS = new String[]{"_id", "class"};
        }
    }

    public SamsungLauncherBadge() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    /**
     * includeComponent is false for updates of existing rows, which are matched by _id and only
     * need the count. It is true for inserts, which need package and class to create the row. For
     * example, count 7 with false yields only badgecount=7, while with true package and class are
     * added.
     */
    private ContentValues buildBadgeValues(ComponentName componentName, int count, boolean includeComponent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65538, this, new Object[]{componentName, count, includeComponent});
            if (result != null) {
                return (ContentValues) result.objValue;
            }
        }
        ContentValues contentValues = new ContentValues();
        if (includeComponent) {
            contentValues.put("package", componentName.getPackageName());
            contentValues.put("class", componentName.getClassName());
        }
        contentValues.put("badgecount", Integer.valueOf(count));
        return contentValues;
    }

    @Override
    public int getBadgeType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return 5;
    }

    @Override
    public List<String> getLauncherPackages() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        // Arrays.asList returns a fixed-size list, so callers cannot change these launcher
        // packages.
        return Arrays.asList("com.sec.android.app.launcher", "com.sec.android.app.twlauncher");
    }

    @Override
    @SuppressLint({"Range"})
    public void updateBadge(Context context, ComponentName componentName, int count) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means it performed the update, so neither the broadcast
        // nor the provider path runs.
        if (interceptable != null && interceptable.invokeLLI(1048577, this, context, componentName, count) != null) {
            return;
        }
        // When the broadcast badge handles the update action, it does the whole update and the
        // provider is never queried.
        if (this.intentBadge != null && this.intentBadge.canHandleAction(context, "android.intent.action.BADGE_COUNT_UPDATE")) {
            this.intentBadge.updateBadge(context, componentName, count);
            return;
        }
        // Fall back to the Samsung badge content provider
        Uri uri = Uri.parse("content://com.sec.badge/apps?notify=true");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Rows are selected by package only, so every row of this package gets the new count,
            // not just the row for this component.
            cursor = contentResolver.query(uri, QUERY_COLUMNS, "package=?", new String[]{componentName.getPackageName()}, null);
            if (cursor != null) {
                String className = componentName.getClassName();
                boolean found = false;
                // found becomes true once any row's class equals the component's class name. For
                // example, rows for classes A and B with component B update both rows and skip the
                // insert.
                while (cursor.moveToNext()) {
                    contentResolver.update(uri, buildBadgeValues(componentName, count, false), "_id=?", new String[]{String.valueOf(cursor.getInt(0))});
                    saveBadgeCount(context, count);
                    if (className.equals(cursor.getString(cursor.getColumnIndex("class")))) {
                        found = true;
                    }
                }
                // Covers an empty cursor too: with no row for this class, a fresh row carrying
                // package, class and count is inserted.
                if (!found) {
                    contentResolver.insert(uri, buildBadgeValues(componentName, count, true));
                    saveBadgeCount(context, count);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Provider failures are swallowed once the cursor is closed, so badge errors never
            // reach the caller.
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable t) {
            // Throwables that are not Exceptions still close the cursor, then propagate.
            if (cursor != null) {
                cursor.close();
            }
            throw t;
        }
    }
}
