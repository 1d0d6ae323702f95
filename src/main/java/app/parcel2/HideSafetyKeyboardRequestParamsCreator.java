/*
 * Rebuilds HideSafetyKeyboardRequestParams objects from an Android Parcel and allocates typed
 * arrays of them, acting as that type's Parcelable.Creator. Each method first consults the shared
 * static interceptor $ic; while it is null the plain body runs, otherwise the interceptor may take
 * over and supply the result.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams;

public final class HideSafetyKeyboardRequestParamsCreator implements Parcelable.Creator<HideSafetyKeyboardRequestParams> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public HideSafetyKeyboardRequestParamsCreator() {
        // Titan hot-patch hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit value 1 decides the handoff: for flag 3, 3 & 1 is 1, so the interceptor runs the
            // init body with this as thisArg and the constructor returns early; for flag 2 it is 0
            // and the empty default body stands.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final HideSafetyKeyboardRequestParams createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult wins, and its objValue must be this type or the cast throws
        // ClassCastException; a null result falls through to reading the parcel.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, parcel)) != null) {
            return (HideSafetyKeyboardRequestParams) invokeL.objValue;
        }
        return new HideSafetyKeyboardRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final HideSafetyKeyboardRequestParams[] newArray(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (HideSafetyKeyboardRequestParams[]) invokeI.objValue;
        }
        // Gives i null slots for the caller to fill; i = 0 yields an empty array and a negative i
        // throws NegativeArraySizeException.
        return new HideSafetyKeyboardRequestParams[i];
    }
}
