// Stands in for the entry point of the maker's captcha SDK (validation), which no registry serves.
// No captcha page opens: a validation asked for finishes at once with no result data, so the
// request that needed it is not retried.
package com.baidu.validation;

import android.content.Context;

import com.baidu.validation.callback.CapInitCallback;
import com.baidu.validation.callback.ValidationCallback;
import com.baidu.validation.callback.ViewUtilityCallback;
import com.baidu.validation.dto.ValidationDTO;
import com.baidu.validation.result.ValidationResult;

public class ValidationManager {
    private static final ValidationManager INSTANCE = new ValidationManager();

    private ViewUtilityCallback viewUtilityCallback;

    public static ValidationManager getInstance() {
        return INSTANCE;
    }

    public void capInit(Context context, ValidationDTO dto, CapInitCallback callback, Object configuration, String sdkVersion) {
        if (callback != null) {
            callback.onFailure(-1, "validation unavailable");
        }
    }

    public void openValidation(Context context, ValidationDTO dto, ValidationCallback callback, String item) {
        if (callback != null) {
            ValidationResult result = new ValidationResult();
            result.setResultCode(-1);
            callback.onFinish(result);
        }
    }

    public void refreshValidationPage() {
    }

    public void finishValidationPage() {
    }

    public void registerViewUtility(ViewUtilityCallback callback) {
        viewUtilityCallback = callback;
    }
}
