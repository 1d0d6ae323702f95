/*
 * Implements ResultHandler the same way as the package callback. Each method reads the static
 * interceptor $ic and, when it is set, forwards its single argument through invokeL under its own
 * id. It returns whatever comes back, so with no interceptor all three methods do nothing.
 */
package app.pkg.listener;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import model.ErrorInfo;
import model.FetchResult;
import model.PackageRequest;

public class ResultHandlerImpl implements ResultHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ResultHandlerImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Construction uses the same two steps: invokeUnInit first fills the context flag,
            // then invokeInitBody runs only if bit 1 is set.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onRequest(PackageRequest packageRequest) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, packageRequest) == null) {
            return;
        }
    }

    @Override
    public void onResult(ErrorInfo errorInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, errorInfo) == null) {
            return;
        }
    }

    @Override
    public void onEvent(FetchResult fetchResult) {
        Interceptable interceptable = $ic;
        // A null fetchResult is forwarded as it is, since nothing here checks it.
        if (interceptable == null || interceptable.invokeL(1048578, this, fetchResult) == null) {
            return;
        }
    }
}
