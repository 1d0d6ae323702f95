/*
 * Provides one shared Report per process that passes reporting requests on to DeleteModuleCallback
 * and CloseViewTask. Each constructor and method first offers the call to the static Interceptable
 * $ic, and runs its own body only when $ic is null or does not handle the call. Three methods post
 * Message codes 6, 9 or 11 to the callback's worker handler. Others call static CloseViewTask
 * helpers or the callback directly. The bodies that do the work swallow any Throwable, so callers
 * never see a failure.
 */
package com.baidu.sofire.rp;

import android.content.Context;
import android.os.Message;

import com.baidu.sofire.config.AppConfigManager;
import com.baidu.sofire.debug.DebugConfig;
import com.baidu.sofire.module.CloseViewTask;
import com.baidu.sofire.module.DeleteModuleCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * SoFire上报类
 */
public class Report {
    /**
     * When non-null, each constructor and method here hands its call to this object first, and a
     * handled result replaces the local body.
     */
    public static Interceptable $ic;
    /**
     * Created lazily by getInstance under the class lock; nothing here clears it.
     */
    public static Report instance;
    public transient FieldHolder $fh;
    /**
     * Holds the application context, not the Context that was passed in, so the long-lived
     * singleton does not keep an Activity alive.
     */
    public Context appContext;

    private Report(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Flag bit 1 means the interceptor ran the constructor body itself, so appContext is
            // not assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // A null context throws NullPointerException at this point.
        appContext = context.getApplicationContext();
    }

    public static Report getInstance(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result skips singleton creation, and its objValue is returned as it is,
            // which may be null.
            InterceptResult result = interceptable.invokeL(65537, null, context);
            if (result != null) {
                return (Report) result.objValue;
            }
        }
        Report report;
        // Locking on the class means only one instance is made, even if the first calls are
        // concurrent; later calls with another context still get that first instance.
        synchronized (Report.class) {
            if (instance == null) {
                instance = new Report(context);
            }
            report = instance;
        }
        return report;
    }

    /**
     * 向上报线程发送消息 9。
     */
    public void fr() {
        Interceptable interceptable = $ic;
        // A null return from invokeV means the interceptor did not handle the call, so the default
        // body runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            try {
                DeleteModuleCallback callback = DeleteModuleCallback.getInstance(appContext);
                Message message = new Message();
                message.what = 9;
                // The message is sent with no delay and handled on the worker handler's thread, so
                // fr returns before that work runs.
                callback.worker.handler.sendMessage(message);
            } catch (Throwable e) {
                int level = DebugConfig.level;
            }
        }
    }

    /**
     * 提交上报数据。
     *
     * @param tag 上报标识
     * @param pri 上报私有数据
     * @param pub 上报公共数据
     * @param ts  时间戳
     * @param key 加密key
     */
    public void i(String tag, String pri, String pub, String ts, String key) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLLL(1048577, this, tag, pri, pub, ts, key) == null) {
            try {
                // All five strings pass through unchanged, and the last argument is fixed to
                // false.
                CloseViewTask.reportInfo(appContext, tag, pri, pub, ts, key, false);
            } catch (Throwable e) {
                int level = DebugConfig.level;
            }
        }
    }

    /**
     * 向上报线程发送消息 6。
     */
    public void n() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            try {
                DeleteModuleCallback callback = DeleteModuleCallback.getInstance(appContext);
                Message message = new Message();
                message.what = 6;
                callback.worker.handler.sendMessage(message);
            } catch (Throwable e) {
                int level = DebugConfig.level;
            }
        }
    }

    /**
     * 请求重新初始化，参数不参与处理。
     *
     * @param ignoreOI 未使用
     */
    public void r(boolean ignoreOI) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048579, this, ignoreOI) == null) {
            try {
                // ignoreOI is never read, so true and false lead to the same reset call.
                DeleteModuleCallback.getInstance(appContext).reset();
            } catch (Throwable e) {
                int level = DebugConfig.level;
            }
        }
    }

    /**
     * 向上报线程发送消息 11，消息内容为上报数据。
     *
     * @param r 上报数据
     */
    public void sr(String r) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, r) == null) {
            try {
                DeleteModuleCallback callback = DeleteModuleCallback.getInstance(appContext);
                Message message = new Message();
                message.what = 11;
                // The string travels in obj, so the handler gets the same reference, which may be
                // null.
                message.obj = r;
                callback.worker.handler.sendMessage(message);
            } catch (Throwable e) {
                int level = DebugConfig.level;
            }
        }
    }

    /**
     * 写入上报数据。
     *
     * @param r 上报数据
     */
    public void w(String r) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, r) == null) {
            try {
                CloseViewTask.writeRecord(appContext, r);
            } catch (Throwable e) {
                int level = DebugConfig.level;
            }
        }
    }

    /**
     * 提交上报数据，使用默认标志。
     *
     * @param info 上报数据
     */
    public void s(String info) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, info) == null) {
            // The flag is read from CloseViewTask.getDefaultFlag() on each call, and the
            // two-argument overload then runs its own interceptor check as well.
            s(info, CloseViewTask.getDefaultFlag());
        }
    }

    /**
     * 提交上报数据。
     *
     * @param info         上报数据
     * @param isEncryption 上报标志
     */
    public void s(String info, boolean isEncryption) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048581, this, info, isEncryption) == null) {
            try {
                // If parseReport throws, report is never called and the data is dropped.
                AppConfigManager config = CloseViewTask.parseReport(info);
                DeleteModuleCallback.getInstance(appContext).report(config, isEncryption);
            } catch (Throwable e) {
                int level = DebugConfig.level;
            }
        }
    }
}
