/*
 * Maps a JSON reply whose "data" object carries a "url" string and whose "status" object carries
 * an integer "code" and a "msg" text. The field shape matches PublishBean, differing only in the
 * data payload. Here, too, the outer class and both nested classes each hold an independent static
 * Interceptable $ic. Their constructors do nothing beyond defaults while it is null.
 */
package com.baidu.cpgc.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class UploadImageBean implements Serializable {
    public static Interceptable $ic;
    /**
     * Marked transient, so Java serialization leaves $fh out.
     */
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public Data data;
    @JSONField(name = "status")
    public StatusEntity status;

    public static class Data implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "url")
        public String url;

        /**
         * If $ic is set and invokeUnInit returns a flag with bit 1 set, this becomes thisArg,
         * invokeInitBody runs, and the constructor returns at once.
         */
        public Data() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * An absent "code" leaves the int at 0 and an absent "msg" leaves it null.
     */
    public static class StatusEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;

        public StatusEntity() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * Guarded like the nested constructors; each class checks only its own $ic, so data and status
     * objects built during parsing are routed independently.
     */
    public UploadImageBean() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
