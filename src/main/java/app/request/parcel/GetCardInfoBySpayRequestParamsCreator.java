/*
 * Rebuilds GetCardInfoBySpayRequestParams instances from a Parcel and allocates arrays of them,
 * acting as that type's Parcelable.Creator. Each of the three entry points asks the static $ic
 * interceptor first. A non-null InterceptResult is returned as the answer, cast to the expected
 * type. Otherwise the creator falls back to the params class's Parcel constructor or to a plain
 * array allocation.
 */
package app.request.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams;

public final class GetCardInfoBySpayRequestParamsCreator implements Parcelable.Creator {
    /**
     * A null value disables interception for every instance of this class.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public GetCardInfoBySpayRequestParamsCreator() {
        // Lets an installed Titan patch take over construction.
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

    @Override // android.os.Parcelable.Creator
    public final GetCardInfoBySpayRequestParams createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor gets this creator and the parcel, so it can produce the whole result
            // in place of the default path.
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            if (result != null) {
                return (GetCardInfoBySpayRequestParams) result.objValue;
            }
        }
        return new GetCardInfoBySpayRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final GetCardInfoBySpayRequestParams[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The requested length is passed on unchanged, letting an interceptor supply its own
            // array.
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (GetCardInfoBySpayRequestParams[]) result.objValue;
            }
        }
        // A size of zero gives an empty array, and a negative size throws
        // NegativeArraySizeException.
        return new GetCardInfoBySpayRequestParams[i];
    }
}
