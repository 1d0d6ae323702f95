/*
 * Shows a bottom-anchored dialog that lists the usable login types plus a column of function rows,
 * and sends each tap to a login or help flow through NewLoginUtil. Callers set the agreement state
 * and callback first, then call showWithParams. That method stores the login and page types and
 * the page param, picks a layout by how many types survive filtering, builds the function rows and
 * shows the dialog. When the agreement is already checked and the host is a BaseNewLoginActivity,
 * the host is hidden and a dismiss listener closes it. It is not closed if the `dismissing` flag
 * says a chosen action closed the dialog.
 */
package com.baidu.sapi2.views.newlogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.CoreViewRouter;
import com.baidu.sapi2.activity.BaseNewLoginActivity;
import com.baidu.sapi2.callback.AccountToolsCallback;
import com.baidu.sapi2.dto.AccountToolsDTO;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.shell.listener.ThirdLoginCallback;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;
import com.baidu.sapi2.views.newlogin.interf.IAgreementCallback;
import com.baidu.sapi2.views.newlogin.widget.ChannelItemView;
import com.baidu.sapi2.views.newlogin.widget.SelectItemView;

import java.util.List;

public class LoginTypeSelectDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private int loginType;
    private int pageType;
    private IAgreementCallback agreementCallback;
    /**
     * Read only once, inside showWithParams, to decide whether the host is hidden and the dismiss
     * cleanup is attached; changing it afterwards still affects the later branches that check it.
     */
    private boolean agreementChecked = false;
    /**
     * Set by setDismissing before every programmatic dismiss. True means an action already took
     * over navigation, so onDismissCleanup leaves the host alone. It stays false by default, so an
     * outside-tap cancel lets the cleanup close the host.
     */
    private boolean dismissing = false;
    private NewLoginPageParam pageParam;

    private ImageView backButton;

    private LinearLayout typeContainer;
    private LinearLayout functionContainer;
    private View paddingView;

    /**
     * Views are looked up here, so the containers exist before showWithParams fills them.
     */
    public LoginTypeSelectDialog(Activity activity) {
        super(activity, R.style.sapi_sdk_select_login_type_dialog);
        this.activity = activity;
        initViews();
    }

    public void setAgreementChecked(boolean checked) {
        this.agreementChecked = checked;
    }

    private void initViews() {
        this.setContentView(R.layout.layout_sapi_dialog_new_login_select);
        // An outside tap dismisses without going through setDismissing, so the dismiss cleanup
        // sees whatever flag value was last stored.
        this.setCanceledOnTouchOutside(true);

        backButton = findViewById(R.id.sapi_sdk_new_login_back);
        backButton.setOnClickListener(this);
        typeContainer = findViewById(R.id.sapi_sdk_new_login_type_container);
        functionContainer = findViewById(R.id.sapi_sdk_new_login_function_container);
        paddingView = findViewById(R.id.sapi_sdk_new_login_padding);
    }

    public boolean isAgreementChecked() {
        return agreementChecked;
    }

    public void setAgreementCallback(IAgreementCallback agreementCallback) {
        this.agreementCallback = agreementCallback;
    }

    /**
     * Must be called after setAgreementChecked and setAgreementCallback, since the
     * hide-and-cleanup decision and later type handling read them. Example: three available types
     * gives the weighted row with three equal-width items; six gives the scrolling strip; zero
     * hides the type container entirely.
     */
    public void showWithParams(int loginType, int pageType, NewLoginPageParam param, List<NewNaLoginType> loginTypes) {
        this.loginType = loginType;
        this.pageType = pageType;
        pageParam = param;

        List<NewNaLoginType> availableTypes = NewLoginUtil.getAvailableLoginTypes(loginTypes);
        int size = availableTypes.size();
        if (size == 0) {
            typeContainer.setVisibility(View.GONE);
        } else if (size == 1 || size == 2) {
            fillSingleRowTypes(availableTypes);
            // Only the one- and two-type layout hides the padding view; the other layouts leave it
            // as inflated.
            paddingView.setVisibility(View.GONE);
        } else if (size == 3 || size == 4) {
            fillWeightedTypes(size, availableTypes);
        } else if (size > 4) {
            fillScrollTypes(availableTypes);
        }

        fillFunctionButtons(loginType, pageType);
        // The host is hidden only when the agreement is already checked. That is why the action
        // handlers finish the host only in that same case.
        if (this.isAgreementChecked() && activity instanceof BaseNewLoginActivity) {
            ((BaseNewLoginActivity) activity).hideForDialog();
            // The listener is attached only in this branch, so with the agreement unchecked a
            // dismiss never closes the host from here.
            setOnDismissListener(this::onDismissCleanup);
        }
        this.show();
    }

    // Closes the hidden login activity when the dialog goes away without a chosen action.
    private void onDismissCleanup(DialogInterface dialogInterface) {
        if (!dismissing && activity instanceof BaseNewLoginActivity && !activity.isFinishing()) {
            ((BaseNewLoginActivity)activity).closeFromDialog();
        }
    }

    private void openAppeal(View v) {
        LoginClickStat.clickEvent("login_type_select_page", "appeal", true);

        AccountToolsDTO accountToolsDTO = new AccountToolsDTO();
        accountToolsDTO.context = activity;
        accountToolsDTO.toolsType = 4;
        // The callback passed here does nothing with the result, so the dialog stays open while
        // the account tools run.
        CoreViewRouter.getInstance().loadAccountTools(accountToolsDTO, new AccountToolsResultCallback());
    }

    private void openFaq(View v) {
        LoginClickStat.clickEvent("login_type_select_page", "question", true);

        // No listener is passed, so nothing in this class reacts when the web page closes.
        NewLoginUtil.startWebAuth(getContext(), "常见问题", "https://wappass.baidu.com/?adapter=3#/question", (WebAuthListener) null);
    }

    private void loginByType(NewNaLoginType type) {
        // Passes the dialog's stored loginType along with the chosen type's value; the result
        // comes back through ThirdLoginResultCallback bound to the same type.
        NewLoginUtil.loginWithSocialType(activity,
                true,
                loginType,
                type.getValue(),
                "login_type_select_page",
                new ThirdLoginResultCallback(type));
    }

    /**
     * Static entry points that let code outside the class reach the private handlers of a given
     * dialog instance.
     */
    public static void dispatchCheckLogin(LoginTypeSelectDialog dialog, int pageType, int loginType, View view) {
        dialog.onCheckLogin(pageType, loginType, view);
    }

    public static void dispatchDismissCleanup(LoginTypeSelectDialog dialog, DialogInterface dialogInterface) {
        dialog.onDismissCleanup(dialogInterface);
    }

    /**
     * Dismissing with the flag set first stops onDismissCleanup from closing the host. The host is
     * then finished here only when the agreement was checked, because only then was it hidden.
     */
    private void onCheckLogin(int pageType, int loginType, View chbRead) {
        LoginClickStat.clickEvent("login_type_select_page", "check", true);
        setDismissing(true);
        if (isAgreementChecked()) {
            NewLoginUtil.startNewLoginActivity(activity, true, pageType, loginType, pageParam);
            NewLoginUtil.finishActivity(activity);
        } else {
            NewLoginUtil.finishExtraActivities();
        }
    }

    private void onDefaultLogin(View btnDefault) {
        // Always opens page type 3 with a fresh NewLoginPageParam, so the stored pageParam,
        // including its encryptUid, is not carried over.
        NewLoginUtil.startNewLoginActivity(activity, isAgreementChecked(), 3, loginType, new NewLoginPageParam());
        LoginClickStat.clickEvent("login_type_select_page", "check", true);
        setDismissing(true);
        NewLoginUtil.finishActivity(activity);
    }

    /**
     * Builds a vertical list; the item at the last list index hides its divider. Types whose icon
     * lookup returns -1 are skipped.
     */
    private void fillSingleRowTypes(List<NewNaLoginType> types) {
        typeContainer.removeAllViews();
        typeContainer.setBackgroundResource(R.drawable.sapi_sdk_new_login_select_dialog_item_content_background);
        for (int i = 0; i < types.size(); i++) {
            NewNaLoginType type = types.get(i);
            int iconRes = NewLoginUtil.getLoginTypeIcon(type);
            if (iconRes == -1) {
                continue;
            }
            ChannelItemView channelItemView = new ChannelItemView(getContext());
            if (i == types.size() - 1) {
                channelItemView.setDividerVisible(false);
            }
            channelItemView.setIconAndTitle(iconRes, NewLoginUtil.getLoginTypeName(type));
            channelItemView.setOnClickListener(new TypeClickListener(type));
            typeContainer.addView(channelItemView);
        }
    }

    private void fillWeightedTypes(int size, List<NewNaLoginType> types) {
        typeContainer.removeAllViews();
        // Weight sum equals the available count and each item gets weight 1 with zero width. With
        // four types, each item takes a quarter of the row.
        typeContainer.setWeightSum(size);
        typeContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (NewNaLoginType type : types) {
            int iconRes = NewLoginUtil.getLoginTypeIcon(type);
            if (iconRes == -1) {
                continue;
            }
            SelectItemView itemView = new SelectItemView(getContext());
            itemView.setIconAndText(iconRes, NewLoginUtil.getLoginTypeName(type));
            itemView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            itemView.setOnClickListener(new WeightedTypeClickListener(type));
            typeContainer.addView(itemView);
        }
    }

    private void fillScrollTypes(List<NewNaLoginType> types) {
        if (types == null) {
            return;
        }

        typeContainer.removeAllViews();

        // The cast requires the container's parent to be a LinearLayout. Zeroing both side margins
        // lets the scroll strip span the dialog edge to edge.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) typeContainer.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        typeContainer.setLayoutParams(params);
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout scrollContentView = new LinearLayout(getContext());
        scrollContentView.setOrientation(LinearLayout.HORIZONTAL);
        scrollContentView.setGravity(Gravity.CENTER);
        scrollView.addView(scrollContentView);

        for (int i = 0; i < types.size(); i++) {
            NewNaLoginType type = types.get(i);
            SelectItemView itemView = new SelectItemView(getContext());
            itemView.setIconAndText(NewLoginUtil.getLoginTypeIcon(type), NewLoginUtil.getLoginTypeName(type));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Example with five types: left margins are 14, 18, 18, 18, 18 dp and only the fifth
            // gets a 14 dp right margin, giving matching 14 dp padding at both ends of the strip.
            lp.leftMargin = i == 0 ? ViewUtils.dp2px(getContext(), 14) : ViewUtils.dp2px(getContext(), 18);
            lp.rightMargin = i == types.size() - 1 ? ViewUtils.dp2px(getContext(), 14) : 0;
            itemView.setLayoutParams(lp);
            itemView.setOnClickListener(new ScrollTypeClickListener(type));
            scrollContentView.addView(itemView);
        }

        typeContainer.addView(scrollView);
    }

    /**
     * At most one row wired to a login handler is added first. The appeal and FAQ rows are then
     * always appended in that order, with the FAQ row last and its divider hidden.
     */
    private void fillFunctionButtons(int loginType, int pageType) {
        functionContainer.removeAllViews();
        boolean isSingleActivity = NewLoginUtil.isSingleActivityCached();
        BaseNewLoginActivity currentLoginActivity = NewLoginUtil.getFirstCachedActivity();
        // True only when the first cached activity exists and reports page type 6.
        boolean hasLoginPageCached = currentLoginActivity != null && currentLoginActivity.getCurLoginPageType() == 6;

        // The first branch wins over the second. For page type 6, or a cached page-type-6 activity
        // while the cache does not report a single activity, the row goes to onCheckLogin even
        // when loginType is 1 or 2.
        if (6 == pageType || (hasLoginPageCached && !isSingleActivity)) {
            ChannelItemView channelItemView = new ChannelItemView(getContext());
            channelItemView.setTitleAndTip("切换账号", "");
            functionContainer.addView(channelItemView);
            channelItemView.setOnClickListener(v -> onCheckLogin(pageType, loginType, v));
        } else if (1 == loginType || 2 == loginType) {
            // The row for onDefaultLogin appears only with a non-empty encryptUid in the page
            // param; otherwise no login row is added.
            if (pageParam != null && !TextUtils.isEmpty(pageParam.encryptUid)) {
                ChannelItemView channelItemView = new ChannelItemView(getContext());
                channelItemView.setTitleAndTip("切换账号", "");
                functionContainer.addView(channelItemView);
                channelItemView.setOnClickListener(this::onDefaultLogin);
            }
        }

        ChannelItemView channelItemView = new ChannelItemView(getContext());
        channelItemView.setTitleAndTip("账号申诉", "");
        functionContainer.addView(channelItemView);
        channelItemView.setOnClickListener(this::openAppeal);

        channelItemView = new ChannelItemView(getContext());
        channelItemView.setTitleAndTip("常见问题", "");
        channelItemView.setDividerVisible(false);
        channelItemView.setOnClickListener(this::openFaq);
        functionContainer.addView(channelItemView);
    }

    /**
     * SMS, account-password and one-key types each open a new page with the stored pageParam. The
     * dialog is then dismissed with the flag set, and the host is finished only if the agreement
     * was checked. Other types are social logins that may first need agreement confirmation.
     */
    private void onTypeSelected(NewNaLoginType type) {
        LoginClickStat.loginTypeClickEvent(type.getValue(), "login_type_select_page", true);
        if (NewNaLoginType.SMS == type) {
            // Uses -1 and empty strings for the uid-related arguments, so this entry starts from
            // the stored page param alone.
            NewLoginUtil.startSmsLoginWithUid(activity, isAgreementChecked(), -1, "", "", "", "", pageParam);
            setDismissing(true);
            if (isAgreementChecked()) {
                NewLoginUtil.finishActivity(activity);
            }
        } else if (NewNaLoginType.ACCOUNT_PASSWORD == type) {
            NewLoginUtil.startNewLoginActivity(activity, isAgreementChecked(), 2, -1, pageParam);
            setDismissing(true);
            if (isAgreementChecked()) {
                NewLoginUtil.finishActivity(activity);
            }
        } else if (NewNaLoginType.ONEKEY == type) {
            NewLoginUtil.startNewLoginActivity(activity, isAgreementChecked(), 4, -1, pageParam);
            setDismissing(true);
            if (isAgreementChecked()) {
                NewLoginUtil.finishActivity(activity);
            }
        } else {
            // A missing callback counts as agreed, so the social login starts without the
            // confirmation dialog.
            if (agreementCallback != null && !agreementCallback.isAgree()) {
                NewLoginUtil.showAgreementDialog(getContext(),
                        true,
                        "login_type_select_page",
                        "", type.getValue(),
                        new AgreementConfirmListener(type));
            } else {
                loginByType(type);
            }
        }
    }

    // Records whether the dialog closes because of a chosen action, then closes it.
    private void setDismissing(boolean dismissing) {
        this.dismissing = dismissing;
        this.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener. Passing false lets the dismiss
        // cleanup close a hidden host.
        if (v.getId() == R.id.sapi_sdk_new_login_back) {
            setDismissing(false);
        }
    }

    @Override
    public void show() {
        try {
            // The show event is logged before the window is configured, so it is recorded even if
            // showing then fails.
            LoginClickStat.showEvent("login_type_select_page", "dialog", NewLoginUtil.getPageName(loginType), "");
            Window window = this.getWindow();
            // Full width and wrap-content height, anchored at the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This listener and the two after it each capture one login type and forward it to
     * onTypeSelected, so all three layouts share one handler.
     */
    private class TypeClickListener implements View.OnClickListener {

        private final NewNaLoginType type;

        TypeClickListener(NewNaLoginType type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            onTypeSelected(type);
        }
    }

    private class WeightedTypeClickListener implements View.OnClickListener {

        private final NewNaLoginType type;

        WeightedTypeClickListener(NewNaLoginType type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            onTypeSelected(type);
        }
    }

    private class ScrollTypeClickListener implements View.OnClickListener {

        private final NewNaLoginType type;

        ScrollTypeClickListener(NewNaLoginType type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            onTypeSelected(type);
        }
    }

    private class AgreementConfirmListener implements View.OnClickListener {

        private final NewNaLoginType type;

        AgreementConfirmListener(NewNaLoginType type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Dereferences agreementCallback without a null check. This is reached only from
            // onTypeSelected's branch that already checked the callback is non-null.
            agreementCallback.change2AgreedState();
            loginByType(type);
        }
    }

    private class ThirdLoginResultCallback extends ThirdLoginCallback {

        private final NewNaLoginType type;

        ThirdLoginResultCallback(NewNaLoginType type) {
            this.type = type;
        }

        @Override
        public void onFailure(WebAuthResult webAuthResult) {
            // The dialog stays open on failure, so the user can pick another type; the message
            // suffix is added only for a non-null result.
            ToastUtil.show("登录失败" + (webAuthResult != null ? (":" + webAuthResult.getResultMsg()) : ""));
        }

        @Override
        public void onSuccess(WebAuthResult webAuthResult) {
            // Dismissing with the flag false means the cleanup closes a hidden host that is not
            // already finishing, before the success result is handled.
            setDismissing(false);
            NewLoginUtil.handleWebAuthSuccess(activity, webAuthResult, type);
        }
    }

    private class AccountToolsResultCallback implements AccountToolsCallback {

        @Override
        public void onFinish(SapiResult sapiResult) {

        }
    }
}
