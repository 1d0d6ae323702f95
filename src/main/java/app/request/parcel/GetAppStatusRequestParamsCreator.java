/*
 * Serves as the Parcelable.Creator for GetAppStatusRequestParams, rebuilding objects from a Parcel
 * and making typed arrays of them. The constructor and both methods first consult the static $ic
 * interceptor, and a non-null result from it replaces the method's own work. With no interceptor,
 * the params class's Parcel constructor does all the reading.
 */
package app.request.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.request.GetAppStatusRequestParams;

public final class GetAppStatusRequestParamsCreator implements Parcelable.Creator {
    /**
     * Shared by every instance of this creator; while it is null, no call is intercepted and each
     * method runs its own body.
     */
    public static Interceptable $ic;
    /**
     * Being transient, this holder is left out of Java serialization.
     */
    public transient FieldHolder $fh;

    public GetAppStatusRequestParamsCreator() {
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
    public final GetAppStatusRequestParams createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            // On a null result, control falls through to the default construction below. A
            // non-null objValue must be a GetAppStatusRequestParams, or the cast throws
            // ClassCastException.
            if (result != null) {
                return (GetAppStatusRequestParams) result.objValue;
            }
        }
        return new GetAppStatusRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final GetAppStatusRequestParams[] newArray(int newSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, newSize);
            if (result != null) {
                return (GetAppStatusRequestParams[]) result.objValue;
            }
        }
        // Elements start as null, and a negative newSize throws NegativeArraySizeException.
        return new GetAppStatusRequestParams[newSize];
    }
}
