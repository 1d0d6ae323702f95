/*
 * Holds attribute resource ids as public static int fields that other code reads by name. The
 * private constructor lets a Titan interceptor kept in $ic replace its body. The fields are not
 * final, so they are not compile-time constants: each read fetches the current value.
 */
package com.facebook.imagepipelinebase;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr
{

    private R$attr()
    {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag that the interceptor writes into the context selects the patched
            // body. When that bit is clear, or $ic is null, construction ends with nothing else
            // done.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static Interceptable $ic;
    /**
     * R$styleable.ColorStateListItem holds this same value at index 3, the position named by
     * ColorStateListItem_alpha.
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
    public transient FieldHolder $fh;
}
