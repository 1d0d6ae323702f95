/*
 * Carries four display values, a title, a subtitle, a button text and a numeric type, all set once
 * by the constructor. It declares no @JSONField keys and no no-argument constructor, so every
 * instance needs all four values up front.
 */
package com.baidu.chengpian.bdreader.entity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class CollectGuideInfoEntity implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String btnText;
    public String subTitle;
    public String title;
    public int type;

    public CollectGuideInfoEntity(String title, String subTitle, String btnText, int type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The arguments are boxed into initArgs in parameter order, with the int type as an
            // Integer. If the hook takes over, the assignments below never run and the fields stay
            // null or 0.
            Object[] objArr = {title, subTitle, btnText, Integer.valueOf(type)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.title = title;
        this.subTitle = subTitle;
        this.btnText = btnText;
        this.type = type;
    }
}
