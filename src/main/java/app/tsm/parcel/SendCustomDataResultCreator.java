/*
 * Lets Android rebuild SendCustomDataResult values from a Parcel and create arrays of them through
 * the Parcelable.Creator interface. Calls go to a static Titan interceptor first. The class
 * constructs the result or array itself only when that interceptor is absent or returns null.
 */
package app.tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.result.SendCustomDataResult;

public final class SendCustomDataResultCreator implements Parcelable.Creator {
    /**
     * Holds the interceptor for all instances at once; null means every call here takes the plain
     * path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SendCustomDataResultCreator() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // Lets a Titan patch take over construction.
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        int flag = newInitContext.flag;
        // The lowest flag bit, set by invokeUnInit, gates the second step. When it is clear, the
        // constructor ends after the uninit call.
        if ((flag & 1) != 0) {
            int i = flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    @Override
    public final SendCustomDataResult createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An interceptor result is cast to SendCustomDataResult, so an objValue of another type
        // throws ClassCastException.
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, parcel)) == null) {
            return new SendCustomDataResult(parcel);
        }
        return (SendCustomDataResult) invokeL.objValue;
    }

    @Override
    public final SendCustomDataResult[] newArray(int size) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(1048577, this, size)) == null) {
            return new SendCustomDataResult[size];
        }
        return (SendCustomDataResult[]) invokeI.objValue;
    }
}
