/*
 * Reports the running process's name straight from Application.getProcessName, with no caching and
 * no interceptor check.
 */
package app.process;

import android.app.Application;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ProcessUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }
}
