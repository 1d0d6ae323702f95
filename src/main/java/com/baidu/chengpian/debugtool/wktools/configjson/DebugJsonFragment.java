/*
 * Builds the list of config entries for a tab and shows it as a nested tab bar and pager with one
 * page per entry. onCreateView fills the list through initData and passes it to a pager adapter on
 * the child fragment manager, so the pages belong to this fragment. The list has to be complete
 * before the adapter is built, because the adapter copies it in its constructor; later edits to
 * mSulaJsonList never reach the pages.
 */
package com.baidu.chengpian.debugtool.wktools.configjson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.debugtool.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DebugJsonFragment extends Fragment {
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public List<DebugSulaJsonEntity> mSulaJsonList;
    public DebugJsonFragmentPagerAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_json, container, false);
        mTabLayout = view.findViewById(R.id.debug_tools_fragment_tab_layout);
        mViewPager = view.findViewById(R.id.debug_tools_fragment_view_pager);
        // Has to run before the adapter is created: with mSulaJsonList still null, the adapter's
        // addAll would throw.
        initData();
        // Keeps two pages on each side of the current one; with over twenty entries, pages further
        // away lose their views, and DebugJsonPage rebuilds and rebinds them when swiped back into
        // range.
        mViewPager.setOffscreenPageLimit(2);
        // Only the visible page is resumed; its neighbours are held at STARTED.
        mAdapter = new DebugJsonFragmentPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mSulaJsonList);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        return view;
    }

    private void initData() {
        // List order is tab order, because the adapter builds pages by index and nothing here
        // sorts by the leading number, so 7 sits after 21 and the five entries numbered 1 are all
        // kept. Each entry's config field is the key the adapter reads from the host config, and
        // its title field becomes the tab label.
        mSulaJsonList = new ArrayList<>();
        mSulaJsonList.add(new DebugSulaJsonEntity(0, "通用配置", "cpNaLaunchConfig"));
        mSulaJsonList.add(new DebugSulaJsonEntity(1, "AIGC8230New", "WKAppAIGC8230New"));
        // The adapter treats this key specially: the whiteListNew field is swapped for a fixed
        // note before display.
        mSulaJsonList.add(new DebugSulaJsonEntity(1, "AIGC", "WKAppAIGC"));
        mSulaJsonList.add(new DebugSulaJsonEntity(1, "网络库重试", "WKAppNetworkingAutoRetry"));
        mSulaJsonList.add(new DebugSulaJsonEntity(1, "H5预加载", "h5APIPreloadConfig"));
        mSulaJsonList.add(new DebugSulaJsonEntity(1, "AI生成商业化实验", "NAAICommercialTestConf"));
        mSulaJsonList.add(new DebugSulaJsonEntity(2, "皮肤", "naThemeConfigNew900"));
        mSulaJsonList.add(new DebugSulaJsonEntity(3, "动态tab", "wenkuAppTabConfig900"));
        mSulaJsonList.add(new DebugSulaJsonEntity(4, "扫一扫白名单", "wenkuNaSecurityUrlList8100"));
        mSulaJsonList.add(new DebugSulaJsonEntity(5, "阅读页Header背景", "wkNaReaderHeaderBackground"));
        mSulaJsonList.add(new DebugSulaJsonEntity(6, "更多Menu", "naReaderMenuConfigNew"));
        mSulaJsonList.add(new DebugSulaJsonEntity(8, "电脑导入域名", "domainNaName"));
        mSulaJsonList.add(new DebugSulaJsonEntity(11, "首页金刚位", "wkNaHomeIconData8110"));
        mSulaJsonList.add(new DebugSulaJsonEntity(13, "个人中心", "wkUserCenterConfigFl"));
        mSulaJsonList.add(new DebugSulaJsonEntity(15, "广告开关", "wenkuAdsSwitch"));
        mSulaJsonList.add(new DebugSulaJsonEntity(19, "文库豆签到", "wkNaBeanSignPara"));
        mSulaJsonList.add(new DebugSulaJsonEntity(20, "退出弹窗运营", "wkAndroidExitConfig"));
        mSulaJsonList.add(new DebugSulaJsonEntity(21, "网速检测", "wenkuAndroidNetCheckConfig"));
        mSulaJsonList.add(new DebugSulaJsonEntity(7, "答案上传", "wkAppUploadAnswerConfig"));
        mSulaJsonList.add(new DebugSulaJsonEntity(9, "搜索运营位", "wkAppHomeSearchOperationEntranceCfg"));
        mSulaJsonList.add(new DebugSulaJsonEntity(10, "搜索页滑动", "wkAppIntegrationTabs"));
        mSulaJsonList.add(new DebugSulaJsonEntity(12, "搜索反馈", "wkNaSearchFeedbackDialog"));
        mSulaJsonList.add(new DebugSulaJsonEntity(14, "会员商城Tab", "wkNaMemberShop8320"));
        mSulaJsonList.add(new DebugSulaJsonEntity(16, "NA收银台", "naVipConfig"));
        mSulaJsonList.add(new DebugSulaJsonEntity(17, "崩溃防护", "naExceptionConfigNew"));
        mSulaJsonList.add(new DebugSulaJsonEntity(18, "工具页面", "wenkuNaAndroidTool580"));
        mSulaJsonList.add(new DebugSulaJsonEntity(22, "Host配置", "bdeflexMockConfig"));
    }
}
