package com.google.android.exoplayer2.source.dash;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;

/**
 * Thrown when a DASH manifest is stale.
 */
public final class DashManifestStaleException extends IOException {

  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public DashManifestStaleException() {
    // Evaluated as a this(...) argument so the interceptor is asked before super() runs.
    this(beginInit());
  }

  private DashManifestStaleException(InitContext context) {
    super();
    if (context != null) {
      context.thisArg = this;
      // $ic is non-null here because beginInit only returns a context when it was set. The id must
      // equal beginInit's.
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
      // With bit 0 clear, the default constructor body runs.
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

}
