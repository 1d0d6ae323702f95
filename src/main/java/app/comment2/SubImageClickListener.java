/*
 * Carries an image adapter and one item position into a click handler that passes both, with the
 * clicked view, to the adapter's static dispatchClick.
 */
package app.comment2;

import android.view.View;

import com.baidu.cpcommunity.comment.adapter.CommunitySubImageViewAdapter;

public final class SubImageClickListener implements View.OnClickListener {
    public final CommunitySubImageViewAdapter adapter;
    public final int position;

    public SubImageClickListener(CommunitySubImageViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommunitySubImageViewAdapter.dispatchClick(adapter, position, v);
    }
}
