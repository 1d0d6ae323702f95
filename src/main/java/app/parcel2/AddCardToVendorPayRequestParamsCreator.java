/*
 * Creates AddCardToVendorPayRequestParams instances from Parcel data and typed arrays of them,
 * implementing Parcelable.Creator. Every member reads the static $ic into a local, so the null
 * check and the interceptor call use one reference even if the field changes meanwhile.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams;

public final class AddCardToVendorPayRequestParamsCreator implements Parcelable.Creator<AddCardToVendorPayRequestParams> {
    // Titan runtime interceptor; null unless a patch is installed.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AddCardToVendorPayRequestParamsCreator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, as in flag 3, construction is handed to invokeInitBody and the
            // constructor returns. Flag 2 has bit 1 clear, so the constructor simply finishes.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // Assigned before invokeInitBody so that call can reach this instance through the
                // context.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public final AddCardToVendorPayRequestParams createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            if (result != null) {
                return (AddCardToVendorPayRequestParams) result.objValue;
            }
        }
        return new AddCardToVendorPayRequestParams(parcel);
    }

    /**
     * A non-null interceptor result wins; otherwise newArray(3) gives a length-3 array of nulls.
     */
    @Override
    public final AddCardToVendorPayRequestParams[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (AddCardToVendorPayRequestParams[]) result.objValue;
            }
        }
        return new AddCardToVendorPayRequestParams[i];
    }
}
