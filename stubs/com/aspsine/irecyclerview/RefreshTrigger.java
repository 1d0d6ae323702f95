// Stands in for com.aspsine.irecyclerview.RefreshTrigger, which no registry serves: what a refresh
// header or load-more footer of an IRecyclerView is told as the pull gesture goes on.
package com.aspsine.irecyclerview;

public interface RefreshTrigger {
    void onStart(boolean automatic, int headerHeight, int finalHeight);

    void onMove(boolean finished, boolean automatic, int moved);

    void onRefresh();

    void onRelease();

    void onComplete();

    void onReset();
}
