/*
 * Carries the result of a scanned-URL analysis back to the view of an ImageAnalyzePresenter. It
 * keeps the presenter and the bitmap it was built with. On success that same bitmap goes to the
 * view, and on error the view is told the analysis failed. The constructor and both methods first
 * offer the call to the static interceptor, and run their own body only when none is installed or
 * it returns null.
 */
package app.camera.menu;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.base.AiCheckBase;

public class AnalyzeCallback extends AiCheckBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ImageAnalyzePresenter presenter;
    public Bitmap bitmap;

    public AnalyzeCallback(ImageAnalyzePresenter presenter, Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{presenter, bitmap};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When the interceptor sets bit 0 of the flag, it runs the constructor body itself,
            // and the presenter and bitmap fields are left unassigned here.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.presenter = presenter;
        this.bitmap = bitmap;
    }

    @Override
    public void onError(int statusCode, Object errorResponse) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, errorResponse) == null) {
            // The view is read when the callback fires rather than when it was built, so a view
            // cleared through setView in the meantime drops the result silently.
            if (ImageAnalyzePresenter.getView(presenter) != null) {
                ImageAnalyzePresenter.getView(presenter).analyzeMessageFailed();
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, data) == null) {
            if (ImageAnalyzePresenter.getView(presenter) != null) {
                ImageAnalyzePresenter.getView(presenter).analyzeMessageSucceed(bitmap);
            }
        }
    }
}
