package com.baidu.wkcoil;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

/**
 * This class keeps no state, so every invoke calls CoilImageLoaderFactory.buildHttpClient() again instead of
 * reusing an earlier result.
 */
public final class ImageLoaderDefaultsSupplier implements NullaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public ImageLoaderDefaultsSupplier() {}

  @Override
  public final Object invoke() {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return result.objValue;
      }
    }
    return CoilImageLoaderFactory.buildHttpClient();
  }
}
