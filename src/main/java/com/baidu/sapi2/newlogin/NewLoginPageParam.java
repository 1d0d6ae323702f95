/*
 * Holds four strings for a login page, all starting empty; clonePageParam builds a field-by-field
 * copy and clearUserInfo resets them to empty. It implements Serializable, and the transient field
 * is excluded, so only the four public strings take part in Java serialization.
 */
package com.baidu.sapi2.newlogin;

import com.baidu.sapi2.NoProguard;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class NewLoginPageParam implements NoProguard, Serializable {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public String encryptUid;
    public String maskedDisPlayName;
    public String maskedMobile;
    public String portrait;

    public NewLoginPageParam() {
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
        // Fields default to empty strings rather than null; this is skipped when the interceptor's
        // init body runs instead.
        this.maskedMobile = "";
        this.encryptUid = "";
        this.maskedDisPlayName = "";
        this.portrait = "";
    }

    /**
     * Without an interceptor, the result is a new instance with srcParam's four fields copied. A null
     * srcParam yields a new instance with all four fields empty.
     */
    public static NewLoginPageParam clonePageParam(NewLoginPageParam srcParam) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, srcParam)) != null) {
            return (NewLoginPageParam) invokeL.objValue;
        }
        // Copies only the string references; since Strings are immutable, the copy is independent
        // of srcParam afterwards.
        NewLoginPageParam newParam = new NewLoginPageParam();
        if (srcParam != null) {
            newParam.encryptUid = srcParam.encryptUid;
            newParam.maskedMobile = srcParam.maskedMobile;
            newParam.maskedDisPlayName = srcParam.maskedDisPlayName;
            newParam.portrait = srcParam.portrait;
        }
        return newParam;
    }

    public void clearUserInfo() {
        Interceptable interceptable = $ic;
        // Resets the same four fields to the empty strings set by the constructor, so the object
        // reads like a fresh instance.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.maskedMobile = "";
            this.encryptUid = "";
            this.maskedDisPlayName = "";
            this.portrait = "";
        }
    }
}
