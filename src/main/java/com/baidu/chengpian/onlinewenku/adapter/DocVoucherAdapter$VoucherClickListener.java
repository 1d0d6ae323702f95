/*
 * Decides what a tap on a voucher row's right button does by reading the button's current label.
 * The label is whatever onBindViewHolder last set, so that text is the state that picks the
 * action: 领取 starts a claim through DataLoader, while 开通VIP and 使用 call the adapter's item
 * listener. Each recognised label first records a statistics action, and any other label does
 * nothing.
 */
package com.baidu.chengpian.onlinewenku.adapter;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity.DocAvailableVoucherEntity;

import app.loader.DataLoader;

public class DocVoucherAdapter$VoucherClickListener implements View.OnClickListener {
    public final DocVoucherAdapter adapter;
    public final DocVoucherAdapter.VoucherViewHolder holder;
    public final DocAvailableVoucherEntity.VoucherInfo info;
    public final int position;

    public DocVoucherAdapter$VoucherClickListener(DocVoucherAdapter adapter, DocVoucherAdapter.VoucherViewHolder holder, DocAvailableVoucherEntity.VoucherInfo info, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The early return also applies to 领取, even though claiming never calls the listener.
        if (holder.getRightButton().getText() == null || adapter.onItemClickListener == null) {
            return;
        }
        String txt = holder.getRightButton().getText().toString();
        if ("领取".equals(txt)) {
            BdStatisticsService.getInstance().trackAction("6524");
            // The button stays disabled until VoucherReceiveHandler re-enables it on success or
            // cancel, which blocks a second claim while one is pending.
            v.setEnabled(false);
            DataLoader dataLoader = new DataLoader(new DocVoucherAdapter$VoucherClickListener$VoucherReceiveHandler(this, v));
            dataLoader.load(info.mModuleId, info.mVoucherType);
        } else if ("开通VIP".equals(txt)) {
            BdStatisticsService.getInstance().trackAction("6525");
            adapter.onItemClickListener.onOpenVipClick();
        } else if ("使用".equals(txt)) {
            // VIP-discount vouchers record a different statistics action from ordinary ones before
            // the same onUseClick call.
            if (info.mIsVipDiscount) {
                BdStatisticsService.getInstance().trackAction("6529");
            } else {
                BdStatisticsService.getInstance().trackAction("6526");
            }
            adapter.onItemClickListener.onUseClick(v, position);
        }
    }
}
