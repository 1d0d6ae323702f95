/*
 * Rebuilds NinePatchInfo objects from a Parcel and creates typed arrays of them for the Parcelable
 * machinery. Each method gives the static $ic hook the first chance to answer, and runs its own
 * body only when no hook is set or the hook returns null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.data.NinePatchInfo;

public final class NinePatchInfoCreator implements Parcelable.Creator {
    // Titan patch interceptor; null when no patch is installed
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NinePatchInfoCreator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the hook has taken over construction, so invokeInitBody runs
            // the hook's version and the constructor returns immediately.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final NinePatchInfo createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            if (result != null) {
                return (NinePatchInfo) result.objValue;
            }
        }
        // The NinePatchInfo constructor that takes a Parcel does all the reading, so the read
        // order is defined there.
        return new NinePatchInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final NinePatchInfo[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (NinePatchInfo[]) result.objValue;
            }
        }
        // Array slots are null until filled; a negative size throws NegativeArraySizeException.
        return new NinePatchInfo[i];
    }
}
