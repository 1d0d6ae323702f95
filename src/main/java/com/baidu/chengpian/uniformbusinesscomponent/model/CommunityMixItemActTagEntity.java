/*
 * Describes an activity tag as decoded by fastjson: a numeric id, a display name, and background
 * and text colours that are kept as strings exactly as received.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class CommunityMixItemActTagEntity implements Serializable {
    public static Interceptable $ic;
    public static final long serialVersionUID = -4769327461599766601L;
    public transient FieldHolder $fh;
    @JSONField(name = "actTagId")
    public int actTagId;
    @JSONField(name = "backgroundColor")
    public String backgroundColor;
    @JSONField(name = "tagName")
    public String tagName;
    @JSONField(name = "textColor")
    public String textColor;

    /**
     * All fields stay at their defaults unless $ic is set and the flag in its InitContext has bit
     * 1. In that case invokeInitBody runs with this object and the constructor returns early.
     */
    public CommunityMixItemActTagEntity() {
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
