/*
 * Supplies Coil's singleton image loader from an instance built elsewhere, so every newImageLoader
 * call returns that same object unless the Titan interceptor answers first.
 */
package com.baidu.wkcoil;

import android.content.Context;

import coil3.SingletonImageLoader;
import coil3.ImageLoader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Factory that hands Coil the loader captured at construction; the given Context is not used.
 */
public final class ImageLoaderFactoryAdapter implements SingletonImageLoader.Factory {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final ImageLoader imageLoaderInstance;

  public ImageLoaderFactoryAdapter(ImageLoader loader) {
    imageLoaderInstance = loader;
  }

  @Override
  public final ImageLoader newImageLoader(Context context) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    // A non-null interceptor result is cast to ImageLoader and returned; otherwise the stored
    // loader is returned.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, context);
      if (result != null) {
        return (ImageLoader) result.objValue;
      }
    }
    return imageLoaderInstance;
  }
}
