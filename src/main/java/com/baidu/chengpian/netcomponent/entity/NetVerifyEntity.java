package com.baidu.chengpian.netcomponent.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A reply without "verifyMode" leaves it 0, and one without "verifyUrlPathList" leaves the list
 * null, so readers must handle null.
 */
public class NetVerifyEntity implements Serializable {
    public static Interceptable $ic = null;
    public static final long serialVersionUID = -6880846880122873345L;
    public transient FieldHolder $fh;
    @JSONField(name = "verifyMode")
    public int verifyMode;
    @JSONField(name = "verifyUrlPathList")
    public ArrayList<String> verifyUrlPathList;

    public NetVerifyEntity() {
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
