/*
 * Renders the consent row of the login screens: a round checkbox plus one line of text in which
 * each agreement title is a tappable span that opens that agreement in an in-app web page. The
 * text comes from buildAgreementText, which takes agreements from the login router's UI config
 * when that list is non-empty and otherwise uses the built-in titles. It passes them to
 * buildCarrierAgreementText, which adds the agreement for the current operator code and links each
 * title through addAgreementLink. The checked state is one static field, toggled by onClick and
 * redrawn by updateCheckIcon, and onLoginTypeChanged rebuilds the text with the operator's
 * agreement for one-key logins.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.SapiContext;
import com.baidu.sapi2.activity.LoadExternalWebViewActivity;
import com.baidu.sapi2.common.LoginHistoryModel;
import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.sapi2.dto.SapiNALoginDTO;
import com.baidu.sapi2.dto.config.NewLoginAgreement;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.NALoginRouter;
import com.baidu.sapi2.views.newlogin.NewLoginHelper;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewLoginAgreementView extends FrameLayout implements View.OnClickListener {

    public static final String userAgreementTitle = "示例用户协议";
    public static final String userAgreementUrl = "https://passport.example/passport/agreement?adapter=3";

    public static final String privacyPolicyTitle = "隐私政策";
    public static final String privacyPolicyUrl = "https://passport.example/passport/agreement?personal=1&adapter=3";

    public static final String childrenPrivacyTitle = "儿童个人信息保护声明";
    public static final String childrenPrivacyUrl = "https://privacy.example/policy/children-privacy-policy/index.html";

    public static final String cmccAgreementTitle = "中国移动认证服务条款";
    public static final String cmccAgreementUrl = "https://wap.cmpassport.com/resources/html/contract.html";

    public static final String unicomAgreementTitle = "中国联通认证服务协议";
    public static final String unicomAgreementUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html";

    public static final String telecomAgreementTitle = "中国电信天翼账号服务条款";
    public static final String telecomAgreementUrl = "https://e.189.cn/sdk/agreement/show.do?order=2&type=main&appKey=&hidetop=true&returnUrl=";

    /**
     * The prompts below contain the agreement titles verbatim, because addAgreementLink finds the
     * text to link by searching for each title inside the prompt.
     */
    public final static String readAgreementPromptWithChildren = "阅读并同意示例用户协议 隐私政策 和 儿童个人信息保护声明";
    public final static String readAgreementPrompt = "阅读并同意示例用户协议 隐私政策";

    public final static String registerPromptWithChildren = "点击“同意并注册”按钮前，请您务必阅读并同意示例用户协议 隐私政策 和 儿童个人信息保护声明";
    public final static String registerPrompt = "点击“同意并注册”按钮前，请您务必阅读并同意示例用户协议 隐私政策";

    public TextView agreementTextView;
    public ImageView selectorView;
    public boolean pendingCheck;
    /**
     * Static, so every instance and the static setChecked share one value; a newly created view
     * shows whatever the last view left, via refreshCheckState in initView.
     */
    public static boolean checked;
    /**
     * Stays 0 until onLoginTypeChanged is called, and while it is 0, onClick toggles the box
     * without recording a click statistic.
     */
    public int loginType;
    /**
     * Only forwarded to the click statistic in onClick.
     */
    public boolean half = false;

    public NewLoginAgreementView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NewLoginAgreementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewLoginAgreementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static void setChecked(boolean value) {
        checked = value;
    }

    public void check() {
        checked = true;
        updateCheckIcon(checked);
    }

    /**
     * The guard only skips the redraw; the shared flag is cleared even when the selector view is
     * not yet available.
     */
    public void uncheck() {
        checked = false;
        if (selectorView != null && getContext() != null) {
            updateCheckIcon(checked);
        }
    }

    private void refreshCheckState() {
        updateCheckIcon(checked);
    }

    private void setAgreementText(String operator) {
        SpannableStringBuilder spannableStringBuilder = buildAgreementText(getContext(), operator);
        agreementTextView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpans placed by addAgreementLink would be drawn
        // but would not receive taps.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The parameter shadows the static field. Checked shows the tick drawable over a circle
     * background; unchecked clears the image and shows the empty selector background instead.
     */
    private void updateCheckIcon(boolean checked) {
        if (selectorView == null) {
            return;
        }
        if (checked) {
            selectorView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sapi_sdk_new_login__selector_checked));
            selectorView.setBackground(NewLoginUtil.createCircleDrawable());
        } else {
            selectorView.setImageDrawable(null);
            selectorView.setBackground(getContext().getResources().getDrawable(R.drawable.sapi_sdk_icon_quick_login_dialog_selector_narmol));
        }
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.sapi_sdk_iv_login_dialog_agreement_selector == viewId
                || R.id.sapi_sdk_tv_login_dialog_agreement == viewId) {

            // Taps on either the selector or the text toggle the box, since initView registers
            // this listener on both views.
            checked = !checked;

            if (loginType != 0) {
                // The new state is reported as "1" for checked and "0" for unchecked, together
                // with the page name derived from loginType and the half flag.
                LoginClickStat.onAgreementCheckClick(NewLoginUtil.getPageName(loginType), checked ? "1" : "0", half);
            }

            updateCheckIcon(checked);
        }
    }

    public static void openAgreementPage(Context context, String title, String url) {
        openExternalWebPage(context, title, url);
    }

    /**
     * Every literal occurrence of text gets its own span opening url under the title text; if text
     * does not appear, the builder is left unchanged.
     */
    public static void addAgreementLink(Context context, SpannableStringBuilder spannableStringBuilder, String text, String url, String agreementKey) {
        // The agreement text is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(text));
        Matcher matcher = pattern.matcher(spannableStringBuilder);
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            ClickableSpan clickableSpan = new AgreementSpan(context, text, url);
            spannableStringBuilder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Same linking as buildReadAgreementText but on the longer register prompt; the children's
     * statement is both included in the prompt and linked only when the SDK options enable it.
     */
    public static SpannableStringBuilder buildRegisterPromptText(Context context) {
        boolean isShowChildrenAgreement = SapiContext.getInstance().getSapiOptions().getIsShowChildrenAgreement();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(isShowChildrenAgreement ? registerPromptWithChildren : registerPrompt);

        addAgreementLink(context, spannableStringBuilder, userAgreementTitle, userAgreementUrl, "user_agreement");
        addAgreementLink(context, spannableStringBuilder, privacyPolicyTitle, privacyPolicyUrl, "privacy_policy");

        if (isShowChildrenAgreement) {
            addAgreementLink(context, spannableStringBuilder, childrenPrivacyTitle, childrenPrivacyUrl, "children_agreement");
        }

        return spannableStringBuilder;
    }

    public static SpannableStringBuilder buildReadAgreementText(Context context) {
        boolean isShowChildrenAgreement = SapiContext.getInstance().getSapiOptions().getIsShowChildrenAgreement();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(isShowChildrenAgreement ? readAgreementPromptWithChildren : readAgreementPrompt);

        addAgreementLink(context, spannableStringBuilder, userAgreementTitle, userAgreementUrl, "user_agreement");
        addAgreementLink(context, spannableStringBuilder, privacyPolicyTitle, privacyPolicyUrl, "privacy_policy");

        if (isShowChildrenAgreement) {
            addAgreementLink(context, spannableStringBuilder, childrenPrivacyTitle, childrenPrivacyUrl, "children_agreement");
        }
        return spannableStringBuilder;
    }

    /**
     * Returns text from the configured list when the router holds a DTO whose UI config has a
     * non-empty public agreement list; otherwise falls back to the built-in user, privacy and
     * optional children's agreements.
     */
    public static SpannableStringBuilder buildAgreementText(Context context, String operator) {
        SapiNALoginDTO sapiNALoginDTO = NALoginRouter.getInstance().getSapiNALoginDTO();
        boolean isShowChildrenAgreement = SapiContext.getInstance().getSapiOptions().getIsShowChildrenAgreement();
        if (sapiNALoginDTO != null
                && sapiNALoginDTO.uiConfig != null
                && sapiNALoginDTO.uiConfig.getPublicAgreementList() != null
                && sapiNALoginDTO.uiConfig.getPublicAgreementList().size() != 0) {
            // The carrier agreements come from the same config and may be null, in which case
            // buildCarrierAgreementText adds no carrier entry for that operator.
            return buildCarrierAgreementText(context, operator, sapiNALoginDTO.uiConfig.getPublicAgreementList(),
                    sapiNALoginDTO.uiConfig.getCmAgreement(),
                    sapiNALoginDTO.uiConfig.getCuAgreement(),
                    sapiNALoginDTO.uiConfig.getCtAgreement());
        }

        // 内置协议
        List<NewLoginAgreement> agreements = new ArrayList<>();

        NewLoginAgreement userAgreement = new NewLoginAgreement(userAgreementTitle, userAgreementUrl);
        agreements.add(userAgreement);

        NewLoginAgreement privacyAgreement = new NewLoginAgreement(privacyPolicyTitle, privacyPolicyUrl);
        agreements.add(privacyAgreement);

        // 是否添加儿童协议
        if (isShowChildrenAgreement) {
            NewLoginAgreement childAgreement = new NewLoginAgreement(childrenPrivacyTitle, childrenPrivacyUrl);
            agreements.add(childAgreement);
        }

        // All three carrier agreements are built, but buildCarrierAgreementText appends at most
        // the one matching the operator code.
        NewLoginAgreement cmccAgreement = new NewLoginAgreement(cmccAgreementTitle, cmccAgreementUrl);

        NewLoginAgreement unicomAgreement = new NewLoginAgreement(unicomAgreementTitle, unicomAgreementUrl);

        NewLoginAgreement telecomAgreement = new NewLoginAgreement(telecomAgreementTitle, telecomAgreementUrl);
        return buildCarrierAgreementText(context, operator, agreements, cmccAgreement, unicomAgreement, telecomAgreement);
    }

    /**
     * Joins the public agreements, plus the operator's agreement, into one prompt, and falls back
     * to the fixed read prompt when no public agreements are given.
     */
    public static SpannableStringBuilder buildCarrierAgreementText(Context context,
                                                                   String operator,
                                                                   List<NewLoginAgreement> publicAgreements,
                                                                   NewLoginAgreement cmccAgreement,
                                                                   NewLoginAgreement unicomAgreement,
                                                                   NewLoginAgreement telecomAgreement) {
        List<NewLoginAgreement> agreements = new ArrayList<>();

        if (publicAgreements == null || publicAgreements.isEmpty()) {
            return buildReadAgreementText(context);
        }

        agreements.addAll(publicAgreements);

        // Only the codes "CM", "CU" and "CT" add a carrier agreement; any other value, including
        // the empty string used by initView, leaves the list as the public agreements alone.
        if ("CM".equals(operator)) {
            if (cmccAgreement != null) {
                agreements.add(cmccAgreement);
            }
        } else if ("CU".equals(operator)) {
            if (unicomAgreement != null) {
                agreements.add(unicomAgreement);
            }
        } else if ("CT".equals(operator)) {
            if (telecomAgreement != null) {
                agreements.add(telecomAgreement);
            }
        }

        if (agreements.size() == 0) {
            return buildReadAgreementText(context);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // 构建完整的文本
        spannableStringBuilder.append("阅读并同意");

        // Separators depend on position. With titles A, B and C the text becomes "阅读并同意 A 和 B 及
        // C"; with a single title it is "阅读并同意 A".
        for (int i = 0; i < agreements.size(); i++) {
            NewLoginAgreement agreement = agreements.get(i);

            if (i == 0) {
                spannableStringBuilder.append(" ");
            } else if (i == 1) {
                spannableStringBuilder.append(" 和 ");
            } else if (i > 1) {
                spannableStringBuilder.append(" 及 ");
            }

            spannableStringBuilder.append(agreement.text);
        }

        // Linking runs over the finished text, so each title is searched in the whole line; a
        // title that occurs more than once, or inside another title, is linked at every
        // occurrence.
        for (int i = 0; i < agreements.size(); i++) {
            NewLoginAgreement agreement = agreements.get(i);
            addAgreementLink(context, spannableStringBuilder, agreement.text, agreement.url, "agreement_" + i);
        }

        return spannableStringBuilder;
    }

    /**
     * Opens the in-app web page activity, passing the title and url as the two string extras that
     * activity is started with.
     */
    public static void openExternalWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, LoadExternalWebViewActivity.class);
        intent.putExtra("extra_external_title", title);
        intent.putExtra("extra_external_url", url);
        context.startActivity(intent);
    }

    /**
     * The layout must be inflated before the lookups below. The text is first built with an empty
     * operator, so no carrier agreement appears until onLoginTypeChanged supplies one.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_sapi_sdk_new_login_agreement, this);
        selectorView = findViewById(R.id.sapi_sdk_iv_login_dialog_agreement_selector);
        selectorView.setOnClickListener(this);
        agreementTextView = findViewById(R.id.sapi_sdk_tv_login_dialog_agreement);
        agreementTextView.setOnClickListener(this);
        // A transparent highlight stops the tapped span from being painted with a selection
        // background.
        agreementTextView.setHighlightColor(Color.TRANSPARENT);
        refreshCheckState();
        setAgreementText("");
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    /**
     * Records the login type and, only for one-key logins, rebuilds the text with the current
     * operator's agreement. Type 4 always does so, type 5 expects a single history account, and
     * type 6 expects a list of accounts.
     */
    public void onLoginTypeChanged(int loginType, Object item) {
        this.loginType = loginType;
        if (4 == loginType) {
            setAgreementText(NewLoginHelper.getOperator());
        } else if (5 == loginType) {
            if (item != null && item instanceof NewLoginHistoryAccountModel) {
                LoginHistoryModel historyAccountModel = (NewLoginHistoryAccountModel) item;
                // A history entry triggers the rebuild only when its stored login type equals the
                // one-key value.
                if (NewNaLoginType.ONEKEY.getValue().equals(historyAccountModel.loginType)) {
                    setAgreementText(NewLoginHelper.getOperator());
                }
            }
        } else if (6 == loginType) {
            if (item != null && item instanceof List) {
                List list = (List) item;
                if (list.size() > 0) {
                    // Stops at the first one-key entry in the list; any other type only stores
                    // loginType and leaves the current text as it is.
                    for (Object o : list) {
                        if (o != null && o instanceof NewLoginHistoryAccountModel) {
                            LoginHistoryModel historyAccountModel = (NewLoginHistoryAccountModel) o;
                            if (NewNaLoginType.ONEKEY.getValue().equals(historyAccountModel.loginType)) {
                                setAgreementText(NewLoginHelper.getOperator());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A link span that keeps the context, title and url given by addAgreementLink and opens that
     * page on tap through openAgreementPage.
     */
    public static class AgreementSpan extends ClickableSpan {
        private final Context context;
        private final String title;
        private final String url;

        public AgreementSpan(Context context, String title, String url) {
            this.context = context;
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View view) {
            openAgreementPage(context, title, url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setFakeBoldText(true);
            ds.setColor(Color.parseColor("#858585"));
        }
    }
}
