/*
 * Gives the Parcelable machinery a way to read UniteResult objects from a Parcel and to make
 * arrays of them. Before doing the default work, each entry point offers the call to the static
 * interceptor. Whenever the interceptor answers with a non-null result, its cast objValue is
 * returned.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.UniteResult;

public final class UniteResultCreator implements Parcelable.Creator {
    /**
     * One interceptor serves the whole class; null keeps every call on the default path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public UniteResultCreator() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // Lets a Titan patch take over construction.
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        int flag = newInitContext.flag;
        // Runs the init body only when invokeUnInit set the flag's lowest bit.
        if ((flag & 1) != 0) {
            int i = flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    @Override
    public final UniteResult createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, parcel)) == null) {
            return new UniteResult(parcel);
        }
        return (UniteResult) invokeL.objValue;
    }

    @Override
    public final UniteResult[] newArray(int size) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // A negative size fails with NegativeArraySizeException on the default path, and
        // newArray(1) gives one null slot.
        if (interceptable == null || (invokeI = interceptable.invokeI(1048577, this, size)) == null) {
            return new UniteResult[size];
        }
        return (UniteResult[]) invokeI.objValue;
    }
}
