/*
 * A request with no fields of its own: its parameters are only the common NaapiRequestBase
 * parameters, and its URL is DocApiUrls.favoriteUrl as it stands. The constructor, getParams and
 * getUrl each try the interceptor in $ic first and use these defaults when it is absent or returns
 * null.
 */
package app.request.naapi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.DocApiUrls;

import java.util.Map;

public class BaseUrlRequest extends NaapiRequestBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseUrlRequest() {
        super();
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

    @Override
    public Map<String, String> getParams() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NaapiRequestBase.getCommonParams() : (Map) invokeV.objValue;
    }

    @Override
    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // favoriteUrl is read on every call rather than kept, so a change to that static field
        // shows up in the next request.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? DocApiUrls.favoriteUrl : (String) invokeV.objValue;
    }
}
