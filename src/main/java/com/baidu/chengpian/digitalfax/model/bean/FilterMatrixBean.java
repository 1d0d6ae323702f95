/*
 * Holds one image filter entry: a float matrix, a text description and a list-selection flag. The
 * constructor and each getter first offer the call to the static interceptor $ic, and only when it
 * declines does the plain body run. The getters then also consult a second method interceptor
 * before returning the stored field.
 */
package com.baidu.chengpian.digitalfax.model.bean;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/************************************
 * 文件描述：图像滤镜矩阵
 ************************************/
public class FilterMatrixBean {
    /**
     * Shared by all instances; while it is null, every method skips interception and runs its own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public boolean itemChecked; // 列表项是否选中
    public float[] matrix; // 函数功能为改变RGB三色的比例，达到改变图像效果的目的
    public String description; // 滤镜说明

    public FilterMatrixBean(float[] matrix, String description) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = matrix;
            os[1] = description;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the interceptor has already run the constructor body,
            // so this return skips the assignments below and itemChecked keeps its default of
            // false.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // New entries start unselected.
        this.itemChecked = false;
        this.matrix = matrix;
        this.description = description;
    }

    public String getDescription() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // A true result means the second interceptor supplies the return value in place of the
        // field.
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/digitalfax/model/bean/FilterMatrixBean",
                "getDescription", "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        return description;
    }

    public float[] getMatrix() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (float[]) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/digitalfax/model/bean/FilterMatrixBean",
                "getMatrix", "[F", "")) {
            return (float[]) MagiRain.doReturnElseIfBody();
        }
        // Returns the stored array reference itself, so a caller that changes its elements changes
        // this bean's matrix too.
        return matrix;
    }
}
