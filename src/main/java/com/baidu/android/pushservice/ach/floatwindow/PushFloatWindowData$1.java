/*
 * Acts as the Parcelable.Creator stored in PushFloatWindowData.CREATOR, rebuilding
 * PushFloatWindowData objects from a Parcel and making arrays of them. The typed helpers
 * fromParcel and newDataArray consult the Titan hook first and otherwise delegate. The two
 * framework callbacks, createFromParcel and newArray, go straight to their own delegated calls
 * without checking the hook. Because the interface is used as a raw type, those callbacks return
 * Object and Object[].
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PushFloatWindowData$1 implements Parcelable.Creator {
    // Titan hotfix hook: when set, it may take over the calls below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PushFloatWindowData$1() {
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

    /**
     * Typed entry point: a non-null hook result is cast to PushFloatWindowData; otherwise the
     * delegated call builds the object from the parcel.
     */
    public PushFloatWindowData fromParcel(Parcel in) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, in);
            if (result != null) {
                return (PushFloatWindowData) result.objValue;
            }
        }
        return (PushFloatWindowData) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16112, this, in);
    }

    /**
     * size is passed unchanged, and the result is cast to PushFloatWindowData[], so whichever side
     * answers must return that array type.
     */
    public PushFloatWindowData[] newDataArray(int size) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, size);
            if (result != null) {
                return (PushFloatWindowData[]) result.objValue;
            }
        }
        return (PushFloatWindowData[]) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16111, this, size);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Framework callback used when unparcelling; unlike fromParcel, it never checks the hook.
        return A15740ea32593d70ade99228e59f86e4ae6014993.l(-16106, this, in);
    }

    @Override
    public Object[] newArray(int size) {
        // Framework callback for arrays; the delegated result is cast to Object[], which a
        // PushFloatWindowData[] satisfies.
        return (Object[]) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16105, this, size);
    }
}
