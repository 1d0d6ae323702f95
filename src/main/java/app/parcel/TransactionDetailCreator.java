/*
 * Turns a Parcel back into a TransactionDetail and provides TransactionDetail arrays for the
 * Parcelable framework. Before doing its own work, every method calls the static $ic hook when one
 * is set, and returns the hook's result whenever it is non-null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.unionpay.tsmservice.mi.data.TransactionDetail;

public final class TransactionDetailCreator implements Parcelable.Creator {
    // Titan patch interceptor; null when no patch is installed
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public TransactionDetailCreator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A set bit 1 in the returned flag hands construction to the hook: invokeInitBody runs
            // in its place and the constructor returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final TransactionDetail createFromParcel(Parcel parcel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, parcel);
            if (result != null) {
                return (TransactionDetail) result.objValue;
            }
        }
        // TransactionDetail's Parcel constructor reads the fields, so the read order is kept in
        // that class.
        return new TransactionDetail(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final TransactionDetail[] newArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, i);
            if (result != null) {
                return (TransactionDetail[]) result.objValue;
            }
        }
        // Each element is null initially; a negative size throws NegativeArraySizeException.
        return new TransactionDetail[i];
    }
}
