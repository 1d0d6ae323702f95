/*
 * Models a response with a status bean and a data bean, where data carries two string lists read
 * from "goodsWords" and "forumWords". The beans only store parsed values. Each constructor checks
 * a static Titan Interceptable and lets it run construction when the lowest bit of the returned
 * flag is set.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class CommonRecwordEntity implements Serializable{
    public static Interceptable $ic;
    public static final long serialVersionUID = -587919269808548646L;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public CommonRecwordEntity() {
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

    public static class DataBean implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -7701380259149311460L;
        public transient FieldHolder $fh;
        @JSONField(name = "goodsWords")
        public List<String> goodsWords;
        @JSONField(name = "forumWords")
        public List<String> forumWords;

        public DataBean() {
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

    public static class StatusBean implements Serializable{
        public static Interceptable $ic;
        public static final long serialVersionUID = 7607290340798963080L;
        public transient FieldHolder $fh;
        /**
         * An Integer rather than an int, so a missing "code" leaves null, and comparing it with an
         * int literal unboxes it and throws NullPointerException.
         */
        @JSONField(name = "code")
        public Integer code;
        /**
         * msg is a String here, unlike the Object msg in CarouselModel's StatusBean.
         */
        @JSONField(name = "msg")
        public String msg;

        public StatusBean() {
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
}
