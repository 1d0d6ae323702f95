/*
 * Extends the download callback with onProgress, which reports transferred bytes, the total and a
 * speed value; like the other events, it does nothing unless the static $ic hook is set.
 */
package component.net.callback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DownloadProgressCallback extends DownloadFileCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DownloadProgressCallback() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        if ((context.flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
        }
    }

    public void onProgress(long currentBytes, long totalBytes, long networkSpeed) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }

        // The three longs are boxed into an Object array in parameter order (current, total,
        // speed), because this hook entry point takes its arguments as objects.
        interceptable.invokeCommon(1048576, this,
                new Object[]{Long.valueOf(currentBytes),
                        Long.valueOf(totalBytes),
                        Long.valueOf(networkSpeed)});
        return;
    }
}
