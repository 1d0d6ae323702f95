/*
 * Watches list scrolling to start or stop the comment-area stay timer when the last visible row
 * crosses position 3, storing each position in the dialog for the next call.
 */
package com.baidu.cpcommunity.comment.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollListener extends RecyclerView.OnScrollListener {

    private final CommunityCommentListDialog dialog;

    public ScrollListener(CommunityCommentListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (null == dialog.getLayoutManager()) {
            return;
        }
        // Compares against the stored position: a move from exactly 2 to 3 or more starts timing,
        // and a move from exactly 3 to below 3 ends it; a jump such as 1 to 5 in a single callback
        // triggers neither.
        int position = dialog.getLayoutManager().findLastVisibleItemPosition();
        if (position >= 3) {
            if (dialog.getScrollState() == 2) {
                dialog.reportStayDuration(true);
            }
        } else {
            if (dialog.getScrollState() == 3) {
                dialog.reportStayDuration(false);
            }
        }
        // Stored after the checks, so the next callback compares with this position.
        dialog.setScrollState(position);
    }
}
