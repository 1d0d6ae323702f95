/*
 * Supplies OnlinePaymentVerifyResult instances and arrays to Android's Parcel machinery through
 * the Parcelable.Creator contract. The constructor and both factory methods check the shared
 * static interceptor first. A null interceptor, or a null InterceptResult from it, sends control
 * down the ordinary path.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.OnlinePaymentVerifyResult;

public final class OnlinePaymentVerifyResultCreator implements Parcelable.Creator {
    /**
     * Static, so one installed interceptor governs every instance of this creator; while it is
     * null, all three entry points run their plain code.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public OnlinePaymentVerifyResultCreator() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // Lets a Titan patch take over construction.
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        int flag = newInitContext.flag;
        if ((flag & 1) != 0) {
            int i = flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    @Override
    public final OnlinePaymentVerifyResult createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The parcel goes straight into the result's constructor with no null check here. An
        // interceptor's objValue is cast, so a value of another type fails with
        // ClassCastException.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, parcel)) == null) {
            return new OnlinePaymentVerifyResult(parcel);
        }
        return (OnlinePaymentVerifyResult) invokeL.objValue;
    }

    @Override
    public final OnlinePaymentVerifyResult[] newArray(int size) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(1048577, this, size)) == null) {
            return new OnlinePaymentVerifyResult[size];
        }
        return (OnlinePaymentVerifyResult[]) invokeI.objValue;
    }
}
