/*
 * Base for tag-based Android loggers. The public debug, warn, error and throwable methods each fix
 * an android.util.Log priority and pass the message to one private writer. That writer prints
 * through Log.println only when the subclass's isLoggable() is true and the priority is at least
 * the static minLevel. Subclasses supply the tag and the on/off switch. Every method first asks
 * the static Titan interceptor $ic, and skips its own body when that interceptor returns a result.
 */
package com.baidu.mobstat.quadalor;

import android.util.Log;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public abstract class AbstractLogger {
    /**
     * Static, so one threshold applies to every subclass; 2 is Log.VERBOSE, so by default the
     * priorities used here (3, 5 and 6) all pass.
     */
    public static int minLevel = 2;
    /**
     * Stays null unless the static initializer receives an interceptor; while it is null, every
     * method runs its own body.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    private void logAtLevel(int priority, String message) {
        Interceptable interceptable = $ic;
        // A null result means the interceptor did not handle the call. Example: with minLevel
        // raised to 5, logDebug (3) is dropped while logWarn (5) and logError (6) still print,
        // provided isLoggable() is true.
        if ((interceptable == null || interceptable.invokeIL(65538, this, priority, message) == null) && isLoggable()) {
            if (minLevel <= priority) {
                Log.println(priority, getTag(), message);
            }
        }
    }

    // Empty for network lookup failures, otherwise the full stack trace.
    private String toStackTrace(Throwable throwable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, this, throwable);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (throwable == null) {
            return "";
        }
        // Walks the whole cause chain, so an IOException wrapping an UnknownHostException also
        // yields an empty string.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    public void logDebug(String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, message) == null) {
            logAtLevel(3, message);
        }
    }

    public void logError(String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, message) == null) {
            logAtLevel(6, message);
        }
    }

    public void logThrowable(Throwable throwable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, throwable) == null) {
            // A null throwable or a host-lookup failure still reaches logAtLevel, as an empty
            // message at error priority.
            logAtLevel(6, toStackTrace(throwable));
        }
    }

    public void logWarn(String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, message) == null) {
            logAtLevel(5, message);
        }
    }

    /**
     * If an interceptor exists and sets bit 1 in the context flag, it runs the constructor body
     * itself with this as the target.
     */
    public AbstractLogger() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public abstract String getTag();

    /**
     * Checked before minLevel on every write; false silences all output from the instance.
     */
    public abstract boolean isLoggable();

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1455169227, "Lcom/baidu/mobstat/quadalor/g;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1455169227, "Lcom/baidu/mobstat/quadalor/g;");
                }
            }
        }
    }
}
