/*
 * Holds one image as a url plus integer width and height, with a fixed serialVersionUID. Every
 * getter and setter consults the static Interceptable $ic before touching its field. A getter
 * returns the value inside a non-null InterceptResult instead of the field. A setter skips its
 * assignment whenever the interceptor returns non-null. With $ic null, each accessor reads or
 * writes its field directly.
 */
package com.baidu.cpgc.bean;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class PublishImageBean implements Serializable {
    public static Interceptable $ic;
    /**
     * An explicit serialVersionUID keeps the stream identity fixed, so stored instances still
     * deserialize after compatible field changes.
     */
    public static final long serialVersionUID = 4718472551072196257L;
    public transient FieldHolder $fh;
    public int height;
    public String url;
    public int width;

    /**
     * Construction is routed through invokeInitBody only when $ic is set and invokeUnInit reports
     * bit 1 in the context flag; otherwise width and height start at 0 and url at null.
     */
    public PublishImageBean() {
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

    public int getHeight() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A null InterceptResult means the interceptor declined, so control falls through to the
        // stored field.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.intValue;
        }
        return this.height;
    }

    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            // The interceptor's result for this getter is carried in objValue and cast to String,
            // unlike the int getters, which read intValue.
            return (String) invokeV.objValue;
        }
        return this.url;
    }

    public int getWidth() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.intValue;
        }
        return this.width;
    }

    public void setHeight(int height) {
        Interceptable interceptable = $ic;
        // Short-circuit order matters: invokeI is never called when $ic is null, and the field is
        // written only if the interceptor returns null.
        if (interceptable == null || interceptable.invokeI(1048579, this, height) == null) {
            this.height = height;
        }
    }

    public void setUrl(String url) {
        Interceptable interceptable = $ic;
        // Uses invokeL because the argument is an object; a non-null result leaves url unchanged.
        if (interceptable == null || interceptable.invokeL(1048580, this, url) == null) {
            this.url = url;
        }
    }

    public void setWidth(int width) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048581, this, width) == null) {
            this.width = width;
        }
    }
}
