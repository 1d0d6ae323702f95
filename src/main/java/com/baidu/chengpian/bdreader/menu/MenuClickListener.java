/*
 * Dispatches every click on the more menu by view id. Each button triggers its reader action
 * through ReaderActionManager, and most then report onMoreMenuItemClick with the menu's PDF flag
 * and a fixed item index. The mode button instead flips the theme and logs statistics. Menu state
 * is read through BDReaderMoreMenu's static accessors.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;

import account.AccountManager;
import component.toolkit.utils.toast.WenkuToast;
import action.ReaderActionManager;
import book.BookManager;
import state.ReaderState;
import statistics.StatisticsHelper;

public class MenuClickListener implements View.OnClickListener {

    public final BDReaderMoreMenu menu;

    public MenuClickListener(BDReaderMoreMenu bdReaderMoreMenu) {
        this.menu = bdReaderMoreMenu;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The requested mode is the opposite of the menu's nightMode; this branch does not change
        // that field, which updates only through setNightModel.
        if (viewId == R.id.reader_more_menu_mode) {
            boolean isNightMode = BDReaderMoreMenu.isNightMode(menu);
            String event = null;
            if (isNightMode) {
                BDReaderMoreMenu.applyNightMode(menu, false);
                event = menu.getContext().getString(R.string.stat_daymodel);
                StatisticsHelper.logStat("xreader",
                        R.string.stat_daymodel);
            } else {
                BDReaderMoreMenu.applyNightMode(menu, true);
                event = menu.getContext().getString(R.string.stat_nightmodel);
                StatisticsHelper.logStat("xreader",
                        R.string.stat_nightmodel);
            }
            BdStatisticsService.getInstance().addAct("day_night_change",
                    "act_id", 5132, "type", event);
        } else if (viewId == R.id.reader_more_menu_open_source_doc) {
            // When ClickUtils2.isFastClick(500) returns true, the click is dropped.
            if (ClickUtils2.isFastClick(500)) {
                return;
            }
            // Without a source document, the click does nothing beyond the fast-click check.
            if (BDReaderMoreMenu.hasSourceDoc(menu)) {
                BDReaderMenu.reportDownloadProEvent("open_srouce_460_click",
                        5781);
                ReaderActionManager.getInstance().downloadSourceDoc(menu.getContext(), "");
                ReaderActionManager.getInstance().onMoreMenuItemClick(BDReaderMoreMenu.isPdf(menu), false,
                        2);
            }
        } else if (viewId == R.id.reader_more_menu_cache_doc) {
            // Imported books (any mImportType other than 0) cannot be cached offline; a toast
            // explains this, and nothing is reported.
            WKBook wkBook = ReaderState.currentWKBook;
            if (wkBook != null && wkBook.mImportType != 0) {
                WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(),
                        R.string.import_file_cannot_offline);
                return;
            }
            ReaderActionManager.getInstance().cacheDoc(menu.getContext());
            ReaderActionManager.getInstance().onMoreMenuItemClick(BDReaderMoreMenu.isPdf(menu), false,
                    0);
            BDReaderMoreMenu.reportOfflineStat(menu);
        } else if (viewId == R.id.reader_more_menu_share_doc) {
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            // Read-only books show their own toast text and skip the share report.
            if (book != null && book.isReadOnly()) {
                WenkuToast.show(book.mReadOnlyToast);
                return;
            }
            ReaderActionManager.getInstance().onMoreMenuItemClick(BDReaderMoreMenu.isPdf(menu), false,
                    3);
        } else if (viewId == R.id.reader_more_menu_operate_bookmark) {
            WKTextView bookmarkButton = BDReaderMoreMenu.getBookmarkButton(menu);
            CharSequence bookmarkBtnContent = bookmarkButton.getText();
            // The delete branch runs only when the button text equals this literal; any other text
            // adds a bookmark. The button is redrawn only if the operation succeeds, while the
            // item click is reported either way.
            if (bookmarkBtnContent.equals("删除书签")) {
                boolean isSuccess = ReaderActionManager.getInstance().operateBookmark(false);
                if (isSuccess) {
                    menu.setAddBookmark(false);
                }
            } else {
                boolean isSuccess = ReaderActionManager.getInstance().operateBookmark(true);
                if (isSuccess) {
                    menu.setAddBookmark(true);
                }
            }
            ReaderActionManager.getInstance().onMoreMenuItemClick(BDReaderMoreMenu.isPdf(menu), false,
                    4);
        } else if (viewId == R.id.reader_more_menu_view_bookmark) {
            ReaderActionManager.getInstance().onMoreMenuItemClick(BDReaderMoreMenu.isPdf(menu), false,
                    5);
        } else if (viewId == R.id.reader_more_menu_setting) {
            ReaderActionManager.getInstance().onMoreMenuItemClick(BDReaderMoreMenu.isPdf(menu), false,
                    6);
        } else if (viewId == R.id.reader_more_menu_mail) {
            // Mail, cancel and cache all report item index 0.
            ReaderActionManager.getInstance().shareByMail(menu.getContext());
            ReaderActionManager.getInstance().onMoreMenuItemClick(BDReaderMoreMenu.isPdf(menu), false,
                    0);
        } else if (viewId == R.id.reader_more_menu_cancel) {
            ReaderActionManager.getInstance().onMoreMenuItemClick(BDReaderMoreMenu.isPdf(menu), false,
                    0);
        }
    }
}
