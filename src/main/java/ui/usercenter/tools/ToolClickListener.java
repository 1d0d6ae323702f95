/*
 * Click listener that captures a list view holder, a position and an IconList item at
 * construction, and on each click passes them, together with the clicked view, to the holder's
 * dispatchItemClick.
 */
package ui.usercenter.tools;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.usercenter.main.view.widget.toolsview.UserCenterToolsListAdapter;

public final class ToolClickListener implements View.OnClickListener {

    public final UserCenterToolsListAdapter.ListViewHolder holder;
    /**
     * Fixed when the listener is built, so it is not updated if items later move.
     */
    public final int position;
    public final IconList item;

    public ToolClickListener(UserCenterToolsListAdapter.ListViewHolder holder, int position, IconList item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }


    @Override
    public final void onClick(View view) {
        holder.dispatchItemClick(position, item, view);
    }
}
