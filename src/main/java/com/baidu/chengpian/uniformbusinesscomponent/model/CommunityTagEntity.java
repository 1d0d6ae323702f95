/*
 * A minimal tag with a string id and a name, bound by fastjson from the keys id and name. It is
 * reused by CommunityMixItemEntity and its author info. The constructor has the shared $ic hook.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class CommunityTagEntity implements Serializable {
    public static Interceptable $ic;
    public static final long serialVersionUID = 4436471236038298571L;
    public transient FieldHolder $fh;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "name")
    public String name;

    /**
     * When $ic is null the constructor does nothing, so both fields start as null.
     */
    public CommunityTagEntity() {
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
