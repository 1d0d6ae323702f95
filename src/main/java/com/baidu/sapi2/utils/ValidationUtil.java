/*
 * Thin wrapper over the validation manager. capInit fills a DTO with a fixed key, the "test" scene
 * and one extra parameter, then passes it with the account configuration and an SDK version
 * string. openValidation registers the view callback and then either opens a login-scene
 * validation page or refreshes the page already shown.
 */
package com.baidu.sapi2.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.validation.ValidationManager;
import com.baidu.validation.callback.CapInitCallback;
import com.baidu.validation.callback.ValidationCallback;
import com.baidu.validation.callback.ViewUtilityCallback;
import com.baidu.validation.dto.ValidationDTO;

public class ValidationUtil {
    public static final String VALIDATION_SOURCE_NEW_LOGIN = "validation_source_new_login";

    public static void capInit(Context context, CapInitCallback capInitCallback) {
        ValidationDTO validationDTO = new ValidationDTO();
        // TODO 业务线请换成自己的ak、tk
        validationDTO.ak = "CAP_INIT_AK_PLACEHOLDER";
        validationDTO.scene = "test";
        validationDTO.extraParams.put("tplExtraCode", "111");
        SapiAccountManager.getInstance().getConfignation();

        ValidationManager.getInstance().capInit(context, validationDTO, capInitCallback, SapiAccountManager.getInstance().getConfignation(), "9.15.1.20");
    }

    /**
     * Always reports support; nothing is checked at run time.
     */
    public static boolean isSupportValidation() {
        return true;
    }

    /**
     * @param context               上下文
     * @param validationCallback    提交验证时使用的回调
     * @param viewUtilityCallback   传给验证SDK的回调
     * @param openValidationType    0. 打开风控页面，其他值. 刷新风控页面
     * @param openValidationitem    打开风控页面时传给验证SDK的参数
     * @param ds                    非空时设置到验证参数中
     * @param tk                    非空时设置到验证参数中
     * @param as                    非空时设置到验证参数中
     */
    public static void openValidation(Context context, ValidationCallback validationCallback, ViewUtilityCallback viewUtilityCallback, int openValidationType,
                                      String openValidationitem, String ds, String tk, String as) {
        // Registered before the branch, so both the open and the refresh path get the callback.
        registerCallBack(viewUtilityCallback);
        ValidationDTO validationDTO = new ValidationDTO();
        // Empty values are skipped, so the DTO keeps its own defaults for ds, tk and as.
        if (!TextUtils.isEmpty(ds)) {
            validationDTO.ds = ds;
        }
        if (!TextUtils.isEmpty(tk)) {
            validationDTO.tk = tk;
        }
        if (!TextUtils.isEmpty(as)) {
            validationDTO.as = as;
        }
        // Only 0 opens a page. Any other value, for example 1, refreshes the current page, and
        // neither the DTO nor openValidationitem is passed on.
        if (openValidationType == 0) {
            // TODO 业务线App替换成自己的ak
            validationDTO.ak = "LOGIN_VALIDATION_AK_PLACEHOLDER";
            validationDTO.scene = "login";
            // 默认不关闭页面，需要自己关闭
            validationDTO.autoFinishPage = false;
            ValidationManager.getInstance().openValidation(context, validationDTO, validationCallback, openValidationitem);
        } else {
            ValidationManager.getInstance().refreshValidationPage();
        }
    }

    /**
     * @param viewUtilityCallback 传给验证SDK的回调
     */
    public static void registerCallBack(ViewUtilityCallback viewUtilityCallback) {
        // openValidation calls this on every open and every refresh.
        ValidationManager.getInstance().registerViewUtility(viewUtilityCallback);
    }
}
