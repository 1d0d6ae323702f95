/*
 * Delivers the presenter's document-exists result, a flag plus a title, to the existence-check
 * handler that created this listener. It does so through a static method on that handler type.
 */
package app.docedit;

import com.baidu.datalib.docedit.WKDocEditActivity.ExistCheckHandler;
import com.baidu.datalib.docedit.presenter.DocEditPresenter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DocExistListener implements DocEditPresenter.DocExistListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ExistCheckHandler handler;

    public DocExistListener(ExistCheckHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onDocExist(boolean isExist, String title) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZL(1048576, this, isExist, title) == null) {
            // Skipped entirely when an interceptor returns a non-null result for this call.
            ExistCheckHandler.handleDocExist(handler, isExist, title);
        }
    }
}
