// Stands in for com.tencent.tauth.IUiListener of the Tencent QQ open SDK, which no registry serves.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
