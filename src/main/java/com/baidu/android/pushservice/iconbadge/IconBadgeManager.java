/*
 * Keeps the launcher icon badge number in step with the app. Public calls queue work on the shared
 * thread pool, and applyBadge, holding the singleton's lock, computes the new count. It picks a
 * launcher-specific BaseIconBadge, caches it in the static launcher field and writes the number
 * through it. The count is read from ConfigStore under icon_badge_count, with an
 * icon_badge_first_time flag beside it. After each update the count can be posted to the push
 * server on another pool task, signed over its sorted parameters and tried at most twice. Every
 * method except the constructor first offers its call to the $ic interceptor and skips its own
 * body when that returns a result.
 */
package com.baidu.android.pushservice.iconbadge;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.baidu.android.common.util.DeviceId;
import com.baidu.android.pushservice.ServerConfig;
import com.baidu.android.pushservice.callback.PushCallbacks;
import com.baidu.android.pushservice.executor.NamedPriorityTask;
import com.baidu.android.pushservice.executor.ThreadPoolManager;
import com.baidu.android.pushservice.net.HttpClient;
import com.baidu.android.pushservice.net.HttpResponse;
import com.baidu.android.pushservice.pull.reportdata.EventData;
import com.baidu.android.pushservice.pull.reportdata.EventReporter;
import com.baidu.android.pushservice.util.ConfigStore;
import com.baidu.android.pushservice.util.HashUtils;
import com.baidu.android.pushservice.util.NotificationHelper;
import com.baidu.android.pushservice.util.Utility;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IconBadgeManager {
   /**
    * Read and set in getInstance with double-checked locking; volatile so other threads see the
    * fully built object.
    */
   public static volatile IconBadgeManager instance;
   /**
    * Badge writer shared by all callers; findLauncher runs only while this is null, so the first
    * match found is kept for the life of the process.
    */
   public static BaseIconBadge launcher;
   /**
    * Candidate classes in the order findLauncher tries them; stays null when the class initializer
    * is intercepted.
    */
   public static final LinkedList<Class<? extends BaseIconBadge>> launcherClasses;
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   static {
      boolean intercepted = false;
      ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeClinit(1313990620, "Lcom/baidu/android/pushservice/iconbadge/f;");
         if (result != null) {
            Interceptable interceptor = result.interceptor;
            if (interceptor != null) {
               $ic = interceptor;
            }
            // Flag bit 1 means the interceptor has handled initialization, so the default
            // candidate list below is not built.
            if ((result.flags & 1) != 0) {
               interceptable.invokePostClinit(1313990620, "Lcom/baidu/android/pushservice/iconbadge/f;");
               intercepted = true;
            }
         }
      }

      if (intercepted) {
         launcherClasses = null;
      } else {
         launcherClasses = new LinkedList<>();
         launcherClasses.add(DeleteModuleCallback.class);
         launcherClasses.add(LauncherIconBadge.class);
         launcherClasses.add(SamsungLauncherBadge.class);
         launcherClasses.add(VivoLauncherBadge.class);
         launcherClasses.add(AndroidLauncherBadge.class);
         launcherClasses.add(MeizuBadge.class);
      }
   }

   private IconBadgeManager() {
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

   /**
    * Runs on a pool thread. opType 1 adds num to the stored count, and any other opType takes num
    * as the absolute count. The listener, if given, receives 1, the stored count read before this
    * update, and the new count.
    */
   private void applyBadge(Context context, int opType, int num, IconBadgeUpdateListener listener) {
      Interceptable interceptable = $ic;
      if (interceptable != null
              && interceptable.invokeCommon(65548, this, new Object[]{context, opType, num, listener}) != null) {
         return;
      }

      // Updates arrive from concurrent pool tasks, so locking the singleton keeps each read,
      // compute and write of the badge from interleaving with another.
      synchronized (this) {
         if (context == null) {
            return;
         }

         int count;
         if (opType == 1) {
            count = getBadgeCount(context) + num;
         } else {
            count = num;
         }

         int ret = 0;
         // Clamping example: stored 98 plus num 5 gives 103, which is cut to 99 unless
         // isLauncherBadgeSupported passes and the SDK is 33 (TIRAMISU) or higher; any result
         // below zero becomes 0.
         if (count < 0) {
            count = 0;
         }
         if (count > 99 && (!isLauncherBadgeSupported(context) || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)) {
            count = 99;
         }

         if (launcher == null) {
            findLauncher(context);
         }
         // Still null means no home app matched and the fallback did not apply, so nothing is
         // written or reported and the listener is never called.
         if (launcher == null) {
            return;
         }

         Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
         // Without a launch activity there is no component to badge, so the update stops here.
         if (launchIntent == null) {
            return;
         }

         ComponentName component = launchIntent.getComponent();
         BaseIconBadge current = launcher;
         // On the first update the badge is reset to 0 and the flag stored, so this reset runs
         // once per stored app data; the real count is still written further down.
         if (current instanceof SamsungLauncherBadge) {
            if (getFirstTimeFlag(context) == 0) {
               launcher.setBadgeNumber(context, component, 0);
               markFirstTime(context);
            }
         } else if ((current instanceof DeleteModuleCallback || current instanceof LauncherIconBadge)
                 && PushCallbacks.getBadgeCheckSwitch(context) == 1) {
            // Diagnostic only, changing no badge: ret becomes -2 when notification state is 1 and
            // the launcher reports 1, -1 when state is 0 and the launcher is not supported, and
            // otherwise stays 0.
            int notificationState = NotificationHelper.getNotificationState(context);
            int checkResult = -1;
            if (notificationState == 1) {
               if (launcher.getBadgeCount(context, component) == 1) {
                  ret = -2;
               }
            } else if (NotificationHelper.getNotificationState(context) == 0 && !launcher.isSupported(context)) {
               ret = -1;
            }

            // checkResult keeps -1 unless the launcher either reports 0 with its badge enabled or
            // reports anything other than -1; only then does it take ret.
            if (launcher.getBadgeCount(context, component) == 0
                    ? launcher.isBadgeEnabled(context, component)
                    : launcher.getBadgeCount(context, component) != -1) {
               checkResult = ret;
            }

            if (EventReporter.isReportEnabled(context, "execute_hhob_ret")) {
               try {
                  JSONObject object = new JSONObject();
                  object.put("ret", String.valueOf(checkResult));
                  // The report reads like {"ret":"-2"}, then an underscore and the system version,
                  // then an underscore and the SDK level such as 33; exceptions are dropped so
                  // reporting never stops the update.
                  String info = object.toString() + "_" + Utility.getSystemVersionInfo();
                  String data = info + "_" + Build.VERSION.SDK_INT;
                  EventReporter.report(context, new EventData("execute_hhob_ret", data));
               } catch (Exception e) {
               }
            }
         }

         if (listener != null) {
            listener.onResult(1, getBadgeCount(context), count);
         }

         // A single increment on an enabled launcher is passed on as a delta of 1; every other
         // case writes the absolute clamped count.
         if (launcher.isEnabled() && opType == 1 && num == 1) {
            launcher.onBadgeCountChanged(context, component, num);
         } else {
            launcher.setBadgeNumber(context, component, count);
         }

         // The server receives the clamped count, not the raw sum.
         if (PushCallbacks.isBadgeReportEnabled(context)) {
            reportBadgeToServer(context, count);
         }
      }
   }

   /**
    * Keys are sorted by the TreeSet and joined as key=value with no separator, so {b=2, a=1} gives
    * a=1b=2. Method, url and that string are concatenated and hashed by HashUtils.digest; a null
    * value is appended as the text null.
    */
   private String buildSign(String method, String url, HashMap<String, String> params) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLLL(65542, this, method, url, params);
         if (result != null) {
            return (String) result.objValue;
         }
      }

      Set<String> keys = new TreeSet<>(params.keySet());
      StringBuilder builder = new StringBuilder();
      for (String key : keys) {
         builder.append(key);
         builder.append("=");
         builder.append(params.get(key));
      }
      return HashUtils.digest((method + url + builder.toString()).getBytes(), false);
   }

   @SuppressWarnings("unchecked")
   private HashMap<String, String> buildUpdateParams(Context context, String method, String url, int displayBadge) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLLLI(65543, this, context, method, url, displayBadge);
         if (result != null) {
            return (HashMap<String, String>) result.objValue;
         }
      }

      HashMap<String, String> params = new HashMap<>();
      params.put("apikey", ConfigStore.getString(context, "com.baidu.android.pushservice.PushManager.LONGIN_VALUE"));
      long timestamp = System.currentTimeMillis() / 1000L;
      params.put("timestamp", "" + timestamp);
      params.put("platform", "" + launcher.getBadgeType());
      JSONArray cuids = new JSONArray();
      cuids.put(DeviceId.getCUID(context));
      params.put("cuids", cuids.toString());
      try {
         // vcode hashes the URL-encoded seconds with a fixed suffix; if encoding threw, the entry
         // would simply be absent.
         params.put("vcode", HashUtils.digest(URLEncoder.encode(timestamp + "bccs", "UTF-8").getBytes(), false));
      } catch (UnsupportedEncodingException e) {
      }
      params.put("display_badge", String.valueOf(displayBadge));
      // The sign is computed before it is inserted, so it covers every other entry, display_badge
      // included, but not itself.
      params.put("sign", buildSign("POST", url, params));
      // The entries are only stringified; the results are not used.
      for (Map.Entry<String, String> entry : params.entrySet()) {
         Objects.toString(entry.getKey());
         Objects.toString(entry.getValue());
      }
      return params;
   }

   /**
    * Asks the package manager for activities answering MAIN with the HOME category, then creates
    * each candidate class and checks whether its package list holds that home package.
    */
   private void findLauncher(Context context) {
      Interceptable interceptable = $ic;
      if (interceptable != null && interceptable.invokeL(65554, this, context) != null) {
         return;
      }

      Intent intent = new Intent();
      intent.setAction("android.intent.action.MAIN");
      intent.addCategory("android.intent.category.HOME");
      // Each home package is tested against the classes in list order, and the first match ends
      // the search.
      for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
         String packageName = info.activityInfo.packageName;
         BaseIconBadge candidate = null;
         for (Class<? extends BaseIconBadge> launcherClass : launcherClasses) {
            try {
               candidate = launcherClass.newInstance();
            } catch (Exception e) {
            }
            if (candidate != null && candidate.getLauncherPackages().contains(packageName)) {
               launcher = candidate;
               return;
            }
         }
      }

      // With no list match, the generic AndroidLauncherBadge is used only when the device passes
      // isLauncherBadgeSupported; otherwise launcher stays null.
      if (launcher == null && isLauncherBadgeSupported(context)) {
         try {
            launcher = AndroidLauncherBadge.class.newInstance();
         } catch (Exception e) {
         }
      }
   }

   /**
    * Counts this app's notifications now showing. It returns 0 when the service is unavailable,
    * the array is null, or the call throws.
    */
   public static int getActiveNotificationCount(Context context) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(65557, null, context);
         if (result != null) {
            return result.intValue;
         }
      }

      int count = 0;
      try {
         NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
         if (notificationManager == null) {
            return 0;
         }
         StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
         if (activeNotifications != null) {
            count = activeNotifications.length;
         }
      } catch (Exception e) {
      }
      return count;
   }

   public static int getBadgeCount(Context context) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(65538, null, context);
         if (result != null) {
            return result.intValue;
         }
      }
      // Yields 0 until a count has been saved.
      return ConfigStore.getInt(context, "icon_badge_count", 0);
   }

   private int getFirstTimeFlag(Context context) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(65556, this, context);
         if (result != null) {
            return result.intValue;
         }
      }
      // Reads 0 until markFirstTime stores 1.
      return ConfigStore.getInt(context, "icon_badge_first_time", 0);
   }

   public static IconBadgeManager getInstance() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(65541, null);
         if (result != null) {
            return (IconBadgeManager) result.objValue;
         }
      }

      if (instance == null) {
         synchronized (IconBadgeManager.class) {
            if (instance == null) {
               instance = new IconBadgeManager();
            }
         }
      }
      return instance;
   }

   /**
    * The checks run in order and any one suffices. A previously stored count also counts as
    * support, so a device stays supported once a count has been saved.
    */
   public static boolean isBadgeSupported(Context context) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(65549, null, context);
         if (result != null) {
            return result.booleanValue;
         }
      }
      return isOemBadgeSupported(context) || isLauncherBadgeSupported(context) || isOtherBadgeSupported(context)
              || isTiramisuBadgeSupported(context) || ConfigStore.hasKey(context, "icon_badge_count");
   }

   public static boolean isLauncherBadgeSupported(Context context) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(65551, null, context);
         if (result != null) {
            return result.booleanValue;
         }
      }
      return Utility.matchesLauncherBadgeRom(context) || Utility.matchesLauncherBadgeSystem(context)
              || Utility.matchesLauncherBadgeVendor(context);
   }

   public static boolean isOemBadgeSupported(Context context) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(65550, null, context);
         if (result != null) {
            return result.booleanValue;
         }
      }
      return Utility.isOemBadgeRom(context);
   }

   public static boolean isOtherBadgeSupported(Context context) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(65553, null, context);
         if (result != null) {
            return result.booleanValue;
         }
      }
      return Utility.isOtherBadgeRom(context);
   }

   public static boolean isTiramisuBadgeSupported(Context context) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(65552, null, context);
         if (result != null) {
            return result.booleanValue;
         }
      }
      // Needs both the ROM match and API level 33 or higher.
      return Utility.isTiramisuBadgeRom(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
   }

   private void markFirstTime(Context context) {
      Interceptable interceptable = $ic;
      if (interceptable != null && interceptable.invokeL(65555, this, context) != null) {
         return;
      }
      ConfigStore.putInt(context, "icon_badge_first_time", 1);
   }

   /**
    * Returns response_params.ret. An empty body, invalid JSON or a missing response_params yields
    * 0, which reportBadgeToServer counts as success when the status is 200.
    */
   private int parseRet(String response) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(65540, this, response);
         if (result != null) {
            return result.intValue;
         }
      }

      if (!TextUtils.isEmpty(response)) {
         try {
            JSONObject responseParams = new JSONObject(response).optJSONObject("response_params");
            return responseParams == null ? 0 : responseParams.optInt("ret");
         } catch (JSONException e) {
         }
      }
      return 0;
   }

   /**
    * The host is the default or the backup as ServerConfig decides. The parameters, timestamp and
    * sign included, are built once inside the task and reused for the second attempt.
    */
   private void reportBadgeToServer(final Context context, final int count) {
      Interceptable interceptable = $ic;
      if (interceptable != null && interceptable.invokeLI(65545, this, context, count) != null) {
         return;
      }

      final String url = (ServerConfig.useDefaultHost() ? ServerConfig.getDefaultHost() : ServerConfig.getBackupHost())
              + "/rest/3.0/clientfile/updatebadge";
      ThreadPoolManager.getInstance().submit(new NamedPriorityTask() {
         @Override
         public void doWork() {
            HashMap<String, String> params = buildUpdateParams(context, "POST", url, count);
            // Up to two attempts.
            int attempts = 2;
            do {
               HttpResponse response = HttpClient.request(context, url, "POST", params, "BCCS_SDK/3.0",
                       ServerConfig.getRequestConfig());
               // A null response, a non-200 status or a non-zero ret counts as failure and leads
               // to another attempt; after the second failure the task ends silently.
               if (response != null) {
                  int statusCode = response.getStatusCode();
                  String body = Utility.readResponseBody(context, response.getBody());
                  if (statusCode == 200 && parseRet(body) == 0) {
                     return;
                  }
               }
            } while (--attempts > 0);
         }
      });
   }

   /**
    * Sends the update-callback intent to the app's own receiver for the RECEIVE action. Type 3 is
    * folded into type 2 by adding active notifications: num 4 with 3 notifications showing goes
    * out as type 2, num 7. Malformed data is swallowed and nothing is sent.
    */
   public static void sendBadgeCallback(Context context, String data) {
      Interceptable interceptable = $ic;
      if (interceptable != null && interceptable.invokeLL(65546, null, context, data) != null) {
         return;
      }

      Intent intent = new Intent("com.baidu.android.pushservice.action.icon_badge_update_callback");
      String receiverClassName = Utility.getReceiverClassName(context, context.getPackageName(),
              "com.baidu.android.pushservice.action.RECEIVE");
      intent.setClassName(context.getPackageName(), receiverClassName);
      try {
         JSONObject object = new JSONObject(data);
         int badgeType = object.optInt("icon_badge_type");
         int badgeNum = object.optInt("icon_badge_num");
         if (badgeType == 3) {
            badgeNum += getActiveNotificationCount(context);
            badgeType = 2;
         }
         intent.putExtra("icon_badge_type", badgeType);
         intent.putExtra("icon_badge_num", badgeNum);
         Utility.sendIntent(context, intent);
      } catch (Exception e) {
      }
   }

   /**
    * When supported, this queues an absolute update with num 0, which applyBadge applies as count
    * 0. Otherwise the listener gets -1 at once, on the caller's thread.
    */
   public void refreshIconBadge(Context context, IconBadgeUpdateListener listener) {
      Interceptable interceptable = $ic;
      if (interceptable != null && interceptable.invokeLL(1048577, this, context, listener) != null) {
         return;
      }

      if (isBadgeSupported(context)) {
         updateIconBadgeAsync(context, 2, 0, listener);
      } else if (listener != null) {
         listener.onResult(-1, getBadgeCount(context), 0);
      }
   }

   public void updateIconBadgeAsync(final Context context, final int opType, final int num,
                                    final IconBadgeUpdateListener listener) {
      Interceptable interceptable = $ic;
      if (interceptable != null
              && interceptable.invokeCommon(1048576, this, new Object[]{context, opType, num, listener}) != null) {
         return;
      }

      // Listener callbacks from applyBadge therefore run on the pool thread, not the caller's.
      ThreadPoolManager.getInstance().submit(new NamedPriorityTask("applyUpdateIconBadge", (short) 99) {
         @Override
         public void doWork() {
            applyBadge(context, opType, num, listener);
         }
      });
   }
}
