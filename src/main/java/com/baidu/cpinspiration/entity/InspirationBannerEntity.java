/*
 * Holds one banner entry read from JSON, with each JSONField annotation binding one key to its
 * field, so the key bannerURL has a capital URL while targetUrl does not.
 */
package com.baidu.cpinspiration.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class InspirationBannerEntity implements Serializable{
    // Titan 热修复拦截入口
    public static Interceptable $ic;

    public static final long serialVersionUID = -4148404000773598398L;

    public transient FieldHolder $fh;

    @JSONField(name = "targetUrl")
    public String targetUrl;

    @JSONField(name = "bannerURL")
    public String bannerURL;

    @JSONField(name = "order")
    public int order;

    /**
     * When $ic is set and the flag it writes into the init context has its lowest bit on,
     * invokeInitBody runs the body and the constructor returns early; otherwise the fields keep
     * their defaults of null strings and order 0.
     */
    public InspirationBannerEntity() {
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
