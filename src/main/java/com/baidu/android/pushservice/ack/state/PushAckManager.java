/*
 * Manager for push acknowledgement state: retry counters, per-key RetryState entries, a set of
 * message ids, a sequence number, a last ack time, a token, a task and a connection listener. The
 * single instance comes from a nested holder. Every instance method and getInstance first offers
 * the call to an installed Titan interceptor and otherwise passes the arguments to the protection
 * runtime dispatch, so the logic is not visible here. The static helpers that take a manager
 * argument skip the interceptor and call the dispatch directly. The numbered task and callback
 * classes keep a reference back to this manager.
 */
package com.baidu.android.pushservice.ack.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.ach.task.BaseTask2;
import com.baidu.android.pushservice.util.ConnectionUtil;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Method bodies run inside the protection runtime; a Titan interceptor may replace any of them.
 */
public class PushAckManager {

    /**
     * Holder whose static initializer creates the instance when the JVM first initialises this
     * class. The JVM serialises class initialisation, so the constructor runs at most once per
     * class loader.
     */
    public static class InstanceHolder {
        public static final PushAckManager INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        // Titan may take over class initialisation; the instance is only created when it does not.
        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            boolean skipped = false;
            if (interceptable != null) {
                // A null result from the clinit interceptor leaves ordinary initialisation in
                // place. The id and descriptor are passed as fixed values.
                InterceptResult result = interceptable.invokeClinit(378925580,
                        "Lcom/baidu/android/pushservice/ach/j/b$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 1 means the interceptor performed initialisation itself. Post-clinit is
                    // then signalled and INSTANCE is left null, so a direct read of INSTANCE needs
                    // a null check.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(378925580, "Lcom/baidu/android/pushservice/ach/j/b$a;");
                        skipped = true;
                    }
                }
            }
            INSTANCE = skipped ? null : new PushAckManager();
        }

        /**
         * Returns whatever the object dispatch yields, cast to PushAckManager; the INSTANCE field
         * is not read here.
         */
        public static PushAckManager getInstance() {
            return (PushAckManager) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16224, null, null);
        }
    }

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Set to 0 by the constructor on the normal path.
     */
    public int retryTimes;

    /**
     * Set to 5 by the constructor; stays 0 if the interceptor took over construction.
     */
    public int maxRetries;

    /**
     * ConcurrentHashMap, so concurrent updates are allowed, but a null key or value throws
     * NullPointerException.
     */
    public Map<String, Integer> counters;

    /**
     * Per-key RetryState objects, also in a ConcurrentHashMap with the same null rule.
     */
    public Map<String, RetryState> states;

    /**
     * ConcurrentSkipListSet: ids are kept in ascending order, a duplicate add is ignored and null
     * is rejected.
     */
    public Set<Integer> msgIds;

    /**
     * Starts at 1 rather than 0 on the normal construction path.
     */
    public long sequence;

    /**
     * Not assigned by the constructor, so it reads 0 until something writes it.
     */
    public long lastAckTime;

    public String token;

    public BaseTask2 task;

    public ConnectionUtil.Listener listener;

    /**
     * Defaults to false, and token, task, listener and appContext default to null, because the
     * constructor does not touch them.
     */
    public boolean ready;

    public Context appContext;

    /**
     * Private, so instances come only from code inside this class and its nested InstanceHolder.
     */
    private PushAckManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor handles the body, none of the defaults below apply and counters,
            // states and msgIds remain null.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        retryTimes = 0;
        maxRetries = 5;
        counters = new ConcurrentHashMap<>();
        states = new ConcurrentHashMap<>();
        msgIds = new ConcurrentSkipListSet<>();
        sequence = 1L;
    }

    /**
     * These static helpers receive the manager explicitly and go straight to the dispatch, with no
     * Titan interceptor check, unlike the instance methods.
     */
    public static int getCount(PushAckManager manager) {
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16223, null, manager);
    }

    public static Context getAppContext(PushAckManager manager) {
        return (Context) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16209, null, manager);
    }

    /**
     * The long is passed after the manager, and the long-returning dispatch supplies the return
     * value.
     */
    public static long setTime(PushAckManager manager, long time) {
        return A15740ea32593d70ade99228e59f86e4ae6014993.j(-16218, null, manager, time);
    }

    public static void cancelAck(PushAckManager manager, Context context) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16298, null, manager, context);
    }

    public static void scheduleAck(PushAckManager manager, Context context) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16304, null, manager, context);
    }

    public static void stopPush(PushAckManager manager, Context context) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16211, null, manager, context);
    }

    public static void sendPing(PushAckManager manager, Context context) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16213, null, manager, context);
    }

    /**
     * An interceptor result wins and its objValue is returned even if it is null; otherwise the
     * dispatch supplies the instance.
     */
    public static PushAckManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, null);
            if (result != null) {
                return (PushAckManager) result.objValue;
            }
        }
        return (PushAckManager) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16220, null, null);
    }

    /**
     * The interceptor's booleanValue is used when it returns a result; otherwise the boolean
     * dispatch decides, given the string as-is.
     */
    private boolean isAllowed(String cls) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65547, this, cls);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16210, this, cls);
    }

    private void handleConnect(Context context) {
        Interceptable interceptable = $ic;
        // The interceptor hook ids differ per method, so each private handler can be replaced on
        // its own.
        if (interceptable == null || interceptable.invokeL(65552, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16301, this, context);
            return;
        }
    }

    private void handleDisconnect(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65554, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16303, this, context);
            return;
        }
    }

    private void refreshState() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65551, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16302, this, null);
            return;
        }
    }

    private void registerReceiver(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65556, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16297, this, context);
            return;
        }
    }

    private void unregisterReceiver(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65557, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16300, this, context);
            return;
        }
    }

    /**
     * Both intent builders have the same shape and differ only in interceptor id and dispatch key.
     * The Intent returned is whatever the interceptor or dispatch yields, and a null is passed
     * through by the cast.
     */
    private Intent buildIntent(Context context, String action) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, this, context, action);
            if (result != null) {
                return (Intent) result.objValue;
            }
        }
        return (Intent) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16217, this, context, action);
    }

    private Intent buildStartIntent(Context context, String action) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65549, this, context, action);
            if (result != null) {
                return (Intent) result.objValue;
            }
        }
        return (Intent) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16212, this, context, action);
    }

    /**
     * Two objects followed by a boolean match invokeLLZ; the boolean is autoboxed for the dispatch
     * call.
     */
    private void sendAction(Context context, String action, boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(65543, this, context, action, flag) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16214, this, context, action, flag);
            return;
        }
    }

    public void notifyActivity(Activity activity, int messageId) {
        Interceptable interceptable = $ic;
        // invokeLI matches the Activity plus int parameter list; the int is autoboxed when it
        // reaches the dispatch.
        if (interceptable == null || interceptable.invokeLI(1048576, this, activity, messageId) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16299, this, activity, messageId);
            return;
        }
    }

    /**
     * Returns the interceptor's booleanValue when a result exists, otherwise the boolean dispatch
     * result for activity, token and messageId.
     */
    private boolean shouldShow(Activity activity, String token, int messageId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLI(65546, this, activity, token, messageId);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16215, this, activity, token, messageId);
    }

    private void showNotification(Activity activity, String token) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65542, this, activity, token) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16219, this, activity, token);
            return;
        }
    }

    public void process() {
        Interceptable interceptable = $ic;
        // Takes no argument besides this, so null is passed as the dispatch argument.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16293, this, null);
            return;
        }
    }

    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16294, this, context);
            return;
        }
    }

    public void attach(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16296, this, context);
            return;
        }
    }

    /**
     * A long mixed with objects has no dedicated invoke variant here, so all three values are
     * boxed into an Object array for invokeCommon.
     */
    private boolean isValidAck(long timestamp, String sid, String token) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65545, this, new Object[]{timestamp, sid, token});
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16216, this, timestamp, sid, token);
    }

}
