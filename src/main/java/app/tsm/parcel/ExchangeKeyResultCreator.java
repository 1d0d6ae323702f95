/*
 * Recreates ExchangeKeyResult from a Parcel and supplies arrays of that type for Android's
 * Parcelable support. A non-null static interceptor $ic gets the first chance at the constructor
 * and both methods, and an InterceptResult that isn't null supplies the value returned.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.ExchangeKeyResult;

public final class ExchangeKeyResultCreator implements Parcelable.Creator {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * When nothing intercepts, construction leaves only the default null $fh.
     */
    public ExchangeKeyResultCreator() {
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
    public final ExchangeKeyResult createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both this instance and the parcel are passed, letting a replacement body build the
            // result itself.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, parcel);
            if (invokeL != null) {
                return (ExchangeKeyResult) invokeL.objValue;
            }
        }
        return new ExchangeKeyResult(parcel);
    }

    @Override
    public final ExchangeKeyResult[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, i);
            if (invokeI != null) {
                return (ExchangeKeyResult[]) invokeI.objValue;
            }
        }
        // A length of 0 is valid and gives an empty array; a negative length throws
        // NegativeArraySizeException.
        return new ExchangeKeyResult[i];
    }
}
