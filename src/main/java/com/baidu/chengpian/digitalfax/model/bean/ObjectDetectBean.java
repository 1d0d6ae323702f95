/*
 * Holds the response of an image object-detection request as fastjson maps it: a log id and one
 * result box. The constructors do nothing beyond checking the static interceptor $ic. When $ic is
 * set and the flag it returns has bit 1, a replacement body runs and the constructor returns
 * early.
 */
package com.baidu.chengpian.digitalfax.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/************************************
 * 文件描述：图像识别响应数据bean类
 ************************************/
public class ObjectDetectBean {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The annotation maps the JSON key log_id onto this camelCase field; the other annotated keys
     * match their field names.
     */
    @JSONField(name = "log_id")
    public long logId;
    @JSONField(name = "result")
    public ResultBean result;

    public ObjectDetectBean() {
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
     * Box of the detected object, given as top and left offsets plus width and height, filled from
     * the nested result object.
     */
    public static class ResultBean {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @JSONField(name = "top")
        public int top;
        @JSONField(name = "left")
        public int left;
        @JSONField(name = "width")
        public int width;
        @JSONField(name = "height")
        public int height;

        public ResultBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // If bit 1 is clear, the fields keep their zero defaults until the JSON mapping
                // sets them.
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
