/*
 * Rebuilds WenkuBook.ShareInvitationInfo objects from a Parcel and creates arrays of them, filling
 * Android's Parcelable.Creator role. Each entry point reads the static Titan interceptor $ic. When
 * it is set, the call is offered to the patch with a fixed key, and a non-null result is returned
 * in place of the default. Otherwise the ShareInvitationInfo parcel constructor reads the
 * instance, or a plain array is allocated.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShareInvitationInfoCreator implements Parcelable.Creator<WenkuBook.ShareInvitationInfo> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ShareInvitationInfoCreator() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the patch owns construction, and the constructor
            // stops right after the patch body runs.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public WenkuBook.ShareInvitationInfo createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            if (result != null) {
                return (WenkuBook.ShareInvitationInfo) result.objValue;
            }
        }
        return new WenkuBook.ShareInvitationInfo(parcel);
    }

    @Override
    public WenkuBook.ShareInvitationInfo[] newArray(int size) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The size is passed through unchanged, so the patch can build the array itself.
            InterceptResult result = interceptable.invokeI(1048577, this, size);
            if (result != null) {
                return (WenkuBook.ShareInvitationInfo[]) result.objValue;
            }
        }
        return new WenkuBook.ShareInvitationInfo[size];
    }
}
