// Stands in for a callback of the maker's captcha SDK (validation), which no registry serves.
package com.baidu.validation.callback;

import com.baidu.validation.result.ValidationResult;

public abstract class ValidationCallback {
    public abstract void onFinish(ValidationResult result);
}
