/*
 * Rebuilds SpliceNullCommand instances from a Parcel for the Parcelable machinery. Each method
 * first offers the call to the Interceptable in $ic and returns its result when one is given.
 * Otherwise createFromParcel reads nothing and builds a fresh command, matching a writeToParcel
 * that writes nothing.
 */
package com.google.android.exoplayer2.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SpliceNullCommandCreator implements Parcelable.Creator<SpliceNullCommand> {

  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public SpliceNullCommandCreator() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Bit 1 of the flag means the interceptor runs the constructor body itself, with this
      // instance passed through thisArg.
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }

  @Override
  public SpliceNullCommand createFromParcel(Parcel in) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, in);
      if (result != null) {
        return (SpliceNullCommand) result.objValue;
      }
    }
    return new SpliceNullCommand();
  }

  @Override
  public SpliceNullCommand[] newArray(int size) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(1048577, this, size);
      if (result != null) {
        return (SpliceNullCommand[]) result.objValue;
      }
    }
    // Elements start out null; for example, size 3 gives an array of three null slots.
    return new SpliceNullCommand[size];
  }
}
