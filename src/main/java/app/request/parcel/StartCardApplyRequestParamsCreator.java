/*
 * Supplies Parcelable.Creator behaviour for StartCardApplyRequestParams by rebuilding it from a
 * Parcel and making typed arrays of it. The constructor, createFromParcel and newArray each check
 * the static $ic interceptor first. A non-null result from that interceptor is returned in place
 * of the default work. Otherwise the creator relies on the params class's Parcel constructor, or
 * on direct array allocation, to produce its result.
 */
package app.request.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.request.StartCardApplyRequestParams;

public final class StartCardApplyRequestParamsCreator implements Parcelable.Creator {
    /**
     * A single static hook for all instances, checked again on every call rather than cached.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StartCardApplyRequestParamsCreator() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When this bit is clear, the constructor ends without running any init body.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final StartCardApplyRequestParams createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both this creator and the parcel are handed to the interceptor, which may return the
            // finished object itself.
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            if (result != null) {
                return (StartCardApplyRequestParams) result.objValue;
            }
        }
        return new StartCardApplyRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final StartCardApplyRequestParams[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (StartCardApplyRequestParams[]) result.objValue;
            }
        }
        // An array of length i with every slot null; a negative i throws
        // NegativeArraySizeException.
        return new StartCardApplyRequestParams[i];
    }
}
