package com.baidu.chengpian.bdreader.batchdownload;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;

/**
 * Offers the batch download of a bundle-sales pack: the pack's download view in a bottom dialog.
 */
public class BundleSalesDownloadDialog extends BundleSalesDialog {

    public BundleSalesDownloadDialog(Context context, BundleSalesDocEntity.DataBean data) {
        super(context, createView(context, data));
    }

    private static BundleSalesBatchDownloadView createView(Context context, BundleSalesDocEntity.DataBean data) {
        BundleSalesBatchDownloadView view = new BundleSalesBatchDownloadView(context);
        if (data != null) {
            view.bindData(data);
        }
        return view;
    }
}
