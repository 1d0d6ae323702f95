/*
 * Builds the two pages of a tabbed config view: a DebugJsonFragment first, then a DebugJsonPage
 * that receives the host's config JSON as a fragment argument. Both fragments are created once, in
 * the constructor, and the fixed list then answers every count, item and title lookup. The tab
 * titles come from the caller's array, matched to pages by position.
 */
package com.baidu.chengpian.debugtool.wktools.configjson;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import org.json.JSONObject;

public class DebugJsonPagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled only by initFragments, so its order fixes the tab order: position 0 is the JSON
     * fragment and position 1 is the page.
     */
    public List<Fragment> mFragments;
    /**
     * Read by position in getPageTitle, so it needs at least as many entries as mFragments (two),
     * or a title lookup goes out of range.
     */
    public String[] mTabs;

    public DebugJsonPagerAdapter(@NonNull FragmentManager fm, int behavior, String[] tabs) {
        super(fm, behavior);
        this.mTabs = tabs;
        initFragments();
    }

    private void initFragments() {
        mFragments = new ArrayList<>();

        DebugJsonFragment debugSulaFragment = new DebugJsonFragment();
        DebugJsonPage debugJsonPage = new DebugJsonPage();

        // The host's raw config string; when it parses as JSON, only its "data" object is passed
        // on.
        String jsonStr = ProtocolManager.getInstance().getHostProvider().getConfigJson();
        // A null or empty string skips parsing and goes into the bundle unchanged.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject JSONObject = new JSONObject(jsonStr);
                // If the text is not valid JSON, has no "data" key, or "data" is not an object,
                // the exception is caught and the full original string is kept. For example,
                // {"data":{"a":1}} becomes {"a":1}, while {"data":5} stays as is.
                jsonStr = ((JSONObject) JSONObject.get("data")).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bundle bundle = new Bundle();
        // The page reads its content from the "data" key of its arguments.
        bundle.putString("data", jsonStr);
        debugJsonPage.setArguments(bundle);

        mFragments.add(debugSulaFragment);
        mFragments.add(debugJsonPage);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs[position];
    }
}
