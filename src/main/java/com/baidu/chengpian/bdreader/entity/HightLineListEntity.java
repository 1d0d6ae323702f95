/*
 * Models a JSON reply whose data object carries two string lists, paragraphs and words, and a
 * status object with a code and a message. Fastjson stores each list element as a plain String.
 * All constructors share the Titan hook, which can take over construction through invokeInitBody
 * when $ic is set.
 */
package com.baidu.chengpian.bdreader.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class HightLineListEntity implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Each list is null when its key is absent and empty for an empty array. Entries are
         * stored as given, and no deduplication or ordering is applied here.
         */
        @JSONField(name = "paragraphs")
        public List<String> paragraphs;
        @JSONField(name = "words")
        public List<String> words;

        public DataBean() {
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

    public static class StatusBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Integer keeps a missing code as null, where a primitive int would read 0.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

        public StatusBean() {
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
     * Flag bit 1 from invokeUnInit decides the path. When it is set, invokeInitBody runs with
     * thisArg set to this and the constructor returns. When it is clear, or $ic is null, the
     * object is left empty for the parser.
     */
    public HightLineListEntity() {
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
