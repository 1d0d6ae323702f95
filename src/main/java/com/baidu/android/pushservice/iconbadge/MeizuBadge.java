/*
 * Writes the badge number for the Flyme launcher through that launcher's content provider. It is
 * the BaseIconBadge that IconBadgeManager.findLauncher selects when com.meizu.flyme.launcher is
 * among the home apps. As in its manager, each overriding method first defers to the $ic
 * interceptor and returns its result when there is one.
 */
package com.baidu.android.pushservice.iconbadge;

import android.content.ComponentName;
import android.content.Context;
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

public class MeizuBadge extends BaseIconBadge {
   public static final String TAG = "g";
   /**
    * Provider address set by the class initializer; it stays null when initialization is
    * intercepted.
    */
   public static Uri BADGE_URI;
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   static {
      boolean intercepted = false;
      ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeClinit(1313990651, "Lcom/baidu/android/pushservice/iconbadge/g;");
         if (result != null) {
            Interceptable interceptor = result.interceptor;
            if (interceptor != null) {
               $ic = interceptor;
            }
            if ((result.flags & 1) != 0) {
               interceptable.invokePostClinit(1313990651, "Lcom/baidu/android/pushservice/iconbadge/g;");
               intercepted = true;
            }
         }
      }

      // Flag bit 1 means the interceptor handled initialization, so the URI is left unset.
      if (!intercepted) {
         BADGE_URI = Uri.parse("content://com.meizu.flyme.launcher.app_extras/badge_extras");
      }
   }

   public MeizuBadge() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext initContext = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65537, initContext);
         int flag = initContext.flag;
         if ((flag & 1) != 0) {
            initContext.thisArg = this;
            interceptable.invokeInitBody(65537, initContext);
         }
      }
   }

   @Override
   @SuppressWarnings("unchecked")
   public List<String> getLauncherPackages() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return (List<String>) result.objValue;
         }
      }

      // The one package name that findLauncher compares against each home app's package.
      return Arrays.asList("com.meizu.flyme.launcher");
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

      // Sent as the platform parameter of the server badge report built by IconBadgeManager.
      return 3;
   }

   @Override
   public void setBadgeNumber(Context context, ComponentName component, int count) {
      Interceptable interceptable = $ic;
      if (interceptable != null && interceptable.invokeLLI(1048577, this, context, component, count) != null) {
         return;
      }

      // Calls the provider's change_badge method with the package, the launch activity's class
      // name and the number. The count is saved locally only after that call returns, so any
      // exception skips the save and is swallowed without notice.
      try {
         Bundle extras = new Bundle();
         extras.putString("package", context.getPackageName());
         extras.putString("class", component.getClassName());
         extras.putInt("badge_number", count);
         context.getContentResolver().call(BADGE_URI, "change_badge", null, extras);
         saveBadgeCount(context, count);
      } catch (Exception e) {
      }
   }
}
