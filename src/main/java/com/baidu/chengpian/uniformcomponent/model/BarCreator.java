/*
 * Rebuilds WenkuBook.Bar objects from a Parcel and allocates Bar arrays for Android's Parcelable
 * machinery. Each method first asks the static Titan interceptor $ic. A non-null answer replaces
 * the default result; otherwise the class does its own work.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BarCreator implements Parcelable.Creator<WenkuBook.Bar> {
  /**
   * All instances share this field, and while it is null every method runs only its own body.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public BarCreator() {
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
  public WenkuBook.Bar createFromParcel(Parcel parcel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, parcel);
      // A null result means the patch gave no answer, so control falls through to the default
      // construction.
      if (result != null) {
        return (WenkuBook.Bar) result.objValue;
      }
    }
    return new WenkuBook.Bar(parcel);
  }

  @Override
  public WenkuBook.Bar[] newArray(int i) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(1048577, this, i);
      if (result != null) {
        return (WenkuBook.Bar[]) result.objValue;
      }
    }
    // A size of 3 yields three null slots, and a negative size throws NegativeArraySizeException.
    return new WenkuBook.Bar[i];
  }
}
