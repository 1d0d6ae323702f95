/*
 * Runnable whose run does nothing; it carries only the interceptor fields.
 */
package app.placeholder;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PlainRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PlainRunnable() {
    }

    @Override
    public void run() {
    }
}
