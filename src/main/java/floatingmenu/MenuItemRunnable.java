/*
 * Wraps one call in a Runnable so it can be run later: the content view reports the neighbours of
 * a given item view.
 */
package floatingmenu;

import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuContentView;
import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuItemView;

public final class MenuItemRunnable implements Runnable {
    public final WKFloatingMenuItemView itemView;

    public final WKFloatingMenuContentView contentView;

    /**
     * Both views are kept in final fields so that run() acts on exactly these two.
     */
    public MenuItemRunnable(WKFloatingMenuContentView contentView, WKFloatingMenuItemView itemView) {
        this.contentView = contentView;
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        contentView.reportNeighborItems(itemView);
    }
}
