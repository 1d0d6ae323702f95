/*
 * Parcelable.Creator that restores GetPubKeyResult from a Parcel and allocates GetPubKeyResult
 * arrays. The constructor and both methods defer to the static $ic hook when it is set, and the
 * methods return the hook's value whenever it is non-null.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.GetPubKeyResult;

public final class GetPubKeyResultCreator implements Parcelable.Creator {
    /**
     * Null until assigned elsewhere; while it is null, no call is intercepted.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public GetPubKeyResultCreator() {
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
    public final GetPubKeyResult createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, parcel);
            if (invokeL != null) {
                return (GetPubKeyResult) invokeL.objValue;
            }
        }
        // Field order comes from GetPubKeyResult's Parcel constructor, which has to mirror how the
        // object was written.
        return new GetPubKeyResult(parcel);
    }

    @Override
    public final GetPubKeyResult[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (GetPubKeyResult[]) invokeI.objValue;
            }
        }
        // i is used directly as the length, so an i of 4 gives four null entries.
        return new GetPubKeyResult[i];
    }
}
