package com.baidu.wkcoil;

import coil3.compose.AsyncImagePainter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

/**
 * Adapts delegate to the one-argument callback shape that WkAsyncImageKt.handleSuccess expects.
 */
public final class PainterStateForwarderC implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final UnaryFunction delegate;

  public PainterStateForwarderC(UnaryFunction delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object invoke(Object state) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, state);
      if (result != null) {
        return result.objValue;
      }
    }
    // The cast throws ClassCastException unless state is an AsyncImagePainter.State.Success, so wire
    // this forwarder to that state only.
    WkAsyncImageKt.handleSuccess(delegate, (AsyncImagePainter.State.Success) state);
    return kotlin.Unit.INSTANCE;
  }
}
