/*
 * Lets Android rebuild WenkuBook.OrgInfo from a Parcel and allocate OrgInfo arrays. Control passes
 * through the static Titan interceptor $ic at each entry point. A non-null InterceptResult ends
 * the method early with its objValue; in every other case the default path creates the object or
 * array.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class OrgInfoCreator implements Parcelable.Creator<WenkuBook.OrgInfo> {
  /**
   * The field is static, so assigning it redirects every OrgInfoCreator at once.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public OrgInfoCreator() {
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
        // Returning here ends the constructor once the patch has run its body.
        return;
      }
    }
  }

  @Override
  public WenkuBook.OrgInfo createFromParcel(Parcel parcel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, parcel);
      if (result != null) {
        return (WenkuBook.OrgInfo) result.objValue;
      }
    }
    return new WenkuBook.OrgInfo(parcel);
  }

  @Override
  public WenkuBook.OrgInfo[] newArray(int i) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(1048577, this, i);
      if (result != null) {
        return (WenkuBook.OrgInfo[]) result.objValue;
      }
    }
    // The size comes straight from the caller, and zero gives an empty array.
    return new WenkuBook.OrgInfo[i];
  }
}
