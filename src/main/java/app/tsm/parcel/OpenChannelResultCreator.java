/*
 * Creates OpenChannelResult objects from a Parcel and allocates arrays of them, as a
 * Parcelable.Creator requires. When the static interceptor is set, it gets the first chance at
 * each call and its object is returned as is. Otherwise the class builds the value itself.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.OpenChannelResult;

public final class OpenChannelResultCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public OpenChannelResultCreator() {
        Interceptable interceptable = $ic;
        // With no interceptor installed, construction ends here and the instance is ready at once.
        if (interceptable == null) {
            return;
        }
        // Lets a Titan patch take over construction.
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        int flag = newInitContext.flag;
        // invokeUnInit must run before this check, because it is what writes the flag read here.
        if ((flag & 1) != 0) {
            int i = flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    @Override
    public final OpenChannelResult createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, parcel)) == null) {
            return new OpenChannelResult(parcel);
        }
        return (OpenChannelResult) invokeL.objValue;
    }

    @Override
    public final OpenChannelResult[] newArray(int size) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(1048577, this, size)) == null) {
            // Without interception, size is used directly: newArray(2) returns an array holding
            // two nulls, and a negative size throws NegativeArraySizeException.
            return new OpenChannelResult[size];
        }
        return (OpenChannelResult[]) invokeI.objValue;
    }
}
