/*
 * Rebuilds VendorPayStatusResult objects from Parcels and creates arrays of them for Android's
 * Parcelable.Creator contract. A shared static interceptor is consulted first everywhere. The
 * class does its own construction only when the interceptor is missing or hands back null.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.VendorPayStatusResult;

public final class VendorPayStatusResultCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public VendorPayStatusResultCreator() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // Lets a Titan patch take over construction.
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        int flag = newInitContext.flag;
        // invokeUnInit must come first because it writes the flag; the flag's lowest bit then
        // decides whether invokeInitBody runs against this object.
        if ((flag & 1) != 0) {
            int i = flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    @Override
    public final VendorPayStatusResult createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // By default the VendorPayStatusResult constructor reads the parcel, which is not
        // null-checked here. An intercepted objValue is cast and throws ClassCastException if it
        // is of another type.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, parcel)) == null) {
            return new VendorPayStatusResult(parcel);
        }
        return (VendorPayStatusResult) invokeL.objValue;
    }

    @Override
    public final VendorPayStatusResult[] newArray(int size) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(1048577, this, size)) == null) {
            return new VendorPayStatusResult[size];
        }
        return (VendorPayStatusResult[]) invokeI.objValue;
    }
}
