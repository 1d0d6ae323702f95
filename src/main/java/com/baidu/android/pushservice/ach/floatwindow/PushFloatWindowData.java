/*
 * Carries the data a push float window shows (text, bitmaps, display switches and builder
 * settings) in public fields, and moves it between processes as a Parcelable. The static
 * initializer sets up the Titan hook and CREATOR. The Parcel constructor reads the fields in a
 * fixed order. writeToParcel, describeContents and toString go through the hook first and then a
 * delegated call.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PushFloatWindowData implements Parcelable {
    /**
     * Fields are public and set directly; the Parcel constructor fills all of them except
     * isLockscreenType, which an instance built from a parcel has as false.
     */
    public String title;
    public String description;
    public Bitmap rightIcon;
    public Bitmap bigImg;
    public int showSwitch;
    public boolean isLockscreenType;
    public String showParam;

    public int builderId;
    public String builderRes;
    public int ringVibrateStatus;
    public Bitmap smallIcon;

    /**
     * Required by the Parcelable contract for unparcelling; it is null when the class-init hook
     * asks to skip the default static setup.
     */
    public static final Parcelable.Creator<PushFloatWindowData> CREATOR;
    // Titan hotfix hook: when set, it may take over the calls below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A null class-init hook means the default path below runs and CREATOR gets a new
        // PushFloatWindowData$1.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1594191949,
                        "Lcom/baidu/android/pushservice/ach/floatwindow/PushFloatWindowData;");
                if (result != null) {
                    // A returned interceptor becomes this class's $ic, so every later constructor
                    // and method call consults it.
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 1 of the flags means the hook did the static setup. The post-init
                    // callback runs, CREATOR is assigned null so the final field is still assigned
                    // exactly once, and the labelled break skips the default creator.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1594191949,
                                "Lcom/baidu/android/pushservice/ach/floatwindow/PushFloatWindowData;");
                        CREATOR = null;
                        break clinit;
                    }
                }
            }
            CREATOR = new PushFloatWindowData$1();
        }
    }

    public PushFloatWindowData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Unless the hook takes over, this constructor leaves every field at its Java default.
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public PushFloatWindowData(Parcel in) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = in;
            interceptable.invokeUnInit(65538, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65538, context);
                return;
            }
        }
        // A Parcel stores no field names, so values are read strictly by position. Whatever writes
        // the parcel must use this exact order and these types, or every later field is misread.
        title = in.readString();
        description = in.readString();
        // Bitmap's class loader is passed so readParcelable can resolve the stored Bitmap class; a
        // value written as null reads back as null.
        rightIcon = in.readParcelable(Bitmap.class.getClassLoader());
        bigImg = in.readParcelable(Bitmap.class.getClassLoader());
        showSwitch = in.readInt();
        showParam = in.readString();
        builderId = in.readInt();
        builderRes = in.readString();
        ringVibrateStatus = in.readInt();
        smallIcon = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Returns the delegated int unless the hook answers first.
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16108, this, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Interceptable interceptable = $ic;
        // Serialising goes to the hook and then to the delegated call with dest and flags; the
        // written order must match the reads in the Parcel constructor above.
        if (interceptable == null || interceptable.invokeLI(1048578, this, dest, flags) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16102, this, dest, flags);
            return;
        }
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return (String) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16107, this, null);
    }
}
