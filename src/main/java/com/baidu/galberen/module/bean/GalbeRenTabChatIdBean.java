/*
 * Models a JSON response whose data object holds one chatId string and whose status object holds a
 * numeric code and a msg, with fastjson matching the keys through @JSONField. All three classes
 * are plain holders with public fields. Their constructors only consult the Titan Interceptable in
 * each class's own $ic and otherwise set nothing.
 */
package com.baidu.galberen.module.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class GalbeRenTabChatIdBean implements Serializable {
    public static Interceptable $ic = null;
    /**
     * Each class pins its own serialVersionUID, so the three stay compatible under Java
     * serialization independently of one another.
     */
    public static final long serialVersionUID = 7015655453063240275L;
    public transient FieldHolder $fh;
    /**
     * Either field stays null when its key is absent from the parsed JSON, so readers must check
     * mData before reading chatId.
     */
    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {
        public static Interceptable $ic = null;
        public static final long serialVersionUID = -6611650320741254051L;
        /**
         * Left out of Java serialization because it is transient, while $ic is skipped because it
         * is static.
         */
        public transient FieldHolder $fh;
        @JSONField(name = "chatId")
        public String chatId;

        public DataEntity() {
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

    public static class StatusEntity implements Serializable {
        public static Interceptable $ic = null;
        public static final long serialVersionUID = 3502444427388756101L;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

        public StatusEntity() {
            // Each nested class has its own $ic, so a hook installed on the outer class does not
            // cover StatusEntity construction.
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

    public GalbeRenTabChatIdBean() {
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
