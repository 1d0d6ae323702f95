/*
 * Hides the doc edit activity's soft keyboard on every change of the menu grid's scroll state, for
 * example when a drag starts or scrolling settles.
 */
package com.baidu.datalib.docedit.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MenuScrollListener extends RecyclerView.OnScrollListener {
    private final DocEditCenterFuncViewNewMenuFragment fragment;


    public MenuScrollListener(DocEditCenterFuncViewNewMenuFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Skipped when no activity was set on the fragment through setmActivity.
        if (DocEditCenterFuncViewNewMenuFragment.getFragmentActivity(fragment) != null) {
            DocEditCenterFuncViewNewMenuFragment.getFragmentActivity(fragment).hideKeyBoard();
        }
        super.onScrollStateChanged(recyclerView, newState);
    }
}
