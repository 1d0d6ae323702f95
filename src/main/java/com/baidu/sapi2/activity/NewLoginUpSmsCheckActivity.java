/*
 * Runs a screen where the user proves ownership of a phone number by sending an SMS from the
 * device, then polls for the check result and logs in. Callers open it with
 * startActivityForResult, which packs every input into intent extras that readIntentExtras unpacks
 * in onCreate before initViews binds the views. Tapping send, copy number or copy content records
 * a timestamp and sets awaitingReturn. onResume enables the success button only once at least
 * RETURN_CHECK_DELAY_MS has passed since that tap. The success button starts polling through a
 * lazily created helper; success leads to doWapLogin, failure to a dialog whose choices finish
 * with a result, reset the send state or open feedback.
 */
package com.baidu.sapi2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.dto.SapiNALoginDTO;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.utils.SapiUtils;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.LoadingDialog;
import com.baidu.sapi2.views.ViewUtility;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.NALoginRouter;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.helper.LoginSmsWapLoginHelper;
import com.baidu.sapi2.views.newlogin.helper.RegUpSmsPollingHelper;
import com.baidu.sapi2.views.newlogin.helper.SmsFailureDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 上行短信校验页面（新登录）。
 *
 * <p>用户点击"发送短信"（或复制号码 / 复制内容）离开页面，返回时若距触发
 * ≥ {@link #RETURN_CHECK_DELAY_MS} 则启用成功按钮；点击成功按钮后轮询校验结果，
 * 校验成功后进行登录。</p>
 */
public class NewLoginUpSmsCheckActivity extends BaseActivity {

    /**
     * Values for the scene extra; only SCENE_REGISTER changes the texts, and any other or missing
     * value is treated as login.
     */
    public static final String SCENE_LOGIN = "login";
    public static final String SCENE_REGISTER = "reg";

    /**
     * Extra keys shared by startActivityForResult, which writes them, and readIntentExtras, which
     * reads them; KEY_CHANNEL_ID is also reused as a key in the result intent built by
     * finishWithResult.
     */
    public static final String KEY_PHONE_NUMBER = "phoneNumber";
    public static final String KEY_CHANNEL_ID = "channelId";
    public static final String KEY_CHANNEL_CODE = "channelCode";
    public static final String KEY_CAPTCHA = "captcha";
    public static final String KEY_COUNTRY_CODE = "countryCode";
    public static final String KEY_IS_HALF = "isHalf";
    public static final String KEY_SCENE = "scene";
    public static final String KEY_UFO_LINK = "ufoFeedbackUrl";

    /** finishWithResult 用的返回值：用户希望走普通验证码登录流程 */
    public static final String ACTION_RETRY_SEND_SMS = "action_retry_send_sms";

    /** finishWithResult 返回值的 extras key */
    public static final String ACTIVITY_RESULT_KEY_ACTION = "resultAction";

    /**
     * Request code the opening activity receives back in onActivityResult, both after
     * finishWithResult and after a plain finish.
     */
    public static final int REQUEST_CODE_UP_SMS = 1001;

    public static final String LOG_TAG = "NewLoginUpSmsCheckActivity";

    /**
     * Copied from the intent once in onCreate and not changed afterwards; any of the strings may
     * be null if the extra was absent.
     */
    private String phoneNumber;
    private String channelId;
    private String channelCode;
    private String captcha;
    private String countryCode;
    private boolean isHalf = false;
    private String scene;
    private String feedbackUrl;

    private TextView titleView;
    private TextView descView;
    private TextView sendSmsButton;
    private TextView sendSmsSucButton;
    private android.widget.ImageView backView;
    private TextView useVerifyCodeView;

    private RegUpSmsPollingHelper pollingHelper;
    private LoadingDialog loadingDialog;
    private SmsFailureDialogHelper feedbackHelper;

    private int sendCount = 0;

    // 上行短信"有效返回"判定：
    // 点击发送短信、复制号码或复制内容后，awaitingReturn=true 并记录触发时间；
    // 返回页面 onResume 时，若 >= RETURN_CHECK_DELAY_MS 才启用成功按钮。
    public static final long RETURN_CHECK_DELAY_MS = 800L;
    /**
     * Set by the send and copy taps and cleared by onResume, once it enables the button, or by
     * resetSendState; lastSendTime holds the matching tap time in epoch milliseconds.
     */
    private boolean awaitingReturn = false;
    private long lastSendTime = 0L;

    public NewLoginUpSmsCheckActivity() {
    }

    /**
     * Shorter form that fills in SCENE_LOGIN and an empty feedback URL, so the help entry is
     * hidden on the opened page.
     */
    public static void startActivityForResult(Activity activity,
                                              String countryCode,
                                              String phoneNumber,
                                              String channelId,
                                              String channelCode,
                                              String captcha,
                                              boolean isHalf) {
        startActivityForResult(activity, countryCode, phoneNumber,
                channelId, channelCode, captcha, isHalf, SCENE_LOGIN, "");
    }

    /**
     * Always uses REQUEST_CODE_UP_SMS, so the caller must match that code to read
     * ACTIVITY_RESULT_KEY_ACTION and KEY_CHANNEL_ID from the result.
     */
    public static void startActivityForResult(Activity activity,
                                              String countryCode,
                                              String phoneNumber,
                                              String channelId,
                                              String channelCode,
                                              String captcha,
                                              boolean isHalf,
                                              String scene,
                                              String feedbackUrl) {
        Intent intent = new Intent(activity, NewLoginUpSmsCheckActivity.class);
        intent.putExtra(KEY_COUNTRY_CODE, countryCode);
        intent.putExtra(KEY_PHONE_NUMBER, phoneNumber);
        intent.putExtra(KEY_CHANNEL_ID, channelId);
        intent.putExtra(KEY_CHANNEL_CODE, channelCode);
        intent.putExtra(KEY_CAPTCHA, captcha);
        intent.putExtra(KEY_IS_HALF, isHalf);
        intent.putExtra(KEY_SCENE, scene);
        intent.putExtra(KEY_UFO_LINK, feedbackUrl);
        activity.startActivityForResult(intent, REQUEST_CODE_UP_SMS);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Extras are read before the layout is set so that initViews, which runs later, can
            // fill texts and colors from them.
            readIntentExtras();
            setContentView(R.layout.layout_sapi_activity_new_login_up_sms_check);
            ViewUtility.newLoginStatusBarTint(this);
            setPortraitOrientation();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in reading extras, inflating the layout, tinting or setting orientation
            // closes the page at once, and the return skips initViews, so no listener is ever
            // bound.
            finish();
            return;
        }
        initViews();
        LoginClickStat.logEvent("na_login_sms_send_page_new", isHalf, countryCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: send tapped at t=1000 ms and the page resumes at t=1500; 500 < 800, so the
        // button stays disabled and the flag stays set, and a later resume at t=1900 or after
        // enables it.
        if (awaitingReturn && System.currentTimeMillis() - lastSendTime >= RETURN_CHECK_DELAY_MS) {
            awaitingReturn = false;
            setSuccessButtonEnabled(true);
        }
    }

    /**
     * Polling is stopped and the loading dialog dismissed before the base teardown, so no poll
     * callback can start a dialog on a destroyed window.
     */
    @Override
    public void onDestroy() {
        if (pollingHelper != null) {
            pollingHelper.stopPolling();
        }
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * The base class is called first, then the view id picks a single action; the copy branches
     * mark the return wait just like sending, so copying and switching apps also unlocks the
     * success button.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.sapi_new_login_send_sms) {
            onSendSmsClicked();
        } else if (id == R.id.sapi_new_login_send_sms_suc) {
            startSmsPolling();
        } else if (id == R.id.sapi_new_login_up_sms_back) {
            finish();
        } else if (id == R.id.sapi_new_login_up_sms_use_verify_code) {
            LoginClickStat.logEvent("na_login_click_up_sms_receive_new", isHalf, countryCode);
            finishWithResult(ACTION_RETRY_SEND_SMS);
        } else if (id == R.id.sapi_new_login_up_sms_copy_number) {
            copyToClipboard(channelCode);
            lastSendTime = System.currentTimeMillis();
            awaitingReturn = true;
        } else if (id == R.id.sapi_new_login_up_sms_copy_content) {
            copyToClipboard(captcha);
            lastSendTime = System.currentTimeMillis();
            awaitingReturn = true;
        } else if (id == R.id.sapi_new_login_up_sms_help_feedback) {
            LoginClickStat.logEvent("na_login_click_up_sms_question_new", isHalf, countryCode);
            openFeedbackPage();
        }
    }

    // ---- 内部逻辑 ----

    private void readIntentExtras() {
        // A null intent leaves every field at its default: null strings and isHalf false.
        Intent intent = getIntent();
        if (intent != null) {
            countryCode = intent.getStringExtra(KEY_COUNTRY_CODE);
            phoneNumber = intent.getStringExtra(KEY_PHONE_NUMBER);
            channelId = intent.getStringExtra(KEY_CHANNEL_ID);
            channelCode = intent.getStringExtra(KEY_CHANNEL_CODE);
            captcha = intent.getStringExtra(KEY_CAPTCHA);
            isHalf = intent.getBooleanExtra(KEY_IS_HALF, false);
            scene = intent.getStringExtra(KEY_SCENE);
            feedbackUrl = intent.getStringExtra(KEY_UFO_LINK);
        }
        if (TextUtils.isEmpty(scene)) {
            scene = SCENE_LOGIN;
        }
    }

    /**
     * Must run after setContentView, since every lookup is null-checked and a missing view is
     * simply skipped.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.sapi_new_login_title);
        if (titleView != null) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            // The status bar height is added as top margin only when the title sits in a
            // LinearLayout; with other parent layouts the margin is left as it is.
            if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin = ViewUtility.getStatusBarHeight(this);
            }
        }

        sendSmsButton = (TextView) findViewById(R.id.sapi_new_login_send_sms);
        sendSmsSucButton = (TextView) findViewById(R.id.sapi_new_login_send_sms_suc);
        backView = (android.widget.ImageView) findViewById(R.id.sapi_new_login_up_sms_back);
        useVerifyCodeView = (TextView) findViewById(R.id.sapi_new_login_up_sms_use_verify_code);
        TextView channelCodeView = (TextView) findViewById(R.id.sapi_new_login_up_sms_channel_code);
        TextView captchaView = (TextView) findViewById(R.id.sapi_new_login_up_sms_captcha);
        TextView copyNumberView = (TextView) findViewById(R.id.sapi_new_login_up_sms_copy_number);
        TextView copyContentView = (TextView) findViewById(R.id.sapi_new_login_up_sms_copy_content);
        TextView helpView = (TextView) findViewById(R.id.sapi_new_login_up_sms_help_feedback);
        descView = (TextView) findViewById(R.id.sapi_new_login_up_sms_desc);

        if (channelCodeView != null) {
            channelCodeView.setText(channelCode);
        }
        if (captchaView != null) {
            captchaView.setText(captcha);
        }

        updateDescTexts();

        applyButtonColors();

        if (sendSmsButton != null) {
            sendSmsButton.setOnClickListener(this);
        }
        if (sendSmsSucButton != null) {
            sendSmsSucButton.setOnClickListener(this);
        }
        if (backView != null) {
            backView.setOnClickListener(this);
        }
        if (useVerifyCodeView != null) {
            useVerifyCodeView.setOnClickListener(this);
            useVerifyCodeView.setVisibility(View.VISIBLE);
        }
        if (copyNumberView != null) {
            copyNumberView.setOnClickListener(this);
        }
        if (copyContentView != null) {
            copyContentView.setOnClickListener(this);
        }
        // Without a feedback URL the help entry is removed from the layout instead of getting a
        // listener that would do nothing.
        if (helpView != null) {
            if (TextUtils.isEmpty(feedbackUrl)) {
                helpView.setVisibility(View.GONE);
            } else {
                helpView.setOnClickListener(this);
            }
        }

        // 成功按钮默认禁用
        setSuccessButtonEnabled(false);

        // Created after the views are bound; its callbacks reuse finishWithResult, resetSendState
        // and openFeedbackPage.
        initFeedbackHelper();
    }

    /**
     * 启用/禁用成功按钮，同时调整透明度。
     */
    private void setSuccessButtonEnabled(boolean enabled) {
        // Disabled state is shown at 40% opacity; the null guard lets this run on a layout that
        // lacks the button.
        if (sendSmsSucButton == null) {
            return;
        }
        sendSmsSucButton.setEnabled(enabled);
        sendSmsSucButton.setAlpha(enabled ? 1.0f : 0.4f);
    }

    /**
     * 用配置的按钮颜色渐变背景（角度为右上到左下对角）。
     *
     * <p>配置格式：{@code List} 含 1 个或 2 个以 {@code #} 开头的颜色字符串。
     * 解析失败或颜色为空时，沿用布局中的默认背景，不进行覆盖。</p>
     */
    private void applyButtonColors() {
        // Any missing link in the config chain, or an empty color list, keeps the layout's own
        // backgrounds.
        SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto == null || dto.uiConfig == null
                || dto.uiConfig.getLoginBtnColor() == null
                || dto.uiConfig.getLoginBtnColor().size() == 0) {
            return;
        }
        List<String> colors = dto.uiConfig.getLoginBtnColor();
        if (sendSmsButton != null) {
            GradientDrawable bg = createButtonBackground(colors);
            if (bg != null) {
                sendSmsButton.setBackground(bg);
            }
        }
        if (sendSmsSucButton != null) {
            // A new drawable is built for each button, so the two never share one drawable
            // instance.
            GradientDrawable bg = createButtonBackground(colors);
            if (bg != null) {
                sendSmsSucButton.setBackground(bg);
            }
        }
    }

    /**
     * 创建按钮渐变背景：对角渐变 + 半按钮高度圆角。
     * <p>
     * 只有 1 个颜色时使用纯色；颜色为空、不以 # 开头或无法 Color.parse 时返回 null，调用方应保留默认背景。
     */
    private GradientDrawable createButtonBackground(List<String> colors) {
        // The caller has already ensured the list is non-empty; entries past the second are
        // ignored.
        String startColor = colors.get(0);
        // Example: ["#FF0000"] gives start and end both "#FF0000", a solid fill; ["#FF0000",
        // "blue"] fails the '#' check below and returns null.
        String endColor = colors.size() > 1 ? colors.get(1) : startColor;
        if (TextUtils.isEmpty(startColor) || TextUtils.isEmpty(endColor)
                || !startColor.startsWith("#") || !endColor.startsWith("#")) {
            return null;
        }
        int[] gradientColors;
        // Color.parseColor throws IllegalArgumentException for unknown forms such as "#12345",
        // which also yields null.
        try {
            gradientColors = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
        } catch (IllegalArgumentException e) {
            return null;
        }
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TR_BL, gradientColors);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        // 圆角为按钮高度的一半
        gd.setCornerRadius(getResources().getDimension(R.dimen.sapi_sdk_up_sms_v2_btn_height) / 2);
        return gd;
    }

    /**
     * The scene, country code and isHalf value given here are fixed at creation, so it must be
     * built after readIntentExtras.
     */
    private void initFeedbackHelper() {
        feedbackHelper = new SmsFailureDialogHelper(this, isHalf, scene, countryCode,
                new SmsFailureDialogHelper.SmsFailureListener() {
                    @Override
                    public void onReceiveSms() {
                        finishWithResult(ACTION_RETRY_SEND_SMS);
                    }

                    // Resending clears the wait and disables the success button; the user must
                    // send again and come back before polling is offered.
                    @Override
                    public void onResend() {
                        resetSendState();
                    }

                    @Override
                    public void onFeedbackSubmit() {
                        openFeedbackPage();
                    }
                });
    }

    /**
     * Marking awaitingReturn before sending ensures the resume that follows the SMS app can unlock
     * the success button.
     */
    private void onSendSmsClicked() {
        LoginClickStat.logEvent("na_login_click_up_sms_send_new", isHalf, countryCode);
        sendCount++;
        lastSendTime = System.currentTimeMillis();
        awaitingReturn = true;
        sendVerificationSms();
    }

    /**
     * 重新发送：取消等待返回状态，禁用成功按钮并显示发送按钮。
     */
    private void resetSendState() {
        awaitingReturn = false;
        setSuccessButtonEnabled(false);
        if (sendSmsButton != null) {
            sendSmsButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tap of the enabled success button starts a new poll with a fresh listener; the helper
     * is created once with channelId and reused for later taps.
     */
    private void startSmsPolling() {
        LoginClickStat.logEvent("na_login_click_up_sms_check_new", isHalf, countryCode);
        if (pollingHelper == null) {
            pollingHelper = new RegUpSmsPollingHelper(this, channelId);
        }
        // Success dismisses the dialog and starts login; failure dismisses it and shows the
        // failure dialog, so the loading dialog never outlives a result.
        pollingHelper.startPolling(new RegUpSmsPollingHelper.OnRegUpSmsPollListener() {
            @Override
            public void onStartPoll() {
                showLoadingDialog("短信验证中...");
            }

            @Override
            public void onPollSuccess() {
                dismissLoadingDialog();
                ToastUtil.show("短信验证成功");
                doWapLogin();
            }

            @Override
            public void onPollFail() {
                LoginClickStat.logEventNoCountry("na_login_click_up_sms_loop_fail", isHalf);
                dismissLoadingDialog();
                if (feedbackHelper != null) {
                    feedbackHelper.showSmsFailureDialog();
                }
            }
        });
    }

    /**
     * A successful login or a switch to web SMS login finishes the page without setResult, so the
     * caller receives RESULT_CANCELED; an error keeps the page open for a retry.
     */
    private void doWapLogin() {
        NewLoginUtil.showLoadingToast(this, "登录中...");
        new LoginSmsWapLoginHelper(this, isHalf).doUpSmsWapLogin(
                phoneNumber, captcha, channelId, countryCode,
                new LoginSmsWapLoginHelper.ISmsWapLoginListener() {
                    @Override
                    public void onLoginSuc() {
                        NewLoginUtil.hideToast();
                        finish();
                    }

                    @Override
                    public void onSkipToWebSmsLogin(Context activity) {
                        NewLoginUtil.hideToast();
                        finish();
                    }

                    @Override
                    public void onErrorTip(String errorTip) {
                        NewLoginUtil.hideToast();
                        // An empty error tip only hides the loading toast and shows nothing.
                        if (!TextUtils.isEmpty(errorTip)) {
                            ToastUtil.show(errorTip);
                        }
                    }
                });
    }

    /**
     * Skipped while finishing, since showing a dialog on a closing activity can throw.
     */
    private void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        // Prevents a second dialog from stacking when polling is started again while the first is
        // still visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // Neither back nor an outside touch can close it; only dismissLoadingDialog removes it.
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage(message)
                .setShowMessage(true)
                .setCancelable(false)
                .setCancelOutside(false)
                .createDialog();
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        try {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The field is cleared even if dismiss throws, so the next showLoadingDialog builds a
            // new dialog.
            loadingDialog = null;
        }
    }

    private void updateDescTexts() {
        // The same scene word is inserted into the title and into the use-verify-code text.
        String sceneText = SCENE_REGISTER.equals(scene)
                ? getString(R.string.sapi_sdk_up_sms_scene_register)
                : getString(R.string.sapi_sdk_up_sms_scene_login);

        // 国家码前加 '+'；没有国家码时只显示手机号。
        String regionCode = TextUtils.isEmpty(countryCode) ? "" : "+" + countryCode;
        // Example: country code "44" and number "123" pass "+44" and "123" to the step format;
        // with no country code the first argument is an empty string.
        String phone = TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;

        if (titleView != null) {
            titleView.setText(String.format(
                    getString(R.string.sapi_sdk_up_sms_v2_title_format), sceneText));
        }
        if (descView != null) {
            descView.setText(String.format(
                    getString(R.string.sapi_sdk_up_sms_v2_step1_desc_format),
                    regionCode, phone));
        }
        if (useVerifyCodeView != null) {
            useVerifyCodeView.setText(String.format(
                    getString(R.string.sapi_sdk_up_sms_use_verify_code_format),
                    sceneText));
        }
    }

    private void setPortraitOrientation() {
        // On versions below Android 9 (API 28) the method returns without locking orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * channelCode is the only entry in the number list and captcha is passed as the content, the
     * same two values the copy buttons put on the clipboard.
     */
    private void sendVerificationSms() {
        ArrayList<String> numbers = new ArrayList<>();
        numbers.add(channelCode);
        SapiUtils.sendSms(this, captcha, numbers);
    }

    private void copyToClipboard(String text) {
        // Empty text makes this a no-op with no toast, although the caller still starts the return
        // wait.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        // The confirmation toast appears only when the clipboard service was obtained and the clip
        // was set.
        if (clipboard != null) {
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("sms_content", text));
            ToastUtil.show(getString(R.string.sapi_sdk_up_sms_copied));
        }
    }

    private void openFeedbackPage() {
        if (TextUtils.isEmpty(feedbackUrl)) {
            return;
        }
        // Opened with an empty title and no listener, so nothing here reacts when that page
        // closes.
        NewLoginUtil.startWebAuth((Context) this, "", feedbackUrl, (WebAuthListener) null);
    }

    /**
     * 关闭页面并把选择返回给上一页。
     *
     * @param actionKey
     *            用户选择的动作常量，目前仅 {@link #ACTION_RETRY_SEND_SMS}
     */
    public void finishWithResult(String actionKey) {
        // The result carries both the chosen action and channelId, and uses RESULT_OK so the
        // caller can tell this apart from a plain close.
        Intent result = new Intent();
        result.putExtra(ACTIVITY_RESULT_KEY_ACTION, actionKey);
        result.putExtra(KEY_CHANNEL_ID, channelId);
        setResult(RESULT_OK, result);
        finish();
    }

}
