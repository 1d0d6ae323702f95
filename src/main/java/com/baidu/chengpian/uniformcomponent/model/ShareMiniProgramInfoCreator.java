/*
 * Acts as the Parcelable.Creator for WenkuBook.ShareMiniProgramInfo, turning Parcel data back into
 * instances and allocating typed arrays. The constructor and both methods defer first to the
 * static Titan interceptor $ic. A null interceptor or a null InterceptResult leaves the default
 * behaviour in place.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShareMiniProgramInfoCreator implements Parcelable.Creator<WenkuBook.ShareMiniProgramInfo> {
  public static Interceptable $ic;
  /**
   * The field is transient, so Java serialization leaves this holder out.
   */
  public transient FieldHolder $fh;

  public ShareMiniProgramInfoCreator() {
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
  public WenkuBook.ShareMiniProgramInfo createFromParcel(Parcel parcel) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // The parcel goes to the patch untouched, and if the patch answers, the parcel is not read
      // here at all.
      InterceptResult result = interceptable.invokeL(1048576, this, parcel);
      if (result != null) {
        return (WenkuBook.ShareMiniProgramInfo) result.objValue;
      }
    }
    return new WenkuBook.ShareMiniProgramInfo(parcel);
  }

  @Override
  public WenkuBook.ShareMiniProgramInfo[] newArray(int size) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(1048577, this, size);
      if (result != null) {
        return (WenkuBook.ShareMiniProgramInfo[]) result.objValue;
      }
    }
    // A size of 0 gives an empty array, and a negative size throws NegativeArraySizeException.
    return new WenkuBook.ShareMiniProgramInfo[size];
  }

}
