/*
 * Receives the presenter's document-exists answer for the inner existence-check handler. It passes
 * the flag and title to that handler type's static method, so the answer reaches the instance that
 * asked.
 */
package app.docedit;

import com.baidu.datalib.docedit.WKDocEditActivity.ExistCheckHandler.ExistCheckInnerHandler;
import com.baidu.datalib.docedit.presenter.DocEditPresenter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DocExistInnerListener implements DocEditPresenter.DocExistListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ExistCheckInnerHandler outer;

    public DocExistInnerListener(ExistCheckInnerHandler outer) {
        this.outer = outer;
    }

    @Override
    public final void onDocExist(boolean isExist, String title) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZL(1048576, this, isExist, title) == null) {
            // Both values pass through untouched; a null title is left for the handler to deal
            // with.
            ExistCheckInnerHandler.handleDocExist(outer, isExist, title);
        }
    }
}
