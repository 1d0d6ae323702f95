/*
 * Maps nine color names to integer ids in public static fields, which are read without creating an
 * instance. The private constructor does nothing unless the Titan interceptor $ic is set, in which
 * case that interceptor may take over the body.
 */
package com.baidu.datalib;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    public static Interceptable $ic;
    /**
     * The values rise strictly in name order, so each id is distinct. Because the fields are not
     * final, any code can reassign them, and every later reader then gets the new value.
     */
    public static int audio_tag_text = 2131099693;
    public static int bg_media_thumb = 2131099822;
    public static int colorAccent = 2131099845;
    public static int color_1f1f1f_50 = 2131099875;
    public static int color_convert_bg = 2131099975;
    public static int ltcolorAccent = 2131100325;
    public static int progressBg = 2131100683;
    public static int video_tag_text = 2131101011;
    public static int white = 2131101157;
    public transient FieldHolder $fh;

    private R$color() {
        // Titan hotfix hook: an installed patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
