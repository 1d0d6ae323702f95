/*
 * Drives the app's icon badge on the listed launcher package through two paths. updateBadge sets
 * an absolute count by broadcasting an intent that carries package, class and number.
 * onBadgeCountChanged sends a delta to a notification-number content provider and stores the
 * previously saved count plus that delta. Both paths record the result with the base class's
 * saveBadgeCount. As in the other badge classes, each method first offers its call to the static
 * interceptor $ic, and a non-null result replaces the method's own work.
 */
package com.baidu.android.pushservice.iconbadge;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Arrays;
import java.util.List;

public class VivoLauncherBadge extends BaseIconBadge {
    public static final String TAG = "j";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Titan hotfix hook for the class initializer
    static {
        // Without a class-init interceptor, $ic remains null and all methods below run their own
        // code.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1313990744,
                    "Lcom/baidu/android/pushservice/iconbadge/j;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1313990744, "Lcom/baidu/android/pushservice/iconbadge/j;");
                }
            }
        }
    }

    public VivoLauncherBadge() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // Only when invokeUnInit sets the low bit of the context flag is this instance passed
            // as thisArg and the init body run.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    @Override
    public int getBadgeType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return 3;
    }

    @Override
    public void onBadgeCountChanged(Context context, ComponentName componentName, int delta) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the delta was applied there, so the provider is not
        // contacted and nothing is saved here.
        if (interceptable != null && interceptable.invokeLLI(1048576, this, context, componentName, delta) != null) {
            return;
        }
        Uri uri = Uri.parse("content://com.vivo.abe.provider.launcher.notification.num");
        Bundle bundle = new Bundle();
        // The package name comes from the context, not the component, so the bundle always names
        // the calling app.
        bundle.putString("package", context.getPackageName());
        bundle.putString("class", componentName.getClassName());
        bundle.putInt("badgenumber", delta);
        ContentProviderClient contentProviderClient = null;
        try {
            // Android's unstable client keeps a provider crash from killing this process. It is
            // null when no provider serves the authority, in which case nothing is sent or saved.
            contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            if (contentProviderClient != null) {
                // Only the result key of the returned Bundle is touched, and its value is dropped.
                // If call returns null, getInt throws, the catch below absorbs it, and the new
                // count is not saved.
                contentProviderClient.call("add_badge", null, bundle).getInt("result");
                // With a stored count of 3 and a delta of 2, 5 is saved.
                saveBadgeCount(context, IconBadgeManager.getBadgeCount(context) + delta);
            }
        } catch (Exception e) {
            // On any exception the client is closed and the method returns early, skipping the
            // close at the end.
            if (contentProviderClient != null) {
                contentProviderClient.close();
            }
            return;
        } catch (Throwable t) {
            if (contentProviderClient != null) {
                // Non-Exception throwables also release the client before being rethrown.
                contentProviderClient.close();
            }
            throw t;
        }
        // Normal path: the client is released once after the call and the save.
        if (contentProviderClient != null) {
            contentProviderClient.close();
        }
    }

    @Override
    public List<String> getLauncherPackages() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        // Arrays.asList returns a fixed-size list that callers cannot extend.
        return Arrays.asList("com.bbk.launcher2");
    }

    @Override
    public boolean isEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Without an interceptor result this badge always reports itself enabled.
        return true;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void updateBadge(Context context, ComponentName componentName, int count) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the broadcast was handled there, so nothing is sent
        // or saved here.
        if (interceptable != null && interceptable.invokeLLI(1048579, this, context, componentName, count) != null) {
            return;
        }
        // A null context or component makes this a silent no-op: no broadcast is sent and no count
        // is saved.
        if (context != null && componentName != null) {
            try {
                Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
                intent.putExtra("packageName", context.getPackageName());
                intent.putExtra("className", componentName.getClassName());
                intent.putExtra("notificationNum", count);
                // The raw flag value is passed as an int, which is what the WrongConstant lint
                // suppression on this method covers.
                intent.addFlags(16777216);
                context.sendBroadcast(intent);
                // The count is saved as soon as sendBroadcast returns, without any acknowledgement
                // from a receiver. An exception while sending skips the save and is swallowed.
                saveBadgeCount(context, count);
            } catch (Exception e) {
            }
        }
    }
}
