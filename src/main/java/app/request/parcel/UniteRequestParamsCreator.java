/*
 * Parcelable.Creator for UniteRequestParams that restores instances from a Parcel and allocates
 * typed arrays of them. Each entry point checks the static $ic interceptor first and uses its
 * result when one comes back non-null. Otherwise createFromParcel defers all reading to the params
 * class's Parcel constructor, and newArray allocates a plain array.
 */
package app.request.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.request.UniteRequestParams;

public final class UniteRequestParamsCreator implements Parcelable.Creator {
    /**
     * Shared across instances; while it is null, every method below runs only its own default
     * body.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;

    public UniteRequestParamsCreator() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final UniteRequestParams createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            // A null result means the interceptor produced nothing, so control reaches the default
            // construction; a non-null objValue must be a UniteRequestParams or the cast throws.
            if (result != null) {
                return (UniteRequestParams) result.objValue;
            }
        }
        return new UniteRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final UniteRequestParams[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (UniteRequestParams[]) result.objValue;
            }
        }
        // Zero gives an empty array, and a negative i throws NegativeArraySizeException.
        return new UniteRequestParams[i];
    }
}
