/*
 * Parcelable.Creator for GetCardInfoRequestParams, which restores instances from a Parcel and
 * makes typed arrays of them. The constructor and both methods start by checking the static $ic
 * interceptor. When it is present and answers, its answer is used and the default body is skipped.
 * When it is absent, construction is delegated to the params class's Parcel constructor and arrays
 * are allocated directly.
 */
package app.request.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.request.GetCardInfoRequestParams;

public final class GetCardInfoRequestParamsCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    /**
     * Per-instance and transient, so Java serialization of a creator does not carry it.
     */
    public transient FieldHolder $fh;

    public GetCardInfoRequestParamsCreator() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only with the lowest bit set does the interceptor get this instance and run its init
            // body, after which the constructor returns at once.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final GetCardInfoRequestParams createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            // A non-null result short-circuits the method, and its objValue must be a
            // GetCardInfoRequestParams or the cast fails with ClassCastException.
            if (result != null) {
                return (GetCardInfoRequestParams) result.objValue;
            }
        }
        return new GetCardInfoRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final GetCardInfoRequestParams[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (GetCardInfoRequestParams[]) result.objValue;
            }
        }
        // Slots start null; negative sizes throw NegativeArraySizeException.
        return new GetCardInfoRequestParams[i];
    }
}
