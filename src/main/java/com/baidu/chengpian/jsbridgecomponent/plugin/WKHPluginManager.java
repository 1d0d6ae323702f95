/*
 * Loads the JS bridge plugin protocol configuration from an asset file into a static map from
 * names to WKHProData, through one lazily created manager. getInstance builds the manager, and its
 * constructor creates the shared map, the WKHProtocols object and a WKHPullParse parser.
 * initWKHFramework then has that parser fill the map. Each method first offers the call to the
 * interceptor in $ic and runs its own body only when none is set or the interceptor does not take
 * the call.
 */
package com.baidu.chengpian.jsbridgecomponent.plugin;

import android.content.Context;

import com.baidu.chengpian.jsbridgecomponent.bridge.WKHProData;
import com.baidu.chengpian.jsbridgecomponent.bridge.WKHProtocols;
import com.baidu.chengpian.jsbridgecomponent.tools.WKHConstants;
import com.baidu.chengpian.jsbridgecomponent.tools.WKHPullParse;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 该类主要是注册js协议,规定包名,方法名,参数
 */

public final class WKHPluginManager {
    public static WKHProtocols protocols;
    public static WKHPluginManager instance = null;
    /**
     * Static and shared by all instances; initWKHFramework adds parsed entries into this same map,
     * so getScriptMap callers see them.
     */
    public static Map<String, WKHProData> scriptMap = null;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WKHPullParse pullParse;

    static {
        // Titan hotfix hook for the static initializer
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The result's interceptor, if any, becomes $ic, which every method below checks before
        // running its own body.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1485446267,
                    "Lcom/baidu/chengpian/jsbridgecomponent/plugin/WKHPluginManager;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the result flags asks for the post-initialisation hook to be called as
                // well.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1485446267,
                            "Lcom/baidu/chengpian/jsbridgecomponent/plugin/WKHPluginManager;");
                }
            }
        }
    }

    private WKHPluginManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When bit 1 is set the interceptor supplies the constructor body, so the field setup
            // below is skipped entirely.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }

        // The null checks keep an existing static map and protocols object from being replaced, so
        // entries loaded earlier survive a second construction.
        if (scriptMap == null) scriptMap = new HashMap<>();
        if (protocols == null) protocols = new WKHProtocols();
        if (pullParse == null) pullParse = new WKHPullParse();

    }

    public static WKHPluginManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (WKHPluginManager) result.objValue;
            }
        }
        // The lock is taken only while no instance exists; the inner check stops a thread that
        // waited on the lock from building a second manager.
        if (instance == null) {
            synchronized (WKHPluginManager.class) {
                if (instance == null) {
                    instance = new WKHPluginManager();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public Map<String, WKHProData> getScriptMap() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Map<String, WKHProData>) result.objValue;
            }
        }

        return scriptMap;
    }

    public WKHProtocols getWKHProtocols() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (WKHProtocols) result.objValue;
            }
        }

        return protocols;
    }

    /**
     * 从assets读取插件协议配置到scriptMap
     *
     * @param activity Context
     */
    public void initWKHFramework(Context activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, activity) == null) {
            // A null context, or a map not yet created by the constructor, makes the call do
            // nothing; any failure opening or parsing the asset is printed and swallowed, so
            // callers get no signal.
            if (activity == null) return;
            if (scriptMap != null) {
                try {
                    InputStream in = activity.getAssets().open(WKHConstants.PLUGIN_PATH);
                    pullParse.readXML(in, scriptMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 在此处注册注入js协议需要执行的java代码
     *
     * @param activity Context
     */
    public void registerWKHPlugin(Context activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, activity) == null) {
            return;
        }
    }

}
