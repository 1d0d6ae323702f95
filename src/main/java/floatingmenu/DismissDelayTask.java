package floatingmenu;

/**
 * @description 悬浮球二级菜单收起动画结束后移除弹窗的任务
 */
public class DismissDelayTask implements Runnable {

    public final FloatingMenuPopup popup;

    public DismissDelayTask(FloatingMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        FloatingMenuPopup.dismissMenuOf(this.popup);
    }
}
