/*
 * Shows a tab strip over a ViewPager of picture-book creation pages, pairing each tab name with
 * the URLs passed in the pageParams JSON. initViews creates the presenter and adapter and then
 * calls refresh. refresh checks the network, which also toggles the error view, and asks the
 * presenter for tabs through FetchCallback, which in turn calls showTabs. PageChangeListener keeps
 * currentPosition, and onResume uses it to tell the visible item fragment to refresh its web view.
 * Tapping the error view retries refresh.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.PicBookCreationItemEntity;
import com.baidu.chengpian.h5module.hades.view.adapter.PicBookCreationPagerAdapter;
import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.h5module.hades.view.fragment.PicBookCreationItemFragment;
import com.baidu.chengpian.h5module.hades.view.widget.PicBookCreationTopBarView;
import com.baidu.chengpian.h5module.presenter.PicBookCreationPresenter;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.chengpian.uniformcomponent.utils.ScreenOrientationUtils;

import java.util.List;
import java.util.Map;

public class PicBookCreationActivity extends BaseFragmentActivity {
    public static final String TAG = "PicBookCreationActivity";
    public PicBookCreationTopBarView topBarView;
    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    public NetworkErrorView errorView;
    public PicBookCreationPagerAdapter pagerAdapter;
    public PicBookCreationPresenter presenter;

    public String pageParams;
    public List<String> urlList;
    public List<String> titleList;

    public int currentPosition;

    /**
     * Only the "pageParams" entry of the map is forwarded, as a string extra, so the map must be
     * non-null.
     */
    public static void start(@NonNull Context context, Map<String, String> pageParams) {
        Intent intent = new Intent(context, PicBookCreationActivity.class);
        intent.putExtra("pageParams", pageParams.get("pageParams"));
        context.startActivity(intent);
    }

    public final void refresh() {
        // When offline, isNetworkAvailable has already shown the error view, and no fetch starts.
        if (!isNetworkAvailable()) return;

        presenter.fetchTabs(new FetchCallback(this));
    }

    /**
     * Has a side effect: it shows the error view when the network is down and hides it when the
     * network is up.
     */
    public final boolean isNetworkAvailable() {
        boolean available = NetworkUtils2.isNetworkAvailable(this);
        showErrorView(!available);
        return available;
    }

    /**
     * Called back from FetchCallback; it needs presenter, pagerAdapter and errorView, all set in
     * initViews.
     */
    public final void showTabs(List<String> tabNames) {
        List<PicBookCreationItemEntity> tabs = presenter.buildCreationItems(tabNames, urlList);

        // An empty item list shows the error view and leaves the pager's previous tabs untouched.
        if (tabs.isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
            return;
        }

        pagerAdapter.setTabs(tabs);
        // Keeps every other page alive, so no fragment is destroyed when switching tabs. With 4
        // tabs the limit is 3; with 1 tab it is 0, which ViewPager raises to its default of 1.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.setCurrentItem(0);

        if (tabStrip != null) tabStrip.notifyDataSetChanged();

    }

    /**
     * Forwards a refresh to the fragment at currentPosition only when that fragment is a
     * PicBookCreationItemFragment.
     */
    public final void notifyFragmentRefresh(String callbackName) {
        List<CommonHadesH5Fragment> fragments = pagerAdapter.getFragments();
        // The bounds check covers onResume running before any tabs are loaded, when the fragment
        // list is empty.
        if (currentPosition >= 0 && currentPosition < fragments.size()) {
            CommonHadesH5Fragment fragment = fragments.get(currentPosition);
            if (fragment instanceof PicBookCreationItemFragment) {
                ((PicBookCreationItemFragment) fragment).notifyWebViewRefresh(callbackName);
            }
        }
    }

    public final void showErrorView(boolean show) {
        if (show) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // Any missing key, empty array or parse failure leaves urlList or titleList null, and the
        // exception is swallowed.
        try {
            pageParams = intent.getStringExtra("pageParams");
            JSONObject jsonObject = JSON.parseObject(pageParams);
            JSONArray urlsArray = jsonObject.getJSONArray("urlList");
            if (urlsArray != null && !urlsArray.isEmpty()) {
                urlList = urlsArray.toJavaList(String.class);
            }

            JSONArray titlesArray = jsonObject.getJSONArray("titleList");
            if (titlesArray != null && !titlesArray.isEmpty()) {
                titleList = titlesArray.toJavaList(String.class);
            }
        } catch (Exception ignore) {
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public int getLayoutResourceId() {
        // Locks the screen to portrait when ScreenOrientationUtils requires it, before returning
        // the layout.
        if(ScreenOrientationUtils.shouldLockPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_pic_book_creation;
    }

    @Override
    public void initViews() {
        super.initViews();
        topBarView = findViewById(R.id.v_top_bar);
        errorView = findViewById(R.id.v_error_view);
        errorView.setOnClickListener(this::onRetryClick);

        // The presenter and adapter must exist before the refresh() call at the end of this
        // method, because the fetch callback reaches showTabs, which uses both.
        presenter = new PicBookCreationPresenter();
        viewPager = findViewById(R.id.v_view_pager);
        pagerAdapter = new PicBookCreationPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        tabStrip = topBarView.getPagerSlidingTabStrip();
        tabStrip.setViewPager(viewPager);

        refresh();
    }

    private void onRetryClick(View view) {
        refresh();
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the current tab's web view react to the activity coming back to the foreground.
        notifyFragmentRefresh("onResume");
    }


}
