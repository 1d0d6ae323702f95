/*
 * Holds the JSON reply of a long-picture export request in two nested parts: a status with a
 * numeric code and message, and a data part with tid, url and jsRet strings. fastjson fills each
 * public field from the key named in its @JSONField annotation, so renaming a Java field keeps the
 * mapping, but changing an annotation name breaks it. Each of the three classes has a public
 * no-argument constructor that fastjson can create it with. Apart from giving the Titan hook a
 * chance to run, these constructors set nothing, so unparsed fields keep Java defaults.
 */
package com.baidu.chengpian.bdreader.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class ExportLongPicBean implements Serializable {
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips this per-instance hook holder when the bean is
     * written or read.
     */
    public transient FieldHolder $fh;
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int code;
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

    public static class DataBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "tid")
        public String tid;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "jsRet")
        public String jsRet;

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

    public ExportLongPicBean() {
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
