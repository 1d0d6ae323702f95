/*
 * Holds the JSON reply of a file upload as fastjson binds it: a data part with the document id,
 * and a status part with a numeric code and a message. Each of the three classes is Serializable
 * and has the same Titan hook, a static Interceptable plus a transient FieldHolder, so the hook
 * state is not written out with the data. Each constructor asks the interceptor first and keeps
 * its own empty body only when no patch claims it.
 */
package com.baidu.chengpian.upload.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class UploadFileEntity implements Serializable {
    /**
     * Stays null unless a patch installs one; while null, the constructor below does nothing
     * beyond default field setup.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @JSONField(name = "data")
    public DataBean mData;

    @JSONField(name = "status")
    public StatusBean mStatus;

    public UploadFileEntity() {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // When the low flag bit is set, the patch runs the constructor body with this object
            // as thisArg, and the early return skips the normal path.
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static class DataBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "doc_id")
        public String mDocId;

        public DataBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static class StatusBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * A plain int, so a reply without a code field leaves it at 0 rather than null.
         */
        @JSONField(name = "code")
        public int mCode;
        /**
         * Typed as Object, so whatever JSON value fastjson finds under msg can be stored here.
         */
        @JSONField(name = "msg")
        public Object mMsg;

        public StatusBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

    }
}
