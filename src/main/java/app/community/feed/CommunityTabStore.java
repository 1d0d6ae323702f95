/*
 * Holds the ordered list of community tab definitions. It detects when a fresh tab list differs
 * from the current one and creates one list fragment per tab. A single list instance is kept for
 * the store's lifetime and refilled in place, so the reference returned by getTabs shows later
 * updates.
 */
package app.community.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.cp.tab.redesigned.MainTabCommunityListFragment;
import com.baidu.cp.tab.redesigned.NewTabPageFragment;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 品论tab数据仓库
 */
public class CommunityTabStore {

    public List<CpCommunityTabEntity.TabBean> tabs;

    public CommunityTabStore() {
        this.tabs = new ArrayList<>();
    }

    @Nullable
    public CpCommunityTabEntity.TabBean getTab(int index) {
        // An index at or past the size returns null instead of throwing.
        if (index < tabs.size()) {
            return tabs.get(index);
        }
        return null;
    }

    @NonNull
    public List<CpCommunityTabEntity.TabBean> getTabs() {
        return tabs;
    }

    public boolean isEmpty() {
        return tabs.isEmpty();
    }

    /**
     * @return true:表示变化
     */
    public boolean hasChanged(List<CpCommunityTabEntity.TabBean> newTabs) {
        // A null or empty new list always counts as unchanged, matching setTabs, which ignores
        // such lists.
        if (newTabs == null || newTabs.isEmpty()) {
            return false;
        }

        int size = tabs.size();
        // A different size counts as a change. Otherwise tabs are compared by position on
        // enTabName and multiTagIds only, so the same tabs in a new order also count as changed,
        // while differences in other fields are not detected.
        if (size != newTabs.size()) {
            return true;
        }
        for (int i = 0; i < size; i++) {
            CpCommunityTabEntity.TabBean oldTab = tabs.get(i);
            CpCommunityTabEntity.TabBean newTab = newTabs.get(i);
            if (!Objects.equals(oldTab.enTabName, newTab.enTabName)) {
                return true;
            }
            if (!Objects.equals(oldTab.multiTagIds, newTab.multiTagIds)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据store与父fragment创建redesigned.MainTabCommunityListFragment
     *
     * @param fragment           父fragment
     * @param recommendBannerArr 轮播列表
     */
    public List<MainTabCommunityListFragment> createFragments(NewTabPageFragment fragment, List<CommunityMixBannerEntity> recommendBannerArr) {
        if (isEmpty()) {
            return Collections.emptyList();
        }

        List<MainTabCommunityListFragment> result = new ArrayList<>();
        // Only tabs whose reqMode is exactly "recMain" receive the banner list. Every other tab
        // gets a fragment without banners. The result keeps the tab order.
        for (CpCommunityTabEntity.TabBean tab : tabs) {
            if ("recMain".equals(tab.reqMode)) {
                result.add(new MainTabCommunityListFragment(tab, fragment, recommendBannerArr));
            } else {
                result.add(new MainTabCommunityListFragment(tab, fragment));
            }
        }
        return result;
    }

    /**
     * 刷新tab数据源
     */
    public void setTabs(List<CpCommunityTabEntity.TabBean> tabs) {
        // Null or empty input leaves the current tabs in place. Otherwise the contents are
        // replaced in the same list object.
        if (tabs != null && !tabs.isEmpty()) {
            this.tabs.clear();
            this.tabs.addAll(tabs);
        }
    }
}
