package com.google.android.exoplayer2.source;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;

/**
 * Thrown when a media source is too far behind a live window to load a chunk.
 */
public final class BehindLiveWindowException extends IOException {

  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public BehindLiveWindowException() {
    // The interceptor is consulted before super(), because only an argument of this(...) is
    // evaluated that early.
    this(beginInit());
  }

  private BehindLiveWindowException(InitContext context) {
    super();
    if (context != null) {
      context.thisArg = this;
      // Only reached with a context from beginInit, which implies $ic was non-null. The id matches
      // the one used there.
      $ic.invokeInitBody(65536, context);
    }
  }

  /**
   * Offers construction to the installed interceptor; returns its context if it takes over the
   * constructor body, or null otherwise.
   */
  private static InitContext beginInit() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      // Bit 0 means the interceptor runs the constructor body itself.
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

}
