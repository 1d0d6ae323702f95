/*
 * Implements Parcelable.Creator for SendApduResult, reading one result from a Parcel or making an
 * empty typed array. Each path consults the static interceptor first and uses its objValue when it
 * returns a non-null InterceptResult. Otherwise the result's own Parcel constructor or a plain
 * array allocation supplies the value.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.SendApduResult;

public final class SendApduResultCreator implements Parcelable.Creator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SendApduResultCreator() {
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
            // Set before invokeInitBody so that the init body acts on this newly created object.
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    @Override
    public final SendApduResult createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // This is the fallback when interception is absent or declined: the SendApduResult
        // constructor reads the parcel.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, parcel)) == null) {
            return new SendApduResult(parcel);
        }
        return (SendApduResult) invokeL.objValue;
    }

    @Override
    public final SendApduResult[] newArray(int size) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // A negative size throws NegativeArraySizeException, and zero yields an empty array.
        if (interceptable == null || (invokeI = interceptable.invokeI(1048577, this, size)) == null) {
            return new SendApduResult[size];
        }
        return (SendApduResult[]) invokeI.objValue;
    }
}
