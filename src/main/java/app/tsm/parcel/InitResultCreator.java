/*
 * Parcelable.Creator for InitResult: it rebuilds a single InitResult from a Parcel and makes
 * arrays sized by the caller. The static interceptor $ic is tried first in each method. When it
 * answers with a non-null result that value is returned; otherwise InitResult is built directly.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.InitResult;

public final class InitResultCreator implements Parcelable.Creator {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public InitResultCreator() {
        Interceptable interceptable = $ic;
        // Without an interceptor, construction does nothing beyond field defaults.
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
    public final InitResult createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The cast below expects the interceptor to produce an InitResult; any other type
            // throws ClassCastException.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, parcel);
            if (invokeL != null) {
                return (InitResult) invokeL.objValue;
            }
        }
        return new InitResult(parcel);
    }

    @Override
    public final InitResult[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (InitResult[]) invokeI.objValue;
            }
        }
        // For i = 5 the array has five null elements for the caller to fill.
        return new InitResult[i];
    }
}
