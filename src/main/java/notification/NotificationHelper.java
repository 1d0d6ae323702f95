package notification;

import com.baidu.wkcircle.tab.view.aigc.WkCircleAigcFloatView;

/**
 * Hides the AI creation float view's bubble a while after it appeared, showing the red point
 * instead when asked.
 */
public class NotificationHelper implements Runnable {
    private final WkCircleAigcFloatView view;
    private final boolean showReadPoint;

    public NotificationHelper(WkCircleAigcFloatView view, boolean showReadPoint) {
        this.view = view;
        this.showReadPoint = showReadPoint;
    }

    @Override
    public void run() {
        WkCircleAigcFloatView.dismissBubble(view, showReadPoint);
    }
}
