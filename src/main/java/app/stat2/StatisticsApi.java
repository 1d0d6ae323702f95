/*
 * Static front for the StatService analytics SDK, covering page start and end, pause and resume,
 * events, channel setup and enabling, plus device id lookup. Every entry point first asks the
 * hotfix interceptor in $ic, and the normal body runs only when that returns null. Eight of the
 * eleven methods are gated on WKConfig.mainPageEnabled, and most also check the static enabled
 * switch. Both flags are read on every call. Events with a resource label go through EventTask on
 * TaskExecutor2, while raw events are sent on the calling thread.
 */
package app.stat2;

import android.app.Activity;
import android.content.Context;

import com.baidu.android.common.util.DeviceId;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import app.util5.TaskExecutor2;
import com.baidu.mobstat.StatService;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import device.id.CuidProvider;
import stats2.ProtocolManager;

public class StatisticsApi {
    /**
     * When false, most StatService calls here are skipped, and getCuid falls back to CuidProvider.
     * enableAutoTrace still calls autoTrace.
     */
    public static boolean enabled = true;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-2008459782, "Lv8/b;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // With flag bit 1 set, the interceptor finishes class init through its post-clinit
                // hook.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2008459782, "Lv8/b;");
                }
            }
        }
    }

    public static String getCuid(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, context)) != null) {
            return (String) invokeL.objValue;
        }
        // The returned instance is discarded; after this call only the static mainPageEnabled
        // field is read.
        WKConfig.getInstance();
        if (!WKConfig.mainPageEnabled) {
            return "";
        }
        if (enabled) {
            // Any Throwable from DeviceId, including Errors, is swallowed and control falls
            // through to the CuidProvider value.
            try {
                return DeviceId.getCUID(context);
            } catch (Throwable e) {
                /* ignore */
            }
        }
        // Reached when enabled is false or DeviceId threw, so a non-empty id can still come back.
        return CuidProvider.getInstance().getCuid(context);
    }

    public static String getCuidOrNull(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, context)) != null) {
            return (String) invokeL.objValue;
        }
        WKConfig.getInstance();
        if (!WKConfig.mainPageEnabled) {
            return "";
        }
        if (enabled) {
            try {
                return DeviceId.getCUID(context);
            } catch (Throwable e) {
                /* ignore */
            }
        }
        // Unlike getCuid, there is no CuidProvider fallback: disabled or failing lookups give
        // null.
        return null;
    }

    public static void enableAutoTrace(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, null, context) == null) {
            // enableStat checks enabled, but the autoTrace call after it does not.
            enableStat(context);
            StatService.autoTrace(context);
        }
    }

    public static void endPage(Context context, String pageName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65540, null, context, pageName) == null) {
            WKConfig.getInstance();
            if (WKConfig.mainPageEnabled && enabled) {
                StatService.onPageEnd(context, pageName);
            }
        }
    }

    public static void startPage(Context context, String pageName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65541, null, context, pageName) == null) {
            WKConfig.getInstance();
            if (WKConfig.mainPageEnabled && enabled) {
                StatService.onPageStart(context, pageName);
            }
        }
    }

    public static void recordPause(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65542, null, activity) == null) {
            WKConfig.getInstance();
            if (WKConfig.mainPageEnabled && enabled) {
                StatService.onPause(activity);
            }
        }
    }

    public static void recordResume(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65543, null, activity) == null) {
            WKConfig.getInstance();
            if (WKConfig.mainPageEnabled && enabled) {
                StatService.onResume(activity);
            }
        }
    }

    public static void logEventId(String eventId, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65544, null, eventId, i) == null) {
            WKConfig.getInstance();
            // Both the host provider and its context are checked now because EventTask.run
            // dereferences them without checks when the task executes.
            if (WKConfig.mainPageEnabled && enabled && ProtocolManager.getInstance().getHostProvider() != null && ProtocolManager.getInstance().getHostProvider().getContext() != null) {
                TaskExecutor2.executeTask(new EventTask(eventId, i));
            }
        }
    }

    public static void logEventRaw(String eventId, String rawStr) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65545, null, eventId, rawStr) == null) {
            WKConfig.getInstance();
            if (!WKConfig.mainPageEnabled) {
                return;
            }
            // The raw string is logged before the enabled check, so it appears in the log even
            // when nothing is sent.
            LogUtils2.d("StatisticsApi", "onStatisticEventRawStr,rawStr:" + rawStr);
            if (enabled && ProtocolManager.getInstance().getHostProvider() != null && ProtocolManager.getInstance().getHostProvider().getContext() != null) {
                // Sent on the calling thread, unlike logEventId, which defers to TaskExecutor2.
                StatService.onEvent(ProtocolManager.getInstance().getHostProvider().getContext(), eventId, rawStr);
            }
        }
    }

    public static void setChannel(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65546, null, context) == null) {
            if (enabled) {
                // Gated only on enabled, not on mainPageEnabled; the channel id comes from
                // ChannelHelper for this context.
                StatService.setAppChannel(context, ChannelHelper.getInstance(context).getChannelId(), true);
            }
        }
    }

    public static void enableStat(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65547, null, context) == null) {
            if (enabled) {
                // Like setChannel, this ignores mainPageEnabled. It is also the first step of
                // enableAutoTrace.
                StatService.setOn(context, 16);
            }
        }
    }
}
