/*
 * Rebuilds AcquireSeAppListResult objects from an Android Parcel and allocates typed arrays of
 * them, as Parcelable.Creator requires. Each method first offers the call to the static
 * interceptor $ic. A non-null result from it is cast and returned; otherwise the plain body runs.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.AcquireSeAppListResult;

public final class AcquireSeAppListResultCreator implements Parcelable.Creator {
    /**
     * Static and initially null, so every instance takes the plain path until an interceptor is
     * installed.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public AcquireSeAppListResultCreator() {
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
    public final AcquireSeAppListResult createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means the call is not handled, and the result class's Parcel
            // constructor then reads the fields in its own order.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, parcel);
            if (invokeL != null) {
                return (AcquireSeAppListResult) invokeL.objValue;
            }
        }
        return new AcquireSeAppListResult(parcel);
    }

    @Override
    public final AcquireSeAppListResult[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (AcquireSeAppListResult[]) invokeI.objValue;
            }
        }
        // Slots start as null; a negative i makes Java throw NegativeArraySizeException.
        return new AcquireSeAppListResult[i];
    }
}
