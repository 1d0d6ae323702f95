/*
 * Floating window that inflates the double-icon notification layout and shows push data in it. The
 * constructor fills the context and rootView fields inherited from FloatWindowBase. The show
 * method goes through the Titan interceptor before the default handling in the
 * A15740ea32593d70ade99228e59f86e4ae6014993 helper.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;

import com.baidu.android.pushservice.R;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DoubleIconFloatWindow extends FloatWindowBase {

    public static final String TYPE_TAG = "g";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Lets the Titan runtime install an interceptor for this class
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1790735714,
                    "Lcom/baidu/android/pushservice/ach/floatwindow/g;");
            // A null result leaves $ic null, so every method of this class then runs its default
            // path.
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the returned flags requests the post-initialisation callback, which is
                // made with the same id and class descriptor.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1790735714, "Lcom/baidu/android/pushservice/ach/floatwindow/g;");
                }
            }
        }
    }

    public DoubleIconFloatWindow(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = context;
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            // If the interceptor ran the constructor body itself, the inflation below is skipped
            // and neither context nor rootView is set here.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        this.context = context;
        // Inflating with a null parent yields a detached view tree. The root element's layout
        // parameters are not applied until that view is attached to a parent.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.bd_push_notification_double_icon, null);
    }

    @Override
    public void show(PushFloatWindowData data) {
        Interceptable interceptable = $ic;
        // The default display runs only when there is no interceptor or when it returns null for
        // this call.
        if (interceptable == null || interceptable.invokeL(1048576, this, data) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16088, this, data);
        }
    }
}
