/*
 * Holds a fixed table of named integer constants in public static fields that callers read
 * directly, plus a private constructor routed through the Titan interceptor hook in $ic. Several
 * values reappear inside the arrays built by R$styleable; for example font (2130969074) sits at
 * index 5 of FontFamilyFont, so a value changed here must also be changed there.
 */
package com.alipay.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
    /**
     * Stays null unless other code assigns it, and while it is null the constructor below has no
     * side effects.
     */
    public static Interceptable $ic = null;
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
    public transient FieldHolder $fh;

    private R$attr() {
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
}
