/*
 * Handles taps on a regular recommendation card. Without network it only shows a toast; otherwise
 * it dispatches on the bound item's goodsType. Type "1" is turned into a WenkuBook, reported
 * through several statistics events and opened in the reader. Types "60", "64" and "65" go to
 * their own launchers by goodsId. After each of these opens, the holder may also report a
 * private-document click.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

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

public class MyHolderClickListener implements View.OnClickListener {
    private final ReaderBottomWaterFlowRecomendAdapter.MyHolder holder;

    public MyHolderClickListener(final ReaderBottomWaterFlowRecomendAdapter.MyHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter$MyHolder$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The network check comes first, so offline taps neither report events nor open anything.
        if (!NetworkUtils2.isNetworkAvailable(holder.itemView.getContext())) {
            WenkuToast.showShort(holder.itemView.getContext(), R.string.network_not_available);
        } else {
            // Exceptions, including a null item before the first bind, are caught and printed, so
            // a failing tap is logged rather than thrown.
            try {
                // An empty or null goodsType, or any value other than the four handled below,
                // makes the tap a no-op.
                if (!TextUtils.isEmpty(holder.item.goodsType)) {

                    if ("1".equals(holder.item.goodsType)) {
                        WenkuBook book = ReaderBottomWaterFlowRecomendAdapter.MyHolder.convertItemToWenkuBook(holder, holder.item);
                        // This event is sent before the null check on the book, so it is reported
                        // even when no book is produced.
                        BdStatisticsService.getInstance().reportEvent("recommend_click", "act_id", 5360, "type1", "newStyle");
                        if (null != book) {
                            String docid = book.mWkId;
                            ReaderStatistics.recordStep("6325阅读页推荐");
                            // The summary flag is "1" when the item has a doc summary and "0"
                            // otherwise. currentDocId falls back to an empty string when no book
                            // is open.
                            BdStatisticsService.getInstance().reportEvent("recommend_page_click_core",
                                    "act_id", 6325,
                                    "na_url", "doc",
                                    "na_url_param", ReaderStatistics.urlParam,
                                    "na_refer", ReaderStatistics.referSource,
                                    "na_refer_param", ReaderStatistics.referParam,
                                    "step", ReaderStatistics.stepCount,
                                    "action", "jump",
                                    "doc_id", docid,
                                    "index", holder.item.mRecommendItemPosition,
                                    "summary", TextUtils.isEmpty(holder.item.mDocSummary) ? "0" : "1",
                                    "visit_id", ReaderStatistics.visitId,
                                    "currentDocId", ReaderState.currentBook == null ? "" : ReaderState.currentBook.mDocID
                            );
                            ReaderBottomWaterFlowRecomendAdapter.MyHolder.reportPrivateClick(holder);

                            // Only a zero mFromType is replaced with 32; any non-zero value is
                            // kept as it is.
                            if (book.mFromType == 0) {
                                book.mFromType = 32;
                            }

                            ServiceLocator.getInstance().getReaderService().openBook(holder.itemView.getContext(), book, true);

                        }

                    } else if ("60".equals(holder.item.goodsType)) {
                        // Types 60, 64 and 65 skip the WenkuBook conversion and pass only goodsId;
                        // type 60's launcher also gets a fixed source string.
                        ServiceLocator.getInstance().getGoodsType60Launcher().open(holder.itemView.getContext(), holder.item.goodsId, "appviewstoredw");
                        ReaderBottomWaterFlowRecomendAdapter.MyHolder.reportPrivateClick(holder);
                    } else if ("64".equals(holder.item.goodsType)) {
                        ServiceLocator.getInstance().getGoodsType64Launcher().open(holder.itemView.getContext(), holder.item.goodsId);
                        ReaderBottomWaterFlowRecomendAdapter.MyHolder.reportPrivateClick(holder);
                    } else if ("65".equals(holder.item.goodsType)) {
                        ServiceLocator.getInstance().getGoodsType65Launcher().open(holder.itemView.getContext(), holder.item.goodsId);
                        ReaderBottomWaterFlowRecomendAdapter.MyHolder.reportPrivateClick(holder);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
