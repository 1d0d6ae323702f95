/*
 * Stores every argument of one WkAsyncImage call in final fields and, when invoked with a
 * Composer, makes that call again with the same inputs, so the image composable can be recomposed
 * without its caller. The Titan interceptor in $ic is checked first and may supply the result in
 * place of the call.
 */
package com.baidu.wkcoil;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

public final class ImageComposableLambda implements BinaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final Modifier modifier;
  public final UnaryFunction delegate;
  public final coil3.Image imageLoader;
  public final coil3.Image fallbackImageLoader;
  public final Painter placeholder;
  public final Painter errorPainter;
  public final ContentScale contentScale;
  public final String contentDescription;
  public final String model;
  public final int changeFlags;
  public final int alignmentCode;

  /**
   * Both trailing parameters are ints, so swapping alignCode and flags at a call site still
   * compiles; alignCode goes to alignmentCode and flags to changeFlags, matching the argument
   * positions invoke uses later.
   */
  public ImageComposableLambda(
      String imageModel,
      Modifier modif,
      coil3.Image imageLdr,
      coil3.Image fallbackImageLdr,
      Painter placeholderPainter,
      Painter errorPainter,
      ContentScale scale,
      String contentDesc,
      UnaryFunction delegateB,
      int alignCode,
      int flags) {
    model = imageModel;
    modifier = modif;
    imageLoader = imageLdr;
    fallbackImageLoader = fallbackImageLdr;
    placeholder = placeholderPainter;
    this.errorPainter = errorPainter;
    contentScale = scale;
    contentDescription = contentDesc;
    delegate = delegateB;
    alignmentCode = alignCode;
    changeFlags = flags;
  }

  /**
   * paramComposer is cast to Composer without a check, so any other argument throws
   * ClassCastException; the lowest bit is ORed into alignmentCode before updateChangedFlags, e.g.
   * a stored 4 is passed as 5.
   */
  @Override
  public final Object invoke(Object paramComposer, Object paramInt) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    // With no interceptor installed, or when it returns null, the WkAsyncImage call below runs.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(1048576, this, paramComposer, paramInt);
      if (result != null) {
        return result.objValue;
      }
    }
    // Recomposes WkAsyncImage with the captured arguments; alignmentCode carries its changed
    // flags and changeFlags its default-argument mask. paramInt is not used.
    WkAsyncImageKt.WkAsyncImage(
        model,
        modifier,
        imageLoader,
        fallbackImageLoader,
        placeholder,
        errorPainter,
        contentScale,
        contentDescription,
        delegate,
        (Composer) paramComposer,
        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(alignmentCode | 1),
        changeFlags);
    return kotlin.Unit.INSTANCE;
  }
}
