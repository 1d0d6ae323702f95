/*
 * Publishes twelve named int constants as public static fields, with a private constructor that
 * hands its body to a Titan interceptor when one is stored in $ic. R$styleable repeats several of
 * these same numbers inside its arrays, so a value changed here has to change there as well.
 */
package com.facebook.fresco.common.middleware;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    /**
     * Not final, so this is not a compile-time constant: every reader loads the field at run time
     * and sees any reassignment.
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

    /**
     * Private, so instances can only be made from inside the class; with $ic null the body does
     * nothing.
     */
    private R$attr() {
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
}
