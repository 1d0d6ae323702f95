/*
 * Shows short toasts with a custom layout placed near the bottom of the screen. showToast posts a
 * ToastShowRunnable to the main thread, and that runnable later calls the static makeToast to
 * build the Toast from the nc_layout_toast layout. getInstance lazily creates one shared instance,
 * while makeToast needs no instance at all.
 */
package imageutil;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.thread.ThreadHelper;

public class ToastHelper {

    // Titan hotfix hook; when it handles a call, the original body is skipped
    public static Interceptable $ic;
    public static ToastHelper instance;
    public transient FieldHolder $fh;

    public static ToastHelper getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (ToastHelper) result.objValue;
            }
        }
        // The first call creates the instance; later calls return the same one.
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public ToastHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Returns at once: the message is captured in a ToastShowRunnable, and the toast is built and
     * shown only when the main thread runs it.
     */
    public void showToast(String mesage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, mesage) == null) {
            ThreadHelper.postToMainThread(new ToastShowRunnable(this, mesage));
        }
    }

    /**
     * Inflates the layout without a parent, writes the message into its tvToastContent view, and
     * sets BOTTOM gravity with a y offset of 160 dp converted to pixels by DeviceUtils2.dpToPx,
     * and LENGTH_SHORT duration. The Toast is returned unshown, so the caller must call show.
     */
    public static Toast makeToast(Context context, String mesage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, null, context, mesage);
            if (result != null) {
                return (Toast) result.objValue;
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.nc_layout_toast, null);
        // The view is cast to WKTextView but kept as a TextView, since only setText is used on it.
        TextView textView = (WKTextView) view.findViewById(R.id.tvToastContent);
        Toast toast = new Toast(context);
        textView.setText(mesage);
        toast.setGravity(Gravity.BOTTOM, 0, DeviceUtils2.dpToPx(context, 160.0F));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        return toast;
    }
}
