/*
 * Attaches a render-thread animation backend to a ViewPropertyAnimator through reflection.
 * onStartBeforeBindRenderThread builds a ViewPropertyAnimatorRT for the view with
 * createViewPropertyAnimatorRT and, only when that returns non-null, stores it in the animator's
 * private mRTBackend field through setViewPropertyAnimatorRT. When the static $ic interceptor is
 * set, each static method first offers the call to it and returns its result instead of running
 * its own body if that result is non-null. Reflection failures are logged and swallowed, so
 * callers get null or an unchanged animator rather than an exception.
 */
package component.toolkit.utils;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * 动画工具类
 */

public class AnimUtils {
    /**
     * While this stays null, every method and the constructor run their own bodies.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AnimUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag hands construction to the interceptor, which gets the new instance
            // as thisArg; otherwise the constructor simply finishes, having no body of its own.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }


    /**
     * 通过反射创建 android.view.ViewPropertyAnimatorRT 实例，失败时返回 null。
     */

    public static Object createViewPropertyAnimatorRT(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result short-circuits the method, and its objValue is returned as is,
            // even if that is null.
            InterceptResult result = interceptable.invokeL(65537, null, view);
            if (result != null) {
                return result.objValue;
            }
        }
        Object rtClass;
        try {

            // Class.forName throws if this hidden platform class is absent on the device; the
            // catch below turns that into a null return.
            rtClass = Class.forName("android.view.ViewPropertyAnimatorRT");


            Constructor constructor = ((Class) rtClass).getDeclaredConstructor(new Class[]{View.class});
            // Lets newInstance call the constructor even if it is not public, which would
            // otherwise throw IllegalAccessException.
            constructor.setAccessible(true);



            return constructor.newInstance(new Object[]{view});
        } catch (Exception exception) {
            LogUtils.e("AnimUtils", "创建ViewPropertyAnimatorRT出错, 错误信息:" + exception.toString());
            // rtClass doubles as the return value, so every failure path ends in null.
            rtClass = null;
        }
        return rtClass;
    }


    public static void onStartBeforeBindRenderThread(ViewPropertyAnimator animator, View view){

            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeLL(65538, null, animator, view) != null) {
                return;
            }

            // A null here means creation failed, and skipping the setter leaves the animator's
            // existing backend untouched.
            Object viewPropertyAnimatorRT = createViewPropertyAnimatorRT(view);
            if (viewPropertyAnimatorRT != null) {
                setViewPropertyAnimatorRT(animator, viewPropertyAnimatorRT);
            }
        }

    public static void setViewPropertyAnimatorRT(ViewPropertyAnimator animator, Object value){


            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeLL(65539, null, animator, value) != null) {
                return;
            }
        try {
            Class viewPropertyAnimatorClass = ViewPropertyAnimator.class;
            //取得私有字段 "mRTBackend" 并使其可访问
            Field viewPropertyAnimatorRTBackend = viewPropertyAnimatorClass.getDeclaredField("mRTBackend");
            // mRTBackend is private, so without this the set call throws IllegalAccessException.
            viewPropertyAnimatorRTBackend.setAccessible(true);
            //将 RT 后端设置到 animator 上
            viewPropertyAnimatorRTBackend.set(animator, value);
        } catch (Exception exception) {
            // A value of the wrong type makes set throw IllegalArgumentException, caught here,
            // leaving the field as it was.
            LogUtils.e("AnimUtils", "设置ViewPropertyAnimatorRT出错, 错误信息:" + exception.toString());
        }
    }
}
