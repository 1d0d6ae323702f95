/*
 * Turns a Parcel back into a WenkuBook.CircleInfo and creates CircleInfo arrays when Android asks
 * for them. The constructor and both methods consult the static Titan interceptor $ic before their
 * own code, so a loaded patch can supply the result instead.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CircleInfoCreator implements Parcelable.Creator<WenkuBook.CircleInfo> {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public CircleInfoCreator() {
    // Titan hotfix hook: a patch may replace the constructor body
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // The patch runs the constructor body itself only when it sets the lowest flag bit, and
      // thisArg is then bound to the new instance.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }

  @Override
  public WenkuBook.CircleInfo createFromParcel(Parcel parcel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, parcel);
      if (result != null) {
        // The patch's objValue must be a CircleInfo, or this cast throws ClassCastException.
        return (WenkuBook.CircleInfo) result.objValue;
      }
    }
    // Reading the fields is left to the CircleInfo constructor that takes the parcel.
    return new WenkuBook.CircleInfo(parcel);
  }

  @Override
  public WenkuBook.CircleInfo[] newArray(int i) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(1048577, this, i);
      if (result != null) {
        return (WenkuBook.CircleInfo[]) result.objValue;
      }
    }
    return new WenkuBook.CircleInfo[i];
  }

}
