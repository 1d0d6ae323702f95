/*
 * Passes a Ktor logging configuration to NetworkPluginKt.configureLogging and returns Unit, as a
 * one-argument block with no state of its own.
 */
package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class NetworkLoggingPluginInstaller implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object loggingConfig) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, loggingConfig);
      if (result != null) {
        return result.objValue;
      }
    }
    // The argument must be an io.ktor.client.plugins.logging.LoggingConfig, or the cast throws
    // ClassCastException before configureLogging runs.
    NetworkPluginKt.configureLogging((io.ktor.client.plugins.logging.LoggingConfig) loggingConfig);
    return kotlin.Unit.INSTANCE;
  }
}
