/*
 * Runnable that reports one statistics event named by actId, with parameters taken from
 * ReaderState's current book, the account's login and VIP state, the xreader mode, the screen
 * orientation and the given position. Nothing is reported when there is no current book.
 */
package com.baidu.bdlayout.ui;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import component.toolkit.utils.App;

import account.AccountManager;

import state.ReaderState;

public class BDBookActivity$StatsReportTask implements Runnable {
   public final BDBookActivity activity;
   public final String actId;
   public final String position;

   public BDBookActivity$StatsReportTask(BDBookActivity activity, String actId, String position) {
      this.activity = activity;
      this.actId = actId;
      this.position = position;
   }

   @Override
   public void run() {
      // The value stays -1 unless the login check below succeeds.
      int isVip = -1;
      if(ReaderState.currentBook == null) {
         return;
      }

      // -1: not logged in, 1: VIP, 0: logged in without VIP
      if(AccountManager.getInstance().getUserInfo().isLogin()) {
         if(WKConfig.getInstance().isVip()) {
            isVip = 1;
         } else {
            isVip = 0;
         }
      }

      // Parameters go as alternating key and value entries in one Object array, and actId is sent
      // both as the event name and as the act_id value.
      BdStatisticsService.getInstance().reportEventWithParams(this.actId, new Object[]{"act_id", this.actId, "docId", ReaderState.currentBook.mDocID, "pageNum", ReaderState.currentBook.mRealPageNums, "isVip", isVip, "xreaderPageNums", ReaderState.currentBook.mBdefXreaderPageCount, "isXreader", ReaderState.xreaderMode, "landscape", DensityUtils2.isLandscape(App.getInstance().app), "position", this.position});
   }
}
