// Stands in for com.aspsine.irecyclerview (IRecyclerView), which no registry serves: called when
// the user pulls the list down to refresh it.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
