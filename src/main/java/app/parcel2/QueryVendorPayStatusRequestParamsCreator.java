/*
 * Parcelable.Creator for QueryVendorPayStatusRequestParams: rebuilds objects from a Parcel and
 * allocates typed arrays for them. Each method first lets the shared static interceptor $ic handle
 * the call; the plain body runs only when $ic is null or its answer is null, and the constructor
 * follows the same pattern.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams;

public final class QueryVendorPayStatusRequestParamsCreator implements Parcelable.Creator<QueryVendorPayStatusRequestParams> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public QueryVendorPayStatusRequestParamsCreator() {
        // Titan hot-patch hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit value 1 alone chooses delegation: flag 7 gives 7 & 1 = 1, so the interceptor
            // runs the init body against this and the constructor returns; flag 6 gives 0 and the
            // empty body stands.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final QueryVendorPayStatusRequestParams createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult is trusted as the output and cast, so an objValue of another
        // type throws ClassCastException; otherwise the parcel is read below.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, parcel)) != null) {
            return (QueryVendorPayStatusRequestParams) invokeL.objValue;
        }
        return new QueryVendorPayStatusRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final QueryVendorPayStatusRequestParams[] newArray(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (QueryVendorPayStatusRequestParams[]) invokeI.objValue;
        }
        // All i slots start null; size 0 is allowed and a negative size throws
        // NegativeArraySizeException.
        return new QueryVendorPayStatusRequestParams[i];
    }
}
