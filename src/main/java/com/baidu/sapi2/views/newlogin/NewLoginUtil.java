/*
 * Static helpers for the native login pages. They read the shared login configuration held by
 * NALoginRouter, such as theme color, background, back-button rule and supported login types, and
 * turn it into colors, drawables, texts and flags, each with a fixed fallback. They also route a
 * chosen login type or saved history account to the matching flow through CoreViewRouter and
 * SapiAccountManager: share login, history login, one-key, SMS, the password page, social login,
 * or a web login or registration page. The failure handlers map server result codes from password,
 * SMS-wap and get-SMS requests to dialogs, web pages or validation. Layout helpers size bottom
 * margins around the navigation bar according to platform and target SDK level.
 */
package com.baidu.sapi2.views.newlogin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.chat.bottom.EditTextCursor;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.CoreViewRouter;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiContext;
import com.baidu.sapi2.SapiToastUtil;
import com.baidu.sapi2.SapiWebView;
import com.baidu.sapi2.activity.BaseNewLoginActivity;
import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.sapi2.dto.PassNameValuePair;
import com.baidu.sapi2.dto.SapiNALoginDTO;
import com.baidu.sapi2.dto.WebLoginDTO;
import com.baidu.sapi2.dto.WebRegDTO;
import com.baidu.sapi2.dto.WebSocialLoginDTO;
import com.baidu.sapi2.dto.config.NewNaLoginUiConfig;
import com.baidu.sapi2.enums.LoginTypes;
import com.baidu.sapi2.newlogin.INewLoginLoad;
import com.baidu.sapi2.newlogin.NewLoginAccountRequestParam;
import com.baidu.sapi2.newlogin.NewLoginLoggedInHistoryDataManager;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.result.GetLoginSmsResult;
import com.baidu.sapi2.share.ShareStorage;
import com.baidu.sapi2.shell.listener.ThirdLoginCallback;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.utils.ValidationUtil;
import com.baidu.sapi2.utils.enums.SocialType;
import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.enums.QuickLoginType;
import com.baidu.sapi2.views.logindialog.utils.ViewUtils;
import com.baidu.sapi2.views.newlogin.interf.IAgreementCallback;
import com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener;
import com.baidu.sapi2.views.newlogin.interf.IPwdFailListener;
import com.baidu.sapi2.views.newlogin.interf.ISmsWapLoginFailListener;
import com.baidu.sapi2.views.newlogin.widget.NewLoginAgreementView;
import com.baidu.validation.ValidationManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class NewLoginUtil {
    /**
     * Tag used by logDebug and by the Log.e calls in the failure handlers.
     */
    public static final String LOG_TAG = "NewNaLoginLog";

    /**
     * Delegates to copyUserInfoToParam, so empty arguments leave the matching fields of pageParam
     * untouched and a null pageParam does nothing.
     */
    public static void fillPageParam(String maskedMobile, String encryptUid, String portrait, String maskedDisPlayName,
                                      NewLoginPageParam pageParam) {
        copyUserInfoToParam(maskedMobile, encryptUid, portrait, maskedDisPlayName, pageParam);
    }

    /**
     * Delegates to applyBottomInsetMargin, with hostView as the view whose margin changes; the
     * insets come back as given so the caller can keep passing them on.
     */
    public static WindowInsets applyWindowInsets(int baseMargin, View hostView, View contentView,
                                                  WindowInsets insets) {
        return applyBottomInsetMargin(baseMargin, hostView, contentView, insets);
    }

    /**
     * Unlike finishActivity, this also drops the activity from NALoginRouter's cache, so
     * getFirstCachedActivity and isSingleActivityCached stop seeing it. A non-Activity context, or
     * an activity already finishing, is ignored, which keeps a second call from removing it twice.
     */
    public static void finishActivityAndRemove(Context context) {
        if (context instanceof Activity) {
            final Activity act = (Activity) context;
            if (!act.isFinishing()) {
                NALoginRouter.getInstance().removeActivity(context);
                act.finish();
            }
        }
    }

    /**
     * Returns the configured theme color only when it is non-empty and begins with "#". Any other
     * value, a missing DTO or a missing uiConfig gives "". Callers treat "" as the signal to use
     * their own fallback color.
     */
    public static String getThemeColor() {
        final SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null) {
            if (dto.uiConfig != null) {
                final String appThemeColor = dto.uiConfig.getAppThemeColor();
                if (!TextUtils.isEmpty(appThemeColor) && appThemeColor.startsWith("#")) {
                    return appThemeColor;
                }
            }
        }
        return "";
    }

    //获取背景图
    public static Drawable getIndexImageDrawable(Context context) {
        // Picks the background in this order: a non-zero resource id from uiConfig, then a
        // drawable from uiConfig, then the bundled sapi_sdk_new_login_page_bg. A missing DTO or
        // uiConfig also falls back to the bundled image. Whatever the resource id resolves to is
        // returned after logging, even null. applyBackground uses the same order.
        final SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null) {
            if (dto.uiConfig != null) {
                if (dto.uiConfig.getLoginFontImgBackgroundRes() != 0) {
                    final Drawable imgBackgroundDrawable = context.getResources().getDrawable(dto.uiConfig.getLoginFontImgBackgroundRes());
                    if (imgBackgroundDrawable == null) {
                        logDebug("NewLoginUtil#getIndexImageDrawable:get loginFontImgBackgroundRes drawable is null ");
                    } else {
                        logDebug("NewLoginUtil#getIndexImageDrawable:  success");
                    }
                    return imgBackgroundDrawable;
                } else if (dto.uiConfig.getLoginFontImgBackgroundDrawable() != null) {
                    return dto.uiConfig.getLoginFontImgBackgroundDrawable();
                } else {
                    logDebug("NewLoginUtil#getIndexImageDrawable: loginFontImgBackgroundRes or getLoginFontImgBackgroundDrawable is empty");
                    return context.getResources().getDrawable(R.drawable.sapi_sdk_new_login_page_bg);
                }
            }
        }
        logDebug("NewLoginUtil#getIndexImageDrawable: " + (dto == null ? "sapiNALoginDTO is null" : " uiConfig is null"));
        return context.getResources().getDrawable(R.drawable.sapi_sdk_new_login_page_bg);
    }

    /**
     * 返回按钮字段
     */
    public static String getBackText() {
        // A null backText, DTO or uiConfig yields "", while an empty configured string is returned
        // as it is.
        final SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null) {
            if (dto.uiConfig != null) {
                final String backText = dto.uiConfig.backText;
                if (backText != null) {
                    return backText;
                }
            }
        }
        return "";
    }

    /**
     * Banner 图片列表
     */
    public static List<Drawable> getBannerImages() {
        // Without a DTO or uiConfig a new empty list is returned; otherwise the result is whatever
        // the config's getBannerImageList returns.
        final SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null) {
            if (dto.uiConfig != null) {
                return dto.uiConfig.getBannerImageList();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Loads the font from the app's assets on every call, with no caching;
     * Typeface.createFromAsset throws if the asset is missing.
     */
    public static Typeface getSemiboldTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + "Pass_Sdk_PingFang_Semibold.ttf");
    }

    /**
     * Same text as buildSmsContent, so every call yields a new random part and timestamp.
     */
    public static String getSmsContent() {
        return buildSmsContent();
    }

    /**
     * Alias of getSmsContent; two calls give two different texts.
     */
    public static String getSmsText() {
        return getSmsContent();
    }

    /**
     * Finishes only a live Activity and leaves NALoginRouter's cache unchanged, unlike
     * finishActivityAndRemove.
     */
    public static void finishActivity(Context context) {
        if (context instanceof Activity) {
            final Activity act = (Activity) context;
            if (!act.isFinishing()) {
                act.finish();
            }
        }
    }

    /**
     * First entry of the router's cached activity list, or null when the list is null or empty;
     * finishExtraActivities keeps this same entry.
     */
    public static BaseNewLoginActivity getFirstCachedActivity() {
        List<BaseNewLoginActivity> activities = NALoginRouter.getInstance().getCacheActivityArray();
        if (activities != null && activities.size() >= 1) {
            return activities.get(0);
        }
        return null;
    }

    /**
     * True only on devices at API 35 or later. There, a null context or null application info is
     * also treated as targeting 35. Example: an API 35 device running an app with targetSdkVersion
     * 34 gives false, and an API 34 device gives false whatever the target.
     */
    public static boolean isTargetSdkAtLeast35(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return false;
        }

        return context == null
                || context.getApplicationInfo() == null
                || context.getApplicationInfo().targetSdkVersion >= 35;
    }

    public static void startWebLogin(QuickLoginType type, String preSetUname) {
        // Opens the web login and hides the quick-login kind the user came from, mapping HISTORY,
        // SHARE and ONEKEY to the matching LoginTypes exclusion; null or other types exclude
        // nothing. preSetUname is set only when non-empty, so otherwise the DTO keeps its own
        // value. The result reaches LoginAuthListener.
        final WebLoginDTO dto = new WebLoginDTO();
        dto.config = null;
        if (type != null) {
            switch (type) {
                case HISTORY:
                    dto.excludeTypes = LoginTypes.HISTORY;
                    break;
                case SHARE:
                    dto.excludeTypes = LoginTypes.SHARE;
                    break;
                case ONEKEY:
                    dto.excludeTypes = LoginTypes.ONE_KEY_LOGIN;
                    break;
                default:
                    break;
            }
        }
        if (!TextUtils.isEmpty(preSetUname)) {
            dto.preSetUname = preSetUname;
        }
        CoreViewRouter.getInstance().startLogin(new LoginAuthListener(), dto);
    }

    /**
     * Copies each field only when its argument is non-empty, so a partial update keeps earlier
     * values; setPageParamAccount, by contrast, overwrites with whatever it gets.
     */
    public static void copyUserInfoToParam(String maskedMobile, String encryptUid,
                                           String portrait, String maskedDisPlayName,
                                           NewLoginPageParam pageParam) {
        if (pageParam == null) {
            return;
        }
        if (!TextUtils.isEmpty(maskedMobile)) {
            pageParam.maskedMobile = maskedMobile;
        }
        if (!TextUtils.isEmpty(encryptUid)) {
            pageParam.encryptUid = encryptUid;
        }
        if (!TextUtils.isEmpty(portrait)) {
            pageParam.portrait = portrait;
        }
        if (!TextUtils.isEmpty(maskedDisPlayName)) {
            pageParam.maskedDisPlayName = maskedDisPlayName;
        }
    }

    /**
     * Builds a 36-character string in UUID layout from 32 symbols drawn with SecureRandom out of
     * 62 digits and letters. The symbol at index 12 is dropped and a literal "4" takes its place.
     * The groups come from 0-7, 8-11, "4" plus 13-15, 16-19 and 20-31, giving 8-4-4-4-12 joined by
     * hyphens. The symbols are not limited to hex digits.
     */
    public static String generateRandomUuid() {
        final int lengthOfString = 32;
        final String values = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        final Random random = new SecureRandom();

        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lengthOfString; i++) {
            sb.append(values.charAt(random.nextInt(values.length())));
        }
        final String ap = sb.toString();
        final String uuid = ap.substring(0, 8) + "-" + ap.substring(8, 12) + "-4" + ap.substring(13, 16) + "-" + ap.substring(16, 20)
                + "-" + ap.substring(20, 32);
        return uuid;
    }

    /**
     * A thin bar 2 dp wide and 22 dp tall, filled with the theme color, or "#4E6EF2" when no theme
     * color is set.
     */
    public static Drawable createIndicatorDrawable(Context context) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        String color = getThemeColor();
        if (TextUtils.isEmpty(color)) {
            gradientDrawable.setColor(Color.parseColor("#4E6EF2"));
        } else {
            gradientDrawable.setColor(Color.parseColor(color));
        }
        gradientDrawable.setSize(ViewUtils.dp2px(context, 2.0F), ViewUtils.dp2px(context, 22.0F));
        return gradientDrawable;
    }

    /**
     * Turns a "00"-prefixed international code into "+" form, e.g. "0086" becomes "+86". Null,
     * empty or any value not starting with "00" gives "".
     */
    public static String convertCountryCode(String cptHash) {
        String countryCode = "";
        if (!TextUtils.isEmpty(cptHash) && cptHash.startsWith("00")) {
            countryCode = "+" + cptHash.substring(2);
        }
        return countryCode;
    }

    /**
     * Looks up the platform dimension "navigation_bar_height" by name. It gives 0 for a null
     * context or when the platform has no such resource. The value is the resource size, whether
     * or not a bar is on screen.
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resId > 0) {
            result = resources.getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * Int form of getThemeColor with the same "#4E6EF2" fallback.
     */
    public static int getThemeColorInt(Context context) {
        String color = NewLoginUtil.getThemeColor();
        if (TextUtils.isEmpty(color)) {
            return Color.parseColor("#4E6EF2");
        }
        return Color.parseColor(color);
    }

    /**
     * Gives ":" plus right, or "" when right is empty. Example: ("400011", "bad") gives ":bad",
     * which the password handler appends after "登录失败".
     */
    public static String formatColonSuffix(String left, String right) {
        final String spaceStr = TextUtils.isEmpty(right) ? "" : ":" + right;
        return spaceStr;
    }

    /**
     * Hint text under a quick-login account. SHARE puts the sharing app's name first, HISTORY and
     * ONEKEY give fixed texts, and null or any other type gives "".
     */
    public static String getHistoryLoginHint(NewLoginHistoryAccountModel accountModel) {
        if (accountModel == null) {
            return "";
        }
        final String loginType = accountModel.loginType;
        if (NewNaLoginType.SHARE.getValue().equals(loginType)) {
            return accountModel.targetAppName + "登录中，点击可一键登录";
        }
        if (NewNaLoginType.HISTORY.getValue().equals(loginType)) {
            return "最近登录账号，点击可一键登录";
        }
        if (NewNaLoginType.ONEKEY.getValue().equals(loginType)) {
            return "本机手机号，点击可一键登录";

        }
        return "";
    }

    /**
     * 返回按钮显示规则
     */
    public static NewNaLoginUiConfig.BackBtnVisibility getBackBtnVisibility() {
        // Defaults to SHOW when no DTO, uiConfig or rule is set; isBackButtonVisible, isCancelable
        // and isBackCancelable all derive from this value.
        final SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null) {
            if (dto.uiConfig != null) {
                final NewNaLoginUiConfig.BackBtnVisibility backBtnVisibility = dto.uiConfig.backBtnVisibility;
                if (backBtnVisibility != null) {
                    return backBtnVisibility;
                }
            }
        }
        return NewNaLoginUiConfig.BackBtnVisibility.SHOW;
    }

    /**
     * Fixed attribution line for the operator codes "CM", "CU" and "CT", matched case-sensitively;
     * null or any other code gives "".
     */
    public static String getCarrierAuthText(String operatorType) {
        if ("CM".equals(operatorType)) {
            return "由中国移动提供认证服务";
        } else if ("CU".equals(operatorType)) {
            return "由中国联通提供认证服务";
        } else if ("CT".equals(operatorType)) {
            return "由中国电信提供认证服务";
        }
        return "";
    }

    /**
     * Wraps the caller's callback in ThirdLoginResultCallback together with the share flag, source
     * page, login type and context, so the result is reported under the type that started it.
     */
    public static void loadThirdPartyLogin2(Context context, boolean isShareLogin, String from, NewNaLoginType type,
                                            WebSocialLoginDTO dto, ThirdLoginCallback callback) {
        CoreViewRouter.getInstance().loadThirdPartyLogin(new ThirdLoginResultCallback(isShareLogin, from, type, callback, context), dto);
    }

    /**
     * Builds a success result from the web auth code and message and hands it to NALoginRouter.
     * result must be non-null, and a null type is reported as UNKONW.
     */
    public static void handleWebAuthSuccess(Context context, WebAuthResult result, NewNaLoginType type) {
        final NewNALoginResult loginResult = new NewNALoginResult();
        loginResult.setResultCode(result.getResultCode());
        loginResult.setResultMsg(result.getResultMsg());
        loginResult.mLoginType = type == null ? NewNaLoginType.UNKONW : type;
        // 回调impl
        NALoginRouter.getInstance().handleSuccessResult(loginResult);
    }

    /**
     * Upstream SMS text made of a random UUID-shaped string and the current epoch milliseconds
     * with the first four digits cut off; a 13-digit value, for example, keeps its last 9 digits.
     * Both parts change between calls, so each call gives fresh text.
     */
    public static String buildSmsContent() {
        final String current = String.valueOf(System.currentTimeMillis());
        return "【百度】验证码:" + generateRandomUuid() + "-" + current.substring(4, current.length()) + ".成功发送后可登陆百度账号。";
    }

    /**
     * Agreement dialog shown before a login continues. Both buttons receive postUrl, countryCode
     * and the share flag, and only the "同意并继续" button also receives the caller's listener.
     * NewLoginAgreementView builds the message for the given source page.
     */
    public static void showAgreementDialog(Context context, boolean isShareLogin, final String postUrl, final String from,
                                           final String countryCode, final View.OnClickListener listener) {
        NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
        loginCustomDialog.setTitleText("协议勾选");
        loginCustomDialog.setMessageSpanText(NewLoginAgreementView.buildAgreementText(context, from));
        loginCustomDialog.setPositiveBtn("同意并继续", new LogAndDismissClickListener(postUrl, countryCode, isShareLogin, loginCustomDialog, listener));
        loginCustomDialog.setNegativeBtn("不同意", new SubmitLoginClickListener(postUrl, countryCode, isShareLogin, loginCustomDialog));
        loginCustomDialog.show();
    }

    /**
     * Maps a login type to its Chinese display label, testing getValue() against each listed
     * constant in the same order as getLoginTypeIcon. Null, or a type not listed here such as
     * SHARE or HISTORY, gives "".
     */
    public static String getLoginTypeName(NewNaLoginType type) {
        if (type == null) {
            return "";
        }
        final String value = type.getValue();
        if (value == NewNaLoginType.ACCOUNT_PASSWORD.getValue()) {
            return "账密登录";
        }
        if (value == NewNaLoginType.SMS.getValue()) {
            return "短信登录";
        }
        if (value == NewNaLoginType.ONEKEY.getValue()) {
            return "一键登录";
        }
        if (value == NewNaLoginType.WECHAT.getValue()) {
            return "微信登录";
        }
        if (value == NewNaLoginType.QQ.getValue()) {
            return "QQ登录";
        }
        if (value == NewNaLoginType.YY.getValue()) {
            return "YY登录";
        }
        if (value == NewNaLoginType.WAUTH.getValue()) {
            return "网号登录";
        }
        if (value == NewNaLoginType.SINA.getValue()) {
            return "微博登录";
        }
        if (value == NewNaLoginType.DINGDING.getValue()) {
            return "钉钉登录";
        }
        if (value == NewNaLoginType.HUAWEI.getValue()) {
            return "华为登录";
        }
        if (value == NewNaLoginType.HONOR.getValue()) {
            return "荣耀登录";
        }
        if (value == NewNaLoginType.MEIZU.getValue()) {
            return "魅族登录";
        }
        if (value == NewNaLoginType.XIAOMI.getValue()) {
            return "小米登录";
        }
        if (value == NewNaLoginType.OPPO.getValue()) {
            return "OPPO登录";
        }
        if (value == NewNaLoginType.VIVO.getValue()) {
            return "VIVO登录";
        }
        return "";
    }

    /**
     * Icon counterpart of getLoginTypeName over the same fifteen types. -1 means no icon, so
     * callers must check for it before using the result as a resource id.
     */
    public static int getLoginTypeIcon(NewNaLoginType type) {
        if (type == null) {
            return -1;
        }
        final String value = type.getValue();
        if (value == NewNaLoginType.ACCOUNT_PASSWORD.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_pwd;
        }
        if (value == NewNaLoginType.SMS.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_sms;
        }
        if (value == NewNaLoginType.ONEKEY.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_one_key;
        }
        if (value == NewNaLoginType.WECHAT.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_wechat;
        }
        if (value == NewNaLoginType.QQ.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_qq;
        }
        if (value == NewNaLoginType.YY.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_yy;
        }
        if (value == NewNaLoginType.WAUTH.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_wauth;
        }
        if (value == NewNaLoginType.SINA.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_sina;
        }
        if (value == NewNaLoginType.DINGDING.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_dingding;
        }
        if (value == NewNaLoginType.HUAWEI.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_huawei;
        }
        if (value == NewNaLoginType.HONOR.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_honor;
        }
        if (value == NewNaLoginType.MEIZU.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_meizu;
        }
        if (value == NewNaLoginType.XIAOMI.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_xiaomi;
        }
        if (value == NewNaLoginType.OPPO.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_oppo;
        }
        if (value == NewNaLoginType.VIVO.getValue()) {
            return R.drawable.sapi_sdk_icon_new_login_dialog_third_vivo;
        }
        return -1;
    }

    /**
     * Only accounts whose isNaLogin() is true are removed from the logged-in history store, keyed
     * by their bduss; other accounts are left in place.
     */
    public static void removeNaLoginAccount(NewLoginHistoryAccountModel account) {
        if (account != null && account.isNaLogin()) {
            NewLoginLoggedInHistoryDataManager.removeLoginAccount(account.bduss);
        }
    }

    /**
     * Dispatches a tapped history account by its loginType string. SHARE builds a share storage
     * model and runs share login. HISTORY goes to loginFromHistory. ONEKEY re-runs one-key login
     * with the uid as encryptedId and "living" as encryptedType. ACCOUNT_PASSWORD fills pageParam
     * and opens skipToType 2. SMS checks the uid first. Any other value is treated as a social
     * login tagged with the page name of pageType. A null account does nothing.
     */
    public static void loginWithHistoryAccount(Context context, boolean isShareLogin, int pageType, int skipToType,
                                               NewLoginHistoryAccountModel account, NewLoginPageParam pageParam,
                                               List<NewNaLoginType> hideLoginTypes, IAgreementCallback prehandelAgreement) {
        if (account == null) {
            return;
        }
        final String loginType = account.loginType;
        if (NewNaLoginType.SHARE.getValue().equals(loginType)) {
            final ShareStorage.StorageModel storageModel = ShareStorage.StorageModel.get(account.targetAppName, account.pkg,
                    account.portrait, "", account.displayname, account.bduss);
            CoreViewRouter.getInstance()
                    .invokeV2ShareLogin(context, storageModel, new ShareLoginAuthListener(isShareLogin, pageType), "newLogin");
        } else if (NewNaLoginType.HISTORY.getValue().equals(loginType)) {
            loginFromHistory(context, isShareLogin, pageType, account, pageParam);
        } else if (NewNaLoginType.ONEKEY.getValue().equals(loginType)) {
            handleHistoryLogin(context, isShareLogin, account.uid, "living", pageType, skipToType, pageParam, hideLoginTypes,
                    prehandelAgreement);
        } else if (NewNaLoginType.ACCOUNT_PASSWORD.getValue().equals(loginType)) {
            setPageParamAccount(account.displayname, account.uid, account.portrait, pageParam);
            startNewLoginActivity(context, isShareLogin, 2, pageType, pageParam);
        } else if (NewNaLoginType.SMS.getValue().equals(loginType)) {
            startSmsLoginWithUid(context, isShareLogin, pageType, account.uid, account.portrait, account.displayname, "living",
                    pageParam);
        } else {
            loginWithSocialType(context, isShareLogin, pageType, loginType, getPageName(pageType), null);
        }
    }

    /**
     * Overwrites all three fields even with null or empty values, unlike copyUserInfoToParam; a
     * null pageParam is ignored.
     */
    public static void setPageParamAccount(String maskedDisPlayName, String encryptUid, String portrait,
                                           NewLoginPageParam pageParam) {
        if (pageParam != null) {
            pageParam.maskedDisPlayName = maskedDisPlayName;
            pageParam.encryptUid = encryptUid;
            pageParam.portrait = portrait;
        }
    }

    /**
     * With no uid the SMS page opens directly (skipToType 1, "sms_page" in getPageName). Otherwise
     * a loading toast appears, the uid is checked under scene, and CheckUserInfoCallback takes
     * over with the portrait, name and page state.
     */
    public static void startSmsLoginWithUid(Context context, boolean isShareLogin, int pageType, String uid, String portrait,
                                            String displayName, String scene, NewLoginPageParam pageParam) {
        if (TextUtils.isEmpty(uid)) {
            startNewLoginActivity(context, isShareLogin, 1, pageType, pageParam);
        } else {
            showLoadingToast(context, "请等待...");
            SapiAccountManager.getInstance().getAccountService()
                    .checkUserInfoByUid(uid, scene,
                            new CheckUserInfoCallback(portrait, displayName, pageParam, context, isShareLogin, pageType));
        }
    }

    /**
     * True when the account is flagged as native login or carries a non-empty bduss; null gives
     * false.
     */
    public static boolean hasLoginCredential(NewLoginHistoryAccountModel account) {
        if (account == null) {
            return false;
        }
        return account.isNaLogin() || !TextUtils.isEmpty(account.bduss);
    }

    /**
     * When the DTO sets historyDowngrade, history login is skipped and the page for the configured
     * defaultLoginType opens instead. Otherwise the account manager runs the history login and
     * reports to HistoryLoginCallback. A missing DTO counts as no downgrade.
     */
    public static void loginFromHistory(Context context, boolean isShareLogin, int pageType, NewLoginHistoryAccountModel account,
                                        NewLoginPageParam pageParam) {
        final SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null && dto.historyDowngrade) {
            startNewLoginActivity(context, isShareLogin, dto.defaultLoginType, pageType, pageParam);
        } else {
            SapiAccountManager.getInstance().loadHistoryActionLoginFromNa(account, new HistoryLoginCallback(isShareLogin, pageType));
        }
    }

    /**
     * Rounds only the top edge. setCornerRadii takes x/y pairs for top-left, top-right,
     * bottom-right and bottom-left, so the first four values are the radius in pixels and the last
     * four are 0. An empty color, or one without "#", returns null, which callers must handle.
     */
    public static GradientDrawable createTopRoundedDrawable(Context context, final String color, int roundSize) {
        if (TextUtils.isEmpty(color) || !color.startsWith("#")) {
            return null;
        }
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[]{ViewUtils.dp2px(context, roundSize), ViewUtils.dp2px(context, roundSize), ViewUtils.dp2px(context, roundSize), ViewUtils.dp2px(context, roundSize),
                0, 0, 0, 0});
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /**
     * Starts one-key login from a native page. "nalogin"="1" is always sent. encryptedId and
     * encryptedType are added only as a pair, when both are non-empty. The loading toast appears
     * before the request, and OneKeyLoginHandler receives the page state, hidden types and
     * agreement callback.
     */
    public static void handleHistoryLogin(Context context, boolean isShareLogin, String encryptedId, String encryptedType, int pageType, int skipToType,
                                          NewLoginPageParam pageParam, List<NewNaLoginType> hideLoginTypes, IAgreementCallback prehandelAgreement) {
        showLoadingToast(context, "请等待...");

        Map<String, String> params = new HashMap<>();
        params.put("nalogin", "1");
        if (!TextUtils.isEmpty(encryptedId) && !TextUtils.isEmpty(encryptedType)) {
            params.put("encryptedId", encryptedId);
            params.put("encryptedType", encryptedType);
        }

        CoreViewRouter.getInstance().loadOneKeyLoginInNaLogin(context, params, new OneKeyLoginHandler(isShareLogin, pageType, context, skipToType, pageParam, hideLoginTypes, prehandelAgreement));
    }

    /**
     * Only 7-character input gets the prefix, e.g. "#4E6EF2" becomes "#194E6EF2". Null, empty and
     * other lengths, such as 9-character "#AARRGGBB", pass through unchanged.
     */
    public static String normalizeColorCode(String argbValue) {
        if (TextUtils.isEmpty(argbValue)) {
            return argbValue;
        }
        // "#RRGGBB" 补上透明度 0x19
        if (argbValue.length() == 7) {
            return "#19" + argbValue.replace("#", "");
        }
        return argbValue;
    }

    /**
     * Maps a login type value to its SocialType and starts third-party login with a fresh DTO that
     * carries only that type. Each branch passes its own NewNaLoginType on, so the result is
     * labeled with it. Any unlisted value, including SMS, ONEKEY and ACCOUNT_PASSWORD, only shows
     * a toast naming the unknown type.
     */
    public static void loginWithSocialType(Context context, boolean isShareLogin, int pageType, String type,
                                           String from, ThirdLoginCallback callback) {
        if (NewNaLoginType.WECHAT.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.WEIXIN;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.WECHAT, dto, callback);
        } else if (NewNaLoginType.QQ.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.QQ_SSO;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.QQ, dto, callback);
        } else if (NewNaLoginType.YY.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.YY;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.YY, dto, callback);
        } else if (NewNaLoginType.WAUTH.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.WAUTH;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.WAUTH, dto, callback);
        } else if (NewNaLoginType.SINA.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.SINA_WEIBO_SSO;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.SINA, dto, callback);
        } else if (NewNaLoginType.DINGDING.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.DINGDING;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.DINGDING, dto, callback);
        } else if (NewNaLoginType.HUAWEI.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.HUAWEI;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.HUAWEI, dto, callback);
        } else if (NewNaLoginType.HONOR.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.HONOR;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.HONOR, dto, callback);
        } else if (NewNaLoginType.MEIZU.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.MEIZU;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.MEIZU, dto, callback);
        } else if (NewNaLoginType.XIAOMI.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.XIAOMI;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.XIAOMI, dto, callback);
        } else if (NewNaLoginType.OPPO.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.OPPO;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.OPPO, dto, callback);
        } else if (NewNaLoginType.VIVO.getValue().equals(type)) {
            final WebSocialLoginDTO dto = new WebSocialLoginDTO();
            dto.socialType = SocialType.VIVO;
            loadThirdPartyLogin2(context, isShareLogin, from, NewNaLoginType.VIVO, dto, callback);
        } else {
            ToastUtil.show("未知登录方式：" + type);
        }
    }

    /**
     * Rewrites in place any loginType that NewNaLoginType.contains rejects to the default type, so
     * later dispatch by type string sees a type the enum knows. A null or empty list is ignored.
     */
    public static void normalizeHistoryLoginTypes(List<NewLoginHistoryAccountModel> loginHistoryAccountModels) {
        if (loginHistoryAccountModels != null && loginHistoryAccountModels.size() > 0) {
            for (NewLoginHistoryAccountModel accountModel : loginHistoryAccountModels) {
                if (!NewNaLoginType.contains(accountModel.loginType)) {
                    accountModel.loginType = NewNaLoginType.getDefaultLoginType();
                }
            }
        }
    }

    /**
     * 短信注册
     */
    public static void startMobileRegister(final String encryptedId, final String encryptedType) {
        // Opens web registration of type "extra_mobile_reg" with encryptedId sent as the
        // "loginUserName" extra parameter; encryptedType only goes to RegisterAuthListener.
        WebRegDTO dto = new WebRegDTO();
        dto.regType = "extra_mobile_reg";
        final List<PassNameValuePair> pass = new ArrayList<>();
        pass.add(new PassNameValuePair("loginUserName", encryptedId));
        dto.extraParams.addAll(pass);
        CoreViewRouter.getInstance().startRegister(new RegisterAuthListener(encryptedType), dto);
    }

    /**
     * Picks the quick-login page. It returns 5 ("single_page") when a single history account is
     * available, else 6 ("multi_page") when the history list is non-empty, else -1
     * ("login_type_select_page"). A caller already on page 5 or 6 gets -1 straight away, so it
     * never moves to another history page.
     */
    public static int getHistoryPageType(int pageType) {
        if (6 == pageType || 5 == pageType) {
            return -1;
        }
        NewLoginHistoryAccountModel account = NewLoginHelper.getHistoryAccount();
        List<NewLoginHistoryAccountModel> accountList = NewLoginHelper.getHistoryAccounts();
        if (account != null) {
            return 5;
        } else if (accountList != null && accountList.size() > 0) {
            return 6;
        }
        return -1;
    }

    /**
     * Returns how far the view's LinearLayout bottom margin exceeds the base given by
     * ViewUtils.dp2px of sizeDp. Example: a margin of 150 px over a base of 60 px gives 90. A
     * margin at or below the base, a null view or non-LinearLayout params give 0.
     */
    public static int getExtraBottomMargin(View view, int sizeDp) {
        if (view != null) {
            Context context = view.getContext();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp instanceof LinearLayout.LayoutParams) {
                int bottomMargin = ((LinearLayout.LayoutParams) lp).bottomMargin;
                int baseMargin = ViewUtils.dp2px(context, sizeDp);
                if (bottomMargin > baseMargin) {
                    return bottomMargin - baseMargin;
                }
            }
        }
        return 0;
    }

    /**
     * Passes 10000 and the light loading icon to SapiToastUtil.showLoading; a null context shows
     * nothing, and hideToast dismisses it.
     */
    public static void showLoadingToast(Context context, String message) {
        if (context == null) {
            return;
        }
        SapiToastUtil.showLoading(message, 10000, context.getResources().getDrawable(R.drawable.sapi_sdk_icon_login_light_loading_anim));
    }

    public static void logDebug(String message) {
        Log.d(LOG_TAG, message);
    }

    /**
     * Opens nextUrl in the web page with title. An empty URL only shows a toast, so the listener
     * is not handed on in that case.
     */
    public static void startWebAuth(Context context, String title, String nextUrl, WebAuthListener callback) {
        if (TextUtils.isEmpty(nextUrl)) {
            ToastUtil.show("naNextUrl为空");
        } else {
            CoreViewRouter.getInstance().startWebByUrl(context, nextUrl, title, callback);
            return;
        }
    }

    /**
     * Maps a password-login result code to the next step: a dialog whose buttons retry, close or
     * open nextUrl, direct web auth, validation for 50052, a fallback to web login, or a toast.
     * Because every code but 50052 clears the validation keys first, params must be non-null even
     * when no dialog uses it. A null result does nothing.
     */
    public static void handlePwdLoginFailure(Context context, String encryptedId, String nextUrl, NewNALoginResult result,
                                             HashMap<String, String> params, IPwdFailListener callback) {
        if (result == null) {
            return;
        }
        final int resultCode = result.getResultCode();
        final String resultMsg = result.getResultMsg();
        //非安全验证重置参数
        if (50052 != resultCode) {
            ValidationManager.getInstance().finishValidationPage();
            params.put("validation_times", "0");
            params.put("ds", "");
            params.put("tk", "");
        }
        // For 400401 the user states whether the input was a username or a phone number; each
        // button gets its own retry listener, and both hold params.
        if (400401 == resultCode) {
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText("为了您的账户安全，请先确认输入的账号是用户名还是手机号");
            loginCustomDialog.setNegativeBtn("用户名", new PwdRetryClickListener2(loginCustomDialog, callback, params));
            loginCustomDialog.setPositiveBtn("手机号", new PwdRetryClickListener(loginCustomDialog, callback, params));
            loginCustomDialog.show();
        } else if (100002 == resultCode || 110001 == resultCode) {
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText(TextUtils.isEmpty(resultMsg) ? "登录失败" : resultMsg);
            loginCustomDialog.setSingleBtn("确定", new CloseDialogClickListener(loginCustomDialog));
            loginCustomDialog.show();
        } else if (400044 == resultCode || 400012 == resultCode) {
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText("您的账号因违反百度用户协议被限制登录");
            loginCustomDialog.setNegativeBtn("取消", new DismissDialogClickListener(loginCustomDialog));
            loginCustomDialog.setPositiveBtn("去申诉", new FeedbackClickListener(loginCustomDialog, context));
            loginCustomDialog.show();
        } else if (400101 == resultCode || 400023 == resultCode || 400031 == resultCode || 400408 == resultCode
                || 400035 == resultCode) {
            // These codes go straight to the web page at nextUrl, and PwdLoginAuthListener passes
            // the web result back to callback.
            startWebAuth(context, "", nextUrl, new PwdLoginAuthListener(callback));
        } else if (400036 == resultCode) {
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText("您绑定的手机号，请确认手机号是否还在使用,为了您的账号安全，请及时解绑不使用的手机");
            loginCustomDialog.setNegativeBtn("不需要解绑", new PwdLoginClickListener(loginCustomDialog, callback));
            loginCustomDialog.setPositiveBtn("申诉去解绑", new WebAuthClickListener(loginCustomDialog, context, nextUrl));
            loginCustomDialog.show();
        } else if (50028 == resultCode || 50029 == resultCode) {
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText("账号或密码多次输错，请3个小时之后再试");
            loginCustomDialog.setNegativeBtn("取消", new CloseDialogClickListener2(loginCustomDialog));
            loginCustomDialog.setPositiveBtn("找回密码", new ForgetPasswordClickListener(loginCustomDialog, context, nextUrl));
            loginCustomDialog.show();
        } else if (400714 == resultCode) {
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText("系统检测到你的账号疑似被盗，存在安全风险，请重置密码");
            loginCustomDialog.setNegativeBtn("取消", new CloseDialogClickListener3(loginCustomDialog));
            loginCustomDialog.setPositiveBtn("重置密码", new ResetPasswordClickListener(loginCustomDialog, context, nextUrl));
            loginCustomDialog.show();
        } else if (72200 == resultCode || 402012 == resultCode) {
            //账号已冻结
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText(TextUtils.isEmpty(resultMsg) ? "您的账号已被冻结，请先解冻再登录" : resultMsg);
            loginCustomDialog.setNegativeBtn("取消", new HideDialogClickListener(loginCustomDialog));
            loginCustomDialog.setPositiveBtn("去解冻", new DialogWebLoginClickListener(loginCustomDialog, context, nextUrl));
            loginCustomDialog.show();
        } else if (923006 == resultCode) {
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText("您的百度账号信息薄弱，需要通过申诉后进行实名认证完成解冻，请按照页面提示操作，查看申诉进度");
            loginCustomDialog.setNegativeBtn("取消", new CancelDialogClickListener(loginCustomDialog));
            loginCustomDialog.setPositiveBtn("去完成", new EmptyTitleClickListener(loginCustomDialog, context, nextUrl));
            loginCustomDialog.show();
        } else if (400011 == resultCode || 400015 == resultCode || 400038 == resultCode) {
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText("密码输错，请重新输入");
            loginCustomDialog.setSingleBtn("我知道了", new CloseDialogClickListener4(loginCustomDialog));
            loginCustomDialog.show();
        } else if (400041 == resultCode || 500072 == resultCode) {
            // These two codes also open nextUrl, but pass no listener.
            startWebAuth(context, "", nextUrl, null);
        } else if (50052 == resultCode) {
            //安全验证
            if (!ValidationUtil.isSupportValidation()) {
                startLoginWithPreName(encryptedId, result, context);
                return;
            }
            final String ds = params.get("ds");
            final String tk = params.get("tk");
            final String as = params.get("as");
            // The reset step above is skipped for 50052, so ds, tk, as and validation_times from
            // the earlier attempt carry into openValidation. validation_times defaults to 0 when
            // absent, and a non-numeric value throws NumberFormatException, which the catch turns
            // into a log line.
            try {
                int validationTimes = 0;
                if (params.containsKey("validation_times")) {
                    validationTimes = Integer.parseInt(params.get("validation_times"));
                }
                ValidationUtil.openValidation(context,
                        new ValidationRetryCallback(callback, params), new StatusBarTintCallback2(),
                        validationTimes, "validation_source_new_login", ds, tk, as);
            } catch (Exception throwable) {
                Log.e(LOG_TAG, "RESULT_CODE_NEW_HUMAN_VERIFY error");
            }
        } else if (340002 == resultCode || 500001 == resultCode || 500002 == resultCode || 500020 == resultCode
                || 500021 == resultCode || 400605 == resultCode || 402008 == resultCode || 402013 == resultCode) {
            startLoginWithPreName(encryptedId, result, context);
        } else {
            // Unlisted codes end in a toast: with a non-empty message such as "x" it reads
            // "登录失败:x", otherwise just "登录失败".
            ToastUtil.show(!TextUtils.isEmpty(resultMsg) ? "登录失败" + formatColonSuffix("" + result.getResultCode(), result.getResultMsg()) : "登录失败");
        }
    }

    /**
     * Handles SMS-wap login failures. Frozen-account and appeal codes show dialogs that can open
     * nextUrl. Four codes go to web auth and report through SmsWapLoginListener. 500072 opens
     * nextUrl without a listener. Three codes switch to web SMS login with the phone preset.
     * Anything else notifies the callback and shows a toast. callback may be null in the last two
     * paths.
     */
    public static void handleSmsWapLoginFailure(Context context, boolean isShareLogin, int resultCode, String resultMsg,
                                                String encryptedId, String cptHash, String fpData, String nextUrl,
                                                ISmsWapLoginFailListener callback) {
        if (72200 == resultCode || 402012 == resultCode) {
            //账号已冻结
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText(TextUtils.isEmpty(resultMsg) ? "您的账号已被冻结，请先解冻再登录" : resultMsg);
            loginCustomDialog.setNegativeBtn("取消", new ExitDialogClickListener(loginCustomDialog));
            loginCustomDialog.setPositiveBtn("去解冻", new DialogWebLoginClickListener(loginCustomDialog, context, nextUrl));
            loginCustomDialog.show();
        } else if (923006 == resultCode) {
            //账号申诉
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText("您的百度账号信息薄弱，需要通过申诉后进行实名认证完成解冻，请按照页面提示操作，查看申诉进度");
            loginCustomDialog.setNegativeBtn("取消", new DismissClickListener(loginCustomDialog));
            loginCustomDialog.setPositiveBtn("去完成", new RealNameAuthClickListener2(loginCustomDialog, context, nextUrl));
            loginCustomDialog.show();
        } else if (400704 == resultCode || 400706 == resultCode || 400418 == resultCode || 400425 == resultCode) {
            startWebAuth(context, "", nextUrl, new SmsWapLoginListener(callback));
        } else if (500072 == resultCode) {
            startWebAuth(context, "", nextUrl, null);
        } else if (402008 == resultCode || 402013 == resultCode || 400605 == resultCode) {
            // cptHash goes in as the country code and encryptedId as the preset user name; the
            // callback is told afterwards so the native page can react to the switch.
            startPreSetLogin(context, isShareLogin, encryptedId, cptHash, fpData);
            if (callback != null) {
                callback.onSkipToWebSmsLogin(context);
            }
        } else {
            if (callback != null) {
                callback.onErrorTip(resultMsg);
            }
            ToastUtil.show(TextUtils.isEmpty(resultMsg) ? "登录失败" : "登录失败:" + resultMsg);
        }
    }

    /**
     * Opens web login with the phone preset. fpData, when present, travels as "encryptUid", and
     * "naLogin"="1" plus the overseas-phone flag are always added. SmsLoginResultListener gets the
     * result along with countryCode.
     */
    public static void startPreSetLogin(Context context, boolean isShareLogin, String preSetUname, String countryCode,
                                        String fpData) {
        final WebLoginDTO dto = new WebLoginDTO();
        if (!TextUtils.isEmpty(fpData)) {
            dto.extraParams.add(new PassNameValuePair("encryptUid", fpData));
        }
        dto.extraParams.add(new PassNameValuePair("naLogin", "1"));
        dto.extraParams.add(SapiWebView.EXTRA_SUPPORT_OVERSEAS_PHONE_NUMBER);
        dto.preSetUname = preSetUname;
        dto.countryCode = countryCode;
        CoreViewRouter.getInstance().startLogin(context, new SmsLoginResultListener(isShareLogin, countryCode), dto);
    }

    /**
     * Handles failures when requesting a login SMS. apiResult must be non-null, and params is read
     * only for 50052. Codes lead to validation, upstream SMS through getUpSms, a
     * register-agreement dialog, web SMS login, a channel lookup via getChannel, or a
     * registration-limit dialog. 97101 and unlisted codes show the server message as a toast.
     */
    public static void handleGetSmsFailure(Context context, boolean isShareLogin, String cptHash, String encryptedId,
                                           String fpData, String from, String nextUrl, GetLoginSmsResult apiResult,
                                           HashMap<String, String> params, IGetSmsFailListener callback) {
        final int resultCode = apiResult.getResultCode();
        final String resultMsg = apiResult.getResultMsg();

        if (50052 == resultCode) {
            //安全验证
            if (!ValidationUtil.isSupportValidation()) {
                startPreSetLogin(context, isShareLogin, encryptedId, cptHash, fpData);
                if (callback != null) {
                    callback.skipToWebSmsLogin(context);
                }
                return;
            }
            final String ds = params.get("ds");
            final String tk = params.get("tk");
            final String as = params.get("as");
            try {
                int validationTimes = 0;
                if (params.containsKey("validation_times")) {
                    // Same validation_times parsing as the password path: 0 when absent, and a bad
                    // number is caught and only logged.
                    validationTimes = Integer.parseInt(params.get("validation_times"));
                }
                ValidationUtil.openValidation(context,
                        new SmsValidationCallback(callback, params), new StatusBarTintCallback(),
                        validationTimes, "validation_source_new_login", ds, tk, as);
            } catch (Exception throwable) {
                Log.e(LOG_TAG, "RESULT_CODE_NEW_HUMAN_VERIFY error");
            }
        } else if (400603 == resultCode) {
            SapiAccountManager.getInstance().getAccountService().getUpSms(new UpSmsCallback(context, cptHash, callback));
        } else if (97101 == resultCode) {
            ToastUtil.show(resultMsg);
        } else if (400800 == resultCode) {
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText("该手机尚未注册百度,请先完成注册");
            loginCustomDialog.setMessageSpanText(NewLoginAgreementView.buildRegisterPromptText(context));
            loginCustomDialog.setNegativeBtn("不同意", new DismissDialogClickListener2(loginCustomDialog));
            loginCustomDialog.setPositiveBtn("同意并注册", new SmsResendClickListener(loginCustomDialog, callback));
            loginCustomDialog.show();
        } else if (50051 == resultCode) {
            // 50051 also fetches upstream SMS data, but through RegUpSmsCallback instead of
            // UpSmsCallback.
            SapiAccountManager.getInstance().getAccountService().getUpSms(new RegUpSmsCallback(context, cptHash, callback));
        } else if (50020 == resultCode || 50021 == resultCode || 500002 == resultCode) {
            startPreSetLogin(context, isShareLogin, encryptedId, cptHash, fpData);
            if (callback != null) {
                callback.skipToWebSmsLogin(context);
            }
        } else if (71100 == resultCode) {
            SapiAccountManager.getInstance().getAccountService()
                    .getChannel(cptHash, encryptedId, new ChannelInfoCallback(context, cptHash, encryptedId, isShareLogin, nextUrl, from));
        } else if (50092 == resultCode) {
            NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
            loginCustomDialog.setTitleText("验证短信暂未送达");
            loginCustomDialog.setMessageText("海外注册验证服务当前临时繁忙，短信验证无法发送。若需尽快注册，点击【联系客服】进入海外注册反馈通道，我们会优先协助您办理。");
            loginCustomDialog.setNegativeBtn("返回重试", new DismissDialogClickListener3(loginCustomDialog));
            loginCustomDialog.setPositiveBtn("联系客服", new RegisterLimitClickListener(loginCustomDialog));
            loginCustomDialog.show();
        } else {
            ToastUtil.show(resultMsg);
        }
    }

    /**
     * A non-empty encryptedId switches the web login to the "extra_login_with_pre_Login_Name"
     * mode. Only its presence matters, since the DTO receives nothing else from it.
     * LoginSuccessAuthListener keeps the native result for reporting.
     */
    public static void startLoginWithPreName(String encryptedId, NewNALoginResult result, Context context) {
        final WebLoginDTO dto = new WebLoginDTO();
        if (!TextUtils.isEmpty(encryptedId)) {
            dto.loginType = "extra_login_with_pre_Login_Name";
        }
        CoreViewRouter.getInstance().startLogin(new LoginSuccessAuthListener(result), dto);
    }

    /**
     * Shows the login-type picker with its agreement box pre-checked only for share login;
     * showWithParams runs last, after the callback and checked state are in place.
     */
    public static void showNewLoginView(Activity activity, boolean isShareLogin, int pageType, int skipToType,
                                        NewLoginPageParam pageParam, List<NewNaLoginType> naLoginTypes, IAgreementCallback prehandelAgreement) {
        LoginTypeSelectDialog dialog = new LoginTypeSelectDialog(activity);
        dialog.setAgreementCallback(prehandelAgreement);
        dialog.setAgreementChecked(isShareLogin);
        dialog.showWithParams(pageType, skipToType, pageParam, naLoginTypes);
    }

    /**
     * Returns the configured supportLoginTypes, in configured order, that also appear in
     * getAllLoginTypes and are not in holdTypes; duplicates in the configuration remain. Example:
     * configured [SMS, ONEKEY, QQ], one-key not ready and holdTypes [QQ] give [SMS]. No DTO or no
     * supported list gives an empty result, and a null holdTypes excludes nothing.
     */
    public static List<NewNaLoginType> getAvailableLoginTypes(List<NewNaLoginType> holdTypes) {
        List<NewNaLoginType> allTypes = getAllLoginTypes();
        Set<NewNaLoginType> allTypesSet = new HashSet<NewNaLoginType>(allTypes);

        Set<NewNaLoginType> holdTypesSet = null;
        if (holdTypes != null) {
            holdTypesSet = new HashSet<NewNaLoginType>(holdTypes);
        }
        final List<NewNaLoginType> showHistoryLoginTypes = new ArrayList<NewNaLoginType>();
        final SapiNALoginDTO sapiNALoginDTO = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (sapiNALoginDTO != null && sapiNALoginDTO.supportLoginTypes != null) {
            for (NewNaLoginType naLoginType : sapiNALoginDTO.supportLoginTypes) {
                if (allTypesSet.contains(naLoginType) && (holdTypesSet == null || !holdTypesSet.contains(naLoginType))) {
                    showHistoryLoginTypes.add(naLoginType);
                }
            }
        }

        return showHistoryLoginTypes;
    }

    /**
     * Thin wrapper over NALoginRouter.startNewLoginActivity; skipToType comes before pageType in
     * the argument order.
     */
    public static void startNewLoginActivity(Context context, boolean isShareLogin, int skipToType, int pageType,
                                             NewLoginPageParam pageParam) {
        NALoginRouter.startNewLoginActivity(context, isShareLogin, skipToType, pageType, pageParam);
    }

    /**
     * Same as the five-argument form with pageType 0.
     */
    public static void startNewLoginActivity(Context context, boolean isShareLogin, int skipToType,
                                             NewLoginPageParam pageParam) {
        startNewLoginActivity(context, isShareLogin, skipToType, 0, pageParam);
    }

    /**
     * False when no DTO or no supported list is configured, even for types that getAllLoginTypes
     * offers.
     */
    public static boolean isLoginTypeSupported(NewNaLoginType loginType) {
        final SapiNALoginDTO sapiNALoginDTO = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (sapiNALoginDTO != null && sapiNALoginDTO.supportLoginTypes != null
                && sapiNALoginDTO.supportLoginTypes.contains(loginType)) {
            return true;
        }
        return false;
    }

    /**
     * Converts server type names ("pwd" or "password", "onekey", "sms") to login types and returns
     * getAllLoginTypes without them, except that a listed type whose value equals from stays.
     * Example: ["sms", "pwd"] with from equal to SMS's value gives every type except
     * ACCOUNT_PASSWORD. Unknown names are ignored, and if none is recognized the result is empty
     * rather than the full list.
     */
    public static List<NewNaLoginType> filterLoginTypes(List<String> types, String from) {
        final List<NewNaLoginType> filterLogin = new ArrayList<NewNaLoginType>();
        final List<NewNaLoginType> passLogin = new ArrayList<NewNaLoginType>();
        if (types != null && types.size() > 0) {
            for (String type : types) {
                if ("pwd".equals(type) || "password".equals(type)) {
                    passLogin.add(NewNaLoginType.ACCOUNT_PASSWORD);
                } else if ("onekey".equals(type)) {
                    passLogin.add(NewNaLoginType.ONEKEY);
                } else if ("sms".equals(type)) {
                    passLogin.add(NewNaLoginType.SMS);
                }
            }
        }

        if (passLogin.size() > 0) {
            final List<NewNaLoginType> allLoginTypes = getAllLoginTypes();
            for (NewNaLoginType loginType : allLoginTypes) {
                if (!(passLogin.contains(loginType) && !loginType.getValue().equals(from))) {
                    filterLogin.add(loginType);
                }
            }
        }

        return filterLogin;
    }

    /**
     * Page-type numbers to page names, used as the source tag; unknown numbers give "".
     * getHistoryPageType and getLoginTypeForRequest use the same numbering.
     */
    public static String getPageName(int pageType) {
        if (1 == pageType) {
            return "sms_page";
        } else if (2 == pageType) {
            return "name_pwd_page";
        } else if (3 == pageType) {
            return "third_page";
        } else if (4 == pageType) {
            return "one_key_login_page";
        } else if (5 == pageType) {
            return "single_page";
        } else if (6 == pageType) {
            return "multi_page";
        } else if (-1 == pageType) {
            return "login_type_select_page";
        }
        return "";
    }

    /**
     * Forces page type 4 ("one_key_login_page") when the request carries both an encrypted phone
     * and an operator; otherwise, including for a null param, pageType is returned unchanged.
     */
    public static int getLoginTypeForRequest(int pageType, NewLoginAccountRequestParam param) {
        if (param != null && !TextUtils.isEmpty(param.encryptPhoneNum) && !TextUtils.isEmpty(param.operator)) {
            return 4;
        }
        return pageType;
    }

    /**
     * 获取一键登录手机号
     *
     * @param loginType 当前登录类型
     * @param pageParam  页面参数
     * @return 手机号，如果没有则返回空字符串
     */
    public static String getOneKeyPhone(String loginType, NewLoginPageParam pageParam) {
        // pageParam only has to be non-null; the number itself is read from NewLoginHelper.
        if (NewNaLoginType.ONEKEY.getValue().equals(loginType) && pageParam != null
                && !TextUtils.isEmpty(NewLoginHelper.getEncryptPhoneNum())) {
            return NewLoginHelper.getEncryptPhoneNum();
        }
        return "";
    }

    /**
     * 应用背景图片
     */
    public static void applyBackground(ImageView backgroundView) {
        // Same order of choice as getIndexImageDrawable, applied to the view. The background is
        // cleared before a resource id is set, so a drawable set earlier does not linger.
        if (backgroundView == null) {
            return;
        }
        final SapiNALoginDTO dto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (dto != null) {
            if (dto.uiConfig != null) {
                if (dto.uiConfig.getLoginFontImgBackgroundRes() != 0) {
                    backgroundView.setBackground(null);
                    backgroundView.setBackgroundResource(dto.uiConfig.getLoginFontImgBackgroundRes());
                } else if (dto.uiConfig.getLoginFontImgBackgroundDrawable() != null) {
                    backgroundView.setBackground(dto.uiConfig.getLoginFontImgBackgroundDrawable());
                } else {
                    backgroundView.setBackgroundResource(R.drawable.sapi_sdk_new_login_page_bg);
                }
                return;
            }
        }
        backgroundView.setBackgroundResource(R.drawable.sapi_sdk_new_login_page_bg);
    }

    public static void loadHistoryData(int pageType, INewLoginLoad callback,
                                       NewLoginHistoryAccountModel account, NewLoginPageParam pageParam) {
        // Tells callback which page to show; each direct call here passes false first. No account
        // gives the caller's pageType and a null account. HISTORY, ONEKEY and SHARE give page 5
        // with the account. ACCOUNT_PASSWORD fills pageParam and gives page 2. SMS is
        // asynchronous: LoginHistoryUserInfoCallback reports once the uid check under "living"
        // returns. A null callback does nothing.
        if (callback == null) {
            return;
        }
        if (account == null) {
            callback.loadDataSuc(false, pageType, pageParam, null);
        } else {
            String accountType = account.loginType;
            if (NewNaLoginType.HISTORY.getValue().equals(accountType)
                    || NewNaLoginType.ONEKEY.getValue().equals(accountType)
                    || NewNaLoginType.SHARE.getValue().equals(accountType)) {
                callback.loadDataSuc(false, 5, pageParam, account);
            } else if (NewNaLoginType.SMS.getValue().equals(accountType)) {
                final String uid = account.uid;
                SapiAccountManager.getInstance().getAccountService()
                        .checkUserInfoByUid(uid, "living", new LoginHistoryUserInfoCallback(account, pageParam, callback));
            } else if (NewNaLoginType.ACCOUNT_PASSWORD.getValue().equals(accountType)) {
                setPageParamAccount(account.displayname, account.uid, account.portrait, pageParam);
                callback.loadDataSuc(false, 2, pageParam, account);
            } else {
                // 其他情况兜底走默认页面
                callback.loadDataSuc(false, pageType, pageParam, null);
            }
        }
    }

    /**
     * 根据配置的主题色设置字体颜色
     *
     * @param tv
     */
    public static void applyThemeTextColor(TextView tv) {
        // With no theme color the text color is left as it is.
        if (tv == null) {
            return;
        }
        String color = NewLoginUtil.getThemeColor();
        if (!TextUtils.isEmpty(color)) {
            tv.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Like createTopRoundedDrawable but rounds all four corners; an empty color, or one without
     * "#", gives null.
     */
    public static GradientDrawable createRoundedDrawable(Context context, final String color, int roundSize) {
        if (TextUtils.isEmpty(color) || !color.startsWith("#")) {
            return null;
        }
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ViewUtils.dp2px(context, roundSize));
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    public static void logConfigPair(String msg, SapiNALoginDTO dto) {
        // An empty msg becomes "empty prefix", and only the text half of the check result is
        // logged.
        if (TextUtils.isEmpty(msg)) {
            msg = "empty prefix";
        }
        Pair<Boolean, String> logPair = checkLoginConfig(dto);
        if (logPair != null) {
            logDebug(msg + logPair.second);
        } else {
            logDebug(msg + "LogPair is null");
        }
    }

    /**
     * 判断配置是否合法
     *
     * @param dto
     * @return
     */
    public static Pair<Boolean, String> checkLoginConfig(SapiNALoginDTO dto) {
        // Checks the DTO, uiConfig and logConfig in that order and reports the first one missing;
        // the success text includes uiConfig.toString().
        if (dto == null) {
            return new Pair<>(false, "dto is null");
        }
        if (dto.uiConfig == null) {
            return new Pair<>(false, "dto uiConfig is null");
        }
        if (dto.logConfig == null) {
            return new Pair<>(false, "dto logConfig is null");
        }
        return new Pair<>(true, "dto is ok And uiConfig toString is " + dto.uiConfig.toString());
    }

    /**
     * Makes the field focusable in touch mode before requesting focus, because requestFocus fails
     * in touch mode on a view that is not. The keyboard is requested only when an activity is
     * given.
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            if (activity != null) {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }
    }

    public static void clearPageParamUserInfo(NewLoginPageParam param) {
        if (param != null) {
            // Null params are ignored; the clearing itself is done by NewLoginPageParam.
            param.clearUserInfo();
        }
    }

    /**
     * Register prompt: "取消" only dismisses, and "快速注册" hands encryptedId and cptHash to
     * LoginActionClickListener.
     */
    public static void showQuickRegisterDialog(Context context, final String encryptedId, final String cptHash) {
        NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
        loginCustomDialog.setMessageText("手机号尚未注册或已被运营商二次放号，点击注册将为您注册新账号");
        loginCustomDialog.setNegativeBtn("取消", new DismissDialogClickListener4(loginCustomDialog));
        loginCustomDialog.setPositiveBtn("快速注册", new LoginActionClickListener(encryptedId, cptHash, loginCustomDialog));
        loginCustomDialog.show();
    }

    /**
     * 处理短信登录成功结果
     */
    public static void handleSmsLoginSuccess(int resultCode, String resultMsg, String countryCode) {
        // Only the "0086" country code stores the account in login history. getCurrentAccount is
        // dereferenced there, so an account must already be current when this runs. The router is
        // notified for every country code.
        final NewNALoginResult result = new NewNALoginResult();
        result.setResultCode(resultCode);
        result.setResultMsg(resultMsg);
        final NewNaLoginType type = result.mLoginType = NewNaLoginType.SMS;
        if ("0086".equals(countryCode)) {
            //记录本地登录成功的账号信息
            final SapiAccount sapiAccount = SapiContext.getInstance().getCurrentAccount();
            NewLoginLoggedInHistoryDataManager.addLoggedInAccount(sapiAccount.uid, sapiAccount.bduss, type.getValue());
        }
        // 回调impl
        NALoginRouter.getInstance().handleSuccessResult(result);
    }

    /**
     * Single-button dialog: "确认发送成功" starts SmsPollClickListener with the phone data and listener,
     * and no cancel button is added.
     */
    public static void showSmsVerifyDialog(Context context, String encryptedId, String cptHash, IGetSmsFailListener listener) {
        NewLoginCustomDialog loginCustomDialog = new NewLoginCustomDialog(context);
        loginCustomDialog.setTitleText("发送短信验证");
        loginCustomDialog.setMessageText("该手机号仅支持发送短信快捷注册\n点击下方『确认发送成功』按钮，在此页面确认即可完成注册。");
        loginCustomDialog.setPositiveBtn("确认发送成功",
                new SmsPollClickListener(context, encryptedId, cptHash, listener, loginCustomDialog));
        loginCustomDialog.show();
    }

    /**
     * Always 10 dp corners. createThemeDrawable prefers the theme color on its own, so both
     * branches give the same color.
     */
    public static Drawable getThemeDrawable(Context context) {
        String themeColor = NewLoginUtil.getThemeColor();
        if (TextUtils.isEmpty(themeColor)) {
            return NewLoginUtil.createThemeDrawable(context, 10, "#4E6EF2");
        } else {
            return NewLoginUtil.createThemeDrawable(context, 10, themeColor);
        }
    }

    /**
     * The configured theme color wins over color. color is used only when no theme color is set,
     * and "#4E6EF2" when color is empty too.
     */
    public static Drawable createThemeDrawable(Context context, int round, String color) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        String themeColor = NewLoginUtil.getThemeColor();
        if (TextUtils.isEmpty(themeColor)) {
            drawable.setColor(Color.parseColor(TextUtils.isEmpty(color) ? "#4E6EF2" : color));
        } else {
            drawable.setColor(Color.parseColor(themeColor));
        }
        drawable.setCornerRadius(ViewUtils.dp2px(context, round));
        return drawable;
    }

    /**
     * Builds a solid cursor in color, width dp wide with a floor of 1 dp; a height of -1 gives the
     * drawable no intrinsic height. Any Throwable from building or setting it is only logged, and
     * the default cursor stays.
     */
    public static void applyCursorDrawable(EditText editText, int color, int width) {
        if (editText == null) {
            return;
        }

        // 自定义光标只在 Android Q 及以上生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Context context = editText.getContext();
                GradientDrawable cursorDrawable = new GradientDrawable();
                cursorDrawable.setShape(GradientDrawable.RECTANGLE);
                cursorDrawable.setColor(color);
                cursorDrawable.setSize(ViewUtils.dp2px(context, Math.max(1, width)), -1);
                EditTextCursor.setCursorDrawable(editText, cursorDrawable);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Theme-colored cursor, 2 dp wide.
     */
    public static void applyCursorColor(EditText editText) {
        if (editText == null) {
            return;
        }

        int color = NewLoginUtil.getThemeColorInt(editText.getContext());
        applyCursorDrawable(editText, color, 2);
    }

    /**
     * Sets the view's LinearLayout bottom margin from sizeDp so it clears the navigation bar. If
     * isTargetSdkAtLeast35, the bar height is added directly, or 48 dp is used when the height is
     * unknown. Otherwise, on API 30 and later, the margin stays at sizeDp and
     * NewLoginInsetsListener is attached for later insets. Below API 30 only sizeDp applies.
     * Example: 60 px plus a 144 px bar gives 204 px.
     */
    public static void applyBottomMargin(View view, int sizeDp) {
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp instanceof LinearLayout.LayoutParams) {
            int height = getNavigationBarHeight(context);
            int defaultMargin = ViewUtils.dp2px(context, sizeDp);
            int minMargin = ViewUtils.dp2px(context, 48F);

            if (isTargetSdkAtLeast35(context)) {
                if (height <= 0) {
                    defaultMargin = minMargin;
                } else {
                    defaultMargin = defaultMargin + height;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.setOnApplyWindowInsetsListener(new NewLoginInsetsListener(defaultMargin, view));
            }

            ((LinearLayout.LayoutParams) lp).bottomMargin = defaultMargin;
        }
    }

    /**
     * Reads the navigation-bar bottom inset (getInsets with a Type needs API 30) and sets the
     * margin to baseMargin plus that inset, e.g. 60 + 144 = 204 px. setLayoutParams runs only when
     * the value changes, so repeated inset passes do not request layout again. A zero inset or
     * non-LinearLayout params leave the margin alone, and the insets are returned as received.
     */
    public static WindowInsets applyBottomInsetMargin(int baseMargin, View view, View wrapperView, WindowInsets windowInsets) {
        int insetBottom = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        if (insetBottom > 0) {
            int targetMargin = insetBottom + baseMargin;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
                if (params.bottomMargin != targetMargin) {
                    params.bottomMargin = targetMargin;
                    view.setLayoutParams(lp);
                }
            }
        }
        return windowInsets;
    }

    /**
     * Full ordered list of offered types. ONEKEY comes first and is present only when one-key
     * login is ready, so the list holds 14 or 15 entries. getAvailableLoginTypes and
     * filterLoginTypes both start from it.
     */
    public static List<NewNaLoginType> getAllLoginTypes() {
        List<NewNaLoginType> naLoginTypes = new ArrayList<>();

        //是否显示一键登录
        if (NewLoginHelper.isOneKeyLoginReady()) {
            naLoginTypes.add(NewNaLoginType.ONEKEY);
        }
        naLoginTypes.add(NewNaLoginType.SMS);
        naLoginTypes.add(NewNaLoginType.WECHAT);
        naLoginTypes.add(NewNaLoginType.ACCOUNT_PASSWORD);
        naLoginTypes.add(NewNaLoginType.QQ);
        naLoginTypes.add(NewNaLoginType.YY);
        naLoginTypes.add(NewNaLoginType.WAUTH);
        naLoginTypes.add(NewNaLoginType.SINA);
        naLoginTypes.add(NewNaLoginType.DINGDING);
        naLoginTypes.add(NewNaLoginType.HUAWEI);
        naLoginTypes.add(NewNaLoginType.HONOR);
        naLoginTypes.add(NewNaLoginType.MEIZU);
        naLoginTypes.add(NewNaLoginType.XIAOMI);
        naLoginTypes.add(NewNaLoginType.OPPO);
        naLoginTypes.add(NewNaLoginType.VIVO);
        return naLoginTypes;
    }

    public static GradientDrawable createCircleDrawable() {
        // 创建圆形背景
        GradientDrawable drawable = new GradientDrawable();
        // Oval in the theme color or "#4E6EF2". If parsing the color throws, the stack trace is
        // printed and the drawable is returned with no color set.
        drawable.setShape(GradientDrawable.OVAL);
        try {
            String color = getThemeColor();
            if (TextUtils.isEmpty(color)) {
                drawable.setColor(Color.parseColor("#4E6EF2"));
            } else {
                drawable.setColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return drawable;
    }

    public static void hideToast() {
        SapiToastUtil.hideToast();
    }

    /**
     * True only when exactly one activity is cached.
     */
    public static boolean isSingleActivityCached() {
        List<BaseNewLoginActivity> activities = NALoginRouter.getInstance().getCacheActivityArray();
        return activities != null && activities.size() == 1;
    }

    public static boolean isNaSmsLoginSupported() {
        // False when no DTO is configured.
        final SapiNALoginDTO naLoginDto = NALoginRouter.getInstance().getSapiNALoginDTO();
        if (naLoginDto != null) {
            return naLoginDto.supportNaSmsLogin;
        }
        return false;
    }

    public static boolean isBackButtonVisible() {
        return getBackBtnVisibility() == NewNaLoginUiConfig.BackBtnVisibility.SHOW;
    }

    /**
     * Only HIDDEN_NON_CANCELABLE makes the page non-cancelable; every other visibility, including
     * the default SHOW, keeps it cancelable.
     */
    public static boolean isCancelable() {
        return getBackBtnVisibility() != NewNaLoginUiConfig.BackBtnVisibility.HIDDEN_NON_CANCELABLE;
    }

    /**
     * Same test as isCancelable.
     */
    public static boolean isBackCancelable() {
        return getBackBtnVisibility() != NewNaLoginUiConfig.BackBtnVisibility.HIDDEN_NON_CANCELABLE;
    }

    // 关闭除第一个以外的所有缓存页面
    public static void finishExtraActivities() {
        // Walks the cached list from the last index down to 1, finishing each live activity, so
        // the first page stays open. finishActivity does not touch the router cache, so the
        // entries remain in the list.
        List<BaseNewLoginActivity> naLoginActivities = NALoginRouter.getInstance().getCacheActivityArray();
        if (naLoginActivities != null && naLoginActivities.size() > 0) {
            for (int index = naLoginActivities.size() - 1; index >= 0; index--) {
                if (index == 0) {
                    break;
                } else {
                    NewLoginUtil.finishActivity(naLoginActivities.get(index));
                }
            }
        }
    }
}
