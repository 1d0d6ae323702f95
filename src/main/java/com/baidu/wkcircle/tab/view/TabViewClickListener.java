/*
 * One click handler for the tab page's top views, dispatching on the clicked view's id. It covers
 * the search box, the gift button, the close button, three sign-in views and the tab-manage
 * button. Each branch returns after acting, and unknown ids do nothing. Search opens either the
 * plain search dialog, a preset word's jump URL or a search scheme. The sign-in branches report
 * the click and open the sign-in center; two of them first save the current sign key and click
 * time.
 */
package com.baidu.wkcircle.tab.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.SearchHotRecommendWordEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;

import component.toolkit.utils.App;

import ReaderServices.PreferenceHelper;

import java.util.Iterator;

import account.AccountManager;

import router.ServiceLocator;

import helper.DialogHelper;

public class TabViewClickListener implements View.OnClickListener {
    public final WkCircleTabFragment fragment;

    public TabViewClickListener(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // hasPresetWord matters only in the search branch: it starts true and becomes false when
        // there are no search words.
        boolean hasPresetWord = true;
        int id = v.getId();
        if (id == R.id.tv_search) {
            if (WkCircleTabFragment.getSearchWords(this.fragment) == null || WkCircleTabFragment.getSearchWords(this.fragment).size() <= 0) {
                DialogHelper.openSearch(this.fragment.getActivity(), false, 1);
            } else {
                // The word currently shown by the switcher is matched against the loaded words.
                // The loop keeps going after a hit, so the last match with a non-empty jump URL
                // wins. Each non-null entry needs a non-null mWord for equals to work.
                String index = ((TextView) WkCircleTabFragment.getSearchWordSwitcher(this.fragment).getCurrentView()).getText().toString().trim();
                String word = null;
                Iterator<SearchHotRecommendWordEntity.WordEntity> iterator = WkCircleTabFragment.getSearchWords(this.fragment).iterator();
                while (iterator.hasNext()) {
                    SearchHotRecommendWordEntity.WordEntity wordEntity = iterator.next();
                    if (wordEntity != null &&
                            wordEntity.mWord.equals(index) && !TextUtils.isEmpty(wordEntity.mJumpUrl)) {
                        word = wordEntity.mJumpUrl;
                    }
                }
                // With a jump URL the router opens it directly; otherwise the shown word is
                // appended, without encoding, to the word parameter of the search scheme.
                if (!TextUtils.isEmpty(word)) {
                    ServiceLocator.getInstance().getRouter().openUrl(WkCircleTabFragment.getHostContext(this.fragment), word);
                } else {
                    ServiceLocator.getInstance().getRouter().openScheme(this.fragment.getActivity(), "bdchengpian://chengpian/operation?type=8&onlysearch=1&word=" + index);
                }
            }
            // The statistics action records 1 when preset words existed and 0 when the list was
            // null or empty.
            if (WkCircleTabFragment.getSearchWords(this.fragment) == null || WkCircleTabFragment.getSearchWords(this.fragment).size() == 0)
                hasPresetWord = false;
            BdStatisticsService.getInstance().addAct("6774", "act_id", "6774", "hasPresetWord", hasPresetWord ? 1 : 0);
            return;
        }
        if (id == R.id.iv_gift_btm) {
            // Rapid repeat taps are dropped before the gift page opens.
            if (ClickUtils.isFastClick())
                return;
            ServiceLocator
                    .getInstance().getRouter().openGiftPage(this.fragment.getActivity());
            return;
        }
        if (id == R.id.iv_close) {
            // 8 is View.GONE, so the closable view is removed from the layout.
            WkCircleTabFragment.getClosableView(this.fragment).setVisibility(8);
            return;
        }
        if (id == R.id.top_sign_view) {
            WkCircleTabFragment.reportSignClick(this.fragment);
            ServiceLocator.getInstance().getRouter().openScheme(this.fragment.getActivity(), "bdchengpian://chengpian/operation?type=109&fromSource=home_top&to=signinCenter&source=home_top_card");
            return;
        }
        if (id == R.id.top_sign_view_gif) {
            // The current sign key and click time are saved first. This variant also posts a
            // MediaBinder built on this listener to the sign view, to run after one second.
            PreferenceHelper.with(App.getInstance().app).putString("key_main_sign_key2", WKConfig.getInstance().signKey);
            PreferenceHelper.getInstance().putLong("key_main_sign_key_time1", System.currentTimeMillis());
            WkCircleTabFragment.getSignView(this.fragment).postDelayed(new MediaBinder(this), 1000L);
            WkCircleTabFragment.reportSignClick(this.fragment);
            ServiceLocator.getInstance().getRouter().openScheme(this.fragment.getActivity(), "bdchengpian://chengpian/operation?type=109&fromSource=home_top&to=signinCenter&source=home_top_card");
            return;
        }
        if (id == R.id.cons_label_more) {
            // The tab name is read at the stored card position without a bounds check; the action
            // is skipped only when the tab list is null.
            if (WkCircleTabFragment.getTabList(this.fragment) != null)
                BdStatisticsService.getInstance().addAct("7331", "act_id", "7331", "type", WKConfig.getInstance().homeType, "name", ((IndexHomeEntity.DataBean.TabCidListBean) WkCircleTabFragment.getTabList(this.fragment).get(WkCircleTabFragment.getCardPosition(this.fragment))).name, "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            // Logged-out users go to login instead of the tab manager.
            if (!AccountManager.getInstance().getUserService().isLogin()) {
                ServiceLocator.getInstance().getRouter().login(this.fragment.getActivity(), 1);
                return;
            }
            WkCircleTabFragment.openTabManager(this.fragment);
            return;
        }
        // Like the GIF sign branch but with no delayed task, and the scheme adds scrollToTask=1.
        if (id == R.id.top_sign_view_shake_beans) {
            PreferenceHelper.with(App.getInstance().app).putString("key_main_sign_key2", WKConfig.getInstance().signKey);
            PreferenceHelper.getInstance().putLong("key_main_sign_key_time1", System.currentTimeMillis());
            WkCircleTabFragment.reportSignClick(this.fragment);
            ServiceLocator.getInstance().getRouter().openScheme(this.fragment.getActivity(), "bdchengpian://chengpian/operation?type=109&fromSource=home_top&to=signinCenter&source=home_top_card&scrollToTask=1");
            return;
        }
    }

    /**
     * Package-private hook that asks the fragment to refresh its sign view, so code holding this
     * listener can trigger it.
     */
    void refreshSign() {
        WkCircleTabFragment.refreshSignView(this.fragment);
    }
}
