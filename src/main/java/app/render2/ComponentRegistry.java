/*
 * Gives static access to three shared renderer services, each held by its own nested holder class.
 * getBridge returns an AppContextProvider typed as ComponentBridge, getTextRenderer a
 * ViewRenderDelegate typed as TextStyler, and getViewFactory a RouterHandler typed as
 * ComponentFactory. Each accessor first asks the Titan interceptor $ic and uses any non-null
 * result instead. Otherwise the holder's getInstance forces that holder's static initializer,
 * which runs once and independently of the other two holders, so touching one service does not
 * create the others.
 */
package app.render2;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.render.AppContextProvider;
import app.render.RouterHandler;
import app.render.ViewRenderDelegate;

public class ComponentRegistry {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static ComponentBridge getBridge() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65536, null);
            if (result != null) {
                return (ComponentBridge) result.objValue;
            }
        }
        // The first call loads BridgeHolder and constructs its AppContextProvider; later calls
        // return that same object.
        return BridgeHolder.getInstance();
    }

    public static TextStyler getTextRenderer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (TextStyler) result.objValue;
            }
        }
        return TextRendererHolder.getInstance();
    }

    public static ComponentFactory getViewFactory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (ComponentFactory) result.objValue;
            }
        }
        // getViewFactory is served by ConfigHolder. For example, a first call with no interceptors
        // runs ConfigHolder's initializer and creates one RouterHandler, and every later call
        // returns it.
        return ConfigHolder.getInstance();
    }

    // 内部类，用于静态持有
    public static class BridgeHolder {
        /**
         * Declared as AppContextProvider but handed out as ComponentBridge, so AppContextProvider
         * must stay assignable to ComponentBridge for getBridge to compile.
         */
        public static final AppContextProvider INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // Stays null when the class-init interceptor returns flag bit 1; the final field is
            // then null for good and getBridge returns null unless intercepted.
            AppContextProvider instance = null;
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(1633806465, "Lec/b$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(1633806465, "Lec/b$a;");
                            break init;
                        }
                    }
                }
                instance = new AppContextProvider();
            }
            INSTANCE = instance;
        }

        public static AppContextProvider getInstance() {
            return INSTANCE;
        }
    }

    public static class TextRendererHolder {
        /**
         * Set to a ViewRenderDelegate, not a class named after the holder; that type must
         * implement TextStyler.
         */
        public static final TextStyler INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            TextStyler instance = null;
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    // Each holder passes its own id and descriptor pair; flags bit 1 here skips
                    // construction of the ViewRenderDelegate.
                    InterceptResult result = interceptable.invokeClinit(1633806527, "Lec/b$c;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(1633806527, "Lec/b$c;");
                            break init;
                        }
                    }
                }
                instance = new ViewRenderDelegate();
            }
            INSTANCE = instance;
        }

        public static TextStyler getInstance() {
            return INSTANCE;
        }
    }

    public static class ConfigHolder {
        /**
         * Holds a RouterHandler, which getViewFactory returns as a ComponentFactory.
         */
        public static final RouterHandler INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            RouterHandler instance = null;
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(1633806496, "Lec/b$b;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            // The interceptor returned by class init goes into ConfigHolder's own
                            // $ic, not the registry's.
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(1633806496, "Lec/b$b;");
                            break init;
                        }
                    }
                }
                instance = new RouterHandler();
            }
            INSTANCE = instance;
        }

        public static RouterHandler getInstance() {
            return INSTANCE;
        }
    }
}
