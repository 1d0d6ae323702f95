package com.baidu.chengpian.h5module.membershop;

import static org.junit.Assert.assertEquals;

import com.baidu.chengpian.h5module.membershop.model.TabItemBean;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member shop's tab pages, built from the tab list the server sends. */
@RunWith(RobolectricTestRunner.class)
public class MemberShopFragmentTest {
    private static TabItemBean.TabsBean tab(String id, String url, boolean isDefault) {
        TabItemBean.TabsBean tab = new TabItemBean.TabsBean();
        tab.tabId = id;
        tab.tabName = id;
        tab.webUrl = url;
        tab.isDefault = isDefault;
        return tab;
    }

    @Test
    public void aTabWithoutPageDoesNotShiftTheDefaultPageOrItsTabId() {
        MemberShopFragment shop = new MemberShopFragment();
        shop.refreshLabelData(Arrays.asList(
                tab("tab1", "", false),
                tab("tab2", "https://example.com/b", false),
                tab("tab3", "https://example.com/c", true)));
        assertEquals(2, shop.fragments.size());
        assertEquals(1, shop.currentTabIndex);
        assertEquals("tab3", shop.getTabId(shop.currentTabIndex));
    }
}
