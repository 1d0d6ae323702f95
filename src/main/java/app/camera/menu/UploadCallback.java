/*
 * Reports the outcome of an upload started by CameraMenuPresenter.uploadImage to that presenter's
 * view through onUploadResult. On success the data is passed as a String; on error, null is passed
 * after the base class has handled it. Both methods and the constructor defer to the static
 * interceptor and run their own body only when it returns null or none is set.
 */
package app.camera.menu;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class UploadCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CameraMenuPresenter presenter;

    public UploadCallback(CameraMenuPresenter presenter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{presenter};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.presenter = presenter;
    }

    @Override
    public void onError(int statusCode, Object errorResponse) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, errorResponse) == null) {
            // Null tells the view the upload failed; the base handler runs before it.
            super.onError(statusCode, errorResponse);
            if (CameraMenuPresenter.getView(presenter) != null) {
                CameraMenuPresenter.getView(presenter).onUploadResult(null);
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, data) == null) {
            if (CameraMenuPresenter.getView(presenter) != null) {
                // data must be a String or null; any other type makes the cast throw before the
                // view is reached.
                CameraMenuPresenter.getView(presenter).onUploadResult((String) data);
            }
        }
    }
}
