/*
 * Binds an int client id to a one-argument HttpClientConfig block that passes both to
 * NetworkClient.configurePlatformClient, so each id gets its own configurer instance.
 */
package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class NetworkClientIdConfigurer implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final int clientId;

  public NetworkClientIdConfigurer(int id) {
    clientId = id;
  }

  @Override
  public final Object invoke(Object config) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    // If the interceptor returns a non-null result, configurePlatformClient is skipped for that
    // call even though clientId is set.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, config);
      if (result != null) {
        return result.objValue;
      }
    }
    // clientId is fixed at construction. config must be an io.ktor.client.HttpClientConfig, or the cast throws
    // ClassCastException.
    NetworkClient.configurePlatformClient(
        clientId, (io.ktor.client.HttpClientConfig) config);
    return kotlin.Unit.INSTANCE;
  }
}
