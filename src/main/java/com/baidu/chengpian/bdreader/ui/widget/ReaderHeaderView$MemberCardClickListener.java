/*
 * Click listener for the member selection card, which ReaderHeaderView.bindMemberCard creates with
 * the card data it bound. A click that ClickUtils does not flag as too fast opens the member card
 * page through the VIP service, passing the current book, the card's mData and the JSON from
 * BookJsonMapper. It then sends a statistic with the VIP status, the book's id and title and the
 * card's package title.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;

import mapper.BookJsonMapper;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import services.ServiceLocator;

public class ReaderHeaderView$MemberCardClickListener implements View.OnClickListener {
    public final VipCardInfo cardInfo;
    public final ReaderHeaderView headerView;

    public ReaderHeaderView$MemberCardClickListener(ReaderHeaderView this$0, VipCardInfo cardInfo) {
        this.headerView = this$0;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            ServiceLocator.getInstance().getVipService().openMemberCardPage(this.headerView.getContext(), ReaderHeaderView.getBook(this.headerView), this.cardInfo.mData, BookJsonMapper.getInstance().getBookJson());
            BdStatisticsService.getInstance().addAct("7933", "act_id", "7933", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "doc_id", ReaderHeaderView.getBook(this.headerView).mWkId, "doc_title", ReaderHeaderView.getBook(this.headerView).mTitle, "folderName", ReaderHeaderView.getMemberSelectionView(this.headerView).getPackageTitle());
        }
    }
}
