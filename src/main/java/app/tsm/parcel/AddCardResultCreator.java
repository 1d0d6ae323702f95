/*
 * Implements Parcelable.Creator for AddCardResult: createFromParcel turns a Parcel back into one
 * result, and newArray makes an empty array of the given length. Before either runs, the static
 * hook $ic is consulted, and whenever it hands back an InterceptResult, its objValue becomes the
 * return value.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.AddCardResult;

public final class AddCardResultCreator implements Parcelable.Creator {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * With no interceptor the constructor does nothing beyond field defaults; with bit 1 of the
     * returned flag set, the interceptor runs the init body on this instance instead.
     */
    public AddCardResultCreator() {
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
    public final AddCardResult createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, parcel);
            if (invokeL != null) {
                return (AddCardResult) invokeL.objValue;
            }
        }
        // Field order in the parcel is fixed by AddCardResult's own Parcel constructor.
        return new AddCardResult(parcel);
    }

    @Override
    public final AddCardResult[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (AddCardResult[]) invokeI.objValue;
            }
        }
        return new AddCardResult[i];
    }
}
