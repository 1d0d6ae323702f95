/*
 * Shows a full-width dialog at the bottom of the screen with two pages in a view switcher. Page 0
 * lists the docs of a VIP card folder and page 1 lists recommended docs, each backed by its own
 * ReaderFolderAndRecommendAdapter. The constructor only stores data, onCreate builds the views,
 * and showIfNeeded shows the dialog only when at least one list has items. currentType tracks the
 * visible page: the switcher listener calls onChanged, which redraws the header and bottom bar
 * through updateWithType and logs statistics events. The add button posts the folder's doc ids,
 * with the reply handled by AddFolderCallback, while item taps reach openBook through
 * ItemClickHandler.
 */
package com.baidu.chengpian.bdreader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderFolderAndRecommendAdapter;
import com.baidu.chengpian.bdreader.ui.widget.ReaderViewSwitcher;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.ActivityStackManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import account.AccountManager;

import network.NetworkClient;

import services.ServiceLocator;

import app.api2.AddToFolderRequest;

public class ReaderFolderAndRecommendDialog extends Dialog implements View.OnClickListener {
    /**
     * AddFolderCallback casts this to Activity for its route call, so a successful add needs the
     * dialog built with an Activity context.
     */
    public Context context;
    public WKTextView titleText;
    public WKImageView backButton;
    public WKTextView goRecommendsText;
    public WKTextView addToFolderText;
    public ConstraintLayout bottomBar;

    public ReaderViewSwitcher viewSwitcher;

    public RecyclerView folderRecycler;
    public ReaderFolderAndRecommendAdapter folderAdapter;

    public RecyclerView recommendRecycler;
    public ReaderFolderAndRecommendAdapter recommendAdapter;


    /**
     * Folder data. Its isAddFolderToDataLib flag hides the bottom bar on page 0, and
     * AddFolderCallback sets it to true after a successful add.
     */
    public VipCardInfo.DataEntity vipCardInfo;
    public List<DocShopRecommendEntity.RecommItem> recommendList;

    /**
     * The doc being read. Both adapters receive it, and every statistics event takes its id and
     * title, or empty strings when it is null.
     */
    public WenkuBook book;

    // 0: VIP folder page, 1: recommendation page
    public int currentType = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DataSourceType {
    }

    /**
     * Only stores its arguments. The view fields stay null until onCreate runs when the dialog is
     * first shown.
     */
    public ReaderFolderAndRecommendDialog(@NonNull Context context, @NonNull WenkuBook wenkuBook, VipCardInfo.DataEntity vipCardInfo, List<DocShopRecommendEntity.RecommItem> recommendList) {
        super(context, R.style.commonDialog);
        this.context = context;
        this.book = wenkuBook;
        this.vipCardInfo = vipCardInfo;
        this.recommendList = recommendList;
    }

    /**
     * Makes the window full width, content height and bottom-anchored, cancellable by back or an
     * outside touch. Any exception, such as from a null window, is printed and the window keeps
     * its defaults.
     */
    private void configDialogWindowAttributes() {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_folder_and_recommend);
        // Runs after setContentView because initViews looks up views in the inflated layout.
        configDialogWindowAttributes();
        initViews();
    }

    private void initViews() {
        titleText = findViewById(R.id.wtv_title);
        backButton = findViewById(R.id.wiv_left_back);
        goRecommendsText = findViewById(R.id.wtv_right_go_recommends);
        addToFolderText = findViewById(R.id.wtv_add_to_folder);
        bottomBar = findViewById(R.id.cl_bottom_bar);

        backButton.setOnClickListener(this);
        goRecommendsText.setOnClickListener(this);
        addToFolderText.setOnClickListener(this);

        initViewSwitcher();

        // Runs after initViewSwitcher so the header matches currentType, which initViewSwitcher sets
        // for the opening page and onChanged updates whenever the switcher reports a page change.
        updateWithType(currentType);
    }

    private void initViewSwitcher() {
        viewSwitcher = findViewById(R.id.vc_switcher);

        viewSwitcher.setOnViewSwitchListener(new ReaderFolderAndRecommendDialog$ViewSwitchHandler(this));

        folderRecycler = findViewById(R.id.rv_folder_recycler_view);
        // The first argument matches the page codes 0 and 1 used by currentType. Both adapters
        // share one item listener, which tells the lists apart by clickType.
        folderAdapter = new ReaderFolderAndRecommendAdapter(0, book);
        folderAdapter.setOnItemClickListener(itemClickListener);
        folderAdapter.setFolderData(vipCardInfo);
        folderRecycler.setAdapter(folderAdapter);

        recommendRecycler = findViewById(R.id.rv_recommend_recycler_view);
        recommendAdapter = new ReaderFolderAndRecommendAdapter(1, book);
        recommendAdapter.setOnItemClickListener(itemClickListener);
        recommendAdapter.setRecommendData(recommendList);
        recommendRecycler.setAdapter(recommendAdapter);

        // Opens on recommendations only when the folder has no docs, recommendations exist and the
        // switcher has a next page. For example, 0 folder docs and 3 recommendations start on page
        // 1, while 2 folder docs always start on page 0.
        if (!isValidateFolder() && isValidateRecommends() && viewSwitcher.canSwitchNext()) {
            // Set before showNext, so if the switcher reports this switch, onChanged sees no
            // change and skips updateWithType, leaving the one header update to initViews.
            currentType = 1;
            viewSwitcher.showNext();
        }
    }

    private boolean isValidateFolder() {
        // True only when the card and its doc list exist and the list has at least one item.
        return vipCardInfo != null && vipCardInfo.docInfoList != null && vipCardInfo.docInfoList.size() > 0;
    }

    private boolean isValidateRecommends() {
        return recommendList != null && recommendList.size() > 0;
    }

    /**
     * Page 0 logs 7935, plus 7938 while the add button is visible and 7940 when recommendations
     * exist. Page 1 logs 7942, plus 7945 when folder docs exist. Every call ends with 7934,
     * including calls with a type other than 0 or 1.
     */
    private void updateWithType(int type) {
        if (type == 0) {
            backButton.setVisibility(View.GONE);
            // The bottom bar holds the add button, so it stays hidden once the folder has been
            // added.
            bottomBar.setVisibility(vipCardInfo.isAddFolderToDataLib ? View.GONE : View.VISIBLE);
            goRecommendsText.setVisibility(isValidateRecommends() ? View.VISIBLE : View.GONE);
            titleText.setText(getFolderTitle());
            folderAdapter.setTabName(getFolderTitle());
            // Logged after setText, so tabName carries the title just set.
            BdStatisticsService.getInstance().logEvent("7935",
                    "act_id", "7935",
                    "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                    "doc_id", book != null ? book.mWkId : "",
                    "doc_title", book != null ? book.mTitle : "",
                    "tabName", titleText.getText());
            if (!vipCardInfo.isAddFolderToDataLib) {
                BdStatisticsService.getInstance().logEvent("7938",
                        "act_id", "7938",
                        "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                        "doc_id", book != null ? book.mWkId : "",
                        "doc_title", book != null ? book.mTitle : "",
                        "tabName", titleText.getText());
            }
            if (isValidateRecommends()) {
                BdStatisticsService.getInstance().logEvent("7940",
                        "act_id", "7940",
                        "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                        "doc_id", book != null ? book.mWkId : "",
                        "doc_title", book != null ? book.mTitle : "",
                        "tabName", titleText.getText());
            }
        } else if (type == 1) {
            goRecommendsText.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            // The back button appears only when there is a folder page to return to.
            backButton.setVisibility(isValidateFolder() ? View.VISIBLE : View.GONE);
            titleText.setText("相似文档");
            recommendAdapter.setTabName("相似文档");
            BdStatisticsService.getInstance().logEvent("7942",
                    "act_id", "7942",
                    "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                    "doc_id", book != null ? book.mWkId : "",
                    "doc_title", book != null ? book.mTitle : "",
                    "tabName", titleText.getText());
            if (isValidateFolder()) {
                BdStatisticsService.getInstance().logEvent("7945",
                        "act_id", "7945",
                        "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                        "doc_id", book != null ? book.mWkId : "",
                        "doc_title", book != null ? book.mTitle : "",
                        "tabName", titleText.getText());
            }
        }
        BdStatisticsService.getInstance().logEvent("7934",
                "act_id", "7934",
                "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                "doc_id", book != null ? book.mWkId : "",
                "doc_title", book != null ? book.mTitle : "",
                "tabName", titleText.getText());
    }

    /**
     * Prefers the card's package title and falls back to the book title. It returns an empty
     * string when both are missing or empty. The result serves as the page 0 header and as the
     * folder name in the add request.
     */
    @NonNull
    private String getFolderTitle() {
        if (vipCardInfo != null && !TextUtils.isEmpty(vipCardInfo.packageTitle)) {
            return vipCardInfo.packageTitle;
        } else if (book != null && !TextUtils.isEmpty(book.mTitle)) {
            return book.mTitle;
        }

        return "";
    }

    void onChanged(int type) {
        // Ignores repeat reports for the page already shown, so the header and its log events
        // update once per real change.
        if (type == currentType) {
            return;
        }
        currentType = type;
        updateWithType(type);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wiv_left_back) {
            if (viewSwitcher.canSwitchPrevious()) {
                viewSwitcher.showPrevious();
            }
            // Logged on every back tap, even when there is no previous page to show.
            BdStatisticsService.getInstance().logEvent("7946",
                    "act_id", "7946",
                    "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                    "doc_id", book != null ? book.mWkId : "",
                    "doc_title", book != null ? book.mTitle : "",
                    "tabName", titleText.getText());

        } else if (v.getId() == R.id.wtv_right_go_recommends) {
            // On page 0 this shows the recommendation page. The switcher listener then calls
            // onChanged, which updates the header.
            if (viewSwitcher.canSwitchNext()) {
                viewSwitcher.showNext();
            }
            BdStatisticsService.getInstance().logEvent("7941",
                    "act_id", "7941",
                    "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                    "doc_id", book != null ? book.mWkId : "",
                    "doc_title", book != null ? book.mTitle : "",
                    "tabName", titleText.getText());

        } else if (v.getId() == R.id.wtv_add_to_folder) {
            // Fast repeat taps skip the request but still log 7939.
            if (!ClickUtils.isFastDoubleClick()) {
                addVipFolderToDataLib();
            }
            BdStatisticsService.getInstance().logEvent("7939",
                    "act_id", "7939",
                    "isVip", WKConfig.getInstance().isVip() ? "1" : "0",
                    "doc_id", book != null ? book.mWkId : "",
                    "doc_title", book != null ? book.mTitle : "",
                    "tabName", titleText.getText());

        }
    }

    /**
     * Offline, it shows a toast and stops. With no folder docs, it stops without a message.
     * Otherwise it posts the folder title and the card's doc id list, and the reply goes to
     * AddFolderCallback.
     */
    private void addVipFolderToDataLib() {
        if (!NetworkUtils.isNetworkAvailable()) {
            WenkuToast.showLong("当前无网络，请联网后尝试");
            return;
        }
        if (!isValidateFolder()) {
            return;
        }

        AddToFolderRequest params = new AddToFolderRequest(getFolderTitle(), vipCardInfo.docIdList);
        NetworkClient.getInstance().postRequest(params.getUrl(), params.buildParams(), new ReaderFolderAndRecommendDialog$AddFolderCallback(this));

    }

    /**
     * A field initializer runs during construction, before the constructor body, so this listener
     * already exists when initViewSwitcher hands it to both adapters.
     */
    public ReaderFolderAndRecommendAdapter.OnItemClickListener itemClickListener = new ReaderFolderAndRecommendDialog$ItemClickHandler(this);

    void openBook(@NonNull WenkuBook book) {
        // Items without an id are dropped here, after ItemClickHandler has already closed the
        // dialog.
        if (TextUtils.isEmpty(book.mWkId)) {
            return;
        }

        // Finishes the current reader activity, then stores the from_type and pay doc id extras on
        // the reader service before calling its openBook. The book opens on whichever activity the
        // stack manager reports as top.
        ActivityStackManager.getInstance().finishActivity(AccountManager.getInstance().getListener().getReaderActivity());

        ServiceLocator.getInstance().getReaderService().putExtra("from_type", "reader_document_set");
        ServiceLocator.getInstance().getReaderService().putExtra("bd_book_pay_doc_id", book.mWkId);
        Activity activity = ActivityStackManager.getInstance().getTopActivity();

        ServiceLocator.getInstance().getReaderService().openBook(activity, book);

    }


    public void showIfNeeded() {
        // Showing is skipped when both lists are empty or missing, so callers can always call this
        // rather than show.
        if (isValidateFolder() || isValidateRecommends()) {
            show();
        }
    }
}
