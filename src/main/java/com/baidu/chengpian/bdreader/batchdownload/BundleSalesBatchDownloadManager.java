/*
 * Runs one shared batch-download flow for a sold bundle: a panel dialog built from bundle data, a
 * tips dialog, and a request that fetches a download link. startBatchDownload hides the panel,
 * marks the manager busy and sends the request. StartDownloadCallback then fills book and
 * downloadLink and reports a status through updateBatchDownloadStatus to the listener stored here.
 * The dismiss listeners null the dialog fields, so the next show call builds a fresh dialog. The
 * dialog fields, the busy flag and the pending book are public state that the callback and
 * listeners write directly.
 */
package com.baidu.chengpian.bdreader.batchdownload;

import com.baidu.chengpian.base.config.WKConfig;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;



import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import network.NetworkClient;

import request.AudioListView;

import services.ServiceLocator;

/**
 * 出售书包批量下载管理类
 */
public class BundleSalesBatchDownloadManager {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BatchDownloadStatus {
    }

    public interface OnBatchDownloadListener {
        void onDownloadStart();
        void onReadyToRead();
        /** Listeners that only report progress may leave failures alone. */
        default void onDownloadFailed() {
        }
    }

    public BundleSalesDialog downloadView;
    public BundleSalesDialog tipsDialog;
    public boolean downloading;
    public String bookId;
    public OnBatchDownloadListener listener;
    /**
     * Last status passed to updateBatchDownloadStatus, and 0 until the first call.
     */
    public int status;

    /**
     * Book and link are stored by StartDownloadCallback on a good response, and startDownloadBook
     * uses them and then clears them.
     */
    public WenkuBook book;
    public String downloadLink;

    public BundleSalesBatchDownloadManager() {
        downloading = false;
    }

    private static class SingletonLoader {
        /**
         * Holder class: the instance is created only when getInstance first touches
         * SingletonLoader.
         */
        public final static BundleSalesBatchDownloadManager instance = new BundleSalesBatchDownloadManager();

        public static BundleSalesBatchDownloadManager getInstance() {
            return instance;
        }
    }

    public static BundleSalesBatchDownloadManager getInstance() {
        return SingletonLoader.getInstance();
    }

    public void showBatchDownloadView(@NonNull Context context, BundleSalesDocEntity.DataBean data,
                                      @NonNull OnBatchDownloadListener listener) {
        // A new dialog is built only when none is held and the data has at least one fenvoDor
        // entry. Otherwise an existing dialog is reused with its old data, and with invalid data
        // and no dialog nothing is shown.
        if (downloadView == null && isValidBundleSalesData(data)) {
            BundleSalesBatchDownloadView view = new BundleSalesBatchDownloadView(context);
            view.setBatchDownloadListener(listener);
            view.bindData(data);

            downloadView = new BundleSalesDialog(context, view);
            // Clearing downloadView on dismiss lets the next call rebuild the panel with new data.
            downloadView.setOnDismissListener(new DownloadViewDismissListener(this));
        }

        if (downloadView != null && !downloadView.isShowing()) {
            downloadView.show();
        }
    }

    public void hideBatchDownloadViewIfNeeded() {
        if (downloadView != null && downloadView.isShowing()) {
            downloadView.dismiss();
        }
    }

    public void showBatchDownloadTips(@NonNull Context context, @NonNull CharSequence tips) {
        // A new tips view is built on every call, and an existing dialog just swaps it in as its
        // content.
        BundleSalesBatchDownloadTipsView tipsView = new BundleSalesBatchDownloadTipsView(context);
        tipsView.setTips(tips);

        if (tipsDialog == null) {
            tipsDialog = new BundleSalesDialog(context, R.style.batch_download_tips_dialog, tipsView,
                    R.style.bundle_sales_dialog_tips_animation);
            tipsDialog.setCanceledOnTouchOutside(false);
            // FLAG_NOT_TOUCH_MODAL lets touches outside the tips window reach the windows behind
            // it.
            tipsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            tipsDialog.setOnDismissListener(new TipsDialogDismissListener(this));
        } else {
            tipsDialog.setContentView(tipsView);
        }

        if (!tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }

    public void hideBatchDownloadTipsIfNeeded() {
        // Any exception from the check or the dismiss is printed and dropped.
        try {
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startBatchDownload(@NonNull Context context, @NonNull String bookId,
                                   @NonNull OnBatchDownloadListener listener) {
        // Only one request runs at a time: a call made while busy is ignored, and the callback
        // clears the flag.
        if (downloading) {
            return;
        }

        this.bookId = bookId;
        this.listener = listener;

        hideBatchDownloadViewIfNeeded();
        downloading = true;
        // The listener must be stored before this line, because status 0 calls onDownloadStart at
        // once, before the request goes out.
        updateBatchDownloadStatus(0);

        AudioListView audio = new AudioListView(bookId);
        NetworkClient.getInstance().request(audio.getRequestUrl(), audio.getRequestParams(),
                new StartDownloadCallback(this, bookId, context));
    }

    /**
     * 是否是符合条件的数据
     */
    public boolean isValidBundleSalesData(BundleSalesDocEntity.DataBean data) {
        return data != null && data.fenvoDor != null && data.fenvoDor.size() > 0;
    }

    public void startDownloadBook(Context context) {
        // Does nothing unless a callback has stored a book and link. Clearing them afterwards
        // makes a second call do nothing until the next response.
        if (context != null && book != null && downloadLink != null) {
            if (ServiceLocator.getInstance().getBookManager().findLocalBook(book) != null) {
                updateBatchDownloadStatus(1);
            } else {
                ServiceLocator.getInstance().getReaderManager().downloadBook(context, book, downloadLink);
            }

            book = null;
            downloadLink = null;
        }
    }

    /** The user leaves for the VIP page, so the download panel is closed. */
    public void prepareOpenVip() {
        hideBatchDownloadViewIfNeeded();
    }

    /**
     * A bundle can be downloaded when its data is valid, no download is running, and the download
     * tickets cover it (a bundle needing no tickets always can).
     */
    public boolean checkCanDownload(BundleSalesDocEntity.DataBean data) {
        if (downloading || !isValidBundleSalesData(data)) {
            return false;
        }
        // With no tickets needed this is true. Otherwise wealth must exceed the ticket count:
        // ticket 3 passes with readBDWealth 5 (5-3=2) but not with 3 (3-3=0).
        return data.ticket <= 0 || WKConfig.getInstance().readBDWealth - data.ticket > 0;
    }

    /** Ends a failed download so another one can start. */
    public void handleDownloadFailure() {
        downloading = false;
        book = null;
        downloadLink = null;
        hideBatchDownloadTipsIfNeeded();
    }

    // 0：下载中，1：可以阅读，2：下载失败
    public void updateBatchDownloadStatus(@BatchDownloadStatus int status) {
        // Uses the listener stored by the last startBatchDownload, and values other than 0, 1 and
        // 2 are only recorded.
        this.status = status;
        if (status == 0) {
            listener.onDownloadStart();
        } else if (status == 1) {
            listener.onReadyToRead();
        } else if (status == 2) {
            listener.onDownloadFailed();
        }
    }
}
