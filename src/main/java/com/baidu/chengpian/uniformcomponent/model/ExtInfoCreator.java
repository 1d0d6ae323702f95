/*
 * Recreates WenkuBook.ExtInfo objects from Parcel data and hands out typed ExtInfo arrays, as
 * Android's Parcelable.Creator contract requires. The static Titan interceptor $ic gets the first
 * say in the constructor and in both methods. The class falls back to its own code only when $ic
 * is absent or returns null.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ExtInfoCreator implements Parcelable.Creator<WenkuBook.ExtInfo> {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public ExtInfoCreator() {
    // Titan hotfix hook: a patch may replace the constructor body
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      // The flag that invokeUnInit fills in decides whether the patch takes over construction.
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }

  @Override
  public WenkuBook.ExtInfo createFromParcel(Parcel parcel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, parcel);
      if (result != null) {
        return (WenkuBook.ExtInfo) result.objValue;
      }
    }
    // No patch answered, so the parcel goes straight to the ExtInfo constructor.
    return new WenkuBook.ExtInfo(parcel);
  }

  @Override
  public WenkuBook.ExtInfo[] newArray(int i) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(1048577, this, i);
      // Without an answer from the patch, a plain array is built below.
      if (result != null) {
        return (WenkuBook.ExtInfo[]) result.objValue;
      }
    }
    return new WenkuBook.ExtInfo[i];
  }
}
