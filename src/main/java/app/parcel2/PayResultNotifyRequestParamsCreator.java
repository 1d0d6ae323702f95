/*
 * Serves as the Parcelable.Creator for PayResultNotifyRequestParams, rebuilding instances from a
 * Parcel and allocating typed arrays. All three members check the static interceptor $ic first and
 * fall back to their plain body when it is absent or returns nothing.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams;

public final class PayResultNotifyRequestParamsCreator implements Parcelable.Creator<PayResultNotifyRequestParams> {
    /**
     * One interceptor for the whole class; while it stays null, no call is redirected.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PayResultNotifyRequestParamsCreator() {
        // Titan hot-patch hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // The handoff depends on bit value 1 alone: flag 3 gives 1, so the interceptor runs
            // the init body with this bound and the constructor exits early; flag 2 gives 0 and
            // nothing more happens.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final PayResultNotifyRequestParams createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The interceptor's non-null result is returned as is after a cast; a wrong objValue type
        // throws ClassCastException.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, parcel)) != null) {
            return (PayResultNotifyRequestParams) invokeL.objValue;
        }
        return new PayResultNotifyRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final PayResultNotifyRequestParams[] newArray(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (PayResultNotifyRequestParams[]) invokeI.objValue;
        }
        // Length comes straight from i: 0 yields an empty array, negatives throw
        // NegativeArraySizeException, and every slot starts null.
        return new PayResultNotifyRequestParams[i];
    }
}
