/*
 * Shows saved login accounts in a RecyclerView and lets the user log in with one or delete one.
 * initData builds the adapter, hooks up a callback that handles row actions, and sizes the list. A
 * login either starts at once or first passes through an agreement dialog. A delete removes the
 * row, refreshes the list and resizes it. The list height is capped at mMaxShow rows plus a strip.
 * When there are more accounts, a cover view stays visible until a scroll listener sees row
 * mMaxShow fully on screen. The agreement callback and the half flag are read when a click
 * happens, so set them before the user can tap a row.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.LoginHistoryLoginModel;
import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;
import com.baidu.sapi2.views.newlogin.NewLoginHelper;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.interf.IAgreementCallback;
import com.baidu.sapi2.views.newlogin.interf.IHalfReplaceContent;
import com.baidu.sapi2.views.newlogin.interf.INewLoginViewType;
import com.baidu.sapi2.views.newlogin.widget.NewLoginAccountAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as login page type 6, the value getCurLoginPageType returns and the page name used for the
 * click statistics.
 */
public class NewLoginMultiAccountLayout extends FrameLayout implements INewLoginViewType<List<NewLoginHistoryAccountModel>> {

    public RecyclerView recyclerView;

    public View coverView;

    /**
     * Number of rows shown at full height before the list is capped. A new value has no effect on
     * the current height until initData runs or a row is deleted.
     */
    public int mMaxShow = 3;

    public NewLoginAccountAdapter adapter;

    public IAgreementCallback agreementCallback;

    public NewLoginPageParam pageParam;

    public int preLoginPageType;

    /**
     * Chooses the half-screen flow. In that flow the account list goes to NewLoginHelper and the
     * activity is finished before the login starts.
     */
    public boolean half = false;

    /**
     * Converted to pixels with ViewUtils.dp2px. For example, two accounts give 2 * 73 = 146dp.
     */
    public static final int ITEM_HEIGHT = 73; // height unit: dp

    public NewLoginMultiAccountLayout(@NonNull Context context) {
        super(context);
        initLayout();
    }

    public NewLoginMultiAccountLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public NewLoginMultiAccountLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        // Inflates into this view, so the findViewById calls in initViews find the child ids.
        inflate(getContext(), R.layout.layout_sapi_view_new_login_multi_account_layout, this);
        initViews();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.sapi_sdk_rlv);
        coverView = findViewById(R.id.sapi_sdk_rlv_cover);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData(NewLoginPageParam pageParam, List<NewLoginHistoryAccountModel> model) {
        // In half mode the shown list is also stored in NewLoginHelper.
        if (isHalf()) {
            NewLoginHelper.setHistoryAccounts(model);
        }

        adapter = new NewLoginAccountAdapter(getContext(), model);
        recyclerView.setAdapter(adapter);
        // The callback keeps the pageParam passed here, not the field set by setPageParam.
        adapter.setOnAccountActionListener(new AccountAdapterCallback(this, pageParam));

        // A null model counts as zero, which leaves the height and cover unchanged.
        applyHeightForCount(model != null ? model.size() : 0);
    }

    private static class AccountAdapterCallback implements NewLoginAccountAdapter.AccountActionListener {

        private final NewLoginMultiAccountLayout layout;

        private final NewLoginPageParam pageParam;

        /**
         * Holds the list from the last click that opened the agreement dialog.
         * AccountClickListener reads it when the user accepts, and each new dialog-opening click
         * overwrites it.
         */
        private List<NewLoginHistoryAccountModel> pendingItems;

        private AccountAdapterCallback(NewLoginMultiAccountLayout layout, NewLoginPageParam pageParam) {
            this.layout = layout;
            this.pageParam = pageParam;
        }

        /**
         * SMS and username-password accounts, and any account once the agreement is accepted, go
         * straight to history login. Other types first show the agreement dialog, with a listener
         * that continues the login.
         */
        @Override
        public void onLoginClick(List<NewLoginHistoryAccountModel> items, int position, NewLoginHistoryAccountModel account) {
            LoginClickStat.statAccountLoginClick(account.loginType, NewLoginUtil.getPageName(6), layout.isHalf());

            // 处理短信快捷、用户名密码登录的情况
            if (NewNaLoginType.SMS.getValue().equals(account.loginType) ||
                    NewNaLoginType.ACCOUNT_PASSWORD.getValue().equals(account.loginType) ||
                    (layout.agreementCallback != null && layout.agreementCallback.isAgree())) {

                if (layout.isHalf()) {
                    NewLoginHelper.setHistoryAccounts(items);
                    NewLoginUtil.finishActivityAndRemove(layout.getContext());
                }

                NewLoginUtil.loginWithHistoryAccount(
                        layout.getContext(),
                        layout.isHalf(),
                        layout.getCurLoginPageType(),
                        layout.getPreLoginPageType(),
                        account,
                        pageParam,
                        layout.getExcludeLoginType(),
                        layout.agreementCallback
                );
            } else {
                // Saved before the dialog opens, because the listener only receives the account.
                pendingItems = items;
                NewLoginUtil.showAgreementDialog(
                        layout.getContext(),
                        layout.isHalf(),
                        NewLoginUtil.getPageName(layout.getCurLoginPageType()),
                        NewLoginUtil.getOneKeyPhone(account.loginType, pageParam),
                        account.loginType,
                        new AccountClickListener(this, account)
                );
            }
        }

        @Override
        public void onDeleteClick(List<NewLoginHistoryAccountModel> items, int position, NewLoginHistoryAccountModel account) {
            if (items == null) return;

            // With a single account left, only a toast is shown and nothing is removed, so at
            // least one account stays listed.
            if (items.size() == 1) {
                ToastUtil.show("至少保留一个账号");
                return;
            }

            // Removes the row only when position is inside the list.
            if (items.size() > position) {
                items.remove(position);
            }

            // Refreshes the rows and then re-sizes the list. For example, with mMaxShow 3, going
            // from four accounts to three shrinks the height to 219dp and hides the cover.
            layout.adapter.notifyDataSetChanged();
            layout.applyHeightForCount(items.size());

            // Accounts where isNaLogin is true are removed through NewLoginUtil. Any other account
            // is removed from the login history by its bduss.
            if (account.isNaLogin()) {
                NewLoginUtil.removeNaLoginAccount(account);
            } else {
                LoginHistoryLoginModel.delBdussLoginHistoryInfo(account.bduss);
            }

            // Reports the remaining account count as a string, plus whether the dialog or the full
            // page is showing.
            LoginClickStat.statAccountDelete(NewLoginUtil.getPageName(6),
                    layout.isHalf() ? "dialog" : "full",
                    "" + items.size()
            );
        }

        private static class AccountClickListener implements View.OnClickListener {

            private final AccountAdapterCallback callback;

            private final NewLoginHistoryAccountModel account;

            private AccountClickListener(AccountAdapterCallback callback, NewLoginHistoryAccountModel account) {
                this.callback = callback;
                this.account = account;
            }

            @Override
            public void onClick(View v) {
                // Accepting the dialog first switches the agreement to agreed. After that, later
                // row clicks take the direct branch in onLoginClick.
                if (callback.layout.agreementCallback != null) {
                    callback.layout.agreementCallback.change2AgreedState();
                }

                if (callback.layout.isHalf()) {
                    NewLoginHelper.setHistoryAccounts(callback.pendingItems);
                    NewLoginUtil.finishActivityAndRemove(callback.layout.getContext());
                }

                NewLoginUtil.loginWithHistoryAccount(
                        callback.layout.getContext(),
                        callback.layout.isHalf(),
                        callback.layout.getCurLoginPageType(),
                        callback.layout.getPreLoginPageType(),
                        account,
                        callback.pageParam,
                        callback.layout.getExcludeLoginType(),
                        callback.layout.agreementCallback
                );
            }
        }
    }

    /**
     * 根据元素个数，维护一个原则：
     * 0 : 不适用
     * >0 && <= mMaxShow: 高度为全部元素的高度
     * > mMaxShow: 高度为mMaxShow个元素加上36dp。并显示上面的cover view
     *
     * @param count 元素个数
     */
    private void applyHeightForCount(int count) {
        if (recyclerView != null) {
            // Clears earlier listeners first, so repeated calls from initData and deletes don't
            // stack scroll listeners. A count of zero still clears them but keeps the previous
            // height.
            recyclerView.clearOnScrollListeners();
            if (count > 0 && count <= mMaxShow) {
                coverView.setVisibility(GONE);
                // For example, three accounts with mMaxShow 3 give 219dp and no cover.
                recyclerView.getLayoutParams().height = ViewUtils.dp2px(getContext(), count * ITEM_HEIGHT);
            } else if (count > 0 && count > mMaxShow) {
                // For example, five accounts with mMaxShow 3 give 3 * 73 + 36 = 255dp. With
                // mMaxShow 0, any non-empty list gets just 36dp.
                recyclerView.getLayoutParams().height = ViewUtils.dp2px(getContext(), mMaxShow * ITEM_HEIGHT + 36);
                coverView.setVisibility(VISIBLE);
                // Checks once right away instead of waiting for the first scroll.
                updateCoverVisibility(recyclerView);
                recyclerView.addOnScrollListener(new AccountScrollListener(this));
            }
        }
    }

    private void updateCoverVisibility(@NonNull RecyclerView recyclerView) {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            if (coverView != null) {
                // Index mMaxShow is the first row past the capped area. Once it is fully visible,
                // the cover hides; otherwise the cover shows. When no row is fully visible, the
                // method returns -1, so the cover shows.
                if (((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() >= mMaxShow) {
                    // Visibility changes only when it differs, because this runs on every scroll
                    // event.
                    if (coverView.getVisibility() != GONE) {
                        coverView.setVisibility(GONE);
                    }
                } else {
                    if (coverView.getVisibility() != VISIBLE) {
                        coverView.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    private static class AccountScrollListener extends RecyclerView.OnScrollListener {

        private final NewLoginMultiAccountLayout layout;

        private AccountScrollListener(NewLoginMultiAccountLayout view) {
            this.layout = view;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Each scroll event checks the cover again against the current scroll position.
            layout.updateCoverVisibility(recyclerView);
        }
    }

    // --------------- start: LoginView 相关

    @Override
    public void bindPreLoginPageType(int preLoginPageType) {
        this.preLoginPageType = preLoginPageType;
    }

    @Override
    public int getCurLoginPageType() {
        return 6;
    }

    @Override
    public List<NewNaLoginType> getExcludeLoginType() {
        // A new empty list on each call, so no login type is excluded.
        return new ArrayList<>();
    }

    @Override
    public void setHalfReplaceContent(IHalfReplaceContent halfReplaceContent) {

    }

    @Override
    public IHalfReplaceContent getHalfReplaceContent() {
        // This view supplies no replacement content, and the setter above ignores its argument.
        return null;
    }

    @Override
    public void bindAgreementView(IAgreementCallback agreementCallback) {
        this.agreementCallback = agreementCallback;
    }

    @Override
    public void setPageParam(NewLoginPageParam pageParam) {
        // Stored for getPageParam only. The row callback uses the param given to initData.
        this.pageParam = pageParam;
    }

    @Override
    public NewLoginPageParam getPageParam() {
        return pageParam;
    }

    @Override
    public int getPreLoginPageType() {
        return preLoginPageType;
    }

    @Override
    public boolean isHalf() {
        return half;
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    // --------------- end: LoginView 相关 ---------------//

    public void setMaxShowCount(int maxShow) {
        // Negative values are ignored. Zero is accepted and caps the list at the 36dp strip.
        if (maxShow >= 0) {
            this.mMaxShow = maxShow;
        }
    }

    @Override
    public void showLoginTypeSelectDialog() {
        // no need to implement
    }
}
