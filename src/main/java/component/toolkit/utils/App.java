/*
 * Holds one shared App using the holder idiom: getInstance returns Holder.instance, which the JVM
 * creates only when Holder is first initialized, a step class-loading rules run once even under
 * concurrent calls. The private constructor keeps other classes from making further instances. A
 * non-null static $ic interceptor can take over the constructor and getInstance, and Holder's
 * static initializer first asks ClassClinitInterceptorStorage whether its own initialization
 * should be replaced.
 */
package component.toolkit.utils;

import android.app.Application;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class App {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Application app;
    //私有化
    private App() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the interceptor runs the construction with this instance
            // as thisArg; otherwise the empty constructor just returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }


    /**
     * 提供一个静态方法来返回单例实例
     */
    public static App getInstance() {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Returning the interceptor's object here skips Holder entirely, so Holder is not
            // initialized on this path.
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (App) result.objValue;
            }
        }

        // The first read of this field triggers Holder's static block, which creates the instance.
        return Holder.instance;

    }

    public static class Holder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {

            ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
            clinit: {
                if (clinitInterceptable != null) {
                    // The storage looks up an interceptor for this class by its descriptor string
                    // and numeric key; a returned interceptor becomes Holder's $ic.
                    InterceptResult result = clinitInterceptable.invokeClinit(-1693305857, "Lcomponent/toolkit/utils/App$Holder;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }

                        // When flag bit 1 is set, invokePostClinit runs and the labeled break
                        // skips creating the instance.
                        if ((result.flags & 0x1) != 0) {
                            clinitInterceptable.invokePostClinit(-1693305857, "Lcomponent/toolkit/utils/App$Holder;");
                            break clinit;
                        }
                    }
                }
                // Runs at most once, during Holder's class initialization, which the JVM
                // serializes across threads.
                instance = new App();
            }
        }


        //在内部类被加载和初始化时，才创建instance实例对象
        public static App instance;
        //私有化
        private Holder() {
            // Same interceptor handshake as App's constructor, with its own key.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
        }
    }



}
