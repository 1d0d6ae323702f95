package com.baidu.wkcoil;

import android.content.Context;

import coil3.b0_2;
import coil3.r_2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Factory that passes the loader captured at construction, with the given Context, to
 * ImageLoaderSetup.applyImageLoader.
 */
public final class ImageLoaderFactoryAdapter implements b0_2.a_2 {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final r_2 imageLoaderInstance;

  public ImageLoaderFactoryAdapter(r_2 loader) {
    imageLoaderInstance = loader;
  }

  @Override
  public final r_2 a(Context context) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, context);
      if (result != null) {
        return (r_2) result.objValue;
      }
    }
    // The same imageLoaderInstance goes out on every call, whatever context arrives.
    return ImageLoaderSetup.applyImageLoader(imageLoaderInstance, context);
  }
}
