/*
 * Recreates UpdateInfo objects from a Parcel and allocates UpdateInfo arrays for Parcelable use.
 * The static $ic hook is checked at the start of each method, and a non-null hook result is
 * returned in place of the local body.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.data.UpdateInfo;

public final class UpdateInfoCreator implements Parcelable.Creator {
    // Titan patch interceptor; null when no patch is installed
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public UpdateInfoCreator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set in context.flag, the hook performs construction through
            // invokeInitBody and the constructor exits early.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final UpdateInfo createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            if (result != null) {
                return (UpdateInfo) result.objValue;
            }
        }
        // UpdateInfo's own Parcel constructor does the reading, so this creator stays independent
        // of the field layout.
        return new UpdateInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final UpdateInfo[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (UpdateInfo[]) result.objValue;
            }
        }
        // Slots are null until filled; a negative size throws NegativeArraySizeException.
        return new UpdateInfo[i];
    }
}
