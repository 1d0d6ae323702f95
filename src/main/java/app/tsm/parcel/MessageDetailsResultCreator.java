/*
 * Acts as the Parcelable.Creator for MessageDetailsResult: it turns a Parcel into one result and
 * allocates typed arrays of them. Every method first hands the call to the static Titan
 * interceptor. It falls back to plain construction when no interceptor is installed or the
 * interceptor yields no result.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.MessageDetailsResult;

public final class MessageDetailsResultCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MessageDetailsResultCreator() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // Lets a Titan patch take over construction.
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        int flag = newInitContext.flag;
        // The uninit call fills in this flag. The init body runs only when the flag's lowest bit
        // is set, and thisArg is assigned first so that body gets this object.
        if ((flag & 1) != 0) {
            int i = flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    @Override
    public final MessageDetailsResult createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, parcel)) == null) {
            return new MessageDetailsResult(parcel);
        }
        return (MessageDetailsResult) invokeL.objValue;
    }

    @Override
    public final MessageDetailsResult[] newArray(int size) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // On the plain path, newArray(3) gives three null slots, 0 gives an empty array, and a
        // negative size throws NegativeArraySizeException.
        if (interceptable == null || (invokeI = interceptable.invokeI(1048577, this, size)) == null) {
            return new MessageDetailsResult[size];
        }
        return (MessageDetailsResult[]) invokeI.objValue;
    }
}
