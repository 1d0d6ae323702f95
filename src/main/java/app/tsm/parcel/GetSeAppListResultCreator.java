/*
 * Rebuilds GetSeAppListResult from an Android Parcel and creates typed arrays of it for the
 * Parcelable framework. The static interceptor $ic is checked at the start of the constructor and
 * of each method. A non-null InterceptResult ends the call with its objValue, and only otherwise
 * does normal construction run.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.GetSeAppListResult;

public final class GetSeAppListResultCreator implements Parcelable.Creator {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public GetSeAppListResultCreator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of flag hands the whole constructor over to invokeInitBody, with this as its
            // target.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public final GetSeAppListResult createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, parcel);
            if (invokeL != null) {
                return (GetSeAppListResult) invokeL.objValue;
            }
        }
        // Each parcel read yields a new result instance.
        return new GetSeAppListResult(parcel);
    }

    @Override
    public final GetSeAppListResult[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (GetSeAppListResult[]) invokeI.objValue;
            }
        }
        // Zero is allowed and gives an empty array; a negative i throws.
        return new GetSeAppListResult[i];
    }
}
