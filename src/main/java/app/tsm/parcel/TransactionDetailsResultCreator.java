/*
 * Serves as the Parcelable.Creator for TransactionDetailsResult, unpacking one from a Parcel or
 * allocating a typed array. The constructor and both methods ask the static interceptor first. A
 * null interceptor, or a null answer from it, leads to the default construction.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.TransactionDetailsResult;

public final class TransactionDetailsResultCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public TransactionDetailsResultCreator() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // Lets a Titan patch take over construction.
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        int flag = newInitContext.flag;
        // The flag is only meaningful after invokeUnInit has filled it. With its lowest bit set,
        // thisArg is bound to this object before the init body is invoked.
        if ((flag & 1) != 0) {
            int i = flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    @Override
    public final TransactionDetailsResult createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The parcel is passed on unchecked to the result's constructor.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, parcel)) == null) {
            return new TransactionDetailsResult(parcel);
        }
        return (TransactionDetailsResult) invokeL.objValue;
    }

    @Override
    public final TransactionDetailsResult[] newArray(int size) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // On the default path, newArray(4) returns four null entries and newArray(0) returns an
        // empty array.
        if (interceptable == null || (invokeI = interceptable.invokeI(1048577, this, size)) == null) {
            return new TransactionDetailsResult[size];
        }
        return (TransactionDetailsResult[]) invokeI.objValue;
    }
}
