package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

/**
 * Wraps delegate and hands it, together with each client, to HttpClientSetup.installClient.
 */
public final class NetworkClientPluginInstaller implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final UnaryFunction delegate;

  public NetworkClientPluginInstaller(UnaryFunction originalInstaller) {
    delegate = originalInstaller;
  }

  @Override
  public final Object invoke(Object client) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, client);
      if (result != null) {
        return result.objValue;
      }
    }
    // client must be an io.ktor.client.HttpClientConfig, or the cast throws ClassCastException. The delegate is
    // always the one fixed at construction.
    HttpClientSetup.installClient(delegate, (io.ktor.client.HttpClientConfig) client);
    return kotlin.Unit.INSTANCE;
  }
}
