/*
 * Receives the result of the voucher dialog's background image load and hands follow-up work to
 * TaskExecutor2: a countdown refresh on success, a dismissal on error.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import app.util5.TaskExecutor2;
import stats2.ResultCallback;

public class BgLoadCallback extends ResultCallback {

    public final VoucherExpireDialog dialog;

    public BgLoadCallback(VoucherExpireDialog d) {
        dialog = d;
    }

    @Override
    public void onSuccess(int status, Object response) {
        TaskExecutor2.post(new RefreshTimeTask(this));
    }

    @Override
    public void onError(int status, Object response) {
        TaskExecutor2.post(new DismissTask(this));
    }
}
