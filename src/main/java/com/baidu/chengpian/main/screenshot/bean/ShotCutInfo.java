/*
 * Holds a capture time and an image path as a mutable pair with getters and setters. Each
 * constructor and accessor first offers the call to the static Interceptable $ic and then to
 * MagiRain. The field is read or written directly only when neither of them takes the call.
 * Because the hooks are asked on every call, a getter can return a value other than the stored
 * field.
 */
package com.baidu.chengpian.main.screenshot.bean;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShotCutInfo {
    /**
     * Shared by all instances. While it is null, every method goes straight to its MagiRain check
     * or to its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public long time;
    public String imagePath;

    public ShotCutInfo() {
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

    public ShotCutInfo(long time, String imagePath) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The arguments are boxed into initArgs so the hook can see them, and time is
            // autoboxed to a Long.
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = time;
            os[1] = imagePath;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the hook has already run the initialization body for
            // this object. The return then skips the assignments below, so time stays 0 and
            // imagePath stays null unless the hook set them.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.time = time;
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult means the hook handled the call, and its objValue is used
            // as the path.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/main/screenshot/bean/ShotCutInfo",
                "getImagePath", "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        return imagePath;
    }

    public long getTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                // For a long return, the value is read from the result's longValue rather than
                // objValue.
                return result.longValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/main/screenshot/bean/ShotCutInfo",
                "getTime", "J", "")) {
            // MagiRain hands back an Object, which is cast and unboxed here, so a null return
            // would throw.
            return (Long) MagiRain.doReturnElseIfBody();
        }
        return time;
    }

    public void setImagePath(String imagePath) {
        Interceptable interceptable = $ic;
        // For void methods, a null result from invokeL means the hook declined, and the
        // short-circuit then asks MagiRain. A non-null result skips the assignment entirely.
        if (interceptable == null || interceptable.invokeL(1048578, this, imagePath) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{imagePath},
                    "com/baidu/chengpian/main/screenshot/bean/ShotCutInfo", "setImagePath", "V", "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.imagePath = imagePath;
        }
    }

    public void setTime(long time) {
        Interceptable interceptable = $ic;
        // invokeJ takes the long unboxed. Otherwise the flow is the same as in setImagePath.
        if (interceptable == null || interceptable.invokeJ(1048579, this, time) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{time},
                    "com/baidu/chengpian/main/screenshot/bean/ShotCutInfo", "setTime", "V", "J")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.time = time;
        }
    }
}
