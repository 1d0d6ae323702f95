/*
 * Holds a presenter and a deletion map so that HistoryPresenter.handleGuestBrowse can pass
 * handleVideoBrowse to a background executor. run forwards the map unchanged unless the static $ic
 * interceptor is set and returns a non-null result.
 */
package app.folder2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

public final class BrowseMapRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final HistoryPresenter presenter;
    public final Map params;

    public BrowseMapRunnable(HistoryPresenter presenter2, Map map) {
        this.presenter = presenter2;
        this.params = map;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            this.presenter.handleVideoBrowse(this.params);
        }
    }
}
