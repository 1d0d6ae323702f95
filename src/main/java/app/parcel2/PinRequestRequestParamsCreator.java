/*
 * Recreates PinRequestRequestParams from a Parcel and makes arrays of that type, fulfilling
 * Parcelable.Creator. The static interceptor $ic is checked at the start of every method, and a
 * non-null result from it replaces the default behaviour.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.request.PinRequestRequestParams;

public final class PinRequestRequestParamsCreator implements Parcelable.Creator<PinRequestRequestParams> {
    /**
     * Shared by every instance; null means all methods run their default bodies.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PinRequestRequestParamsCreator() {
        // Titan hot-patch hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // For flag 1 the test passes, so construction is delegated to the interceptor with
            // this as thisArg and the constructor returns; for flag 0 it fails and the empty
            // default body is kept.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final PinRequestRequestParams createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Falls through to the parcel constructor when the interceptor is null or answers null;
        // otherwise objValue must be a PinRequestRequestParams or the cast throws.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, parcel)) != null) {
            return (PinRequestRequestParams) invokeL.objValue;
        }
        return new PinRequestRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final PinRequestRequestParams[] newArray(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (PinRequestRequestParams[]) invokeI.objValue;
        }
        // Gives an array of i null references; a negative i throws NegativeArraySizeException.
        return new PinRequestRequestParams[i];
    }
}
