/*
 * Holds a list of converted rows so that HistoryPresenter.loadLocalHistory can queue it through
 * TaskExecutor2.postToMain. run passes the list to notifyFetched unless the static $ic interceptor
 * is set and returns a non-null result.
 */
package app.folder2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class FetchedListRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final List items;
    public final HistoryPresenter presenter;

    public FetchedListRunnable(HistoryPresenter presenter2, List list) {
        this.presenter = presenter2;
        this.items = list;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            this.presenter.notifyFetched(this.items);
        }
    }
}
