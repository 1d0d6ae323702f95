/*
 * Holds the current list of tab entities and builds one list fragment per tab. replaceTabs ignores
 * null or empty input, so it never empties the store. isTabsChanged compares a candidate list
 * position by position on id and name to tell whether it differs.
 */
package feed.paging;

import androidx.annotation.NonNull;

import com.baidu.cpmilletcircle.entity.MelviRelTagEntity;
import com.baidu.cpmilletcircle.fragment.MelviRelTabListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MelviRelTabStore {
    public List<MelviRelTagEntity> tabs = new ArrayList<>();

    public MelviRelTabStore(){}

    @NonNull
    public List<MelviRelTagEntity> getTabs() {
        return tabs;
    }

    public boolean isTabsEmpty() {
        return  tabs.isEmpty();
    }

    public boolean isTabsChanged(List<MelviRelTagEntity> target) {
        // A null or empty candidate counts as unchanged, which matches replaceTabs ignoring such a
        // list.
        if(target == null || target.isEmpty()) return false;
        int length = tabs.size();
        if(length != target.size()) return true;
        for(int i = 0; i < length; i++) {
            MelviRelTagEntity src = tabs.get(i);
            MelviRelTagEntity dst = target.get(i);
            // Any id or name mismatch counts as a change. For example, [(1,"A"),(2,"B")] against
            // [(1,"A"),(2,"C")] returns true at index 1. Objects.equals treats two null names as
            // equal.
            if(src.id != dst.id) return true;
            if(!Objects.equals(src.name, dst.name)) return true;
        }
        return false;
    }

    public List<MelviRelTabListFragment> createTabFragments() {
        if(!isTabsEmpty()) {
            List<MelviRelTabListFragment> fragments = new ArrayList<>();
            for(MelviRelTagEntity entity : tabs) {
                fragments.add(new MelviRelTabListFragment(entity));
            }
            return fragments;
        }
        // The empty list is immutable, so callers must not add to it.
        return Collections.emptyList();
    }

    public void replaceTabs(List<MelviRelTagEntity> tabs) {
        if(tabs != null && !tabs.isEmpty()) {
            // Copies the elements into the store's own list, so later changes to the argument list
            // do not affect the store; the entities themselves are shared.
            this.tabs.clear();
            this.tabs.addAll(tabs);
        }
    }
}
