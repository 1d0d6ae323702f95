/*
 * Provides a static lookup of the ServiceHandle for a context: the interceptor $ic may supply the
 * handle, and otherwise it comes from the IdProvider instance for that context.
 */
package app.service;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import servicecore.ServiceHandle;

public class ServiceProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static ServiceHandle getServiceHandle(Context context) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        return (interceptable == null || (result = interceptable.invokeL(65536, null, context)) == null) ? IdProvider.getInstance(context).getHandle() : (ServiceHandle) result.objValue;
    }
}
