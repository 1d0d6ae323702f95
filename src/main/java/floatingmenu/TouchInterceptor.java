/*
 * Handles touches for the popup window. A touch outside the window collapses the menu, or
 * dismisses the window when there is no menu view. Touches inside the window but outside the
 * content's hit area are forwarded to the host Activity, and a press there also collapses the
 * menu. Returning true consumes the event; false leaves it to the popup.
 */
package floatingmenu;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuContentView;

/**
 * @feature 触摸事件拦截器
 * @description 用于悬浮球二级菜单的触摸事件处理。
 */
public class TouchInterceptor implements View.OnTouchListener {

    public final FloatingMenuPopup popup;

    public TouchInterceptor(FloatingMenuPopup popup) {
        this.popup = popup;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_OUTSIDE is delivered because create makes the window outside-touchable.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (popup.getFloatingMenuView2() != null) {
                popup.collapse();
            } else {
                popup.dismiss();
            }
            return true;
        }

        float x = event.getX();
        float y = event.getY();

        // The cast requires the content to be a WKFloatingMenuContentView. Every action outside
        // the hit area is forwarded, so moves and ups still reach the Activity, but only
        // ACTION_DOWN is consumed.
        if (!((WKFloatingMenuContentView) popup.getContentView()).containsPoint(x, y)) {
            FloatingMenuPopup.dispatchTouchOf(popup, event);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                popup.collapse();
                return true;
            }
        }
        return false;
    }
}
