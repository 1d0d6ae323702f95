/*
 * Supplies one shared AutoRetryConfig and a fetchConfig call that posts the
 * "cpAppNetworkingAutoRetry" scene request through HttpClientManager2. The reply is handled by a
 * RetryConfigCallback that holds this instance. The instance lives in the nested SingletonHolder,
 * so it is built only when that class is first initialized, which Java does once and under its own
 * lock. Each member first consults a static Interceptable, and a non-null result from it replaces
 * the normal body.
 */
package app.actions;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;

public class AutoRetryConfig {
    /**
     * Null leaves every member on its normal path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AutoRetryConfig() {
        // Titan hotfix hook: a patch may take over the constructor body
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

    public static class SingletonHolder {
        public static final AutoRetryConfig INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // A class-initialization interceptor can claim this holder's setup before INSTANCE is
            // assigned.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            boolean handled = false;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1343624034, "Lh4/v$b;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // With bit 1 set, the hook has handled initialization, so INSTANCE stays null
                    // and getInstance then returns null.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1343624034, "Lh4/v$b;");
                        handled = true;
                    }
                }
            }
            INSTANCE = handled ? null : new AutoRetryConfig();
        }

        public static AutoRetryConfig getInstance() {
            return INSTANCE;
        }
    }

    public static AutoRetryConfig getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult falls through to the holder's instance.
            InterceptResult invokeV = interceptable.invokeV(65537, null);
            if (invokeV != null) {
                return (AutoRetryConfig) invokeV.objValue;
            }
        }
        return SingletonHolder.getInstance();
    }

    public void fetchConfig() {
        Interceptable interceptable = $ic;
        // A non-null answer means the interceptor handled the call, so no request is sent.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // The callback extracts the same scene key from the reply, so the two strings must stay
        // equal.
        SyncRecallRequestBase request = new SyncRecallRequest("cpAppNetworkingAutoRetry");
        HttpClientManager2.getInstance().postJsonString(request.getUrl(), request.getEncodedBody(), new RetryConfigCallback(this));
    }
}
