/*
 * Click listener for a selected tag that keeps its holder and tag listener. Each click is passed
 * to the holder's notifyRemoveClick with that listener and the clicked view, not to
 * notifyTagClick.
 */
package publish.click;

import android.view.View;

import com.baidu.cpcommunity.publish.holder.SelectedTagHolder;
import com.baidu.cpcommunity.publish.listener.TagClickListener;

public final class SelectedTagClickListener implements View.OnClickListener {
    
    public final SelectedTagHolder holder;
    public final TagClickListener listener;
    
    public SelectedTagClickListener(SelectedTagHolder holder, TagClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View view) {
        holder.notifyRemoveClick(listener, view);
    }
}
