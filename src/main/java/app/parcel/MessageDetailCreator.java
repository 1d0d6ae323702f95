/*
 * Rebuilds MessageDetail objects from a Parcel and allocates arrays of them, as the
 * Parcelable.Creator contract requires. Every method first checks the static $ic hook; when a hook
 * is set and hands back a result, that result is returned in place of the method's own body.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.data.MessageDetail;

public final class MessageDetailCreator implements Parcelable.Creator {
    // Titan patch interceptor; null when no patch is installed
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MessageDetailCreator() {
        Interceptable interceptable = $ic;
        // When a hook is installed and it sets bit 1 of context.flag, the hook runs the
        // constructor body through invokeInitBody and the constructor returns at once.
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
    public final MessageDetail createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            if (result != null) {
                return (MessageDetail) result.objValue;
            }
        }
        // Reading is delegated to MessageDetail's Parcel constructor, so what is read and in what
        // order is decided there.
        return new MessageDetail(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final MessageDetail[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (MessageDetail[]) result.objValue;
            }
        }
        // Elements start out null; a negative size throws NegativeArraySizeException.
        return new MessageDetail[i];
    }
}
