/*
 * Supplies the current server host from DocTipsManager as the token for a NetRequest.
 */
package app.mivizo;

import app.request3.NetRequest.TokenProvider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConfigUrlProvider implements TokenProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final String getToken() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return DocTipsManager.getServerUrl();
        }
        // An interceptor result replaces the host lookup; a null result falls through to the same
        // lookup as the no-interceptor path.
        InterceptResult result = interceptable.invokeV(1048576, this);
        if (result != null) {
            return (String) result.objValue;
        }
        return DocTipsManager.getServerUrl();
    }

}
