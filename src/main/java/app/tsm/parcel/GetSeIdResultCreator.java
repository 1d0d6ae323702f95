/*
 * Creator used by Android's Parcelable support to turn a Parcel back into a GetSeIdResult and to
 * allocate GetSeIdResult arrays. Before doing either, each method asks the static hook $ic, and a
 * non-null reply is cast and returned in place of the default body.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.GetSeIdResult;

public final class GetSeIdResultCreator implements Parcelable.Creator {
    /**
     * Static and null by default, so interception applies to all instances at once or to none.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public GetSeIdResultCreator() {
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
    public final GetSeIdResult createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, parcel);
            if (invokeL != null) {
                return (GetSeIdResult) invokeL.objValue;
            }
        }
        // The result class's Parcel constructor decides what is read and in which order.
        return new GetSeIdResult(parcel);
    }

    @Override
    public final GetSeIdResult[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (GetSeIdResult[]) invokeI.objValue;
            }
        }
        // No elements are created, only null slots of length i.
        return new GetSeIdResult[i];
    }
}
