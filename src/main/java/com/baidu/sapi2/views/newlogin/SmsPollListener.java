/*
 * Reacts to polling events for the up-SMS login. A loading toast is shown when polling starts and
 * hidden when polling ends either way. A failed poll shows a not-found toast, while a successful
 * poll passes the login result to the listener held by the SmsPollClickListener.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.newlogin.helper.LoginUpSmsPollingHelper;

public class SmsPollListener implements LoginUpSmsPollingHelper.OnLoginUpSmsPollListener {
    public final SmsPollClickListener outer;

    public SmsPollListener(SmsPollClickListener o) {
        outer = o;
    }

    @Override
    public void onPollFail() {
        NewLoginUtil.hideToast();
        ToastUtil.show("短信未查询到");
    }

    @Override
    public void onPollSuccess(final String loginResult) {
        NewLoginUtil.hideToast();
        // A null listener drops the successful result silently, after the loading toast has been
        // hidden.
        if (outer.listener != null) {
            outer.listener.onSmsLoginSuc(loginResult);
        }
    }

    @Override
    public void onStartPoll() {
        NewLoginUtil.showLoadingToast(outer.context, "短信验证中...");
    }
}
