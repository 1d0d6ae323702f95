/*
 * Unmarshals GetEncryptDataResult objects from Parcels and builds arrays of them on request.
 * Control passes through the static interceptor $ic before each body. When it is set and returns a
 * non-null InterceptResult, that object's objValue is the answer; otherwise the class constructs
 * the value itself.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.GetEncryptDataResult;

public final class GetEncryptDataResultCreator implements Parcelable.Creator {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * There is no state to set up beyond what an interceptor may supply.
     */
    public GetEncryptDataResultCreator() {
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
    public final GetEncryptDataResult createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor may return null to decline, in which case the parcel is read by
            // GetEncryptDataResult's Parcel constructor below.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, parcel);
            if (invokeL != null) {
                return (GetEncryptDataResult) invokeL.objValue;
            }
        }
        return new GetEncryptDataResult(parcel);
    }

    @Override
    public final GetEncryptDataResult[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (GetEncryptDataResult[]) invokeI.objValue;
            }
        }
        // Requesting size 2, for example, yields two null entries; negative sizes throw
        // NegativeArraySizeException.
        return new GetEncryptDataResult[i];
    }
}
