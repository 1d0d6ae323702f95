/*
 * Parcelable.Creator for InitRequestParams: turns a Parcel back into an object and allocates
 * arrays of that type. Every method gives the static interceptor $ic the first chance to handle
 * the call and runs its own body only when $ic is null or declines.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.request.InitRequestParams;

public final class InitRequestParamsCreator implements Parcelable.Creator<InitRequestParams> {
    /**
     * Static, so one interceptor is shared by all instances; null disables interception everywhere
     * in this class.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public InitRequestParamsCreator() {
        // Titan hot-patch hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // With flag 1, 1 & 1 is 1 and the whole constructor is handed to the interceptor with
            // this as thisArg; with flag 0 nothing else happens because the default body is empty.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final InitRequestParams createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Only a non-null result replaces the default; its objValue is cast, so a value of another
        // type throws ClassCastException.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, parcel)) != null) {
            return (InitRequestParams) invokeL.objValue;
        }
        return new InitRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final InitRequestParams[] newArray(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (InitRequestParams[]) invokeI.objValue;
        }
        // Array of length i with all slots null; a negative i throws NegativeArraySizeException.
        return new InitRequestParams[i];
    }
}
