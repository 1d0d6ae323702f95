/*
 * Lets Android rebuild OnlinePaymentVerifyRequestParams from a Parcel and create arrays of them,
 * as the type's Parcelable.Creator. Before doing its own work, each method asks the shared static
 * interceptor $ic; a null $ic, or a null answer from it, means the default path runs.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;

public final class OnlinePaymentVerifyRequestParamsCreator implements Parcelable.Creator<OnlinePaymentVerifyRequestParams> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public OnlinePaymentVerifyRequestParamsCreator() {
        // Titan hot-patch hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only flags with bit value 1 set hand over construction: flag 5 gives 5 & 1 = 1, so
            // the interceptor receives this and runs the init body, then the constructor returns;
            // flag 4 gives 0 and the empty body stands.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final OnlinePaymentVerifyRequestParams createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null result short-circuits parcel reading; its objValue has to be an
        // OnlinePaymentVerifyRequestParams or the cast fails.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, parcel)) != null) {
            return (OnlinePaymentVerifyRequestParams) invokeL.objValue;
        }
        return new OnlinePaymentVerifyRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final OnlinePaymentVerifyRequestParams[] newArray(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (OnlinePaymentVerifyRequestParams[]) invokeI.objValue;
        }
        // Returns i null entries; zero gives an empty array and negative sizes throw
        // NegativeArraySizeException.
        return new OnlinePaymentVerifyRequestParams[i];
    }
}
