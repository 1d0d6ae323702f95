/*
 * Models a VIP experience-card response: a status with a code and a message, plus a data block
 * with goods id, goods type, item id, price and two popup settings, all held as strings. Only the
 * VipExpCardData fields carry @JSONField names, and two of those keys contain hyphens, which a
 * Java field name cannot hold. Each class declares a fixed serialVersionUID, so Java serialization
 * does not compute one from the class shape. Each constructor checks the static $ic interceptor
 * before doing anything.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class VipExpCardEntity implements Serializable {
    public static Interceptable $ic;
    public static final long serialVersionUID = 91505942225842381L;
    public VipExpCardData data;
    public transient FieldHolder $fh;
    public StatusEntity status;

    public static class StatusEntity implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -5757463384267289544L;
        /**
         * A primitive int, so it reads 0 when the status has no code.
         */
        public int code;
        public transient FieldHolder $fh;
        public String msg;

        public StatusEntity() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) == 0) {
                return;
            }
            int i = newInitContext.flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    /**
     * With $ic null it returns at once and leaves data and status null. Otherwise it passes an
     * InitContext to invokeUnInit and calls invokeInitBody only when bit 1 of the flag is set.
     */
    public VipExpCardEntity() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        if ((newInitContext.flag & 1) == 0) {
            return;
        }
        int i = newInitContext.flag & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
    }

    public static class VipExpCardData implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -1896142290323186722L;
        @JSONField(name = "goodsId")
        public String mGoodsId;
        @JSONField(name = "goodsType")
        public String mGoodsType;
        @JSONField(name = "id")
        public String mId;
        /**
         * The popup interval and count arrive as strings, so any numeric use means parsing them,
         * and parsing a missing value (null) fails.
         */
        @JSONField(name = "pop-interval")
        public String mInterval;
        @JSONField(name = "pop-number")
        public String mNumber;
        @JSONField(name = "price")
        public String mPrice;
        public transient FieldHolder $fh;

        public VipExpCardData() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) == 0) {
                return;
            }
            int i = newInitContext.flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }
}
