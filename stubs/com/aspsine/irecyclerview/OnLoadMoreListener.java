// Stands in for com.aspsine.irecyclerview (IRecyclerView), which no registry serves: called when
// the list has scrolled to its end and more items may be loaded.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
