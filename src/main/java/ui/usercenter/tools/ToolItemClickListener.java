/*
 * Adapter item-click listener that forwards every onItemClick call unchanged to the
 * UserCenterToolsView given at construction.
 */
package ui.usercenter.tools;

import android.view.View;

import com.baidu.chengpian.usercenter.main.view.widget.toolsview.UserCenterToolsListAdapter;
import com.baidu.chengpian.usercenter.main.view.widget.toolsview.UserCenterToolsView;

public final class ToolItemClickListener implements UserCenterToolsListAdapter.OnItemClickListener {

    public final UserCenterToolsView view;

    public ToolItemClickListener(UserCenterToolsView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        // The this qualifier picks the stored tools view, because the parameter of the same name
        // is the clicked view.
        this.view.onToolItemClick(view, position, item);
    }
}
