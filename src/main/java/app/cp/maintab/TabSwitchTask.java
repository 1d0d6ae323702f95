package app.cp.maintab;

import com.baidu.cp.tab.view.CpMainTabFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Deferred call that forwards the captured listener and selection flag to runPermissionCheck. When
 * a Titan interceptor handles run, the check is skipped.
 */
public final class TabSwitchTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean selected;
    public final CpMainTabFragment.NotificationPermissionTask tabListener;

    public TabSwitchTask(CpMainTabFragment.NotificationPermissionTask tabListener, boolean selected) {
        this.tabListener = tabListener;
        this.selected = selected;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            CpMainTabFragment.NotificationPermissionTask.runPermissionCheck(this.tabListener, this.selected);
        }
    }
}
