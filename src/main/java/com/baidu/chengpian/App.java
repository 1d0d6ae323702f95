/*
 * Provides the application class: the constructor passes another application class name to the
 * superclass, and both the constructor and onCreate first offer control to an optional Titan
 * interceptor in the static $ic field, running their own bodies only when no interceptor claims
 * the call.
 */
package com.baidu.chengpian;

import com.baidu.splitdex.TinkerApplication;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class App extends TinkerApplication {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public App() {
        super("com.baidu.chengpian.WKApplication");
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // Java runs the superclass constructor before this code, so any interception here
            // happens after that constructor has finished.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // com.baidu.splitdex.TinkerApplication
    public void onCreate() {
        Interceptable interceptable = $ic;
        // A non-null result means the interceptor handled onCreate and super.onCreate is skipped;
        // a null result falls through to it.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            super.onCreate();
        }
    }
}
