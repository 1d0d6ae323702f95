/*
 * Stops the popup's pending auto-collapse when the menu starts or finishes rotating, by removing
 * its shared collapse task. Nothing is reposted at the end of a rotation, so the menu stays open
 * until another path collapses it.
 */
package floatingmenu;

import com.baidu.chengpian.aigc.widget.floatingmenu.OnFloatingMenuRotateListener;

import app.util5.TaskExecutor2;

/**
 * @description 菜单展开旋转监听器
 */
public class MenuRotateListener implements OnFloatingMenuRotateListener {

    public final FloatingMenuPopup popup;

    public MenuRotateListener(FloatingMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onRotateStart() {
        TaskExecutor2.removeCallbacks(FloatingMenuPopup.getCollapseTaskOf(popup));
        // At rotation start the same task is also passed to TaskExecutor2.cancel, in addition to
        // the removal above.
        TaskExecutor2.cancel(FloatingMenuPopup.getCollapseTaskOf(popup));
    }

    @Override
    public void onRotateEnd() {
        TaskExecutor2.removeCallbacks(FloatingMenuPopup.getCollapseTaskOf(popup));
    }
}
