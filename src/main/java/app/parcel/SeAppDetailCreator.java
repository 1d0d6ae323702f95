/*
 * Creates SeAppDetail instances from a Parcel and allocates SeAppDetail arrays, implementing
 * Parcelable.Creator. A non-null $ic hook is asked first in each method, and its result, when
 * present, is returned instead of running the local code.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.data.SeAppDetail;

public final class SeAppDetailCreator implements Parcelable.Creator {
    // Titan patch interceptor; null when no patch is installed
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SeAppDetailCreator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the hook sets bit 1 of context.flag it runs the constructor body itself via
            // invokeInitBody, and this constructor then returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final SeAppDetail createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            if (result != null) {
                return (SeAppDetail) result.objValue;
            }
        }
        // All field reading happens in SeAppDetail's Parcel constructor; this creator only
        // forwards the Parcel.
        return new SeAppDetail(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final SeAppDetail[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (SeAppDetail[]) result.objValue;
            }
        }
        // The new array holds nulls; a negative size throws NegativeArraySizeException.
        return new SeAppDetail[i];
    }
}
