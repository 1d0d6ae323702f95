/*
 * Wraps a caller's click listener so that each item or view click is passed on and then collapses
 * the popup, which animates the menu closed and dismisses the window afterward.
 */
package floatingmenu;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.aigc.widget.floatingmenu.OnFloatingMenuItemClickListener;
import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuItemView;

/**
 * @description 悬浮球二级菜单，item点击监听代理器
 */
public class ItemClickForwarder implements OnFloatingMenuItemClickListener {

    public final FloatingMenuPopup popup;

    public final OnFloatingMenuItemClickListener listener;

    public ItemClickForwarder(FloatingMenuPopup popup, OnFloatingMenuItemClickListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onItemClick(@NonNull WKFloatingMenuItemView view) {
        // The caller's listener runs first, while the menu is still showing, and the collapse
        // follows.
        this.listener.onItemClick(view);
        popup.collapse();
    }

    @Override
    public void onViewClick(@NonNull View view) {
        this.listener.onViewClick(view);
        popup.collapse();
    }
}
