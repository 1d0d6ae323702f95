/*
 * Handles a tap on a recommendation row. After an interception hook and a network check, it reads
 * the item currently bound to the view and opens it according to goodsType. Type "1" is opened as
 * a document through the reader service after two click events are reported. Types "60", "64" and
 * "65" open a goods detail page through three different services. Each opening path also calls the
 * private-document report; an empty or other goodsType does nothing, and any exception is printed
 * and swallowed.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.magirain.method.MagiRain;

import component.toolkit.utils.toast.WenkuToast;

import services.ServiceLocator;

import ue.ReaderStatistics;

import state.ReaderState;

public class RecommendClickListener implements View.OnClickListener {
    /**
     * The row whose item is opened; its recommItem is read afresh at each click.
     */
    public final ReaderRecommendView recommendView;

    public RecommendClickListener(ReaderRecommendView readerRecommendView) {
        this.recommendView = readerRecommendView;
    }

    @Override
    public void onClick(View v) {
        // When the interception hook returns true, its alternate body runs and the normal click
        // handling is skipped.
        if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/bdreader/ui/widget/ReaderRecommendView$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // With no network, a short toast is shown and nothing is opened or reported.
        if (!NetworkUtils2.isNetworkAvailable(recommendView.getContext())) {
            WenkuToast.showShort(recommendView.getContext(), R.string.network_not_available);
            return;
        }
        try {
            // A null recommItem, from a click before any successful bind, throws here and ends in
            // the catch.
            if (!TextUtils.isEmpty(ReaderRecommendView.getRecommItemOf(recommendView).goodsType)) {
                if ("1".equals(ReaderRecommendView.getRecommItemOf(recommendView).goodsType)) {
                    WenkuBook wenkuBook = ReaderRecommendView.toWenkuBookOf(recommendView, ReaderRecommendView.getRecommItemOf(recommendView));
                    BdStatisticsService.getInstance().reportEvent("recommend_click", "act_id", 5360, "type", ReaderRecommendView.isOldStyleOf(recommendView) ? 1 : 2, "type1", "oldStyle");
                    // toWenkuBook always returns a book, so recBookId is the item's goodsId.
                    String recBookId = wenkuBook != null ? wenkuBook.mWkId : "";
                    // The step is recorded before the 6325 event, which sends
                    // ReaderStatistics.stepCount.
                    ReaderStatistics.recordStep("6325阅读页推荐");
                    BdStatisticsService.getInstance().reportEvent("recommend_page_click_core", "act_id", 6325,
                            "na_url", "doc", "na_url_param", ReaderStatistics.urlParam,
                            "na_refer", ReaderStatistics.referSource, "na_refer_param", ReaderStatistics.referParam,
                            "step", ReaderStatistics.stepCount, "action", "jump", "doc_id", recBookId,
                            "index", ReaderRecommendView.getRecommItemOf(recommendView).mRecommendItemPosition,
                            "summary", TextUtils.isEmpty(ReaderRecommendView.getRecommItemOf(recommendView).mDocSummary) ? "0" : "1",
                            "visit_id", ReaderStatistics.visitId,
                            "currentDocId", ReaderState.currentWkBook == null ? "" : ReaderState.currentWkBook.mDocID
                    );
                    // Here the private-document report comes before opening; in the three goods
                    // branches below it comes after opening.
                    ReaderRecommendView.reportPrivateDocClickOf(recommendView);
                    ServiceLocator.getInstance().getReaderService().openBook(recommendView.getContext(), wenkuBook, true);
                } else if ("60".equals(ReaderRecommendView.getRecommItemOf(recommendView).goodsType)) {
                    ServiceLocator.getInstance().getPlayGoodsService().openGoodsDetail(recommendView.getContext(), ReaderRecommendView.getRecommItemOf(recommendView).goodsId, "appviewstoredw");
                    ReaderRecommendView.reportPrivateDocClickOf(recommendView);
                } else if ("64".equals(ReaderRecommendView.getRecommItemOf(recommendView).goodsType)) {
                    ServiceLocator.getInstance().getReadGoodsService().openGoodsDetail(recommendView.getContext(), ReaderRecommendView.getRecommItemOf(recommendView).goodsId);
                    ReaderRecommendView.reportPrivateDocClickOf(recommendView);
                } else if ("65".equals(ReaderRecommendView.getRecommItemOf(recommendView).goodsType)) {
                    ServiceLocator.getInstance().getPlayListGoodsService().openGoodsDetail(recommendView.getContext(), ReaderRecommendView.getRecommItemOf(recommendView).goodsId);
                    ReaderRecommendView.reportPrivateDocClickOf(recommendView);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
