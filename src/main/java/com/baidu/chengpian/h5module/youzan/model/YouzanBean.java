/*
 * Holds one goods entry read from JSON, where fastjson's JSONField annotations bind each public
 * field to the key of the same name: prices, link, id, image, like count, position, title and type
 * values. It is Serializable, and $fh is transient, so Java serialization skips it.
 */
package com.baidu.chengpian.h5module.youzan.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class YouzanBean implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @JSONField(name = "discountPrice")
    public float discountPrice;

    @JSONField(name = "goodH5Url")
    public String goodH5Url;

    @JSONField(name = "goodId")
    public String goodId;

    @JSONField(name = "goodType")
    public int goodType;

    @JSONField(name = "img")
    public String img;

    @JSONField(name = "likeNum")
    public int likeNum;

    @JSONField(name = "originPrice")
    public float originPrice;

    @JSONField(name = "pPosition")
    public int pPosition;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "userType")
    public int userType;

    /**
     * Sets up no fields itself. When $ic is set, it receives a fresh InitContext. If the returned
     * flag has bit 1 set, the interceptor also gets this object as thisArg and runs the body, and
     * the constructor returns early.
     */
    public YouzanBean() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

}
