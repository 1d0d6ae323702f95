/*
 * Hands a Ktor ClientPluginBuilder to NetworkPluginKt.configureCookieInjector as a one-argument
 * function; it holds no state, so one instance can be reused across plugin setups.
 */
package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class NetworkPluginApiInstaller implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object pluginConfig) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    // A non-null interceptor result skips configureCookieInjector and is returned in place of
    // Unit.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, pluginConfig);
      if (result != null) {
        return result.objValue;
      }
    }
    // Routes plugin setup to configureCookieInjector. pluginConfig must be an
    // io.ktor.client.plugins.api.ClientPluginBuilder, or the cast throws ClassCastException.
    NetworkPluginKt.configureCookieInjector((io.ktor.client.plugins.api.ClientPluginBuilder) pluginConfig);
    return kotlin.Unit.INSTANCE;
  }
}
