/*
 * Click listener that calls the holder's openJumpUrl with two views: first the view fixed at
 * construction, then the view that was clicked.
 */
package app.list.action;

import android.view.View;

import com.baidu.datalib.list.holder.AiCreationHolder;

public final class AiCreationClickListener implements View.OnClickListener {
    public final AiCreationHolder holder;
    public final View view;

    public AiCreationClickListener(AiCreationHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        holder.openJumpUrl(this.view, view);
    }
}
