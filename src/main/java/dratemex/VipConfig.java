/*
 * Loads a configuration entity lazily through DrateMexConfigLoader and exposes its name, link URL
 * and open7Vip flag. A static nested holder builds the one shared instance, and getInstance hands
 * it out. getName and getLinkUrl load the config once and reuse the cached entity, while
 * isOpen7Vip reloads it on every call and overwrites the cache. A non-null $ic result is returned
 * in place of each method body.
 */
package dratemex;

import com.baidu.chengpian.usercenter.operations.sevenvipconfig.model.entity.DrateMexConfigEntity;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.vip.DrateMexConfigLoader;

public class VipConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Stays null until the first load, and also after a load that returned null, so getName and
     * getLinkUrl retry the load on their next call.
     */
    public DrateMexConfigEntity config;

    /**
     * INSTANCE is built in this class's static initializer, so the instance is created when the
     * holder is first used, and class initialization runs that only once.
     */
    public static class VipConfigHolder {
        public static VipConfig INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1687799488, "Lff/a$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // A hotfix patch took over class initialization
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1687799488, "Lff/a$a;");
                            break init;
                        }
                    }
                }
                // This line is not reached when flag bit 0 is set, and INSTANCE is then left null
                // by this block.
                INSTANCE = new VipConfig();
            }
        }

        public static VipConfig getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Created on first use by any getter, not in the constructor.
     */
    public DrateMexConfigLoader repository;

    public VipConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When flag bit 0 is set, the interceptor runs the constructor body on this object and
            // the default body is skipped.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static VipConfig getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (VipConfig) result.objValue;
            }
        }
        return VipConfigHolder.getInstance();
    }

    public String getName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (repository == null) {
            repository = new DrateMexConfigLoader();
        }
        if (config == null) {
            config = repository.loadConfig();
        }
        // Returns an empty string when loading yielded null.
        return (config != null) ? config.name : "";
    }

    public String getLinkUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (repository == null) {
            repository = new DrateMexConfigLoader();
        }
        if (config == null) {
            config = repository.loadConfig();
        }
        return (config != null) ? config.linkurl : "";
    }

    public boolean isOpen7Vip() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (repository == null) {
            repository = new DrateMexConfigLoader();
        }
        // Reloads on every call instead of reusing config. getName and getLinkUrl then read from
        // the fresh entity.
        config = repository.loadConfig();
        return (config != null) && config.open7Vip;
    }
}
