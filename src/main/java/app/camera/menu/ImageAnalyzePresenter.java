/*
 * Passes scanned text to QrUrlHandler and routes the outcome to an AnalyzeListener through an
 * AnalyzeCallback that holds the original bitmap. The view can be swapped or cleared with setView
 * at any time, because the callback looks it up only when the result arrives. Apart from getView,
 * calls go to the static interceptor first, and this class's own body runs only when that returns
 * null or none is set.
 */
package app.camera.menu;

import android.app.Activity;
import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.scan.match.QrUrlHandler;
import scan.AnalyzeListener;

public class ImageAnalyzePresenter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AnalyzeListener view;

	public ImageAnalyzePresenter(AnalyzeListener view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{view};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // With bit 0 set, the interceptor runs the body instead, and the view is not assigned
            // here.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
		this.view = view;
	}

    public static AnalyzeListener getView(ImageAnalyzePresenter presenter) {
        return presenter.view;
    }

	public void analyzeMessage(Activity mContext, CharSequence message, Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048576, this, mContext, message, bitmap) == null) {
			// message must not be null; toString turns the scanned CharSequence into the URL
			// string passed on.
			String result = message.toString();
            // A new callback per call ties this bitmap to this request, so each analysis reports
            // its own image.
            QrUrlHandler.getInstance().handleScannedUrl(mContext, result, new AnalyzeCallback(this, bitmap));
        }
    }

	public void setView(AnalyzeListener view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, view) == null) {
			this.view = view;
		}
	}
}
