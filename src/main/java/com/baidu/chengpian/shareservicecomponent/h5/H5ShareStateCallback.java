/*
 * Defines the callback a share flow uses to report state changes. Each report is a CallBackBean
 * that holds a numeric state code and an optional platform or error message.
 */
package com.baidu.chengpian.shareservicecomponent.h5;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface H5ShareStateCallback {

    /**
     * Source-retained marker for the code parameters; it declares no constants, so any int is
     * accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareState {
    }

    void onStateChanged(CallBackBean callBackBean);

    class CallBackBean implements Serializable {
        public static final long serialVersionUID = 8603874227406617436L;
        /**
         * 分享状态
         */
        public int code;
        /**
         * 分享过程中，平台或者报错信息
         */
        public String platformMsg;

        public CallBackBean(@ShareState int code) {
            this.code = code;
        }

        public CallBackBean(@ShareState int code, String platformMsg) {
            this.code = code;
            this.platformMsg = platformMsg;
        }
    }
}
