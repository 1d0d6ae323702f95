/*
 * Adapts a reflective proxy call into an ILocationCallback delivery. If the proxy parameter is the
 * Integer 0 and at least three arguments are given, invoke builds a location model with result 0
 * from accuracy, latitude and longitude. In every other case it passes null to the callback, which
 * signals that there is no location.
 */
package com.baidu.wallet.lightapp.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.api.ILocationCallback;
import com.baidu.wallet.lightapp.base.datamodel.LightAppLocationModel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class LocationProxyHandler implements InvocationHandler {
    // Titan hot-fix interceptor; may take over the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ILocationCallback callback;
    public LightappJsNativeClient client;

    public LocationProxyHandler(LightappJsNativeClient client, ILocationCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{client, callback};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 of the flag is set, the interceptor handles construction and the fields
            // are left unassigned.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result supplies the return value directly.
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, proxy, method, args);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        // The test is on the proxy parameter itself, not on an argument. For example, with proxy 0
        // and args {12.5f, 39.9, 116.4} the result is accuracy 12.5, latitude 39.9 and longitude
        // 116.4.
        if ((proxy instanceof Integer) && ((Integer) proxy).intValue() == 0 && args.length >= 3) {
            LightAppLocationModel locationModel = new LightAppLocationModel();
            locationModel.result = 0;
            locationModel.coords = new LightAppLocationModel.Coords();
            // The casts expect args[0] to be a Float and args[1] and args[2] to be Doubles. Other
            // types throw ClassCastException.
            locationModel.coords.accuracy = (Float) args[0];
            locationModel.coords.latitude = (Double) args[1];
            locationModel.coords.longitude = (Double) args[2];
            this.callback.onReceiveLocation(locationModel);
        } else {
            this.callback.onReceiveLocation(null);
        }
        // Both branches return null, so the proxied method's caller always receives null.
        return null;
    }
}
