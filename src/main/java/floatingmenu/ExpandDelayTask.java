package floatingmenu;

/**
 * @description 悬浮球二级菜单展示后以动画展开的任务
 */
public class ExpandDelayTask implements Runnable {

    public final FloatingMenuPopup popup;

    public ExpandDelayTask(FloatingMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        FloatingMenuPopup.expandMenuOf(this.popup);
    }
}
