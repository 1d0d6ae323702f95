/*
 * A NotificationListenerService that receives the system's callbacks for posted and removed
 * notifications and for listener connect and disconnect. It also has private helpers that turn a
 * notification into a JSONObject, build a list of strings from a string, handle one removal,
 * process a batch and flush a queue. The nested holder a builds the single instance when it is
 * initialized. Every instance method first offers the call to the Titan interceptor $ic, then
 * falls back to A15740ea32593d70ade99228e59f86e4ae6014993 with its own key. runBatch is the one
 * method that never consults $ic.
 */
package com.baidu.android.pushservice.ach.nls;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import org.json.JSONObject;

public class PushNLSImpl extends NotificationListenerService {

    public Context context;
    public NotificationListenerService service;

    /**
     * Static, so its value is shared by every PushNLSImpl in the process, including any instance
     * the system binds apart from the one in a.
     */
    public static boolean connected;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Lets a Titan interceptor hook this class when it is loaded.
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(429008293,
                    "Lcom/baidu/android/pushservice/ach/nls/PushNLSImpl;");
            // The interceptor is stored in $ic before invokePostClinit runs, so calls made after
            // that point can already be routed to it.
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(429008293, "Lcom/baidu/android/pushservice/ach/nls/PushNLSImpl;");
                }
            }
        }
    }

    /**
     * Private, so the only construction in this class happens in a's static initializer. An
     * installed interceptor may take over the body through invokeInitBody when bit 1 of the flag
     * is set.
     */
    private PushNLSImpl() {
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
     * When the interceptor returns a result, its objValue is cast to PushNLSImpl, and a value of
     * another type throws ClassCastException. Otherwise the default is called with a null
     * receiver, since this method is static.
     */
    public static PushNLSImpl getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (PushNLSImpl) result.objValue;
            }
        }
        return (PushNLSImpl) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16319, null, null);
    }

    public void attachContext(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16312, this, context);
        }
    }

    public void attachService(NotificationListenerService service) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, service) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16311, this, service);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, notification) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16307, this, notification);
        }
    }

    /**
     * The three-argument overload has an int reason, so the interceptor is reached through
     * invokeLLI rather than invokeL.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification notification, RankingMap rankingMap, int reason) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048582, this, notification, rankingMap, reason) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16270, this, notification, rankingMap, reason);
        }
    }

    @Override
    public void onListenerConnected() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16306, this, null);
        }
    }

    @Override
    public void onListenerDisconnected() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16305, this, null);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, notification) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16308, this, notification);
        }
    }

    /**
     * Returns the interceptor's objValue cast to List<String> when there is a result. The cast is
     * unchecked, so a wrongly typed list fails only when its elements are read.
     */
    private List<String> listKeys(String val) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, this, val);
            if (result != null) {
                return (List<String>) result.objValue;
            }
        }
        return (List<String>) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16314, this, val);
    }

    private JSONObject toJson(StatusBarNotification sbn) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, this, sbn);
            if (result != null) {
                return (JSONObject) result.objValue;
            }
        }
        return (JSONObject) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16313, this, sbn);
    }

    /**
     * The int id is passed both to invokeLI and, boxed, to the default call.
     */
    private void handleRemoval(StatusBarNotification sbn, int id) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65542, this, sbn, id) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16316, this, sbn, id);
        }
    }

    // Static entry used by the task classes to reach processBatch.
    public static void runBatch(PushNLSImpl impl, StatusBarNotification[] sbns, int removeId, List queryIds) {
        // removeId is boxed to Integer inside the array, and the receiver passed is null, so the
        // target instance travels as the array's first element.
        Object[] args = {impl, sbns, removeId, queryIds};
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16315, null, args);
    }

    private void processBatch(StatusBarNotification[] sbns, int removeId, List<String> queryIds) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(65544, this, sbns, removeId, queryIds) == null) {
            // The default call receives the three arguments packed into one array, unlike the
            // single-argument methods, which pass their argument directly.
            Object[] args = {sbns, removeId, queryIds};
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16310, this, args);
        }
    }

    private void flushQueue() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65545, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16309, this, null);
        }
    }

    /**
     * Holder for the single instance: the JVM initializes this class on its first active use, so
     * the instance is built lazily and class initialization guards it against concurrent creation.
     */
    public static final class a {
        public static final PushNLSImpl instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            boolean skipInit = false;
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-39909880,
                        "Lcom/baidu/android/pushservice/ach/nls/PushNLSImpl$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Example: if the interceptor's result has flags 1, skipInit becomes true and
                    // instance stays null. With flags 0, or with no interceptor, a new PushNLSImpl
                    // is created.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-39909880,
                                "Lcom/baidu/android/pushservice/ach/nls/PushNLSImpl$a;");
                        skipInit = true;
                    }
                }
            }
            instance = skipInit ? null : new PushNLSImpl();
        }

        public static PushNLSImpl getInstance() {
            // Returns whatever the default call yields and does not read a.$ic.
            return (PushNLSImpl) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16320, null, null);
        }
    }

}
