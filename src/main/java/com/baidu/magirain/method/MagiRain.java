/*
 * Static hooks for instrumented methods that can replace a method's result and report how long it
 * ran. interceptMethod records a start time and the method name, then asks MethodRuleManager for a
 * task. When that task has a non-null result, interceptMethod stores it in mTaskMap under the
 * current thread's name and returns true. doReturnElseIfBody later ends the timing and removes and
 * returns that stored result, while doElseIfBody only ends the timing. The timing and map work run
 * under the MagiRain.class lock, and each public method first lets the static $ic hook supply the
 * outcome.
 */
package com.baidu.magirain.method;

import com.baidu.magirain.base.config.MagiRainConfig;
import com.baidu.magirain.base.manager.MethodRuleManager;
import com.baidu.magirain.base.manager.RainManager;
import com.baidu.magirain.base.protocol.IMagiRain;
import com.baidu.magirain.base.utils.task.BaseTask;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MagiRain {
    public static Interceptable $ic;
    public static final String TAG = "MagiRain";
    /**
     * Start time of the most recent interceptMethod call; being static, a later call on any thread
     * overwrites it before an earlier call's end is measured.
     */
    public static long recentTime;
    /**
     * Built as className + "$" + method, so "a.B" and "c" give "a.B$c"; it is reported with the
     * elapsed time in endTimeStatis.
     */
    public static String methodName;
    public transient FieldHolder $fh;

    public MagiRain() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Returns true only when the manager is initialized and yields a task whose getInterceptResult
     * is non-null; a non-null result from the $ic hook overrides all of this.
     */
    public static boolean interceptMethod(Object target, Object[] args, String className, String method, String methodDesc, String extra) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(65540, null, new Object[]{target, args, className, method, methodDesc, extra});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        synchronized (MagiRain.class) {
            // Timing starts even when the manager is not initialized, so a later end call still
            // reports a duration, paired with the previous methodName.
            startTimeStatis();
            if (RainManager.getInstance().isInit()) {
                methodName = className + "$" + method;
                BaseTask addSyncPointTask = MethodRuleManager.getInstance().addSyncPointTask(target, args, className, method, methodDesc, extra);
                if (addSyncPointTask == null || addSyncPointTask.getInterceptResult() == null) {
                    return false;
                } else {
                    String currentThread = Thread.currentThread().getName();
                    // Keyed by thread name, so the result must be fetched by the same thread in
                    // doReturnElseIfBody; threads sharing a name share one slot.
                    MethodRuleManager.mTaskMap.put(currentThread, addSyncPointTask);
                    if (MagiRainConfig.IS_DEBUG) {
                        new StringBuilder().append("interceptMethod :").append(addSyncPointTask.getInterceptResult()).append(":thread:").append(currentThread);
                    }
                    return true;
                }
            } else if (!MagiRainConfig.IS_DEBUG) {
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Ends the timing without touching mTaskMap, so any task stored for this thread stays in the
     * map.
     */
    public static void doElseIfBody() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, null) == null) {
            synchronized (MagiRain.class) {
                endTimeStatis();
            }
        }
    }


    /**
     * Returns null when no task is stored for this thread's name; otherwise it removes the entry,
     * so a later call on this thread gets null until interceptMethod stores a new task.
     */
    public static Object doReturnElseIfBody() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65538, null);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        // The lock is reentrant, so the nested endTimeStatis call, which locks the same class,
        // does not block.
        synchronized (MagiRain.class) {
            endTimeStatis();
            Object interceptResult = null;
            String currentThread = Thread.currentThread().getName();
            BaseTask task = MethodRuleManager.mTaskMap.get(currentThread);
            if (MagiRainConfig.IS_DEBUG) {
                new StringBuilder().append("doReturnElseIfBody 1:").append(task).append(":threadName:").append(currentThread);
            }
            if (task != null) {
                MethodRuleManager.mTaskMap.remove(currentThread);
                interceptResult = task.getInterceptResult();
            }
            return interceptResult;
        }
    }


    public static void startTimeStatis() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65541, null) == null) {
            synchronized (MagiRain.class) {
                recentTime = System.currentTimeMillis();
            }
        }
    }


    public static void endTimeStatis() {
        Interceptable interceptable = $ic;
        // A non-null result from the hook skips the report entirely.
        if (interceptable != null && interceptable.invokeV(65539, null) != null) {
            return;
        }
        synchronized (MagiRain.class) {
            IMagiRain magiRain = RainManager.getInstance().getiMagiRain();
            if (magiRain != null) {
                // Elapsed time is now minus the shared recentTime; for example, a start of 1000
                // and a now of 1250 report 250 milliseconds for methodName, and nothing is
                // reported when no IMagiRain is registered.
                magiRain.methodExecuteTime(System.currentTimeMillis() - recentTime, methodName);
            }
        }
    }

}
