/*
 * Keeps one shared instance that looks up a device identifier through CommonParam for a given
 * Android Context and caches it. getInstance uses double-checked locking on a volatile field, so
 * concurrent first calls build a single object. getCuid fills the cached field on first use and
 * returns the stored string afterwards. Each public method first offers the call to an installed
 * hotfix interceptor and returns that result instead whenever it is non-null.
 */
package com.baidu.speech.speakerrecognition.utility;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.common.util.CommonParam;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DeviceIdProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Cached identifier; it is looked up again whenever it is null or empty, so an empty result
     * from CommonParam is retried on the next call.
     */
    public String cuid;
    /**
     * Volatile, so threads reading it outside the lock in getInstance see a fully constructed
     * object.
     */
    public volatile static DeviceIdProvider instance;

    static {
        // Titan hotfix hook: a patch may take over class initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // No library is loaded here, so with no interceptor the static block has no effect.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(773847923,
                    "Lcom/baidu/speech/speakerrecognition/utility/c;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(773847923, "Lcom/baidu/speech/speakerrecognition/utility/c;");
                }
            }
        }
    }

    public static DeviceIdProvider getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (DeviceIdProvider) result.objValue;
            }
        }
        // The unlocked check keeps later calls lock-free. The second check inside the lock stops
        // two threads that both saw null from each creating an instance.
        if (null == instance) {
            synchronized (DeviceIdProvider.class) {
                if (null == instance) {
                    instance = new DeviceIdProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DeviceIdProvider(){
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * The context is used only on a cache miss; once a non-empty value is stored, later calls
     * ignore their argument and return it.
     */
    public String getCuid(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (TextUtils.isEmpty(cuid)) {
            cuid = CommonParam.getCUID(context);
        }
        return cuid;
    }
}
