/*
 * A FrameLayout that shows a bundle-sale batch download prompt and routes the user either to a
 * paid batch download or to a VIP payment page. Every constructor inflates the layout and wires
 * both confirm controls to onClick. bindData then fills the texts and picks which confirm control
 * to show, based on whether the ticket balance exceeds the price. A click on the plain button
 * queues the VIP page on the main thread. A click on the wrapper starts a download through
 * BundleSalesBatchDownloadManager, whose callbacks reach the listener given to
 * setBatchDownloadListener. bindData must run before any click, since onClick reads dataBean.
 */
package com.baidu.chengpian.bdreader.batchdownload;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import ReaderServices.MainThreadHandler;
import services.ServiceLocator;
import app.config3.ApiConfig;

import component.toolkit.utils.toast.WenkuToast;

public class BundleSalesBatchDownloadView extends FrameLayout implements View.OnClickListener {
    public Context context;

    public WKTextView tvDocTotalCount;

    public WKTextView tvTitle;

    public WKTextView tvSubtitle;

    public WKTextView tvInsufficientPrivilege;

    public ImageView ivFreeTips;

    public WKTextView tvFreeDocTips;

    public WKTextView tvBatchDownloadConfirm;

    public ConstraintLayout clBatchDownloadConfirmWrapper;

    public WKTextView wtvRealDownloadTickets;

    public WKTextView wtvOriginDownloadTickets;

    /**
     * Set only by bindData; onClick and updateTotalDownloadTickets read it, so a click before
     * binding would dereference null.
     */
    public BundleSalesDocEntity.DataBean dataBean;

    /**
     * Optional outer listener; every forwarding callback checks it for null, so download callbacks
     * are safe to receive before it is set.
     */
    public BundleSalesBatchDownloadManager.OnBatchDownloadListener listener;

    public BundleSalesBatchDownloadView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BundleSalesBatchDownloadView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BundleSalesBatchDownloadView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflating with this view as root attaches the layout's children here, which is why the
     * findViewById lookups must come after it. Both confirm controls share onClick, which tells
     * them apart by id.
     */
    private void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bundle_sales_batch_download_view, this);
        this.context = context;
        tvDocTotalCount = findViewById(R.id.tv_doc_total_count);
        tvTitle = findViewById(R.id.tv_title);
        tvInsufficientPrivilege = findViewById(R.id.tv_insufficient_privilege);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        ivFreeTips = findViewById(R.id.iv_free_tips);
        tvFreeDocTips = findViewById(R.id.tv_free_doc_tips);
        tvBatchDownloadConfirm = findViewById(R.id.tv_batch_download_confirm);
        clBatchDownloadConfirmWrapper = findViewById(R.id.cl_batch_download_confirm_wrapper);
        wtvRealDownloadTickets = findViewById(R.id.wtv_real_download_tickets);
        wtvOriginDownloadTickets = findViewById(R.id.wtv_origin_download_tickets);

        tvBatchDownloadConfirm.setOnClickListener(this);
        clBatchDownloadConfirmWrapper.setOnClickListener(this);
    }

    public void bindData(@NonNull BundleSalesDocEntity.DataBean dataBean) {
        this.dataBean = dataBean;

        int totalCount = dataBean.fenvoDor.size();
        long ticketsBalance = WKConfig.getInstance().readBDWealth;
        long originDocTickets = this.dataBean.totalTicket;
        long realRequiredTickets = this.dataBean.ticket;
        // The comparison is strict: a balance of 10 against a price of 10 gives 10 - 10 = 0, which
        // counts as not enough and shows the insufficient-privilege notice.
        boolean ticketsEnough = (ticketsBalance - realRequiredTickets) > 0;

        BdStatisticsService.getInstance().logEvent("7690",
                "act_id", "7690",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "hasEnoughTickets", ticketsEnough ? 1 : 0,
                "dataPackName", this.dataBean.packName,
                "ticket", this.dataBean.ticket,
                "totalTicket", this.dataBean.totalTicket
        );

        // 统计已下载和免费文档数量
        int downloadedDocCount = 0;
        int freeDocCount = 0;
        // Each document adds to at most one tally, and downloaded wins over free. A document with
        // downloaded == 1 and free == 1 only raises downloadedDocCount.
        for (BundleSalesDocEntity.DocBean docBean : this.dataBean.fenvoDor) {
            if (docBean.downloaded == 1) {
                downloadedDocCount++;
            } else if (docBean.free == 1) {
                freeDocCount++;
            }
        }

        tvDocTotalCount.setText(context.getString(R.string.doc_bundle_sales_total_count_template, String.valueOf(totalCount)));
        // fenvoDor must not be empty. get(0) throws on an empty list, and the title comes from the
        // first document.
        BundleSalesDocEntity.DocBean updateDocBean = this.dataBean.fenvoDor.get(0);
        tvTitle.setText(updateDocBean.docTitle);
        if (ticketsEnough) {
            tvInsufficientPrivilege.setVisibility(GONE);
            tvSubtitle.setText(context.getString(R.string.bundle_sales_batch_download_sub_title, realRequiredTickets, ticketsBalance));
        } else {
            tvInsufficientPrivilege.setVisibility(VISIBLE);
            tvSubtitle.setText(context.getString(R.string.bundle_sales_batch_download_sub_title2, realRequiredTickets, ticketsBalance));
        }

        // The branches pick the hint text. With 2 downloaded and 3 free, the combined template
        // gets both numbers. With 2 downloaded and 0 free, the downloaded template gets 2. With
        // neither, the icon and the text are both hidden.
        if (downloadedDocCount > 0 && freeDocCount > 0) {
            ivFreeTips.setVisibility(VISIBLE);
            tvFreeDocTips.setVisibility(VISIBLE);
            tvFreeDocTips.setText(context.getString(R.string.bundle_sales_batch_download_no_ticket_doc_tips, downloadedDocCount, freeDocCount));
        } else if (downloadedDocCount > 0) {
            ivFreeTips.setVisibility(VISIBLE);
            tvFreeDocTips.setVisibility(VISIBLE);
            tvFreeDocTips.setText(context.getString(R.string.bundle_sales_batch_download_downloaded_doc_tips, downloadedDocCount));
        } else if (freeDocCount > 0) {
            ivFreeTips.setVisibility(VISIBLE);
            tvFreeDocTips.setVisibility(VISIBLE);
            tvFreeDocTips.setText(context.getString(R.string.bundle_sales_batch_download_free_doc_tips, freeDocCount));
        } else {
            ivFreeTips.setVisibility(GONE);
            tvFreeDocTips.setVisibility(GONE);
        }

        // Exactly one confirm control stays visible. With enough tickets the wrapper shows the
        // real price next to the struck-through original price. Otherwise the plain button is
        // shown, and its click leads to the VIP page instead of a download.
        if (ticketsEnough) {
            tvBatchDownloadConfirm.setVisibility(GONE);
            clBatchDownloadConfirmWrapper.setVisibility(VISIBLE);
            wtvRealDownloadTickets.setText(context.getString(R.string.doc_p_bundle_sales_origin_download_tickets_template, String.valueOf(realRequiredTickets)));
            // setFlags replaces all paint flags with strike-through plus anti-aliasing instead of
            // adding to the existing ones.
            wtvOriginDownloadTickets.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            wtvOriginDownloadTickets.setText(context.getString(R.string.doc_bundle_sales_origin_download_tickets_template, String.valueOf(originDocTickets)));

            BdStatisticsService.getInstance().logEvent("7691",
                    "act_id", "7691",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "dataPackName", this.dataBean.packName,
                    "ticket", this.dataBean.ticket,
                    "totalTicket", this.dataBean.totalTicket
            );
        } else {
            clBatchDownloadConfirmWrapper.setVisibility(GONE);
            tvBatchDownloadConfirm.setVisibility(VISIBLE);
            tvBatchDownloadConfirm.setText(context.getString(R.string.bundle_sales_batch_download_confirm_btn_text2));

            BdStatisticsService.getInstance().logEvent("7693",
                    "act_id", "7693",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "dataPackName", this.dataBean.packName
            );
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_batch_download_confirm) {
            // A rapid repeat tap returns here before any manager call, page opening or event
            // logging.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // The manager is prepared first; the page itself only opens once the posted task runs,
            // so event 7694 below is logged before the page appears.
            BundleSalesBatchDownloadManager.getInstance().prepareOpenVip();

            MainThreadHandler.post(new VipOpenTask(this));

            BdStatisticsService.getInstance().logEvent("7694",
                    "act_id", "7694",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "dataPackName", this.dataBean.packName
            );
        } else if (id == R.id.cl_batch_download_confirm_wrapper) {
            // When the manager refuses the download, neither the click event nor the download
            // happens.
            if (!BundleSalesBatchDownloadManager.getInstance().checkCanDownload(dataBean)) {
                return;
            }

            BdStatisticsService.getInstance().logEvent("7692",
                    "act_id", "7692",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "dataPackName", this.dataBean.packName,
                    "ticket", this.dataBean.ticket,
                    "totalTicket", this.dataBean.totalTicket
            );

            // The pack id is passed as text, and a new BatchDownloadListener is created for each
            // click, each holding this view.
            BundleSalesBatchDownloadManager.getInstance().startBatchDownload(context,
                    String.valueOf(dataBean.packId), new BatchDownloadListener(this));
        }
    }

    public void setBatchDownloadListener(@NonNull BundleSalesBatchDownloadManager.OnBatchDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the account service to refresh user info, then subtracts the pack price from the cached
     * balance. For example, a balance of 50 and a ticket price of 20 leave 30. The long price is
     * narrowed to int before subtracting. Any exception is printed and swallowed; if it is thrown
     * before the assignment, the balance stays as it was.
     */
    private void updateTotalDownloadTickets() {
        try {
            ServiceLocator.getInstance().getAccountService().refreshUserInfo();
            int tickets = WKConfig.getInstance().readBDWealth;
            int requiredTickets = (int) dataBean.ticket;
            WKConfig.getInstance().readBDWealth = tickets - requiredTickets;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridges manager callbacks to the view's optional listener. It holds the view explicitly
     * because it is a static nested class.
     */
    private static class BatchDownloadListener implements BundleSalesBatchDownloadManager.OnBatchDownloadListener {
        private final BundleSalesBatchDownloadView view;

        public BatchDownloadListener(BundleSalesBatchDownloadView view) {
            this.view = view;
        }

        @Override
        public void onReadyToRead() {
            view.updateTotalDownloadTickets();
            if (view.listener != null) {
                view.listener.onReadyToRead();
            }
        }

        @Override
        public void onDownloadStart() {
            if (view.listener != null) {
                view.listener.onDownloadStart();
            }
        }

        @Override
        public void onDownloadFailed() {
            if (view.listener != null) {
                view.listener.onDownloadFailed();
            }
            // The outer listener is told first. The manager's failure handling and the toast then
            // run later through MainThreadHandler, together in one posted task.
            MainThreadHandler.post(new FailureToastTask(this));
        }

        /**
         * Runs the manager's failure handling and then shows a short toast using the view's
         * context. An exception from either is printed and dropped, so the posted task never
         * throws, but the toast is skipped if handleDownloadFailure fails.
         */
        private static class FailureToastTask implements Runnable {
            private final BatchDownloadListener listener;

            public FailureToastTask(BatchDownloadListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                try {
                    BundleSalesBatchDownloadManager.getInstance().handleDownloadFailure();
                    WenkuToast.showShort(listener.view.context, "资料包下载失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the VIP payment page by appending a fixed vipPaySource query parameter to the
     * configured pay URL and passing it to the router service with a fixed page title.
     */
    private class VipOpenTask implements Runnable {
        private final BundleSalesBatchDownloadView view;

        public VipOpenTask(BundleSalesBatchDownloadView view) {
            this.view = view;
        }

        @Override
        public void run() {
            String url = ApiConfig.ApiEndpoints.vipPayUrl
                    + "?vipPaySource=reader_package_sale_vip_paysource";
            ServiceLocator.getInstance().getRouterService().openWebPage(view.context, "橙篇VIP", url, 128, false);
        }
    }
}
