/*
 * Top-level screen for browsing config JSON: it inflates a tab bar over a pager, hands the tab
 * labels to the pager adapter, and links the two so that tab taps and swipes stay in step.
 */
package com.baidu.chengpian.debugtool.wktools.configjson;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.utils.widget.DebugToolFixViewPager;
import com.google.android.material.tabs.TabLayout;

public class DebugJsonActivity extends FragmentActivity {
    public TabLayout mTabLayout;
    public DebugToolFixViewPager mViewPager;
    public DebugJsonPagerAdapter mAdapter;
    /**
     * The tab labels; the array length also sets the pager's offscreen limit, so every top-level
     * page stays alive and a new tab is covered without further changes.
     */
    public String[] mTabs = new String[]{"Sula", "小流量"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_json);
        mTabLayout = findViewById(R.id.debug_tools_tab_layout);
        mViewPager = findViewById(R.id.debug_tools_view_pager);
        mViewPager.setOffscreenPageLimit(mTabs.length);
        // Only the visible page is resumed; the other pages are held at STARTED.
        mAdapter = new DebugJsonPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTabs);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
