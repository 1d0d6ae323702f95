/*
 * Callback for a float window that captures, at construction, the owning AchScreenHelper, a
 * Notification and the values that describe it: a code, title, content, extra string, flags, a
 * time range start and end, and a dismiss time. Each callback (show, dismiss, result, update,
 * change) first offers itself to the Titan interceptor. If no interceptor is installed, or it
 * returns null, the callback runs its body in the protection runtime with this instance and any
 * int argument. The captured fields are therefore what those bodies work from.
 */
package com.baidu.android.pushservice.achievement.screen;

import android.app.Notification;

import com.baidu.android.pushservice.ach.floatwindow.FloatWindowCallback;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AchScreenHelper$1 implements FloatWindowCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AchScreenHelper this$0;
    public Notification notification;
    public int code;
    public String val$title;
    public String content;
    public String val$extra;
    public int val$flags;
    public int val$timeRangeStart;
    public int val$timeRangeEnd;
    public long val$dismissTime;

    /**
     * The ten arguments are boxed into the array in declaration order. An interceptor that sets
     * flag bit 1 runs the body through invokeInitBody and returns early, so none of the fields
     * below are assigned and anything reading them depends on the interceptor.
     */
    public AchScreenHelper$1(AchScreenHelper achScreenHelper, Notification notification, int i, String str, String str2, String str3, int i2, int i3, int i4, long j) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[10];
            newInitContext.initArgs = objArr;
            objArr[0] = achScreenHelper;
            objArr[1] = notification;
            objArr[2] = i;
            objArr[3] = str;
            objArr[4] = str2;
            objArr[5] = str3;
            objArr[6] = i2;
            objArr[7] = i3;
            objArr[8] = i4;
            objArr[9] = j;
            interceptable.invokeUnInit(65536, newInitContext);
            int i5 = newInitContext.flag;
            if ((i5 & 1) != 0) {
                int i6 = i5 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Default path: every argument is copied into its field so the callbacks can reach it
        // after the constructor returns.
        this.this$0 = achScreenHelper;
        this.notification = notification;
        this.code = i;
        this.val$title = str;
        this.content = str2;
        this.val$extra = str3;
        this.val$flags = i2;
        this.val$timeRangeStart = i3;
        this.val$timeRangeEnd = i4;
        this.val$dismissTime = j;
    }

    @Override
    public void onResult(int i) {
        Interceptable interceptable = $ic;
        // A void callback only checks whether the interceptor answered. Any non-null result
        // suppresses the default body, whatever it contains.
        if (interceptable == null || interceptable.invokeI(1048577, this, i) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16004, this, i);
        }
    }

    @Override
    public void onDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Callbacks without an argument pass null in the argument slot; onResult, onUpdate and
            // onChange pass their int instead.
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16003, this, null);
        }
    }

    @Override
    public void onUpdate(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048580, this, i) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16029, this, i);
        }
    }

    @Override
    public void onShow() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16001, this, null);
        }
    }

    @Override
    public void onChange(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048579, this, i) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16030, this, i);
        }
    }
}
