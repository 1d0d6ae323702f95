/*
 * Wraps a course-collection response for fastjson: data holds a course_list of CourseListEntity
 * and a total, while status holds a code and a message. The outer object and its two nested static
 * types all use the shared $ic constructor hook. A missing data or status key leaves the matching
 * field null, so callers test both before reading inside them.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.model.bean.CourseListEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class CourseCollectDataEntity implements Serializable {
    /**
     * This class declares no serialVersionUID, so Java serialization derives one from its
     * structure. Adding or removing a field changes that value and breaks reading of older
     * serialized forms.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "course_list")
        public List<CourseListEntity> mList;
        /**
         * total is decoded separately from course_list, so it need not equal mList.size(). For
         * example, a page of 10 courses can report a total of 57.
         */
        @JSONField(name = "total")
        public int mTotal;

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
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * mCode defaults to 0 when code is absent, so a missing status code reads the same as an
         * explicit 0.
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

    public CourseCollectDataEntity() {
        // The outer wrapper keeps mData and mStatus null unless $ic is set and bit 1 of its flag
        // hands this object to invokeInitBody.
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
