/*
 * Serves as the Parcelable.Creator for WenkuBook.DiscountAct, so Android can rebuild instances
 * from a Parcel and allocate arrays of them. The static Titan interceptor $ic is checked on every
 * call. When it is set and returns a result, that result wins; otherwise the default construction
 * runs.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DiscountActCreator implements Parcelable.Creator<WenkuBook.DiscountAct> {
  public static Interceptable $ic;
  /**
   * The field is transient, so Java serialization skips this holder.
   */
  public transient FieldHolder $fh;

  public DiscountActCreator() {
    // Titan hotfix hook: a patch may replace the constructor body
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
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
  public WenkuBook.DiscountAct createFromParcel(Parcel parcel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // createFromParcel and newArray pass different keys, 1048576 and 1048577, so the interceptor
      // can tell the two calls apart.
      InterceptResult result = interceptable.invokeL(1048576, this, parcel);
      if (result != null) {
        return (WenkuBook.DiscountAct) result.objValue;
      }
    }
    return new WenkuBook.DiscountAct(parcel);
  }

  @Override
  public WenkuBook.DiscountAct[] newArray(int i) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(1048577, this, i);
      if (result != null) {
        return (WenkuBook.DiscountAct[]) result.objValue;
      }
    }
    // Every slot starts as null, so newArray(2) gives {null, null}.
    return new WenkuBook.DiscountAct[i];
  }

}
