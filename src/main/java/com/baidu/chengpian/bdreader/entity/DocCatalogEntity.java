/*
 * Models a JSON reply whose data object carries a catalog list, beside a status object with a code
 * and a message. Each catalog entry holds an int under block_page and strings under block_pos, c,
 * flow_page, flow_pos and t. Fastjson walks the nesting reply, then DataDTO, then a List of
 * CatalogDTO, creating one CatalogDTO per array element. The three levels share one Titan
 * constructor hook that leaves every field at its default when no interceptable is set.
 */
package com.baidu.chengpian.bdreader.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class DocCatalogEntity implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DataDTO data;
    @JSONField(name = "status")
    public StatusDTO status;

    public static class DataDTO implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "catalog")
        public List<CatalogDTO> catalog;

        public static class CatalogDTO implements Serializable {
            public static Interceptable $ic;
            public transient FieldHolder $fh;
            /**
             * The only int in an entry, so a missing block_page leaves 0, while the string keys
             * stay null when absent.
             */
            @JSONField(name = "block_page")
            public int blockPage;
            @JSONField(name = "block_pos")
            public String blockPos;
            @JSONField(name = "c")
            public String c;
            @JSONField(name = "flow_page")
            public String flowPage;
            @JSONField(name = "flow_pos")
            public String flowPos;
            @JSONField(name = "t")
            public String t;

            /**
             * Takes no arguments, so fastjson can create each catalog element before filling its
             * fields. With $ic null, all six fields are left at their defaults.
             */
            public CatalogDTO() {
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

        public DataDTO() {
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

    public static class StatusDTO implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

        public StatusDTO() {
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

    public DocCatalogEntity() {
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
