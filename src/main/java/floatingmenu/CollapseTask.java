/*
 * Runnable that collapses its popup; the popup keeps one instance so pending posts can be removed
 * by reference.
 */
package floatingmenu;

/**
 * @description 悬浮球收起任务
 */
public class CollapseTask implements Runnable {

    public final FloatingMenuPopup popup;

    public CollapseTask(FloatingMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.collapse();
    }
}
