package com.google.android.exoplayer2.offline;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;

/**
 * An exception thrown when a download operation fails.
 */
public final class DownloadException extends IOException {

  public static Interceptable $ic;
  public transient FieldHolder $fh;

  /**
   * @param message The detail message.
   */
  public DownloadException(String message) {
    // The interceptor is asked inside this(...), since nothing else may run before super().
    this(message, beginInit(65536, message));
  }

  private DownloadException(String message, InitContext context) {
    // When the interceptor takes over, the message comes from context.callArgs[0], not from the
    // caller's argument.
    super(context != null ? (String) context.callArgs[0] : message);
    if (context != null) {
      context.thisArg = this;
      $ic.invokeInitBody(65536, context);
    }
  }

  /**
   * @param cause The cause.
   */
  public DownloadException(Throwable cause) {
    // Id 65537 differs from the String overload's 65536, so the interceptor can tell the two
    // constructors apart.
    this(cause, beginInit(65537, cause));
  }

  private DownloadException(Throwable cause, InitContext context) {
    super(context != null ? (Throwable) context.callArgs[0] : cause);
    if (context != null) {
      context.thisArg = this;
      $ic.invokeInitBody(65537, context);
    }
  }

  /**
   * Offers construction to the installed interceptor; returns its context if it takes over the
   * constructor body, or null otherwise.
   */
  private static InitContext beginInit(int id, Object arg) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      (context.initArgs = new Object[1])[0] = arg;
      interceptable.invokeUnInit(id, context);
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

}
