/*
 * Contract a tab host offers its fragments: showing the tab strips, receiving a fragment's list
 * scroll offsets, and looking up a fragment by position.
 */
package app.tabs;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

public interface TabFragmentCallback {

    void showPagerSlidingTabStrips();

    // 滚动监听
    void onListScrolled(@NonNull BaseFragment fragment, @NonNull RecyclerView recyclerView, int dx, int dy);

    BaseFragment getFragmentAt(int pos);

}
