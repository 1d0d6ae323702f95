/*
 * Long-press counterpart of the image click listener: it forwards adapter, position and view to
 * dispatchLongClick and returns that method's result, which tells Android whether the long press
 * was consumed.
 */
package app.comment2;

import android.view.View;

import com.baidu.cpcommunity.comment.adapter.CommunitySubImageViewAdapter;

public final class SubImageLongClickListener implements View.OnLongClickListener {
    public final CommunitySubImageViewAdapter adapter;
    public final int position;

    public SubImageLongClickListener(CommunitySubImageViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        return CommunitySubImageViewAdapter.dispatchLongClick(adapter, position, v);
    }
}
