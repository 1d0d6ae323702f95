/*
 * Handles taps on every header control, dispatching on view id so that each control and its scroll
 * twin share one branch. It reads the header's shared fields (dataCorrupted, speechEnabled, from,
 * searchEditText) and calls reader managers, services and statistics. Back runs an ordered chain
 * of interceptors, and the first one that claims the tap ends it. The other branches first drop
 * taps while the reader view is busy, when the tap follows too soon after another, or when the
 * data is marked corrupted, and only then log and act.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;

import account.AccountManager;
import action.ReaderActionManager;
import backcheck.ActivityBackChecker;
import interceptor.BackInterceptor;
import book.BookManager;
import controller.ReaderController;
import engine.LayoutEngine;
import services.ServiceLocator;
import statistics.StatisticsHelper;

public class HeaderClickListener implements View.OnClickListener {
    /**
     * The header whose state is read. Its context is cast to Activity for the back check and for
     * routing, so the header must sit in an Activity context.
     */
    private final BDReaderHeaderMenuSf menu;

    public HeaderClickListener(BDReaderHeaderMenuSf menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_back || id == R.id.tv_back_scroll) {//返回
            // The checks run in order: primary interceptor, secondary interceptor, document-set
            // view, then the activity back checker. The first one that returns true consumes the
            // tap, and exit runs only when none does.
            if (BackInterceptor.getInstance().interceptBackPrimary(menu.getContext())) {
                return;
            }

            if (BackInterceptor.getInstance().interceptBackSecondary(menu.getContext())) {
                return;
            }

            if (DocumentSetManager.getInstance().passiveShowDocumentSetView(menu.getContext())) {
                return;
            }

            if (ActivityBackChecker.interceptBack((Activity) menu.getContext())) {
                return;
            }
            // The layout engine is notified before the back action, and both stat events are
            // logged after it.
            LayoutEngine.getInstance().beforeExit();
            ReaderActionManager.getInstance().onBack(menu.getContext());
            StatisticsHelper.logStat("xreader", R.string.stat_backbutton);
            BdStatisticsService.getInstance().logEvent("8687", "act_id", "8687");

        } else if (id == R.id.tv_play_info || id == R.id.tv_play_info_scroll) {//ppt讲播放
            // A corrupted document stops the tap before the stat is logged, so no play event is
            // recorded.
            if (menu.dataCorrupted) {
                return;
            }
            BdStatisticsService.getInstance().logEvent("8692", "act_id", "8692");
            ReaderActionManager.getInstance().playPpt();

        } else if (id == R.id.bdreader_catalog_iv || id == R.id.bdreader_catalog_iv_scroll) {//目录
            // When ClickUtils2.isFastClick(500) returns true, the tap is dropped.
            if (ClickUtils2.isFastClick(500)) {
                return;
            }
            BdStatisticsService.getInstance().logEvent("8697", "act_id", "8697");
            // The catalog is opened through an event with code 60 and an empty payload, so whoever
            // listens for that code does the work.
            EventDispatcher.getInstance().sendEvent(new Event(60, ""));

        } else if (id == R.id.bdreader_menu_header_tts || id == R.id.bdreader_menu_header_tts_scroll) {//朗读
            // The tap is ignored while the reader view is busy; a missing reader context or view
            // counts as not busy.
            if (ReaderController.getInstance().getReaderContext() != null
                    && ReaderController.getInstance().getReaderContext().readerView != null
                    && ReaderController.getInstance().getReaderContext().readerView.isBusy()) {
                return;
            }
            if (ClickUtils2.isFastClick(500)) {
                return;
            }

            // Music is paused on both the start and the stop paths.
            menu.pauseMusic();

            // Uses the state before the toggle. Example: speechEnabled false leads to a type "1"
            // log and startTts, and setSpeecable(true) then flips the flag and logs speech_show.
            if (menu.speechEnabled) {
                BdStatisticsService.getInstance().logEvent("8689", "act_id", "8689", "type", "0", "type1", "normal");
                ReaderActionManager.getInstance().stopTts(menu.getContext());
            } else {
                BdStatisticsService.getInstance().logEvent("8689", "act_id", "8689", "type", "1", "type1", "normal");
                ReaderActionManager.getInstance().startTts(menu.getContext());
            }
            menu.setSpeecable(!menu.speechEnabled);

        } else if (id == R.id.bdreader_menu_header_more || id == R.id.bdreader_menu_header_more_scroll) {//更多
            if (ReaderController.getInstance().getReaderContext() != null
                    && ReaderController.getInstance().getReaderContext().readerView != null
                    && ReaderController.getInstance().getReaderContext().readerView.isBusy()) {
                return;
            }
            if (menu.dataCorrupted) {
                return;
            }
            if (ClickUtils2.isFastClick(500)) {
                return;
            }
            BdStatisticsService.getInstance().logEvent("8696", "act_id", "8696");
            WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
            if ((wenkuBook != null) && wenkuBook.isPrivateDoc()) {
                BdStatisticsService.getInstance().logEvent("6614");
            }
            // Source 1 shows the more menu with true as its first argument; sources 0, 2, 3 and 5
            // pass false; any other source, including 4, opens nothing.
            switch (menu.from) {
                case 1:
                    ReaderActionManager.getInstance().showMoreMenu(true, true, 0);
                    break;
                case 0:
                case 2:
                case 3:
                case 5:
                    ReaderActionManager.getInstance().showMoreMenu(false, true, 0);
                    break;
                default:
                    break;
            }

        } else if (id == R.id.search_edit_text || id == R.id.search_edit_text_scroll) {//搜索入口
            if (ClickUtils2.isFastClick(500)) {
                return;
            }
            if (menu.dataCorrupted) {
                return;
            }

            // The pending search is cleared before the search service is told about the entry tap.
            WKConfig.getInstance().pendingSearch = null;
            ServiceLocator.getInstance().getSearchService().onSearchEntryClick();

            String url;
            // The keyword is the header's displayed text, either the query parameter or the book
            // title. Example: a 25-character title sends only its first 20 characters, encoded;
            // empty text routes with neither word nor fromPage.
            String keyword = menu.searchEditText.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                // 搜索词最多取前 20 个字符
                if (keyword.length() > 20) {
                    keyword = keyword.substring(0, 20);
                }
                url = "bdchengpian://chengpian/operation?type=8&word=" + FileNameUtils.encode(keyword) + "&fromPage=ydy";
            } else {
                url = "bdchengpian://chengpian/operation?type=8";
            }
            AccountManager.getInstance().getRouter().route((Activity) menu.getContext(), url);
            BdStatisticsService.getInstance().logEvent("8688", "act_id", "8688");
            // The optional search listener is notified last, after routing and logging.
            if (MenuManager.getInstance().getSearchListener() != null)
                MenuManager.getInstance().getSearchListener().onSearchClick(menu.getContext());
        }
    }
}
