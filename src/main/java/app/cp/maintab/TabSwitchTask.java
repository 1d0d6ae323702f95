package app.cp.maintab;

import com.baidu.cp.tab.view.NotificationPermissionTask;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Deferred call that forwards the captured selection flag to the task's checkPermission. When
 * a Titan interceptor handles run, the check is skipped.
 */
public final class TabSwitchTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean selected;
    public final NotificationPermissionTask tabListener;

    public TabSwitchTask(NotificationPermissionTask tabListener, boolean selected) {
        this.tabListener = tabListener;
        this.selected = selected;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.tabListener.checkPermission(this.selected);
        }
    }
}
