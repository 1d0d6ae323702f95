package com.baidu.cp.tab.creative.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.cp.tab.creative.adapter.ValdeNorTabPagerAdapter;
import com.baidu.cp.tab.creative.entity.ValdeNorTagEntity;
import com.baidu.cp.tab.creative.widget.ValdeNorTabItemView;
import com.baidu.cp.tab.creative.widget.ValdeNorViewPager;

import java.util.ArrayList;
import java.util.List;

import creative.workshop.TagListHolder;

/**
 * The tag tabs of the creative workshop: a row of tag items over a pager with one template list per
 * tag.
 */
public class ValdeNorTabFragment extends Fragment {
    private final TagListHolder tagHolder = new TagListHolder();
    private LinearLayout tabRow;
    private ValdeNorViewPager viewPager;
    private ValdeNorTabPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.setHorizontalScrollBarEnabled(false);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        tabScroll.addView(tabRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(tabScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        viewPager = new ValdeNorViewPager(context);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new ValdeNorTabPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        if (!tagHolder.isEmpty()) {
            showTags();
        }
    }

    /** Shows the given tags, rebuilding the tabs and lists only when they differ from the shown ones. */
    public void updateTags(ArrayList<ValdeNorTagEntity> tags) {
        boolean changed = tagHolder.isEmpty() || tagHolder.hasTagsChanged(tags);
        tagHolder.setTags(tags);
        if (changed && pagerAdapter != null && !tagHolder.isEmpty()) {
            showTags();
        }
    }

    /** Scrolls the list of the current tab back to its first item. */
    public void scrollToTop() {
        if (pagerAdapter == null || viewPager == null) {
            return;
        }
        ValdeNorListFragment current = pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
        if (current != null) {
            current.scrollToTop();
        }
    }

    private void showTags() {
        List<ValdeNorTagEntity> tags = tagHolder.getTags();
        tabRow.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            ValdeNorTabItemView item = new ValdeNorTabItemView(tabRow.getContext());
            item.setTagInfo(tags.get(i));
            final int position = i;
            item.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabRow.addView(item);
        }
        pagerAdapter.setFragments(tagHolder.createTabFragments());
        int current = Math.min(viewPager.getCurrentItem(), tags.size() - 1);
        viewPager.setCurrentItem(Math.max(current, 0));
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            tabRow.getChildAt(i).setSelected(i == position);
        }
    }
}
