package com.baidu.chengpian.paywizardservicecomponent;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * The static initializer leaves this null when the interceptor's flags have bit 1 set.
     */
    public static int[] MdStyleProgress = null;

    /**
     * Index into MdStyleProgress: element 0 is 2130969458, the same value as
     * R$attr.progress_color, and indexes 1 and 2 match progress_width and radius_progress in the
     * same way.
     */
    public static int MdStyleProgress_progress_color = 0;

    public static int MdStyleProgress_progress_width = 1;

    public static int MdStyleProgress_radius_progress = 2;

    static {
        clinit: {
        InterceptResult invokeClinit;
        ClassClinitInterceptable classClinitInterceptable =
                ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null &&
                (invokeClinit = classClinitInterceptable.invokeClinit(
                        104673684, "Lcom/baidu/chengpian/paywizardservicecomponent/R$styleable;")) != null) {
            Interceptable interceptable = invokeClinit.interceptor;
            if (interceptable != null) {
                $ic = interceptable;
            }
            // Bit 1 means the interceptor handled class setup, so invokePostClinit is called and
            // the labeled break skips the array assignment.
            if ((invokeClinit.flags & 1) != 0) {
                classClinitInterceptable.invokePostClinit(104673684, "Lcom/baidu/chengpian/paywizardservicecomponent/R$styleable;");
                break clinit;
            }
        }
        MdStyleProgress = new int[]{
                2130969458,
                2130969460,
                2130969510
        };
        }
    }

    private R$styleable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, initContext);
            int flags = initContext.flag;
            if ((flags & 1) != 0) {
                int initFlag = flags & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
    }
}
