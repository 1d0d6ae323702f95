/*
 * Manages one download progress dialog through a shared instance reached via getInstance.
 * showDialog creates and shows the dialog and wires its cancel button to the caller's callback,
 * updateProgress pushes values into it while it is showing, and dismissDialog closes it and clears
 * the reference. The dialog field is the only shared state, so progress updates only take effect
 * between showDialog and dismissDialog. Each method skips its own body when the static $ic hook
 * returns a non-null result.
 */
package app.commondialog;

import android.app.Activity;

import app.base.AiCheckBase;
import com.baidu.chengpian.onlinewenku.view.widget.DownloadProgressDialog;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 *一个控制文档下载进度弹框的弹出和消失的工具类DownloadProgressController
 *
 */
public class DownloadProgressController {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Null until showDialog succeeds and again after dismissDialog; a dialog closed some other way
     * stays referenced but counts as not showing, so showDialog replaces it.
     */
    public DownloadProgressDialog dialog;

    public DownloadProgressController() {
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
     * Returns the hook's object when the hook answers, otherwise the holder's instance, which is
     * null if the class-init hook took over the holder's initialisation.
     */
    public static DownloadProgressController getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (DownloadProgressController) result.objValue;
            }
        }
        return SingletonHolder.get();
    }

    public void showDialog(Activity activity, String text, final AiCheckBase callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, activity, text, callback) == null) {
            try {
                // One dialog at a time: a call while one is showing is ignored, and its text and
                // callback are dropped.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                // A null or finishing activity cannot host a new window, so nothing is created and
                // the old reference is kept.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                dialog = new DownloadProgressDialog(activity, text);
                // Must come after the assignment above because setButtonListener reads the dialog
                // field; a null callback leaves the button without a listener.
                setButtonListener(callback);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void setButtonListener(final AiCheckBase callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, callback) == null) {
            if (callback != null && dialog != null) {
                dialog.setButtonClickListener(new DownloadCancelListener(this, callback));
            }
        }
    }

    public void updateProgress(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048578, this, progress) == null) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.refreshProgress(progress);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Cleared even when the dialog was not showing, so a later showDialog builds a
                // fresh dialog with its own text and callback.
                dialog = null;
            } catch (Throwable e) {
                // do nothing
            }
        }
    }

    /**
     * The JVM initialises this holder on the first get() call, so the instance is created lazily
     * and only once without explicit locking.
     */
    public static class SingletonHolder {
        public static final DownloadProgressController INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            l1: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(830495703, "Lt8/e$b;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(830495703, "Lt8/e$b;");
                            INSTANCE = null;
                            break l1;
                        }
                    }
                }
                INSTANCE = new DownloadProgressController();
            }
        }

        public static DownloadProgressController get() {
            return INSTANCE;
        }
    }

}
