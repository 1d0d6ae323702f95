/*
 * Shows a bundle of documents offered for download tickets inside the reader, in one of two
 * layouts picked from WKConfig when the view is built: an operation layout with up to three cover
 * views and a ticket-saving line, or a product layout with a four-column document grid. bindData
 * stores the entity and hands it to the matching bind method. That method shows either a get
 * button, when download is not 1, or a view-bundle entry, when download is 1. Pressing get starts
 * a batch download through the shared BundleSalesBatchDownloadManager, whose callbacks show tips.
 * While attached, the view listens on two dispatcher event types, and one of them can flip the
 * bundle to downloaded and rebind. The statsReported and clickAct flags decide which statistics
 * events fire and how often.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.batchdownload.BundleSalesBatchDownloadManager;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderBundleSalesDocAdapter;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;

import ReaderServices.MainThreadHandler;
import services.ServiceLocator;

/**
 * Every click path casts context to Activity before routing, so the view is expected to be created
 * with an Activity context.
 */
public class ReaderDocBundleSalesView extends FrameLayout {
    private Context context;
    private WKTextView titleView;
    private WKTextView packageCountView;

    private ViewStub operationStyleStub;
    private ReaderBundleSalesDocAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Filled only by initOperationStyle, in center, left, right order; in the product layout its
     * entries stay null.
     */
    private ReaderBundleSalesDocCoverView[] coverViews = new ReaderBundleSalesDocCoverView[3];
    private WKTextView docCountView;
    private WKTextView downloadTicketsStartView;
    private WKTextView reducedCountView;

    private ViewStub productStyleStub;
    /**
     * Both init methods assign operationWrapper, downloadTicketsView, originDownloadTicketsView
     * and viewBundleDocsView, using different view ids. This lets the two bind methods share the
     * same fields.
     */
    private ConstraintLayout operationWrapper;
    private WKTextView downloadTicketsView;
    private WKTextView originDownloadTicketsView;
    private WKTextView viewBundleDocsView;
    /**
     * Assigned only in the product layout; the operation bind path never touches it.
     */
    private ConstraintLayout productWrapper;

    /**
     * Null until bindData runs; the bind methods and validity checks guard against null, but
     * several click listeners read it directly.
     */
    private BundleSalesDocEntity.DataBean data;
    /**
     * Exposure events inside the bind methods and bindData fire only while this is false. bindData
     * sets it to true after the first bind, and the pack-downloaded event resets it so the
     * downloaded state logs its own exposure.
     */
    private boolean statsReported;
    /**
     * When true, bindData and some click listeners log the 8390/8391 event ids instead of the
     * default ones. It must be set before bindData for the exposure event to use it.
     */
    private boolean clickAct;

    public ReaderDocBundleSalesView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderDocBundleSalesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderDocBundleSalesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here, so the layout style is fixed once, at construction. The
     * four-argument FrameLayout constructor needs API 21 or later.
     */
    public ReaderDocBundleSalesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Registered in onAttachedToWindow for both event types and removed on detach, so it only
     * reacts while the view is on screen.
     */
    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void onEvent(Event event) {
            final int type = event.getType();
            switch (type) {
                case 220:
                    try {
                        // The payload is expected to be a String pack id. If data is still null or
                        // the payload has another type, the exception is caught and the event is
                        // ignored.
                        String packId = (String) event.getData();
                        // The numeric packId is compared as text, ignoring case. For example,
                        // packId 123 matches the payload "123".
                        if (packId.equalsIgnoreCase(String.valueOf(data.packId))) {
                            // The reset comes before bindData so that the rebind logs the
                            // downloaded-state exposure again.
                            statsReported = false;
                            data.download = 1;
                            bindData(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 235:
                    // Only restores visibility; the bound content is left as it was.
                    ReaderDocBundleSalesView.this.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Falls back from packName to the first document's title and then to "". For example, an empty
     * packName with documents [A, B] gives A's docTitle.
     */
    private String getPackName() {
        if (data != null) {
            if (!TextUtils.isEmpty(data.packName)) {
                return data.packName;
            }
            if (data.fenvoDor != null && data.fenvoDor.size() > 0) {
                return data.fenvoDor.get(0).docTitle;
            }
        }
        return "";
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 查下是否下过，如果下过就显示
        checkBundleSalesDownloadedStatus();
        EventDispatcher.getInstance().addEventHandler(220, eventHandler);
        EventDispatcher.getInstance().addEventHandler(235, eventHandler);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing both registrations keeps the dispatcher from holding and calling a detached
        // view.
        EventDispatcher.getInstance().removeEventHandler(220, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(235, eventHandler);
    }

    /**
     * Does nothing when data or its document list is null, so the views keep whatever they showed
     * before.
     */
    private void bindOperationStyleData() {
        if (data != null && data.fenvoDor != null) {
            titleView.setText(getPackName());
            int docCount = data.fenvoDor.size();
            String totalCountText = context.getString(R.string.doc_bundle_sales_total_count_template, String.valueOf(docCount));
            packageCountView.setText(totalCountText);
            // The same total-count text goes to both the header count and the count inside the
            // operation layout.
            docCountView.setText(totalCountText);

            // Binds only the first min(3, docCount) covers. With two documents, covers 0 and 1 are
            // bound and cover 2 keeps its earlier content.
            for (int i = 0; i < coverViews.length; i++) {
                if (i < docCount) {
                    coverViews[i].bindData(data.fenvoDor.get(i), 7);
                }
            }

            // The start label shows totalTicket, the full price, before the saving.
            String downloadTicketsStart = context.getString(R.string.doc_bundle_sales_download_tickets_template, String.valueOf(data.totalTicket));
            downloadTicketsStartView.setText(downloadTicketsStart);

            // The saving is the full price minus the current price. For example, totalTicket 30
            // and ticket 20 give 10.
            long reducedCount = data.totalTicket - data.ticket;

            reducedCountView.setText(String.valueOf(reducedCount));

            // download equal to 1 means the bundle is already obtained; any other value shows the
            // get button.
            if (data.download == 1) {
                if (!statsReported) {
                    BdStatisticsService.getInstance().logEvent("7683",
                            "act_id", "7683",
                            "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                            "dataPackName", getPackName());
                }
                // INVISIBLE keeps the wrapper's space in the layout, unlike the product path,
                // which uses GONE.
                operationWrapper.setVisibility(INVISIBLE);
                viewBundleDocsView.setVisibility(VISIBLE);
                // The listener is replaced on each bind and reads data at click time, so it always
                // routes with the latest bound entity.
                viewBundleDocsView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The route carries packId, packName, download and from=reader as query
                        // parameters. packName is concatenated as it is.
                        String uri = "bdchengpian://chengpian/operation?type=191&packId=" + data.packId
                                + "&packName=" + getPackName()
                                + "&download=" + data.download + "&from=reader";
                        ServiceLocator.getInstance().getRouter().openUri((Activity) context, uri);
                        BdStatisticsService.getInstance().logEvent("7684",
                                "act_id", "7684",
                                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                                "dataPackName", getPackName());
                    }
                });
            } else {
                if (!statsReported) {
                    BdStatisticsService.getInstance().logEvent("7681",
                            "act_id", "7681",
                            "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                            "dataPackName", getPackName(),
                            "ticket",data.ticket,
                            "totalTicket",data.totalTicket);
                }
                viewBundleDocsView.setVisibility(GONE);
                operationWrapper.setVisibility(VISIBLE);
                String downloadTickets = context.getString(R.string.doc_bundle_sales_download_tickets_template, String.valueOf(data.ticket));
                downloadTicketsView.setText(downloadTickets);
                String originDownloadTickets = context.getString(R.string.doc_bundle_sales_origin_download_tickets_template, String.valueOf(data.totalTicket));
                // setFlags replaces all paint flags with strike-through plus anti-alias, so the
                // full price is drawn crossed out.
                originDownloadTicketsView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originDownloadTicketsView.setText(originDownloadTickets);
                operationWrapper.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click event is logged even when startBatchDownload returns early on
                        // invalid data.
                        startBatchDownload();
                        BdStatisticsService.getInstance().logEvent("7682",
                                "act_id", "7682",
                                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                                "dataPackName", getPackName(),
                                "ticket",data.ticket,
                                "totalTicket",data.totalTicket);
                    }
                });
            }
        }
    }

    /**
     * Same guard as the operation path; the adapter always receives the full document list, with
     * no cap at three.
     */
    private void bindProductStyleData() {
        if (data != null && data.fenvoDor != null) {
            titleView.setText(getPackName());
            int docCount = data.fenvoDor.size();
            String totalCountText = context.getString(R.string.doc_bundle_sales_total_count_template, String.valueOf(docCount));
            packageCountView.setText(totalCountText);

            adapter.setDocs(data.fenvoDor);

            if (data.download == 1) {
                if (!statsReported) {
                    BdStatisticsService.getInstance().logEvent("7683",
                            "act_id", "7683",
                            "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                            "dataPackName", getPackName());
                }
                // Hides the get wrapper completely and shows the clickable view-bundle area in its
                // place.
                operationWrapper.setVisibility(GONE);
                productWrapper.setVisibility(VISIBLE);
                productWrapper.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uri = "bdchengpian://chengpian/operation?type=191&packId=" + data.packId
                                + "&packName=" + getPackName()
                                + "&download=" + data.download + "&from=reader";
                        ServiceLocator.getInstance().getRouter().openUri((Activity) context, uri);
                        // With clickAct set, the click logs 8391 with isBuy 1, marking that the
                        // bundle is already obtained; otherwise it logs 7684.
                        if(clickAct){
                            BdStatisticsService.getInstance().logEvent("8391",
                                    "act_id", "8391",
                                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                                    "dataPackName", getPackName(),
                                    "ticket", data != null ? data.ticket : 0L,
                                    "totalTicket", data != null ? data.totalTicket : 0L,
                                    "isBuy", 1);
                        }
                        else {
                            BdStatisticsService.getInstance().logEvent("7684",
                                    "act_id", "7684",
                                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                                    "dataPackName", getPackName());
                        }
                    }
                });
            } else {
                if (!statsReported) {
                    BdStatisticsService.getInstance().logEvent("7681",
                            "act_id", "7681",
                            "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                            "dataPackName", getPackName(),
                            "ticket",data.ticket,
                            "totalTicket",data.totalTicket);
                }
                productWrapper.setVisibility(GONE);
                operationWrapper.setVisibility(VISIBLE);
                // The current price uses a product-style string template, while the struck-through
                // full price shares the operation template.
                String downloadTickets = context.getString(R.string.doc_p_bundle_sales_origin_download_tickets_template, String.valueOf(data.ticket));
                downloadTicketsView.setText(downloadTickets);
                String originDownloadTickets = context.getString(R.string.doc_bundle_sales_origin_download_tickets_template, String.valueOf(data.totalTicket));
                originDownloadTicketsView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originDownloadTicketsView.setText(originDownloadTickets);
                operationWrapper.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startBatchDownload();
                        // On this path 8391 carries isBuy 0, telling it apart from the
                        // downloaded-state click.
                        if (clickAct) {
                            BdStatisticsService.getInstance().logEvent("8391",
                                    "act_id", "8391",
                                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                                    "dataPackName", getPackName(),
                                    "ticket", data != null ? data.ticket : 0L,
                                    "totalTicket", data != null ? data.totalTicket : 0L,
                                    "isBuy", 0);
                        } else {
                            BdStatisticsService.getInstance().logEvent("7682",
                                    "act_id", "7682",
                                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                                    "dataPackName", getPackName(),
                                    "ticket", data.ticket,
                                    "totalTicket", data.totalTicket);
                        }
                    }
                });
            }
        }
    }

    /**
     * Rebinds only when the entity passes the manager's check, is marked downloaded and the get
     * wrapper is still visible. That combination means the screen still shows the not-downloaded
     * state.
     */
    private void checkBundleSalesDownloadedStatus() {
        if (BundleSalesBatchDownloadManager.getInstance().isValidBundleSalesData(data)) {
            if (data.download == 1 && operationWrapper.getVisibility() == VISIBLE) {
                bindData(data);
            }
        }
    }

    /**
     * The stub is inflated before any lookup, because its views do not exist until then. Any
     * failure is printed and leaves the remaining fields null.
     */
    private void initOperationStyle() {
        try {
            operationStyleStub = findViewById(R.id.vs_operation_style_stub);
            operationStyleStub.inflate();
            coverViews[0] = findViewById(R.id.dc_cover_center);
            coverViews[1] = findViewById(R.id.dc_cover_left);
            coverViews[2] = findViewById(R.id.dc_cover_right);
            docCountView = findViewById(R.id.wtv_bundle_sales_doc_count);
            downloadTicketsStartView = findViewById(R.id.wiv_download_tickets_curve_start);
            reducedCountView = findViewById(R.id.wtv_download_tickets_reduced_count);
            operationWrapper = findViewById(R.id.cl_get_bundle_docs_wrapper);
            downloadTicketsView = findViewById(R.id.wtv_download_tickets);
            originDownloadTicketsView = findViewById(R.id.wtv_origin_download_tickets);
            viewBundleDocsView = findViewById(R.id.wtv_view_bundle_docs);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Lays the documents out four per row. As in the operation init, the stub must be inflated
     * before the lookups.
     */
    private void initProductStyle() {
        try {
            productStyleStub = findViewById(R.id.vs_product_style_stub);
            productStyleStub.inflate();
            recyclerView = findViewById(R.id.rv_recycler_view);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(gridLayoutManager);

            adapter = new ReaderBundleSalesDocAdapter(1);
            adapter.setOnItemClickListener(new ReaderBundleSalesDocAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    String uri = "bdchengpian://chengpian/operation?type=191&packId=" + data.packId
                            + "&packName=" + getPackName()
                            + "&download=" + data.download + "&from=reader";
                    ServiceLocator.getInstance().getRouter().openUri((Activity) context, uri);
                    BdStatisticsService.getInstance().logEvent("7680",
                            "act_id", "7680",
                            "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                            "dataPackName", getPackName());
                }
            });
            recyclerView.setAdapter(adapter);

            // Fills the shared fields with the product-layout ids, so the bind code can treat both
            // layouts alike.
            operationWrapper = findViewById(R.id.cl_p_get_bundle_docs_wrapper);
            downloadTicketsView = findViewById(R.id.wtv_p_download_tickets);
            originDownloadTicketsView = findViewById(R.id.wtv_p_origin_download_tickets);
            productWrapper = findViewById(R.id.wiv_p_view_bundle_docs_wrapper);
            viewBundleDocsView = findViewById(R.id.wiv_p_view_bundle_docs);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initViews(@NonNull Context context) {
        // The base layout is attached to this view, so the findViewById calls below search it and,
        // later, the inflated stub.
        LayoutInflater.from(context).inflate(R.layout.layout_doc_bundle_sales_view, this);
        this.context = context;
        titleView = findViewById(R.id.wtv_doc_title);
        packageCountView = findViewById(R.id.wtv_doc_package_count);
        //加载对应的组件
        if ("1".equalsIgnoreCase(WKConfig.getInstance().getBundleSalesStyle())) {
            initOperationStyle();
        } else {
            initProductStyle();
        }
        // A click anywhere on the view opens the bundle page only when the manager accepts the
        // current data. Before bindData it does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BundleSalesBatchDownloadManager.getInstance().isValidBundleSalesData(data)) {
                    String uri = "bdchengpian://chengpian/operation?type=191&packId=" + data.packId
                            + "&packName=" + getPackName()
                            + "&download=" + data.download + "&from=reader";
                    ServiceLocator.getInstance().getRouter().openUri((Activity) context, uri);
                    BdStatisticsService.getInstance().logEvent("7680",
                            "act_id", "7680",
                            "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                            "dataPackName", getPackName());
                }
            }
        });
    }

    /**
     * Returns silently when the manager rejects the data, so no download starts and no tip
     * appears.
     */
    private void startBatchDownload() {
        if (!BundleSalesBatchDownloadManager.getInstance().isValidBundleSalesData(data)) {
            return;
        }
        BundleSalesBatchDownloadManager.getInstance().startBatchDownload(context, String.valueOf(data.packId), new BundleSalesBatchDownloadManager.OnBatchDownloadListener() {
            @Override
            public void onReadyToRead() {
                try {
                    // The saved amount is formatted into the success tip. For example, totalTicket
                    // 30 and ticket 20 give credits 10, and the tip contains "10".
                    long credits = data.totalTicket - data.ticket;
                    String tips = context.getString(R.string.bundle_sales_batch_download_success_tips, credits);
                    String creditsStr = String.valueOf(credits);
                    // indexOf takes the first place the digits appear in the tip, and that span is
                    // tinted with the highlight color.
                    final int index = tips.indexOf(creditsStr);
                    if (index != -1) {
                        int endIndex = index + creditsStr.length();
                        SpannableString spannableString = new SpannableString(tips);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FADEAE")), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        BundleSalesBatchDownloadManager.getInstance().showBatchDownloadTips(context, spannableString);
                    } else {
                        BundleSalesBatchDownloadManager.getInstance().showBatchDownloadTips(context, tips);
                    }
                    // The tip is hidden after two seconds on the main thread; the manager decides
                    // whether anything is still showing.
                    MainThreadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BundleSalesBatchDownloadManager.getInstance().hideBatchDownloadTipsIfNeeded();
                        }
                    }, 2000);
                    BdStatisticsService.getInstance().logEvent("7685",
                            "act_id", "7685",
                            "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                            "from", "reader",
                            "ticket", data.ticket,
                            "totalTicket", data.totalTicket);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Called when the download begins. It shows the start tip, which the ready-to-read tip
            // later replaces.
            @Override
            public void onDownloadStart() {
                try {
                    String tips = context.getString(R.string.bundle_sales_batch_download_start_tips);
                    BundleSalesBatchDownloadManager.getInstance().showBatchDownloadTips(context, tips);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only affects statistics ids and fields, not layout or routing.
     */
    public void setClickAct(boolean clickAct) {
        this.clickAct = clickAct;
    }

    public void bindData(BundleSalesDocEntity.DataBean data) {
        this.data = data;
        // The style is read from config again here, and it must match the layout inflated in the
        // constructor.
        if ("1".equalsIgnoreCase(WKConfig.getInstance().getBundleSalesStyle())) {
            bindOperationStyleData();
        } else {
            bindProductStyleData();
        }
        // This runs after the bind methods, so their own exposure checks still see false on the
        // first bind before the flag is set here.
        if (!statsReported) {
            statsReported = true;
            if (clickAct) {
                // The null checks on data apply only to this branch; the default branch reads
                // ticket fields directly.
                BdStatisticsService.getInstance().logEvent("8390",
                        "act_id", "8390",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "dataPackName", getPackName(),
                        "ticket", data != null ? data.ticket : 0L,
                        "totalTicket", data != null ? data.totalTicket : 0L);
            }else {
                BdStatisticsService.getInstance().logEvent("7679",
                        "act_id", "7679",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "dataPackName", getPackName(),
                        "ticket",data.ticket,
                        "totalTicket",data.totalTicket);
            }
        }
    }
}
