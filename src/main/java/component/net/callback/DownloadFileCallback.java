/*
 * Callback type for file downloads that adds no methods to BaseCallback, so its lifecycle methods
 * behave exactly as there; its constructor runs the base setup first and then offers itself to its
 * own $ic hook.
 */
package component.net.callback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DownloadFileCallback extends BaseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DownloadFileCallback() {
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

}
