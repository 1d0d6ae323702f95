/*
 * Carries a recommendation label as decoded by fastjson: icon, text, background and text colours
 * as strings, plus an integer status. The constructor follows the shared $ic hook.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class CommunityRecInfoTagEntity implements Serializable {
    public static Interceptable $ic;
    public static final long serialVersionUID = 436519289445637720L;
    public transient FieldHolder $fh;
    @JSONField(name = "recBackColor")
    public String recBackColor;
    @JSONField(name = "recIcon")
    public String recIcon;
    /**
     * recStatus is 0 when the key is absent, the same value as an explicit 0 from the server.
     */
    @JSONField(name = "recStatus")
    public int recStatus;
    @JSONField(name = "recText")
    public String recText;
    @JSONField(name = "recTextColor")
    public String recTextColor;

    /**
     * This object keeps default values unless $ic is set and bit 1 of the returned flag asks
     * invokeInitBody to run with it.
     */
    public CommunityRecInfoTagEntity() {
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
