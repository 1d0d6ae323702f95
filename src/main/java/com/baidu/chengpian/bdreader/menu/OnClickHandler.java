/*
 * Dispatches every click on the reader's top bar by view id. The back button runs a chain of
 * handlers that may each consume the press before the reader exits. The other ids switch reading
 * type, play a PPT, retry an upload, open the gift or search routes, show the more menu or switch
 * to landscape. It reads the header's state through its static accessors, and several branches
 * stop early when data is corrupted.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.bdlayout.layout.jni.LayoutEngineNative;
import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;

import action.ReaderActionManager;
import checker.ExitChecker;
import controller.ReaderController;
import engine.LayoutEngine;
import interceptor.BackInterceptor;
import services.ServiceLocator;
import book.BookManager;
import ReaderServices.PreferenceHelper;
import account.AccountManager;
import state.ReaderState;
import statistics.StatisticsHelper;

/**
 * 顶部菜单的点击事件处理
 */
public class OnClickHandler implements View.OnClickListener {
    private final BDReaderHeaderMenu headerMenu;

    public OnClickHandler(BDReaderHeaderMenu headerMenu) {
        this.headerMenu = headerMenu;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The interceptor, the back consumer and the document set each get the first chance in
        // turn, and the first one returning true ends the click. Exit is also blocked when
        // ExitChecker says so.
        if (id == R.id.tv_back) {
            if (BackInterceptor.getInstance().interceptBack(headerMenu.getContext())) {
                return;
            }
            if (BackInterceptor.getInstance().consumeBack(headerMenu.getContext())){
                return;
            }
            if (DocumentSetManager.getInstance().handleBack(headerMenu.getContext())) {
                return;
            }

            // The context is cast to Activity here and in other branches, so the header must live
            // inside an Activity.
            if (ExitChecker.shouldBlockExit((Activity) headerMenu.getContext())) return;

            LayoutEngine.getInstance().onExitReader();
            ReaderActionManager.getInstance().exitReader(headerMenu.getContext());

            StatisticsHelper.logStat("xreader", R.string.stat_backbutton);
            BdStatisticsService.getInstance().logEvent("7152");
        } else if (id == R.id.typesetting) {
            // Hides the keyboard before switching; passing true makes the switch guard against
            // fast taps and store the new read type.
            ActivityUtil.hideSoftKeyboard((Activity) headerMenu.getContext());
            headerMenu.switchReaderType(true);
        } else if (id == R.id.tv_play_info) {
            if (BDReaderHeaderMenu.isDataCorrupted(headerMenu)) return;
            ReaderActionManager.getInstance().playPpt();
        } else if (id == R.id.draft_refresh_btn) {
            // The retry button is hidden only if the retry call reports success.
            if (ReaderActionManager.getInstance().retryUpload(headerMenu.getContext())) {
                BDReaderHeaderMenu.getDraftRefreshButton(headerMenu).setVisibility(View.GONE);
            }
        } else if (id == R.id.bdreader_menu_header_gift) {
            // An empty stored gift route falls back to the built-in sign-in route.
            if (TextUtils.isEmpty(BDReaderHeaderMenu.getGiftRouter(headerMenu))) {
                AccountManager.getInstance().getRouter().open((Activity) headerMenu.getContext(), "docapp://router.example/operation?type=109&to=signinCenter&source=reader_gift");

            } else {
                AccountManager.getInstance().getRouter().open((Activity) headerMenu.getContext(), BDReaderHeaderMenu.getGiftRouter(headerMenu));
            }
            BdStatisticsService.getInstance().logEvent("reader_header_gift_click", "act_id", 5971);
        } else if (id == R.id.search_edit_text) {
            if (BDReaderHeaderMenu.isDataCorrupted(headerMenu)) return;
            // The search words and the search helper are reset before search opens.
            WKConfig.getInstance().searchWords = null;
            ServiceLocator.getInstance().getSearchHelper().reset();
            String queryStr = BDReaderHeaderMenu.getSearchEditText(headerMenu).getText().toString();
            String router = null;
            if (!TextUtils.isEmpty(queryStr)) {
                String encode = "";
                // The query is cut to its first 20 characters before encoding, so a 25-character
                // title sends only its first 20.
                if (queryStr.length() > 20) {
                    encode = FileNameUtils.encode(queryStr.substring(0, 20));
                } else {
                    encode = FileNameUtils.encode(queryStr);
                }
                // With text, the route carries the encoded word and a source page; with none, it
                // opens plain search.
                router = "docapp://router.example/operation?type=8" +
                        "&word=" + encode
                        + "&fromPage="
                        + "ydy";
            } else {
                router = "docapp://router.example/operation?type=8";
            }

            AccountManager.getInstance().getRouter().open((Activity) headerMenu.getContext(), router);


            BdStatisticsService.getInstance().logEvent("reader_header_search_click", "act_id", 6097);


            // An optional listener registered on MenuManager is told about the search after the
            // route opens.
            if (MenuManager.getInstance().getSearchListener() != null) {
                MenuManager.getInstance().getSearchListener().onSearchClick(headerMenu.getContext());
            }
        } else if (id == R.id.bdreader_menu_header_more) {
            // The tap is ignored while the flow page view is busy, when data is corrupted, or when
            // it comes within 500 ms of the last one.
            if ((ReaderController.getInstance().getFlowReader() != null && ReaderController.getInstance().getFlowReader().pageView != null
                    && ReaderController.getInstance().getFlowReader().pageView.isBusy()) || BDReaderHeaderMenu.isDataCorrupted(headerMenu)) {
                return;
            }
            if (ClickUtils2.isFastClick(500)) return;
            BdStatisticsService.getInstance().logEvent("reader_more_click", "act_id", 5137);
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            if (book != null && book.isPrivateDoc()) {
                BdStatisticsService.getInstance().logEvent("6614");
            }

            int from = BDReaderHeaderMenu.getFrom(headerMenu);
            // Entry point 1 opens the more menu with true as the first argument, and points 0, 2,
            // 3 and 5 open it with false. Any other value, such as 4, opens nothing.
            if (from == 1) {
                ReaderActionManager.getInstance().showMoreMenu(true, true, 0);
            } else if (from == 0 || from == 2 ||
                    from == 3 || from == 5) {
                ReaderActionManager.getInstance().showMoreMenu(false, true, 0);
            }
        } else if (id == R.id.bdreader_menu_header_lanscape) {//横竖屏按钮
            if (BDReaderHeaderMenu.isDataCorrupted(headerMenu)) return;
            // Clears the native layout init flag, then, inside a BDBookActivity, hides the side
            // menu and shows the landscape loading screen. Landscape opens only when a book map
            // and a doc id both exist.
            LayoutEngineNative.initCompleted = false;
            Context ctx = headerMenu.getContext();
            if (ctx instanceof BDBookActivity) {
                BDBookActivity mActivity = (BDBookActivity) ctx;
                mActivity.hideSideMenu();
                mActivity.setLoadingLandscapeBg();
                mActivity.setLoadingVisible(true);
                if (ReaderController.getInstance().getBookReader() != null && ReaderController.getInstance().getBookReader().bookMap != null) {
                    if ( ReaderState.currentBook!=null && !TextUtils.isEmpty(ReaderState.currentBook.mDocID)) {
                        ReaderController.getInstance().getBookReader().bookMap.openLandscape(mActivity, ReaderState.currentBook.mDocID, "hp");
                    }
                }
            }
            BdStatisticsService.getInstance().logEvent("7394", "act_id", "7394", "type", "顶部bar");
            // When a root view exists, the landscape guide is hidden and its show count is stored
            // as Integer.MAX_VALUE.
            if (MenuManager.rootView != null) {
                //关闭横竖屏引导
                PreferenceHelper.getDefault().putInt("key_landscape_guide_show_times", Integer.MAX_VALUE);
                MenuManager.rootView.setLandscapeGuideShowStatus(false);
            }
        }
    }
}
