/*
 * Pager adapter that turns each config entry into a JSON viewer page up front. The constructor
 * copies the list and builds every fragment at once, reading each config's current string from the
 * host provider, so the pages show values as they were when the adapter was made. getItem returns
 * those prebuilt fragments by position, and getPageTitle returns the matching entry's title.
 */
package com.baidu.chengpian.debugtool.wktools.configjson;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugJsonFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> mFragments;
    public List<DebugSulaJsonEntity> mSulaJsonList;

    public DebugJsonFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior, List<DebugSulaJsonEntity> list) {
        super(fm, behavior);
        mSulaJsonList = new ArrayList<>();
        mSulaJsonList.addAll(list);
        initFragments();
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mSulaJsonList.size(); i++) {
            Fragment jsonFragment = new DebugJsonPage();
            Bundle args = new Bundle();
            String sulaName = mSulaJsonList.get(i).config;
            // The normalized key is used both for the lookup and as the page's header title, while
            // the raw key still decides the special case below.
            String normalizeSulaName = SceneDataParser.normalizeSceneId(sulaName);
            String configString = ProtocolManager.getInstance().getHostProvider().getConfigString(normalizeSulaName);
            // Matched against the raw key, not the normalized one. The whiteListNew value is
            // replaced by a fixed note so the large list is not rendered; if the string is not
            // valid JSON, the exception is logged and the original string is passed through.
            if ("WKAppAIGC".equals(sulaName) && configString != null) {
                try {
                    JSONObject object = new JSONObject(configString);
                    object.remove("whiteListNew");
                    object.put("whiteListNew", "这里面数据太多了，会造成ANR，我给替换了 —— 编者注");
                    configString = object.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A null string is stored as is; the page then treats the data as empty and shows its
            // placeholder animation.
            args.putString(DebugJsonPage.EXTRA_DATA, configString);
            args.putString(DebugJsonPage.EXTRA_TITLE, normalizeSulaName);
            args.putBoolean(DebugJsonPage.EXTRA_IS_SULA, true);
            jsonFragment.setArguments(args);
            mFragments.add(jsonFragment);
        }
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
        if (mSulaJsonList != null && mSulaJsonList.get(position) != null) {
            return mSulaJsonList.get(position).title;
        }
        return "";
    }
}
