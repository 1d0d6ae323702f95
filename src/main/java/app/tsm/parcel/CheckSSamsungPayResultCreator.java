/*
 * Lets Android's Parcel machinery recreate CheckSSamsungPayResult instances and arrays of them.
 * Both creator methods share one pattern: they ask $ic first and return its objValue, cast to the
 * expected type, when it answers with a non-null result. Otherwise they fall back to direct
 * construction.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.CheckSSamsungPayResult;

public final class CheckSSamsungPayResultCreator implements Parcelable.Creator {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public CheckSSamsungPayResultCreator() {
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
    public final CheckSSamsungPayResult createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The cast in the next branch assumes the interceptor returned a
            // CheckSSamsungPayResult; any other type throws ClassCastException.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, parcel);
            if (invokeL != null) {
                return (CheckSSamsungPayResult) invokeL.objValue;
            }
        }
        // Reading the parcel is delegated to the result class, which must consume fields in the
        // order they were written.
        return new CheckSSamsungPayResult(parcel);
    }

    @Override
    public final CheckSSamsungPayResult[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (CheckSSamsungPayResult[]) invokeI.objValue;
            }
        }
        // Length i comes from the caller; for example, 3 gives three null slots to be filled.
        return new CheckSSamsungPayResult[i];
    }
}
