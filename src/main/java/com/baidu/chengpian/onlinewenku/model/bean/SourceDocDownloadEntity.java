/*
 * Maps a JSON reply with top-level "data" and "status" objects onto plain fields: fastjson fills
 * SourceDocDownloadEntity, putting "data" into the nested DataEntity and "status" into
 * StatusEntity. The three classes hold no logic beyond their constructors. Each constructor first
 * reads its class's static Titan $ic hook and may hand its body to the interceptor.
 */
package com.baidu.chengpian.onlinewenku.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class SourceDocDownloadEntity implements Serializable {
    /**
     * Null unless the Titan runtime installs an interceptor; each constructor in this file reads
     * its own class's $ic before doing anything else.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips this Titan bookkeeping field and only the JSON-backed
     * fields travel.
     */
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DataEntity data;
    @JSONField(name = "status")
    public StatusEntity status;

    public static class DataEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "copy_doc_id")
        public String copyDocId;
        @JSONField(name = "error_no")
        public String errorNo;
        @JSONField(name = "headerInfo")
        public List<String> headerInfo;
        @JSONField(name = "partnerDoc")
        public String partnerDoc;
        @JSONField(name = "share_url")
        public String shareUrl;

        public DataEntity() {
            // Titan hotfix interception hook
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                // invokeUnInit runs before the flag is read, so the interceptor can set
                // newInitContext.flag to choose whether its replacement body runs.
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                // Bit 0 set means the interceptor takes over: it receives this object as thisArg,
                // and the constructor returns right after invokeInitBody.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static class StatusEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;

        public StatusEntity() {
            // Titan hotfix interception hook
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

    public SourceDocDownloadEntity() {
        // Titan hotfix interception hook
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Same take-over rule as the nested classes; without an interceptor, data and status
            // stay null until JSON fills them.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
