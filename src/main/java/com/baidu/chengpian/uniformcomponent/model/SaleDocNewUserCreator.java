/*
 * Implements Parcelable.Creator for WenkuBook.SaleDocNewUser: one method rebuilds an instance from
 * a Parcel, and the other makes an array of a requested length. The constructor and both methods
 * check the static Titan interceptor $ic first. They reach their built-in behaviour only when no
 * patch is installed or the patch returns null.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SaleDocNewUserCreator implements Parcelable.Creator<WenkuBook.SaleDocNewUser> {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public SaleDocNewUserCreator() {
    // Titan hotfix hook: a patch may replace the constructor body
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A fresh InitContext carries the flag and the this reference between the two interceptor
      // calls.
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
  public WenkuBook.SaleDocNewUser createFromParcel(Parcel parcel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, parcel);
      if (result != null) {
        // objValue is cast to SaleDocNewUser, and any other type throws ClassCastException here.
        return (WenkuBook.SaleDocNewUser) result.objValue;
      }
    }
    return new WenkuBook.SaleDocNewUser(parcel);
  }

  @Override
  public WenkuBook.SaleDocNewUser[] newArray(int i) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(1048577, this, i);
      if (result != null) {
        return (WenkuBook.SaleDocNewUser[]) result.objValue;
      }
    }
    // For example, newArray(4) returns four null entries.
    return new WenkuBook.SaleDocNewUser[i];
  }

}
