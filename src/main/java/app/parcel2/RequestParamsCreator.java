/*
 * Acts as the Parcelable.Creator for RequestParams, rebuilding instances from a Parcel and
 * allocating arrays of them. Every member defers first to the static interceptor $ic and runs its
 * own body only when there is no interceptor or it returns null.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.request.RequestParams;

public final class RequestParamsCreator implements Parcelable.Creator<RequestParams> {
    /**
     * One interceptor per class, shared across instances; null turns all interception off.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public RequestParamsCreator() {
        // Titan hot-patch hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Flag 1 passes this test, so the interceptor takes over construction with this as
            // thisArg and the constructor returns; flag 0 fails it and the empty default body is
            // kept.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final RequestParams createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null result is returned after a cast, which throws ClassCastException if objValue
        // is not a RequestParams.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, parcel)) != null) {
            return (RequestParams) invokeL.objValue;
        }
        return new RequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final RequestParams[] newArray(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (RequestParams[]) invokeI.objValue;
        }
        // Yields i null entries; a negative i throws NegativeArraySizeException.
        return new RequestParams[i];
    }
}
