/*
 * Lists the retention books supplied by the reader service and drives one bottom button whose
 * behaviour depends on showStyle from the intent. In style 1 the button adds the books as a
 * data-library folder, or routes to the library once they are added. Style 2 does the same for VIP
 * users, and otherwise leads to login or the VIP page. updateBottomActionBtn redraws the button
 * from the style, the VIP state and addedToDataLib. It runs again after AddFolderCallback succeeds
 * and after VipLoginResultCallback or VipPayEventCallback confirm VIP. Only style 2 listens for
 * login results and event type 132.
 */
package com.baidu.chengpian.bdreader.lowviewretention;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.toast.WenkuToast;

import book.BookManager;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import app.api2.AddToFolderRequest;

import dialog.GiftDialogHelper;

import network.NetworkClient;

/**
 * 低浏览量留存的列表页
 **/
public class LowViewRetentionListActivity extends BaseActivity implements View.OnClickListener,
        EventHandler,
        ILoginListener {

    /**
     * Only 1 and 2 are handled; any other value leaves the button in its layout defaults and makes
     * clicks do nothing.
     */
    public int showStyle; //页面样式
    public String bottomBtnText;

    public WKTextView navTitleView;
    public WKImageView backButton;
    public IRecyclerView recyclerView;
    public WKTextView bottomButton;
    public LowViewRetentionListAdapter adapter;

    /**
     * Replaced in initViews by the reader service's list, which may be null; getAddDocIds
     * tolerates null and empty lists.
     */
    public List<WenkuBook> selectedBooks = new ArrayList<>();

    /**
     * Changed only through setAddFolderToDataLib and kept in memory, so each new instance of the
     * page starts in the "add" state.
     */
    public boolean addedToDataLib; //是否已经添加到资料库，默认为false


    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_retention_recommend_list_layout;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // A missing extra falls back to style 1.
        showStyle = intent.getIntExtra("mShowStyle", 1);
        bottomBtnText = intent.getStringExtra("mBottomBtnStr");
    }

    @Override
    public void initViews() {
        super.initViews();
        backButton = (WKImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        navTitleView = (WKTextView) findViewById(R.id.tv_nav_title);
        bottomButton = (WKTextView) findViewById(R.id.bottom_btn);
        bottomButton.setOnClickListener(this);
        recyclerView = (IRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes showStyle at construction, so the style must already be read from the
        // intent.
        adapter = new LowViewRetentionListAdapter(showStyle);
        recyclerView.setIAdapter(adapter);
        selectedBooks = ServiceLocator.getInstance().getReaderService().getRetentionBooks();
        // A null or empty list leaves the adapter without data.
        if (selectedBooks != null && selectedBooks.size() > 0) {
            adapter.setData(selectedBooks);
        }
        // addedToDataLib is still false here, so style 1 and VIP users in style 2 first see the
        // add-to-library text.
        updateBottomActionBtn();
        // Registration must stay paired with the removal in finish() and onDestroy(), which use
        // the same showStyle check.
        if (showStyle == 2) {
            EventDispatcher.getInstance().addEventHandler(132, this);
            ServiceLocator.getInstance().getAppService().addLoginListener(this);
        }
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        // Falls back to the default title when there is no current book or its title is empty.
        String titleName = "文件夹";
        if (wenkuBook != null) {
            if (!TextUtils.isEmpty(wenkuBook.mTitle)) {
                titleName = wenkuBook.mTitle;
            }
        }
        navTitleView.setText(titleName);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.bottom_btn) {
            bottomBtnClick();
        }
    }


    @Override
    public void onDestroy() {
        if (showStyle == 2) {
            EventDispatcher.getInstance().removeEventHandler(132, this);
            ServiceLocator.getInstance().getAppService().removeLoginListener(this);
        }
        super.onDestroy();
    }

    /**
     * 底部按钮点击事件
     * 样式2下未开通VIP时引导开通VIP，否则添加到资料库或去资料库查看
     */
    private void bottomBtnClick() {
        // Dropping rapid repeat taps keeps one click from sending two add-folder posts.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (showStyle) {
            case 1:
                jumpToDatalibOrAddToDatalib();
                break;
            case 2:
                // The VIP state is read at click time, so a VIP bought elsewhere takes effect
                // without a redraw.
                if (WKConfig.getInstance().isVip()) {
                    jumpToDatalibOrAddToDatalib();
                } else {
                    BdStatisticsService.getInstance().addAct("8128", "act_id", "8128");
                    gotoVip();
                }
                break;
        }
    }

    /**
     * 判断是添加到资料库还是去资料库查看
     */
    private void jumpToDatalibOrAddToDatalib() {
        if (addedToDataLib) {
            //已经添加，跳转到资料库
            if (showStyle == 1) {
                BdStatisticsService.getInstance().addAct("8138", "act_id", "8138");
            }
            ServiceLocator.getInstance().getAppService().routeTo(this, "bdchengpian://chengpian/operation?type=188");
        } else {
            //未添加，添加到资料库
            if (showStyle == 1) {
                BdStatisticsService.getInstance().addAct("8137", "act_id", "8137");
            }
            addFolderToDataLib();
        }
    }


    /**
     * 更新底部的按钮文本
     */
    private void updateBottomActionBtn() {
        switch (showStyle) {
            case 1:
                changeBottomBtnText();
                break;
            case 2:
                if (!WKConfig.getInstance().isVip()) {
                    // Non-VIP users get the gold style, and bottomBtnText from the intent replaces
                    // the default "open now" text when it is present.
                    bottomButton.setBackground(getResources().getDrawable(R.drawable.bg_shape_gradient_ffe898_8));
                    bottomButton.setTextColor(getResources().getColor(R.color.color_773F00));
                    bottomButton.setText(TextUtils.isEmpty(bottomBtnText) ? "立即开通" : bottomBtnText);
                } else {
                    //已开通VIP，按钮文案变更为去资料库查看或添加到资料库
                    changeBottomBtnText();
                }
                break;
        }
    }


    /**
     * 根据是否已经添加到资料库变更底部的按钮样式和文案
     */
    private void changeBottomBtnText() {
        bottomButton.setBackground(getResources().getDrawable(R.drawable.shape_rect_03b668_8));
        bottomButton.setTextColor(getResources().getColor(R.color.color_ff));
        bottomButton.setText(addedToDataLib ? "去资料库查看" : "添加至资料库");
    }

    /**
     * 刷新底部的按钮
     */
    public static void refreshBottomAction(LowViewRetentionListActivity activity) {
        // These static wrappers let the callback classes in this package reach the private
        // instance methods.
        activity.updateBottomActionBtn();
    }

    /**
     * 去开通VIP
     */
    public static void gotoVipFrom(LowViewRetentionListActivity activity) {
        activity.gotoVip();
    }

    /**
     * 未登录时先登录，否则跳转VIP开通页
     */
    private void gotoVip() {
        // A logged-out user is sent to login with request code 280, which onLoginSuccess matches
        // to resume the VIP flow.
        if (AccountManager.getInstance().getLoginManager().isLogin()) {
            //跳转到vip充值页面
            ServiceLocator.getInstance().getVipService().openVipPage(this, "retention_vip_list");
        } else {
            ServiceLocator.getInstance().getAppService().login(this, 280);
        }
    }

    @Override
    public void onLoginSuccess(int requestCode) {
        // Only logins started from gotoVip trigger the check; VipLoginResultCallback then redraws
        // the button or reopens the VIP page.
        if (requestCode == 280) {
            //为开通VIP发起的登录，还需判断用户是否已经是VIP
            ServiceLocator.getInstance().getVipService().checkVipStatus(new VipLoginResultCallback(this));
        }
    }

    @Override
    public void onLoginCancel() {
        // This runs for any cancelled login, whatever request code started it.
        GiftDialogHelper.show(this);
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {
    }

    public void setAddFolderToDataLib(boolean addedToDataLib) {
        this.addedToDataLib = addedToDataLib;
        updateBottomActionBtn();
    }


    private void addFolderToDataLib() {
        // When offline, no request is sent and addedToDataLib is left unchanged.
        if (!NetworkUtils.isNetworkAvailable()) {
            WenkuToast.showLong("当前无网络，请联网后尝试");
            return;
        }
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        // This stays null when no book is current and is passed to the request as it is.
        String folderName = null;
        if (wenkuBook != null) {
            folderName = wenkuBook.mTitle;
        }

        String addDocIds = getAddDocIds();
        AddToFolderRequest params = new AddToFolderRequest(folderName, addDocIds);
        params.canRepeat = true;
        // The reply is handled by AddFolderCallback, which sets addedToDataLib only on status code
        // 0.
        NetworkClient.getInstance().post(params.getUrl(), params.buildParams(), new AddFolderCallback(this));
    }

    /**
     * 获取要添加的docId，以_分隔
     */
    public String getAddDocIds() {
        StringBuilder bookWkIds = new StringBuilder();
        if (selectedBooks != null && selectedBooks.size() > 0) {
            for (WenkuBook book : selectedBooks) {
                // A separator is added only once the builder is non-empty, so ids a, b and c give
                // "a_b_c". An empty first id shifts this, so "" and "b" give "b".
                if (!TextUtils.isEmpty(bookWkIds.toString())) {
                    bookWkIds.append("_");
                }
                bookWkIds.append(book.mWkId);
            }
        }
        return bookWkIds.toString();
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 132) {
            // The event is passed along so that VipPayEventCallback can check its data before
            // acting.
            ServiceLocator.getInstance().getVipService().checkVipStatus(new VipPayEventCallback(this, event));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exposure is recorded on every resume, including returns from the library or VIP pages.
        if (showStyle == 1) {
            //曝光打点
            BdStatisticsService.getInstance().addAct("8135", "act_id", "8135");
        } else if (showStyle == 2) {
            //曝光打点
            BdStatisticsService.getInstance().addAct("8127", "act_id", "8127");
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Unregistering as soon as the page starts finishing stops event 132 and login results
        // from reaching a closing page.
        if (showStyle == 2) {
            EventDispatcher.getInstance().removeEventHandler(132, this);
            ServiceLocator.getInstance().getAppService().removeLoginListener(this);
        }
    }
}
