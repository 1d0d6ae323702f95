/*
 * Turns the recycler's pull-to-refresh gesture into a reload. onRefresh locks refresh and
 * load-more on the fragment's recycler, then calls the presenter's onRefresh. Fragment methods
 * such as stopRefresh turn refresh back on.
 */
package com.baidu.chengpian.mydocument.find.fragment.collec;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.magirain.method.MagiRain;

public class RefreshHandler implements OnRefreshListener {

    /**
     * Fragment whose presenter and recycler are read each time refresh fires.
     */
    public final MyCollectCourseFragment fragment;

    public RefreshHandler(MyCollectCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment$2",
                "onRefresh", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            // Only the presenter is checked. The recycler is already set, because refreshBody
            // installs this handler on it.
            if (MyCollectCourseFragment.getPresenter(fragment) != null) {
                MyCollectCourseFragment.getRecyclerView(fragment).setRefreshEnabled(false);
                MyCollectCourseFragment.getRecyclerView(fragment).setLoadMoreEnabled(false);
                MyCollectCourseFragment.getPresenter(fragment).onRefresh();
            }
        }
    }
}
