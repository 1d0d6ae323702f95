/*
 * Click listener for the add-tag view that keeps its holder and tag listener from construction. On
 * each click it asks the holder to dispatch a tag add with that listener and the clicked view.
 */
package publish.click;

import android.view.View;

import com.baidu.cpcommunity.publish.holder.SearchTagAddHolder;
import com.baidu.cpcommunity.publish.listener.TagClickListener;

public final class SearchTagAddClickListener implements View.OnClickListener {
    
    public final SearchTagAddHolder holder;
    public final TagClickListener listener;
    
    public SearchTagAddClickListener(SearchTagAddHolder holder, TagClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View view) {
        holder.dispatchTagAdd(listener, view);
    }
}
