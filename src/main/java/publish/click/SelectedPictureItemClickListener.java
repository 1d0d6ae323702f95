/*
 * Click listener for a selected picture that keeps its holder and picture listener. Each click
 * goes to the holder's picture-click dispatch, not its delete-click dispatch, with that listener
 * and the clicked view.
 */
package publish.click;

import android.view.View;

import com.baidu.cpcommunity.publish.holder.SelectedPictureViewHolder;
import com.baidu.cpcommunity.publish.listener.SelectedPictureClickListener;

public final class SelectedPictureItemClickListener implements View.OnClickListener {
    
    public final SelectedPictureViewHolder holder;
    public final SelectedPictureClickListener listener;
    
    public SelectedPictureItemClickListener(SelectedPictureViewHolder holder, SelectedPictureClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View view) {
        holder.dispatchPictureClick(listener, view);
    }
}
