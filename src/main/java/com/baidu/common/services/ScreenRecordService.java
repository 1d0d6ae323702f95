/*
 * Android service whose work is screen recording. Binding is refused, and each start command hands
 * its intent, together with the service itself, to the ScreenRecordUtil singleton, which starts
 * foreground recording. Both callbacks defer to the static interceptor first and return its value
 * when it supplies one.
 */
package com.baidu.common.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.baidu.common.tools.ScreenRecordUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ScreenRecordService extends Service {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ScreenRecordService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Returning null tells Android that clients cannot bind, so the service can be driven only
        // by start intents.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, intent)) == null) {
            return null;
        }
        return (IBinder) invokeL.objValue;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        InterceptResult invokeLII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLII = interceptable.invokeLII(1048577, this, intent, flags, startId)) != null) {
            return invokeLII.intValue;
        }
        super.onStartCommand(intent, flags, startId);
        // The helper is called on every start command, including repeated ones, with the same
        // running service instance.
        ScreenRecordUtil.getInstance().startForegroundRecording(intent, this);
        // 1 is Service.START_STICKY: if the process is killed, Android recreates the service and
        // calls onStartCommand again, possibly with a null intent.
        return 1;
    }
}
