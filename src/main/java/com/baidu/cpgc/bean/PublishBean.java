/*
 * Maps a JSON reply with two top-level objects onto plain fields: fastjson's @JSONField names bind
 * "data" to a Data holding a "nid" string and "status" to a StatusEntity holding an integer "code"
 * and a "msg" text. The outer class and both nested classes each keep their own static
 * Interceptable $ic. While a class's $ic is null, its constructor does nothing beyond default
 * field values. In that case fields get filled only by deserialization or by direct assignment.
 */
package com.baidu.cpgc.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class PublishBean implements Serializable {
    public static Interceptable $ic;
    /**
     * Being transient, $fh is skipped by Java serialization of the bean, so it never travels with
     * the data fields.
     */
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public Data data;
    @JSONField(name = "status")
    public StatusEntity status;

    /**
     * Its $ic is a separate static from the outer class's, so setting one does not route the
     * other's construction.
     */
    public static class Data implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "nid")
        public String nid;

        /**
         * With $ic set, invokeUnInit first fills a fresh InitContext; only when bit 1 of its flag
         * is set is this stored as thisArg and the context passed to invokeInitBody, followed by
         * an early return.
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
     * Its code is an int, so a missing "code" key reads as 0, not null.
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
     * Same guarded construction as the nested classes: with $ic null, or flag bit 1 clear, data
     * and status simply start as null.
     */
    public PublishBean() {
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
