package com.baidu.chengpian.paywizardservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Identifiers run consecutively from 2131165946 for 10sp to 2131165955 for 25sp, so 25sp
     * directly follows 18sp.
     */
    public static int wk_font_10sp = 2131165946;

    public static int wk_font_11sp = 2131165947;

    public static int wk_font_12sp = 2131165948;

    public static int wk_font_13sp = 2131165949;

    public static int wk_font_14sp = 2131165950;

    public static int wk_font_15sp = 2131165951;

    public static int wk_font_16sp = 2131165952;

    public static int wk_font_17sp = 2131165953;

    public static int wk_font_18sp = 2131165954;

    public static int wk_font_25sp = 2131165955;

    private R$dimen() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flags = initContext.flag;
            if ((flags & 1) != 0) {
                int initFlag = flags & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
