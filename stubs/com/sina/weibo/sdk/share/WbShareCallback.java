// Stand-in for the Weibo open SDK interface com.sina.weibo.sdk.share.WbShareCallback (not served by any registry): the outcome
// of one share.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
