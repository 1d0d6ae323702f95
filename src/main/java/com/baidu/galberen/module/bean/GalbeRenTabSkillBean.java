/*
 * Models a JSON response whose data holds a list of skill entries plus a hasMore flag, alongside
 * the usual status code and msg, with fastjson filling the fields through @JSONField. Items stay
 * as raw fastjson JSONObject maps, so no item field is typed here and readers pull values by key.
 * Constructors only defer to the Titan Interceptable in each class's $ic.
 */
package com.baidu.galberen.module.bean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class GalbeRenTabSkillBean implements Serializable {
    public static Interceptable $ic = null;
    public static final long serialVersionUID = 1896013139053285168L;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {
        public static Interceptable $ic = null;
        public static final int SKILL_ID_YIXIN = 8;
        public static final long serialVersionUID = -7469111544145687442L;
        public transient FieldHolder $fh;
        /**
         * Defaults to false when the key is missing, since the constructor leaves it unset.
         */
        @JSONField(name = "hasMore")
        public boolean hasMore;
        /**
         * Kept as untyped JSONObject elements; the list is null when its key is absent, so callers
         * check it before iterating.
         */
        @JSONField(name = "list")
        public List<JSONObject> mSkillList;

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
        public static final long serialVersionUID = 5990021969106761600L;
        public transient FieldHolder $fh;
        /**
         * mCode defaults to 0 and mMsg to null when the status object omits them.
         */
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

        public StatusEntity() {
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
     * With $ic null, this constructor leaves mData and mStatus null until a parser fills them.
     */
    public GalbeRenTabSkillBean() {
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
