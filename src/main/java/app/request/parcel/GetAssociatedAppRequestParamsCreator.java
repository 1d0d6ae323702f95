/*
 * Implements Parcelable.Creator for GetAssociatedAppRequestParams, so a Parcel can be turned back
 * into that type and arrays of it can be allocated. Each entry point checks the static $ic
 * interceptor first and returns whatever non-null result it yields. Only when there is no
 * interceptor, or it returns null, does the creator build the object through the Parcel
 * constructor or allocate the array itself.
 */
package app.request.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.request.GetAssociatedAppRequestParams;

public final class GetAssociatedAppRequestParamsCreator implements Parcelable.Creator {
    /**
     * Static and shared by all instances, so setting it changes the behaviour of every existing
     * creator at once.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public GetAssociatedAppRequestParamsCreator() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the lowest flag bit is clear, no init body is invoked and construction ends with
            // nothing more done.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final GetAssociatedAppRequestParams createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            if (result != null) {
                return (GetAssociatedAppRequestParams) result.objValue;
            }
        }
        // All field reading is left to the params class, so the object is built from the parcel as
        // that class defines it.
        return new GetAssociatedAppRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final GetAssociatedAppRequestParams[] newArray(int newSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, newSize);
            if (result != null) {
                return (GetAssociatedAppRequestParams[]) result.objValue;
            }
        }
        // For example, newSize 3 yields an array of three null slots to be filled by the caller.
        return new GetAssociatedAppRequestParams[newSize];
    }
}
