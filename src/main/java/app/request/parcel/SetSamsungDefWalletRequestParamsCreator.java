/*
 * Acts as the Parcelable.Creator for SetSamsungDefWalletRequestParams: it turns a Parcel back into
 * that object and allocates arrays of it. Before doing its own work, each entry point checks
 * whether the static $ic interceptor is set. If the interceptor returns a non-null result, that
 * result becomes the answer. Otherwise the default path runs, handing the parcel to the params
 * class's constructor or creating a plain array.
 */
package app.request.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;

public final class SetSamsungDefWalletRequestParamsCreator implements Parcelable.Creator {
    /**
     * Static, so one interceptor covers every instance; null means each method runs its own
     * default body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SetSamsungDefWalletRequestParamsCreator() {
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
    public final SetSamsungDefWalletRequestParams createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            // Falls through to the default construction when the interceptor returns null; a
            // non-null objValue is cast and must match the declared type.
            if (result != null) {
                return (SetSamsungDefWalletRequestParams) result.objValue;
            }
        }
        // Decoding of the parcel happens entirely inside the params class.
        return new SetSamsungDefWalletRequestParams(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final SetSamsungDefWalletRequestParams[] newArray(int newSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, newSize);
            if (result != null) {
                return (SetSamsungDefWalletRequestParams[]) result.objValue;
            }
        }
        // For example, newSize 2 yields two null slots; a negative newSize throws
        // NegativeArraySizeException.
        return new SetSamsungDefWalletRequestParams[newSize];
    }
}
