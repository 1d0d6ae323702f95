/*
 * Holds the parsed JSON reply to a free-download request, with fastjson filling public fields by
 * the names in their @JSONField annotations. The reply has a status block with a code and message,
 * and a data block with a token and a new-user flag. Each class carries a static interceptor slot
 * and a per-instance holder. Its constructor does nothing unless an interceptor is installed.
 */
package com.baidu.chengpian.bdreader.wap;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class FreeDownLoadBean implements Serializable {
    /**
     * While this static slot is null, every constructor here acts as a plain no-arg constructor,
     * which fastjson uses to create instances.
     */
    public static Interceptable $ic;
    /**
     * Marked transient so the holder is left out of Java serialization of the bean.
     */
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public UserUidData mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    /**
     * A fixed serial version keeps serialized instances readable across builds as long as the
     * field layout stays compatible.
     */
    public static final long serialVersionUID = -7415501530038388521L;

    public FreeDownLoadBean() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag set by invokeUnInit means the interceptor supplies the whole body,
            // so this is passed as thisArg to invokeInitBody and the constructor returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static class UserUidData implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "token")
        public String mToken;
        @JSONField(name = "isNewUser")
        public int mIsNewUser;

        public UserUidData() {
            // Titan hotfix hook: a patch may replace the constructor body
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

    /**
     * If the "status" object lacks a key, fastjson leaves mCode at 0 and mMsg null.
     */
    public static class StatusEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

        public StatusEntity() {
            // Titan hotfix hook: a patch may replace the constructor body
            Interceptable interceptable = $ic;
            // The same hook as the outer constructor, but driven by this nested class's own static
            // $ic.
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
