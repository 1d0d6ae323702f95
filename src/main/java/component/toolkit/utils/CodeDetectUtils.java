/*
 * Turns on Android StrictMode checks when the compile-time switch DEVELOPER_MODE is set. While it
 * is false, strictMode does nothing beyond the Titan interceptor check. When enabled, it installs
 * a thread policy that logs disk reads, disk writes and network use, and a VM policy that logs
 * leaked SQLite and Closeable objects and then kills the process.
 */
package component.toolkit.utils;

import android.annotation.SuppressLint;
import android.os.StrictMode;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 *  检测体系相关工具类
 */

public class CodeDetectUtils {
    // Titan 热修复拦截入口
    public static Interceptable $ic;

    /**
     * A compile-time constant; while it is false the policy block in strictMode never runs.
     * Setting it true makes the VM policy below end the process on any detected leak.
     */
    public final static boolean DEVELOPER_MODE = false;

    public transient FieldHolder $fh;

    public CodeDetectUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /***
     * 启动严格模式
     */

    @SuppressLint("NewApi")
    public static void strictMode() {
        Interceptable interceptable = $ic;
        // Returns without installing any policy when the interceptor handles the call.
        if (interceptable != null && interceptable.invokeV(65537, null) != null) {
            return;
        }
        if (DEVELOPER_MODE) {
            // A thread policy applies only to the calling thread, so this must run on the thread
            // that is to be watched.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()   // 或者.detectAll() 可以检测全部可检测的
                    .penaltyLog()
                    .build());

            // penaltyDeath makes any detected leak of a SQLite object or Closeable crash the
            // process after it is logged.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
        }
    }
}
