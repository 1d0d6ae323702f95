/*
 * Exposes two int values under local names, each copied from the same-named field of R.array when
 * this class is initialized, and a private constructor that runs the same Titan interception check
 * as the other tables.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$array
{
    public static Interceptable $ic;
    /**
     * Copied once during static initialization; a later change to R.array.ai_pic_import is not
     * seen here, and assigning this field leaves R.array unchanged.
     */
    public static int ai_pic_import = R.array.ai_pic_import;
    public static int image_select = R.array.image_select;
    public transient FieldHolder $fh;

    private R$array()
    {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 0x1) != 0) {
                int extraFlag = flag & 0x2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
