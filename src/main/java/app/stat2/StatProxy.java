/*
 * Implements DeviceInfoProvider by delegating to StatisticsApi and CuidProvider: three getters
 * return id strings and putConfigValue logs an event. Every method first lets the Titan
 * interceptor in $ic return a replacement, and the normal body runs only when that result is null.
 */
package app.stat2;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import device.id.CuidProvider;
import stats2.DeviceInfoProvider;

public class StatProxy implements DeviceInfoProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * There are no fields to set. The interceptor check exists only so a hotfix can supply a
     * constructor body.
     */
    public StatProxy() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // stats2.DeviceInfoProvider
    public String getDeviceId(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult carries the replacement return value in objValue, which
            // is cast to String.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, context);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        // Returns an empty string when WKConfig.mainPageEnabled is off. Otherwise it returns the
        // DeviceId value or the CuidProvider fallback.
        return StatisticsApi.getCuid(context);
    }

    @Override // stats2.DeviceInfoProvider
    public String getAppVersion(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048577, this, context);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        // Returns an empty string, null, or a DeviceId value, so callers must handle all three.
        return StatisticsApi.getCuidOrNull(context);
    }

    @Override // stats2.DeviceInfoProvider
    public String getChannelId(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, context);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        // Reads CuidProvider directly and skips the mainPageEnabled and enabled checks that
        // StatisticsApi applies.
        return CuidProvider.getInstance().getCuid(context);
    }

    @Override // stats2.DeviceInfoProvider
    public void putConfigValue(String eventId, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048579, this, eventId, i) == null) {
            // The event is sent later through EventTask, or dropped when the config switches are
            // off or there is no host context.
            StatisticsApi.logEventId(eventId, i);
        }
    }
}
