/*
 * Reconstructs SafetyKeyboardRequestParams from a Parcel and allocates typed arrays, serving as
 * that type's Parcelable.Creator. The shared static interceptor $ic gets the first say in each
 * method; when it is null or gives no result, the default body does the work.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;

public final class SafetyKeyboardRequestParamsCreator implements Parcelable.Creator<SafetyKeyboardRequestParams> {
    /**
     * Static and shared by all instances; while null, no method is redirected.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SafetyKeyboardRequestParamsCreator() {
        // Titan hot-patch hook may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only bit value 1 matters here: flag 3 gives 1, so the interceptor runs the init body
            // with this bound and the constructor exits early; flag 2 gives 0 and nothing more
            // runs.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final SafetyKeyboardRequestParams createFromParcel(Parcel parcel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult short-circuits the parcel read; its objValue must be a
        // SafetyKeyboardRequestParams or the cast throws ClassCastException.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, parcel)) != null) {
            return (SafetyKeyboardRequestParams) invokeL.objValue;
        }
        return new SafetyKeyboardRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final SafetyKeyboardRequestParams[] newArray(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (SafetyKeyboardRequestParams[]) invokeI.objValue;
        }
        // Array length is i with every slot null; zero gives an empty array and a negative i
        // throws NegativeArraySizeException.
        return new SafetyKeyboardRequestParams[i];
    }
}
