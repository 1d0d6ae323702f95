/*
 * Callback that reports a share's outcome: success with the destination type, or failure with no
 * details.
 */
package com.baidu.chengpian.shareservicecomponent.listener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享回调
 */
public interface ShareStateCallback {

    /**
     * 分享成功
     */
    void onSuccess(@ShareDestination int shareType);

    /**
     * 分享失败
     */
    void onFail();


    /**
     * A source-only marker for int destination parameters. It declares no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareDestination {
    }
}
