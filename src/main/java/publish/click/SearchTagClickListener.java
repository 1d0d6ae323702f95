/*
 * Click listener for a search tag item that keeps its holder and tag listener. On each click it
 * hands both the listener and the clicked view to the holder's item-click dispatch.
 */
package publish.click;

import android.view.View;

import com.baidu.cpcommunity.publish.holder.SearchTagHolder;
import com.baidu.cpcommunity.publish.listener.TagClickListener;

public final class SearchTagClickListener implements View.OnClickListener {
    
    public final SearchTagHolder holder;
    public final TagClickListener listener;
    
    public SearchTagClickListener(SearchTagHolder holder, TagClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View view) {
        holder.dispatchItemClick(listener, view);
    }
}
