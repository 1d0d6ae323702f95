/*
 * Plain data classes that fastjson fills from a JSON response: a top-level "status" object with a
 * code and message, and a "data" object holding an int flag, a list of query/userChat entries, a
 * bubble with display fields, and a recommendation with a word and jump URL. Each class has the
 * same constructor pattern: when its static interceptor is non-null, it asks the interceptor
 * whether to take over initialization, and if so hands over the new instance and returns early.
 */
package com.baidu.chengpian.aigc.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class BravoRioEntity implements Serializable {
    /**
     * Static, so it is shared by every instance of this class alone; each nested class declares
     * its own. While it stays null, every constructor skips the interceptor branch and does
     * nothing.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves it out; nothing in this class assigns it.
     */
    public transient FieldHolder $fh;

    /**
     * The JSON key matches the field name, so renaming the Java field does not change which key is
     * read.
     */
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public BravoRioEntity() {
        // Titan hotfix hook: lets a patch replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only the lowest bit of the flag decides the takeover: a flag of 3 gives 3 & 1 = 1
            // and runs the intercepted body, while a flag of 2 gives 0 and falls through to the
            // empty default body.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // The instance under construction is stored in the context before invokeInitBody,
                // so the interceptor receives it.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Maps the "status" object. If "code" is absent, code stays at the int default 0 and msg stays
     * null.
     */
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

    /**
     * Maps the "data" object. Absent object keys leave list, bubble and recommend null, so callers
     * must check them before use.
     */
    public static class DataBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @JSONField(name = "showRedPoint")
        public int showRedPoint;
        /**
         * The generic element type is what lets fastjson build ListBean objects rather than plain
         * maps for each array entry.
         */
        @JSONField(name = "list")
        public List<ListBean> list;
        @JSONField(name = "bubble")
        public BubbleBean bubble;
        @JSONField(name = "recommend")
        public RecommendBean recommend;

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

        /**
         * One entry of the "list" array, holding only the two strings; either is null when its key
         * is absent.
         */
        public static class ListBean implements Serializable {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @JSONField(name = "query")
            public String query;
            @JSONField(name = "userChat")
            public String userChat;

            public ListBean() {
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
         * Same query/userChat pair as ListBean, plus three display fields. Missing actType or
         * staySec read as 0.
         */
        public static class BubbleBean implements Serializable {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @JSONField(name = "query")
            public String query;
            @JSONField(name = "userChat")
            public String userChat;
            @JSONField(name = "actType")
            public int actType;
            @JSONField(name = "staySec")
            public int staySec;
            @JSONField(name = "showTxt")
            public String showTxt;

            public BubbleBean() {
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
    }

    /**
     * Maps "recommend" from the "data" object; it is nested in BravoRioEntity, not in DataBean.
     */
    public static class RecommendBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @JSONField(name = "word")
        public String word;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;

        public RecommendBean() {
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
}
