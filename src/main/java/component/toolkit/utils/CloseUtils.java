/*
 * Closes any number of Closeable objects in one call, in argument order, in two flavours: closeIO
 * prints each IOException's stack trace, and closeIOQuietly drops it. Both accept a null array and
 * null elements. The class cannot be instantiated, and each method yields to the Titan interceptor
 * in $ic when it returns a non-null result.
 */
package component.toolkit.utils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Closeable;
import java.io.IOException;

/**
 * Close相关工具类
 */
public final class CloseUtils {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Throws unless an installed interceptor sets the low flag bit and runs the init body itself,
     * so ordinary code cannot create an instance.
     */
    private CloseUtils() {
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
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 关闭IO
     *
     * @param closeables closeables
     */
    public static void closeIO(Closeable... closeables) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65537, null, closeables) != null) {
            return;
        }
        // A null array returns at once; a single null argument such as closeIO((InputStream) null)
        // arrives as a one-element array and is skipped in the loop.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                // The try sits inside the loop, so an IOException from one closeable is reported
                // and the next one is still closed. Only IOException is caught, so any other
                // exception ends the loop.
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 安静关闭IO
     *
     * @param closeables closeables
     */
    public static void closeIOQuietly(Closeable... closeables) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65538, null, closeables) != null) {
            return;
        }
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                // Same loop as closeIO, but the IOException is discarded with no output.
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
