/*
 * Publishes attribute resource ids as public static int fields that other code reads by name; the
 * private constructor does work only when an Interceptable has been placed in $ic. Some values,
 * such as alpha, reappear inside the R$styleable arrays.
 */
package com.facebook.fresco.soloader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R$attr() {
        // Titan hotfix hook: a patch may replace the constructor body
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

    /**
     * These fields are not final, so they are not compile-time constants and each caller reads the
     * current value at run time.
     */
    public static int alpha = 2130968677;
    public static int font = 2130969074;
    public static int fontProviderAuthority = 2130969076;
    public static int fontProviderCerts = 2130969077;
    public static int fontProviderFetchStrategy = 2130969079;
    public static int fontProviderFetchTimeout = 2130969080;
    public static int fontProviderPackage = 2130969081;
    public static int fontProviderQuery = 2130969082;
    public static int fontStyle = 2130969084;
    public static int fontVariationSettings = 2130969085;
    public static int fontWeight = 2130969086;
    public static int ttcIndex = 2130969938;
}
