/*
 * Defines a splice command with no payload, made parcelable through the separate creator stored in
 * CREATOR. Class initialization, construction and writeToParcel each check the Interceptable in
 * $ic first. When it is absent or declines, each falls back to the plain behaviour. Construction
 * is split so the interceptor decides before super() runs and applies its body afterwards.
 */
package com.google.android.exoplayer2.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Represents a splice null command.
 */
public final class SpliceNullCommand extends SpliceCommand {

  public static final Parcelable.Creator<SpliceNullCommand> CREATOR;
  /**
   * Interceptor checked by the static initializer, the constructor and writeToParcel; when it is
   * null, each of them takes its plain path.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    init: {
      if (interceptable != null) {
        InterceptResult result = interceptable.invokeClinit(-1380832995,
            "Lcom/google/android/exoplayer2/metadata/scte35/SpliceNullCommand;");
        if (result != null) {
          Interceptable interceptor = result.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          // Bit 1 of the flags means the interceptor handles initialization itself, so
          // invokePostClinit is called and the default creator is skipped.
          if ((result.flags & 1) != 0) {
            // The interceptor took over class initialization; the creator stays unset.
            CREATOR = null;
            interceptable.invokePostClinit(-1380832995,
                "Lcom/google/android/exoplayer2/metadata/scte35/SpliceNullCommand;");
            break init;
          }
        }
      }
      CREATOR = new SpliceNullCommandCreator();
    }
  }

  public SpliceNullCommand() {
    // beginInit is a static call so it can run as the argument of this(...), before the superclass
    // constructor.
    this(beginInit());
  }

  private SpliceNullCommand(InitContext context) {
    super();
    // A non-null context means the interceptor accepted, and the body it runs receives this
    // instance through thisArg.
    if (context != null) {
      context.thisArg = this;
      $ic.invokeInitBody(65537, context);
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
      interceptable.invokeUnInit(65537, context);
      if ((context.flag & 1) != 0) {
        return context;
      }
    }
    return null;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLI(1048576, this, dest, flags) == null) {
      // There is no data to write.
      return;
    }
  }

}
