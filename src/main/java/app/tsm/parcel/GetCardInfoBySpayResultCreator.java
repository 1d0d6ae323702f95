/*
 * Serves as the Parcelable.Creator for GetCardInfoBySpayResult, so Android can rebuild that result
 * from a Parcel and create typed arrays for it. Every entry point checks the static $ic first. A
 * returned InterceptResult short-circuits the body, and its objValue is cast and returned.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.GetCardInfoBySpayResult;

public final class GetCardInfoBySpayResultCreator implements Parcelable.Creator {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public GetCardInfoBySpayResultCreator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 1 of the flag decides whether the interceptor replaces construction; with
            // it clear, the constructor just returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public final GetCardInfoBySpayResult createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, parcel);
            if (invokeL != null) {
                return (GetCardInfoBySpayResult) invokeL.objValue;
            }
        }
        // Without interception, the result class reads its own fields from the parcel.
        return new GetCardInfoBySpayResult(parcel);
    }

    @Override
    public final GetCardInfoBySpayResult[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (GetCardInfoBySpayResult[]) invokeI.objValue;
            }
        }
        // Array length follows i exactly; elements stay null until filled.
        return new GetCardInfoBySpayResult[i];
    }
}
