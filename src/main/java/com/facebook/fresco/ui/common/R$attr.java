/*
 * Holds integer resource identifiers for attributes as public static fields that other code reads
 * through the class name. The private constructor keeps other classes from creating instances, and
 * its body only forwards to a Titan interceptor when one is installed.
 */
package com.facebook.fresco.ui.common;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
    /**
     * Interceptor read by the constructor. While it stays null, construction does nothing.
     */
    public static Interceptable $ic;
    /**
     * The same value sits at index 3 of R$styleable.ColorStateListItem, and
     * R$styleable.ColorStateListItem_alpha is 3.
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

    /**
     * With a non-null $ic, it asks invokeUnInit (key 65536) for a flag. If bit 1 is set, it hands
     * this to invokeInitBody and returns.
     */
    private R$attr() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
