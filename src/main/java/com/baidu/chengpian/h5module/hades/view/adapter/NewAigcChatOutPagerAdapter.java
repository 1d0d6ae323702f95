/*
 * Supplies a FragmentPagerAdapter with two pages built once in the constructor: the creation page
 * at position 0 and the explore page at position 1, both given the same argument Bundle object.
 * Page titles are read from the caller's array by position, so the array needs at least two
 * entries. The remaining methods pass events from the host activity (hiding the keyboard,
 * permission results, activity results, history data) on to the creation page only, doing nothing
 * if that page is null.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcExploreFragment;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NewAigcChatOutPagerAdapter extends FragmentPagerAdapter {

    public List<BaseFragment> fragments;
    public String[] titles;
    /**
     * The one Bundle object handed to both pages through setArguments.
     */
    public Bundle arguments;
    public AigcCreationFragment creationFragment;
    public AigcExploreFragment exploreFragment;

    public NewAigcChatOutPagerAdapter(@NonNull FragmentManager fm, int behavior, String[] titles, Bundle arguments) {
        super(fm, behavior);
        this.titles = titles;
        this.arguments = arguments;
        // Must run here because getCount and getItem read the list built by initFragments.
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        creationFragment = new AigcCreationFragment();
        creationFragment.setArguments(arguments);
        fragments.add(creationFragment);

        exploreFragment = new AigcExploreFragment();
        exploreFragment.setArguments(arguments);
        fragments.add(exploreFragment);
    }

    @Override
    public int getCount() {
        // After construction the list always holds two pages, so this returns 2.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in initFragments instead of creating a new fragment per call.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed directly, so a titles array shorter than the page count throws
        // ArrayIndexOutOfBoundsException for the missing position.
        return titles[position];
    }

    public void hideKeyboard() {
        if (creationFragment != null) {
            creationFragment.hideKeyboard();
        }
    }

    /**
     * Any permission result with another request code is dropped and never reaches a page.
     */
    public void onActivityRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // only these request codes are handled by the creation page
        if (requestCode == 1 || requestCode == 1114) {
            if (creationFragment != null) {
                creationFragment.onFragmentRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Unlike permission results, every activity result is forwarded without filtering on request
     * code.
     */
    public void onActivityResultForAigcCreation(int requestCode, int resultCode, @Nullable Intent data) {
        if (creationFragment != null) {
            creationFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The string is passed unchanged to gotoHistory on the creation page.
     */
    public void setHistoryData(String historyData) {
        if (creationFragment != null) {
            creationFragment.gotoHistory(historyData);
        }
    }
}
