/*
 * Loads android.os.SystemProperties by name once, during class initialization, and calls its
 * static get(String, String) through reflection, so this class still loads where that platform
 * class is absent. The static initializer may also place an interceptor in $ic, which
 * getSystemProperty asks first.
 */
package com.xiaomi.exif;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 通过反射读取 android.os.SystemProperties 中的系统属性
 */
public abstract class SystemPropertyAccess {

    public static final Class systemPropertiesClass;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        boolean skipInit = false;
        if (clinitInterceptable != null) {
            // When flag bit 1 is set, the class lookup below is skipped and systemPropertiesClass
            // stays null, so getSystemProperty returns null unless the interceptor answers.
            InterceptResult result = clinitInterceptable.invokeClinit(1534567699, "Lcom/xiaomi/exif/m;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                skipInit = (result.flags & 1) != 0;
            }
        }
        Class cls = null;
        if (!skipInit) {
            try {
                cls = Class.forName("android.os.SystemProperties");
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        systemPropertiesClass = cls;
        if (skipInit) {
            // 静态初始化被拦截时，由拦截器完成后续初始化
            clinitInterceptable.invokePostClinit(1534567699, "Lcom/xiaomi/exif/m;");
        }
    }

    public SystemPropertyAccess() {
    }

    /**
     * Returns null, not defaultValue, when the class could not be loaded, but returns defaultValue
     * when the reflective lookup or call throws. Example: on a device, getSystemProperty(key, "0")
     * returns the property's value, or "0" when it is unset, through SystemProperties.get.
     */
    public static String getSystemProperty(String property, String defaultValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, property, defaultValue);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        Class cls = systemPropertiesClass;
        if (cls != null) {
            try {
                return (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke((Object) null, new Object[]{property, defaultValue});
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return null;
        }
    }

}
